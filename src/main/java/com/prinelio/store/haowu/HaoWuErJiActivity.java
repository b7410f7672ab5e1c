/*
 * Shows one goods category page. It reads a category id and a list of first-level categories from
 * the launching Intent, posts the id to the shop/get_shop_by_categoryid endpoint, and builds a tab
 * strip from the reply with one ErJiErJiFragment page per sub-category. The network callback
 * parses the reply and passes the bean in a message to handler, and handleMessage does all the
 * view work on handler's own thread. Tapping the title area opens a drop-down dialog filled from
 * mList. Picking an entry calls getData again with that entry's id, so the title, the mList
 * selector flags, the pages and the chosen tab are all rebuilt from the new reply.
 */
package com.prinelio.store.haowu;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.ErJiTitleAdapter;
import com.prinelio.store.adapter.TabLayoutViewPagerAdapter;
import com.prinelio.store.bean.GoodShopListTwoBean;
import com.prinelio.store.bean.HaoWuErJiBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.customview.MyGridView;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.prinelio.store.util.mytablayout.TabLayout;
import com.prinelio.store.view.NoPaddingTextView;
import com.lanren.easydialog.DialogViewHolder;
import com.lanren.easydialog.EasyDialog;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/*
* 好物二级分类
* */
public class HaoWuErJiActivity extends BaseActivity{
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.erji_title)
    NoPaddingTextView erjiTitle;
    @BindView(R.id.erji_img)
    ImageView erjiImg;
    @BindView(R.id.tit_fen)
    LinearLayout titFen;
    @BindView(R.id.erji_tablayout)
    TabLayout erjiTablayout;
    @BindView(R.id.erji_viewpager)
    ViewPager erjiViewpager;

    private List<Fragment> mFragment;//定义要装fragment的列表
    private List<String> tabList;//顶部切换要显示的标题
    private TabLayoutViewPagerAdapter mTabAdapter;//顶部导航的适配器

    /**
     * Screen width in pixels, read once in onCreate; the drop-down dialog is sized to this width
     * minus 20dp.
     */
    private int wdith;
    private int mId;//二级分类id
    private ArrayList<GoodShopListTwoBean.DataBean.ListBean> mList;//传进来的集合

    /**
     * Views and adapter of the drop-down dialog, reassigned each time the dialog binds its layout.
     */
    private RelativeLayout item;
    private MyGridView itemRecyc;
    private ErJiTitleAdapter titleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hao_wu_er_ji);

        wdith = getWindowManager().getDefaultDisplay().getWidth();

        // Registered with ExitApplication here and removed in onDestroy, so the two calls must
        // stay paired.
        ExitApplication.getInstance().addActivity(this);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);

        // Falls back to 0 when the Intent has no ID extra, and 0 is then sent to the server as the
        // id.
        mId = getIntent().getIntExtra("ID", 0);

        mList = getIntent().getParcelableArrayListExtra("list");

        Logger.d("====传过来的List---"+mList.size());


        // First load; later loads come from the dialog, using the tapped entry's id.
        getData(mId);

    }

    /**
     * Posts the token and the id. Only the success path does anything: the error and failure
     * callbacks are empty, so the page keeps whatever it showed before.
     */
    private void getData(int id) {
        RestClient.builder()
                .url("shop/get_shop_by_categoryid")
                .params("token", API.TOKEN)
                .params("id", id)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        try {
                            // A parse error is caught below and logged, and then no message is
                            // sent, so the page does not change.
                            HaoWuErJiBean haoWuErJiBean = JSON.parseObject(response, HaoWuErJiBean.class);


                            // The bean is handed over through a message sent from a new thread,
                            // and handleMessage then runs on handler's thread, not on this one.
                            Runnable runnable=new Runnable(){
                                @Override
                                public void run() {
                                    // obtainMessage returns a pooled Message already aimed at
                                    // handler; what 1 selects the only case that handleMessage
                                    // handles.
                                    Message m =handler.obtainMessage();
                                    m.what = 1;
                                    m.obj = haoWuErJiBean;
                                    handler.sendMessage(m);
                                }
                            };
                            new Thread(runnable).start();
                        }catch (Exception e){
                            e.printStackTrace();
                            Logger.d("====从二级进来抛的第一个异常---"+e.getMessage());
                        }

                        // The raw response is returned unchanged to whoever invoked onSuccess.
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

    @OnClick({R.id.rl_back, R.id.tit_fen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.tit_fen://分类
                // A new dialog is built on every tap, and onBindViewHolder fills its grid from
                // mList.
                EasyDialog easyDialog = new EasyDialog(this, R.layout.fenqu_dialog) {
                    @Override
                    public void onBindViewHolder(final DialogViewHolder holder) {
                        item = holder.getView(R.id.item);
                        itemRecyc = holder.getView(R.id.recycer);
                        titleAdapter = new ErJiTitleAdapter(HaoWuErJiActivity.this);
                        itemRecyc.setAdapter(titleAdapter);

                        // Replaces the adapter's list with the entries of mList, whose selector
                        // flags were last set by handleMessage.
                        titleAdapter.getList_adapter().clear();
                        titleAdapter.getList_adapter().addAll(mList);
                        titleAdapter.notifyDataSetChanged();

                        // position indexes the adapter's list, which follows mList's order as just
                        // added; for example, tapping the third cell loads the id of entry 2.
                        itemRecyc.setOnItemClickListener((parent, view, position, id) -> {
                            List<GoodShopListTwoBean.DataBean.ListBean> list_adapter = titleAdapter.getList_adapter();
                            int categoryId = list_adapter.get(position).getId();

                            getData(categoryId);

                            // The dialog closes at once, before the reply arrives; the new page
                            // appears when handleMessage runs.
                            dismiss();

                        });


                    }
                };

                // The dialog is the screen width minus 20dp, drops down below erjiTitle, and can
                // be cancelled by tapping outside it.
                easyDialog
                        .backgroundLight(0.6)//背景透明度
                        .setCanceledOnTouchOutside(true)//外部是否能点击取消
                        .setCancelAble(true)//整个Dialog是否可以取消
                        .setWidthAndHeight(wdith - MyUtils.dip2px(this, 20), MyUtils.getViewHeight(item, true))//设置宽高
                        .setViewBottom(erjiTitle)// 设置显示在建议View的下方
                        .showDialog(false)//是否显示箭头
                        .setCustomAnimations(300, 301)//动画效果
                        .showDialog();

                // The arrow image flips: it shows shang while the dialog is open (set just below)
                // and goes back to xia on any dismissal, including an outside tap or an entry
                // pick.
                easyDialog.setDialogDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        erjiImg.setImageResource(R.mipmap.xia);
                    }
                });
                erjiImg.setImageResource(R.mipmap.shang);

                break;
        }
    }

    /**
     * Handler() with no Looper binds to the Looper of the thread that constructs the activity, so
     * the UI updates in handleMessage run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        HaoWuErJiBean haoWuErJiBean = (HaoWuErJiBean) msg.obj;

                        // The first-level title heads the page and is also used to mark the
                        // matching entries in mList.
                        String title_yi = haoWuErJiBean.getData().getCategory_yi().getTitle();
                        erjiTitle.setText(title_yi);

                        // Each entry is cleared first and then set if its title equals title_yi,
                        // so only matching entries stay marked; when nothing matches, none are.
                        for (int i = 0; i < mList.size(); i++) {
                            String title = mList.get(i).getTitle();
                            mList.get(i).setSelector(false);

                            if (TextUtils.equals(title, title_yi)) {//如果有这个标题的话
                                mList.get(i).setSelector(true);
                            }

                        }

                        // The second-level title, used once the tabs exist to choose the starting
                        // tab.
                        String title_er = haoWuErJiBean.getData().getCategory().getTitle();

                        // Fresh lists and a fresh adapter are made on every reply, so a reload
                        // from the dialog replaces all the old pages instead of adding to them.
                        mFragment = new ArrayList<>();
                        tabList = new ArrayList<>();

                        // Tab titles and pages are built from the same list in the same order, so
                        // tab i shows the page for list entry i.
                        List<HaoWuErJiBean.DataBean.ErListBean.ListBean> list = haoWuErJiBean.getData().getEr_list().getList();
                        //创建tablayout的名称
                        for (HaoWuErJiBean.DataBean.ErListBean.ListBean listBean : list) {
                            tabList.add(listBean.getTitle());
                        }
                        //创建tablayout对应tab的fragment
                        for (HaoWuErJiBean.DataBean.ErListBean.ListBean listBean : list) {
                            mFragment.add(ErJiErJiFragment.getInstance(listBean.getId()));
                        }
                        //创建我们的适配器
                        mTabAdapter = new TabLayoutViewPagerAdapter(getSupportFragmentManager(), mFragment, tabList);
                        //viewpager加载适配器
                        erjiViewpager.setAdapter(mTabAdapter);
                        //tablayout加载viewpager
                        erjiTablayout.setupWithViewPager(erjiViewpager);

                        // Selects the tab whose title equals title_er. For example, with titles A,
                        // B, C and title_er B, index 1 is selected. With no match the pager stays
                        // on page 0, and with duplicate titles the last match wins.
                        for (int i = 0; i < list.size(); i++) {
                            if (title_er.equals(list.get(i).getTitle())) {
                                erjiViewpager.setCurrentItem(i);
                                erjiTablayout.getTabAt(i).select();
                            }

                        }

                    } catch (Exception e) {
                        // Any exception in this block, such as one from a missing field in the
                        // reply, is only logged, so the page can be left half built.
                        Logger.d("====1111异常----" + e.getMessage());
                    }


                    break;


            }
        }
    };


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the addActivity call in onCreate.
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
