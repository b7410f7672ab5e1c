/*
 * Fetches all shop categories with their subcategories once, on creation, and shows them as a
 * two-pane picker. The left list has one title per top-level category. The right three-column grid
 * has a header row per category followed by that category's subcategory tiles. shop_category
 * builds the left and right lists plus tPosition, then calls initLeft and initRight. A left tap
 * uses tPosition to scroll the grid to the matching header, and a subcategory tile opens
 * HaoWuErJiActivity with its id and the full parsed category list.
 */
package com.prinelio.store.haowu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.SearchActivity;
import com.prinelio.store.adapter.ScrollLeftTwoAdapter;
import com.prinelio.store.adapter.ScrollRightTwoAdapter;
import com.prinelio.store.bean.GoodShopListTwoBean;
import com.prinelio.store.bean.ScrollTwoBean;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goodthinggroup.EvaluateAdapterTwo;
import com.prinelio.store.net.RestClient;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class ErJiActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sousuo)
    LinearLayout sousuo;
    @BindView(R.id.ll_title)
    RelativeLayout llTitle;

    @BindView(R.id.rec_left)
    RecyclerView recLeft;
    @BindView(R.id.rec_right)
    RecyclerView recRight;
    @BindView(R.id.right_title)
    TextView rightTitle;

    private ScrollLeftTwoAdapter leftAdapter;
    private ScrollRightTwoAdapter rightAdapter;
    private EvaluateAdapterTwo adapter;
    /**
     * Parsed top-level categories from the last successful response; kept so the whole list can be
     * handed to the next screen on a tile tap.
     */
    private List<GoodShopListTwoBean.DataBean.ListBean> list;
    private List<String> left;
    /**
     * Flat grid data, in order: each category's header entry (built with the true flag and its
     * title) followed by one item entry per subcategory.
     */
    private List<ScrollTwoBean> right;
    private GridLayoutManager rightManager;
    private int tHeight;
    /**
     * Index in right of each header, one per category in left order, so left position i maps to
     * tPosition.get(i). Example: A with two subcategories and B with one give right = [A, a1, a2,
     * B, b1] and tPosition = [0, 3].
     */
    private List<Integer> tPosition = new ArrayList<>();
    /**
     * Index into right whose header text is copied into rightTitle by initRight.
     */
    private int first = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_ji);
        // Registers with ExitApplication; onDestroy removes it again.
        ExitApplication.getInstance().addActivity(this);
        // Views must be bound before the request, whose callbacks fill recLeft, recRight and
        // rightTitle.
        ButterKnife.bind(this);

        Logger.d("====token----"+API.TOKEN);
        shop_category();
    }

    /**
     * 好物圈 一级页面
     */
    private void shop_category() {
        RestClient.builder().url("shop/shop_category_all")
                .loader(this, LoaderStyle.BallClipRotateMultipleIndicator)
                .params("token", API.TOKEN)
                .success(new ISuccess() {
                    @Override
                    public String onSuccess(String response) {
                        Logger.d("====好物圈所有分类----" + response);
                        // Any exception from parsing, a missing data object or the two init calls
                        // lands in the catch below and is only logged.
                        try {
                            GoodShopListTwoBean bean = JSON.parseObject(response, GoodShopListTwoBean.class);
                            list = bean.getData().getList();
                            // With no categories, left and right are not rebuilt here, though both
                            // init calls still run.
                            if (list != null && list.size() > 0){
                                left = new ArrayList<>();
                                right = new ArrayList<>();
                                for (int i=0; i<list.size(); i++){
                                    GoodShopListTwoBean.DataBean.ListBean listBean = list.get(i);
                                    left.add(listBean.getTitle());
                                    right.add(new ScrollTwoBean(true, listBean.getTitle()));
                                    List<GoodShopListTwoBean.DataBean.ListBean.ErListBean> er_list = listBean.getEr_list();
                                    if (er_list != null && er_list.size() > 0){
                                        for (int j=0; j<er_list.size(); j++){
                                            GoodShopListTwoBean.DataBean.ListBean.ErListBean erListBean = er_list.get(j);
                                            right.add(new ScrollTwoBean(new ScrollTwoBean.ScrollItemBean(
                                                    listBean.getTitle(), erListBean.getId(), erListBean.getTitle(), erListBean.getImgurl())));
                                        }
                                    }
                                }
                                // Second pass over the finished right list, so each recorded index
                                // already counts the subcategory items before it.
                                for (int i=0; i<right.size(); i++){
                                    ScrollTwoBean scrollBean = right.get(i);
                                    if (scrollBean.isHeader){
                                        tPosition.add(i);
                                    }
                                }
                            }
                            // initRight creates rightManager, which the left click handler reads,
                            // so both calls must complete for a left tap to scroll.
                            initLeft();
                            initRight();
                        }catch (Exception e){
                            Logger.d("====异常异常----"+e.getMessage());
                        }
                        return response;
                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                // Server-side errors and transport failures are only logged; the lists and views
                // keep their previous contents.
                Logger.d("====好物圈的错误反馈----"+msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                Logger.d("====好物圈的错误反馈二----");
            }
        }).build().post();
    }

    /**
     * 初始化左边列表
     */
    private void initLeft(){
        // The adapter starts with null data and is filled by setNewData below, on both the first
        // and later calls.
        if (leftAdapter == null) {
            leftAdapter = new ScrollLeftTwoAdapter(R.layout.scroll_left, null);
            recLeft.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recLeft.setAdapter(leftAdapter);
        } else {
            leftAdapter.notifyDataSetChanged();
        }
        leftAdapter.setNewData(left);
        // Re-registered on each call, replacing the previous listener.
        leftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.item) {
                    leftAdapter.selectItem(position);
                    // Puts the category's header at the top of the grid with offset 0; in the
                    // earlier example, tapping B scrolls to index 3.
                    rightManager.scrollToPositionWithOffset(tPosition.get(position), 0);
                }
            }
        });
    }

    /**
     * 初始化右面列表
     */
    private void initRight(){
        // Three columns per row in the right grid.
        rightManager = new GridLayoutManager(this, 3);
        if (rightAdapter == null) {
            rightAdapter = new ScrollRightTwoAdapter(R.layout.scroll_right_two, R.layout.layout_right_title_two, null, this);
            recRight.setLayoutManager(rightManager);

            recRight.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds dp_3 of space on the left, right and bottom of every cell, with none on
                    // top. getDimens turns the pixel resource into dp and dpToPx turns it back, so
                    // at density 2 a 3dp resource gives 6px, 3dp, then 6.5 truncated to 6px.
                    outRect.set(dpToPx(ErJiActivity.this, getDimens(ErJiActivity.this, R.dimen.dp_3)), 0,
                            dpToPx(ErJiActivity.this, getDimens(ErJiActivity.this, R.dimen.dp_3)), dpToPx(ErJiActivity.this, getDimens(ErJiActivity.this, R.dimen.dp_3)));
                }
            });
            recRight.setAdapter(rightAdapter);
        } else {
            rightAdapter.notifyDataSetChanged();
        }
        rightAdapter.setNewData(right);
        // Once right is built, index 0 is always a header, because each category adds its header
        // before its items.
        if (right.get(first).isHeader) {
            rightTitle.setText(right.get(first).header);
        }
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ScrollTwoBean bean = rightAdapter.getData().get(position);
                // Header rows are ignored; only subcategory tiles navigate.
                if (!bean.isHeader){
                    Intent intent = new Intent(ErJiActivity.this, HaoWuErJiActivity.class);
                    intent.putExtra("ID", bean.t.getId());
                    // The raw cast needs the parsed list to be an ArrayList at runtime, otherwise
                    // it throws ClassCastException.
                    intent.putParcelableArrayListExtra("list", (ArrayList) list);
                    startActivity(intent);
                }
            }
        });
    }


    /**
     * ButterKnife routes clicks on both views here after bind.
     */
    @OnClick({R.id.rl_back, R.id.sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.sousuo:
                // Opens search with type 2.
                startActivity(new Intent(this, SearchActivity.class).putExtra("type", 2));
                break;
        }
    }

    //dp转px
    public int dpToPx(Context c, float dp) {
        DisplayMetrics displayMetrics = c.getResources().getDisplayMetrics();
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    /**
     * 尺寸资源 转 dp
     */
    public float getDimens(Context context, int resourceId) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return context.getResources().getDimension(resourceId) / scale;
    }


    @Override
    protected void onDestroy() {
        ExitApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

}
