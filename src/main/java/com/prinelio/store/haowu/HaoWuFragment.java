/*
 * Top-level goods tab. When its view is created, it places the top bar below the status bar with
 * ImmersionBar, then posts to shop/shop_category and turns the reply into a ViewPager of
 * HaoWuOneFragment pages behind a tab strip. The success callback parses a FenLeiBean and sends it
 * as message 2 to handler, which builds a "全部" tab followed by one tab per category. The search
 * and message buttons start other activities. onDestroyView unbinds the views, and handler's null
 * check on the pager depends on that.
 */
package com.prinelio.store.haowu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.R;
import com.prinelio.store.SearchActivity;
import com.prinelio.store.adapter.Home2TopFenLeiAdapter;
import com.prinelio.store.adapter.HomeOneFenLeiAdapter;
import com.prinelio.store.adapter.TabLayoutViewPagerAdapter;
import com.prinelio.store.bean.FenLeiBean;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.popup.HaoWuFenQuXiaLaPopup;
import com.prinelio.store.util.mytablayout.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class HaoWuFragment extends Fragment{
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    @BindView(R.id.top_haowu)
    LinearLayout topHaoWu;
    @BindView(R.id.xiao_xi_btn)
    RelativeLayout xiaoXiBtn;
    @BindView(R.id.one)
    RelativeLayout one;
    @BindView(R.id.qian_dao)
    ImageView qianDao;
    @BindView(R.id.xiao_xi_image)
    ImageView xiaoXiImage;
    @BindView(R.id.home_tablayout)
    TabLayout homeTablayout;
    @BindView(R.id.home_viewpager)
    ViewPager homeViewpager;
    /**
     * Returned by bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Screen width in pixels, read in onCreateView.
     */
    private int wdith;

    private HomeOneFenLeiAdapter adapter;
    private Home2TopFenLeiAdapter mAdapter;

    private HaoWuFenQuXiaLaPopup mPopup;
    private HaoWuOneFragment haoWuOneFragment = new HaoWuOneFragment();
    private EasyDialog easyDialog = null;

    private List<String> tabList;//顶部切换要显示的标题
    private TabLayoutViewPagerAdapter mTabAdapter;//顶部导航的适配器
    private List<Fragment> mFragment;//定义要装fragment的列表


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_haowu, container, false);
        // Binding must come before getDete, because the reply handling uses the bound pager and
        // tab strip.
        unbinder = ButterKnife.bind(this, inflate);

        wdith = getActivity().getWindowManager().getDefaultDisplay().getWidth();

        // reset clears any earlier bar settings for this fragment, titleBar pads topHaoWu so it
        // sits below the status bar, and statusBarDarkFont asks for dark status bar icons.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).titleBar(topHaoWu).init();


        getDete();
        return inflate;
    }

    /**
     * Only the success path acts: the error and failure callbacks are empty and a parse error is
     * swallowed, and in each case no tabs are built.
     */
    private void getDete() {

        RestClient.builder()
                .url("shop/shop_category")
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {


                        try {
                            FenLeiBean bean = JSON.parseObject(response, FenLeiBean.class);

                            // A plain new Message; what 2 is the case in which handleMessage
                            // builds the tabs.
                            Message m =new Message();
                            m.what = 2;
                            m.obj = bean;
                            handler.sendMessage(m);

                        }catch (Exception e){

                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .post();
    }

    @OnClick({R.id.sousuo, R.id.xiao_xi_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sousuo:
                // type 2 is passed to SearchActivity unchanged; its meaning is defined there.
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("type",2));
                break;
            case R.id.xiao_xi_btn:
                startActivity(new Intent(getActivity(), ErJiActivity.class));
                break;
        }
    }
    /**
     * Built with the Looper of the thread that constructs the fragment, so handleMessage runs
     * there whichever thread the callback sends from.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {



                case 2:
                    // A reply after onDestroyView finds the views unbound and is dropped.
                    if (homeViewpager == null) break;
                    FenLeiBean mBean = (FenLeiBean) msg.obj;

                    List<FenLeiBean.DataBean.ListBean> fenleiList = mBean.getData().getList();

                    mFragment = new ArrayList<>();
                    tabList = new ArrayList<>();

                    // The fixed first tab, whose page gets an empty id below. This keeps the tab
                    // and page lists aligned: with 3 categories there are 4 tabs and 4 pages, and
                    // category i sits at index i + 1.
                    tabList.add("全部");
                    //创建tablayout的名称
                    for (FenLeiBean.DataBean.ListBean listBean : fenleiList) {
                        tabList.add(listBean.getAlias_title());

                    }

                    //将全部添加进去
                    mFragment.add(HaoWuOneFragment.getInstance(""));
                    //创建tablayout对应tab的fragment
                    for (int i = 0; i < fenleiList.size(); i++) {
                        mFragment.add(HaoWuOneFragment.getInstance(fenleiList.get(i).getId()));
                    }

                    //创建我们的适配器
                    mTabAdapter = new TabLayoutViewPagerAdapter(getChildFragmentManager(), mFragment, tabList);
                    //viewpager加载适配器
                    homeViewpager.setAdapter(mTabAdapter);
                    //tablayout加载viewpager
                    homeTablayout.setupWithViewPager(homeViewpager);

                    //默认显示第0个item
                    homeViewpager.setCurrentItem(0);
                    // Tab 0 exists even when the reply has no categories, because the "全部" entry
                    // is always added first.
                    homeTablayout.getTabAt(0).select();


                    break;
            }
        }
    };




    private void setAdapter() {

    }

    /**
     * Calls the same endpoint as getDete, but puts the categories into adapter's backing list and
     * refreshes it in place instead of building tabs; any exception is logged.
     */
    private void getFenLeiDete() {

        RestClient.builder()
                .url("shop/shop_category")
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {


                        try {
                            FenLeiBean bean = JSON.parseObject(response, FenLeiBean.class);

                            adapter.getList_adapter().clear();
                            adapter.getList_adapter().addAll(bean.getData().getList());
                            adapter.notifyDataSetChanged();

                        }catch (Exception e){
                            Logger.d("====异常---"+e.getMessage());
                        }

                        return response;
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                })
                .build()
                .post();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            ImmersionBar.with(this).init();
        }
    }



    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
        // ImmersionBar.destroy runs last and releases the bar state that the with(this) calls
        // registered for this fragment.
        ImmersionBar.destroy(this);
    }

}
