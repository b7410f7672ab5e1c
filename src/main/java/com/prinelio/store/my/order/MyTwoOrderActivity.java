/*
 * Shows the user's orders as a four-page ViewPager with a row of four tabs above it. onCreate
 * builds the page fragments, hands them to the pager adapter and jumps to the page index carried
 * in the "type" extra. Two paths keep tabs and pager in step: tapping a tab runs onViewClicked,
 * which moves the pager, and any page change reaches MyPagerChangeListener.onPageSelected. Both
 * reset every tab with initColor and then highlight one, so the index in list, the click cases and
 * the page cases must agree.
 */
package com.prinelio.store.my.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyTwoOrderActivity extends BaseActivity {

    @BindView(R.id.tv_total_line)
    TextView tvTotalLine;
    @BindView(R.id.ll_total)
    RelativeLayout llTotal;
    @BindView(R.id.tv_wait_payment_word)
    TextView tvWaitPaymentWord;
    @BindView(R.id.tv_wait_payment_line)
    TextView tvWaitPaymentLine;
    @BindView(R.id.ll_wait_payment)
    RelativeLayout llWaitPayment;
    @BindView(R.id.tv_wait_deliver_goods_word)
    TextView tvWaitDeliverGoodsWord;
    @BindView(R.id.tv_wait_deliver_goods_line)
    TextView tvWaitDeliverGoodsLine;
    @BindView(R.id.ll_wait_deliver_goods)
    RelativeLayout llWaitDeliverGoods;
    @BindView(R.id.tv_wait_recever_goods_word)
    TextView tvWaitReceverGoodsWord;
    @BindView(R.id.tv_wait_recever_goods_line)
    TextView tvWaitReceverGoodsLine;
    @BindView(R.id.ll_wait_recever_goods)
    RelativeLayout llWaitReceverGoods;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.tv_total_word)
    TextView tvTotalWord;
    /**
     * Pager whose page index 0–3 is the position of each fragment in list.
     */
    private ViewPager myViewPager;
    private TabFragmentPagerAdapter adapter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Page order of the adapter; an index here is the index used by setCurrentItem and by both
     * switch statements.
     */
    private List<Fragment> list;
    private MyTwoTotalFragment myTotalFragment;
    private WaitPaymentTwoFragment waitPaymentFragment;
    private WaitDeliverGoodsTwoFragment waitDeliverGoodsFragment;
    private WaitReceverGoodsTwoFragment waitReceverGoodsFragment;
    private WaitEvaluateGoodsTwoFragment waitEvaluateGoodsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_two_order);
        // Registered here and removed in onDestroy, so the shared ExitApplication instance holds
        // this activity only while it is alive.
        ExitApplication.getInstance().addActivity(this);
        Intent intent = getIntent();
        // The extra carries the start page as decimal text, e.g. "2" opens the third page; a
        // missing or non-numeric value makes Integer.valueOf below throw NumberFormatException out
        // of onCreate.
        String type = intent.getStringExtra("type");
        // Must follow setContentView, because binding looks the views up in the content just
        // inflated; the annotated fields are null before this call.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        TitleLayout titleLayout = findViewById(R.id.title_rl);
        TextView textView = titleLayout.findViewById(R.id.tv_title);
        textView.setText("我的订单");
        myViewPager = findViewById(R.id.myViewPager);
        // Set before the adapter and setCurrentItem so the jump below already reaches
        // onPageSelected and highlights its tab; a start of 0 equals the pager's current item, so
        // no selection event fires and the first tab keeps its initial colors.
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        list = new ArrayList<>();
        myTotalFragment = new MyTwoTotalFragment();
        list.add(myTotalFragment);
        waitPaymentFragment = new WaitPaymentTwoFragment();
        list.add(waitPaymentFragment);
        waitDeliverGoodsFragment = new WaitDeliverGoodsTwoFragment();
        list.add(waitDeliverGoodsFragment);
        waitReceverGoodsFragment = new WaitReceverGoodsTwoFragment();
        list.add(waitReceverGoodsFragment);
        // The adapter gets this same list; adding, removing or reordering entries shifts page
        // indices, so the tab cases in onViewClicked and the cases in onPageSelected must change
        // with it.
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        myViewPager.setAdapter(adapter);
        int start = Integer.valueOf(type);
        myViewPager.setCurrentItem(start);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    @OnClick({R.id.ll_total, R.id.ll_wait_payment, R.id.ll_wait_deliver_goods, R.id.ll_wait_recever_goods})
    public void onViewClicked(View view) {
        initColor();
        switch (view.getId()) {
            case R.id.ll_total:
                myViewPager.setCurrentItem(0);
                tvTotalWord.setTextColor(Color.parseColor("#FECE56"));
                tvTotalLine.setBackgroundColor(Color.parseColor("#FECE56"));
                break;
            case R.id.ll_wait_payment:
                tvWaitPaymentWord.setTextColor(Color.parseColor("#FECE56"));
                tvWaitPaymentLine.setBackgroundColor(Color.parseColor("#FECE56"));
                myViewPager.setCurrentItem(1);
                break;
            case R.id.ll_wait_deliver_goods:
                tvWaitDeliverGoodsWord.setTextColor(Color.parseColor("#FECE56"));
                tvWaitDeliverGoodsLine.setBackgroundColor(Color.parseColor("#FECE56"));
                myViewPager.setCurrentItem(2);
                break;
            case R.id.ll_wait_recever_goods:
                tvWaitReceverGoodsWord.setTextColor(Color.parseColor("#FECE56"));
                tvWaitReceverGoodsLine.setBackgroundColor(Color.parseColor("#FECE56"));
                myViewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化颜色
     */
    private void initColor() {
        // Puts every tab's word back to opaque #333333 and its underline to opaque white, so only
        // the tab painted afterward stands out; it must run before the highlight, never after.
        tvTotalWord.setTextColor(Color.argb(0xFF, 0x33, 0x33, 0x33));
        tvTotalLine.setBackgroundColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        tvWaitDeliverGoodsWord.setTextColor(Color.argb(0xFF, 0x33, 0x33, 0x33));
        tvWaitDeliverGoodsLine.setBackgroundColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        tvWaitPaymentWord.setTextColor(Color.argb(0xFF, 0x33, 0x33, 0x33));
        tvWaitPaymentLine.setBackgroundColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        tvWaitReceverGoodsWord.setTextColor(Color.argb(0xFF, 0x33, 0x33, 0x33));
        tvWaitReceverGoodsLine.setBackgroundColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
    }

    /**
     * Only onPageSelected acts; both scroll callbacks are empty, so tab colors change once per
     * selection rather than while a page is being dragged.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int positionOffset, float fraction, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            initColor();
            switch (position) {
                case 0:
                    tvTotalWord.setTextColor(Color.parseColor("#FECE56"));
                    tvTotalLine.setBackgroundColor(Color.parseColor("#FECE56"));
                    break;
                case 1:
                    tvWaitPaymentWord.setTextColor(Color.parseColor("#FECE56"));
                    tvWaitPaymentLine.setBackgroundColor(Color.parseColor("#FECE56"));
                    break;
                case 2:
                    tvWaitDeliverGoodsWord.setTextColor(Color.parseColor("#FECE56"));
                    tvWaitDeliverGoodsLine.setBackgroundColor(Color.parseColor("#FECE56"));
                    break;
                case 3:
                    tvWaitReceverGoodsWord.setTextColor(Color.parseColor("#FECE56"));
                    tvWaitReceverGoodsLine.setBackgroundColor(Color.parseColor("#FECE56"));
                    break;
            }
        }
    }
}
