/*
 * Hosts the order-list fragments in a ViewPager under a tab header, where each tab is a label and
 * an underline view. The page order in list fixes the positions 0 to 4, and both the tab clicks
 * and the pager listener rely on it. Tapping a tab and swiping both go through initColor and then
 * highlight the matching pair, so only one tab looks selected. The starting page comes from the
 * type intent extra. The activity registers with ExitApplication while it is alive.
 */
package com.prinelio.store.my.order;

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
public class MyOrderActivity extends BaseActivity {

    /**
     * Each tab is a pair: a label whose text colour and an underline view whose background colour
     * change on selection.
     */
    @BindView(R.id.tv_total_word)
    TextView tvTotalWord;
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
    @BindView(R.id.tv_wait_evaluate_goods_word)
    TextView tvWaitEvaluateGoodsWord;
    @BindView(R.id.tv_wait_evaluate_goods_line)
    TextView tvWaitEvaluateGoodsLine;
    @BindView(R.id.ll_wait_evaluate_goods)
    RelativeLayout llWaitEvaluateGoods;
    @BindView(R.id.ll_wait_customer_service_word)
    TextView llWaitCustomerServiceWord;
    @BindView(R.id.ll_wait_customer_service_line)
    TextView llWaitCustomerServiceLine;
    @BindView(R.id.content)
    FrameLayout content;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ViewPager myViewPager;
    private TabFragmentPagerAdapter adapter;
    /**
     * The order added below defines the page positions: 0 total, 1 wait payment, 2 wait deliver, 3
     * wait receive, 4 wait evaluate.
     */
    private List<Fragment> list;
    private MyTotalFragment myTotalFragment;
    private WaitPaymentFragment waitPaymentFragment;
    private WaitDeliverGoodsFragment waitDeliverGoodsFragment;
    private WaitReceverGoodsFragment waitReceverGoodsFragment;
    private WaitEvaluateGoodsFragment waitEvaluateGoodsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ExitApplication.getInstance().addActivity(this);
        // Callers must pass type as a decimal string. Integer.valueOf below throws
        // NumberFormatException when it is missing or not numeric.
        String type = getIntent().getStringExtra("type");
        // Binding follows setContentView so the tab views exist before the listener and initColor
        // use them.
        ButterKnife.bind(this);
        fragmentManager = this.getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        TitleLayout titleLayout = findViewById(R.id.title_rl);
        View view = titleLayout.findViewById(R.id.tv_title);
        TextView textView = (TextView) view;
        textView.setText("我的订单");
        myViewPager = findViewById(R.id.myViewPager);
        // The listener is registered before the adapter and the starting page are set, so a change
        // of page during setup reaches onPageSelected.
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        list = new ArrayList<>();
        myTotalFragment = new MyTotalFragment();
        list.add(myTotalFragment);
        waitPaymentFragment = new WaitPaymentFragment();
        list.add(waitPaymentFragment);
        waitDeliverGoodsFragment = new WaitDeliverGoodsFragment();
        list.add(waitDeliverGoodsFragment);
        waitReceverGoodsFragment = new WaitReceverGoodsFragment();
        list.add(waitReceverGoodsFragment);
        waitEvaluateGoodsFragment = new WaitEvaluateGoodsFragment();
        list.add(waitEvaluateGoodsFragment);
        // The adapter gets the same list, so list index and pager position stay the same number.
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        myViewPager.setAdapter(adapter);
        // Example: type "2" opens the wait-deliver page.
        myViewPager.setCurrentItem(Integer.valueOf(type));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // All tabs are reset first, so switching from, say, page 3 to page 1 leaves only the
            // wait-payment pair highlighted.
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
                case 4:
                    tvWaitEvaluateGoodsWord.setTextColor(Color.parseColor("#FECE56"));
                    tvWaitEvaluateGoodsLine.setBackgroundColor(Color.parseColor("#FECE56"));
                    break;
                case 5:
                    llWaitCustomerServiceWord.setTextColor(Color.parseColor("#FECE56"));
                    llWaitCustomerServiceLine.setBackgroundColor(Color.parseColor("#FECE56"));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Each tap resets the colours, highlights its pair and moves the pager. A move to a different
     * page also fires onPageSelected, which repeats the same reset and highlight, so the order of
     * those steps within a case does not change the result.
     */
    @OnClick({R.id.ll_total, R.id.ll_wait_payment, R.id.ll_wait_deliver_goods, R.id.ll_wait_recever_goods, R.id.ll_wait_evaluate_goods})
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
            case R.id.ll_wait_evaluate_goods:
                myViewPager.setCurrentItem(4);
                tvWaitEvaluateGoodsWord.setTextColor(Color.parseColor("#FECE56"));
                tvWaitEvaluateGoodsLine.setBackgroundColor(Color.parseColor("#FECE56"));
                break;
        }
    }

    /**
     * Puts all six pairs into the unselected look: dark grey text at 51,51,51 and white
     * underlines. The selected look is applied afterwards by the caller.
     */
    private void initColor() {
        tvTotalWord.setTextColor(Color.argb(255, 51, 51, 51));
        tvTotalLine.setBackgroundColor(Color.argb(255, 255, 255, 255));
        tvWaitDeliverGoodsWord.setTextColor(Color.argb(255, 51, 51, 51));
        tvWaitDeliverGoodsLine.setBackgroundColor(Color.argb(255, 255, 255, 255));
        tvWaitEvaluateGoodsWord.setTextColor(Color.argb(255, 51, 51, 51));
        tvWaitEvaluateGoodsLine.setBackgroundColor(Color.argb(255, 255, 255, 255));
        tvWaitPaymentWord.setTextColor(Color.argb(255, 51, 51, 51));
        tvWaitPaymentLine.setBackgroundColor(Color.argb(255, 255, 255, 255));
        tvWaitReceverGoodsWord.setTextColor(Color.argb(255, 51, 51, 51));
        tvWaitReceverGoodsLine.setBackgroundColor(Color.argb(255, 255, 255, 255));
        llWaitCustomerServiceWord.setTextColor(Color.argb(255, 51, 51, 51));
        llWaitCustomerServiceLine.setBackgroundColor(Color.argb(255, 255, 255, 255));
    }
}
