/*
 * Shows one of two income lists under a header of five clickable tabs above a ViewPager of five
 * fragments. onCreate sets the title from an intent extra, builds the fragments in a fixed order
 * and gives them to the pager; list position, page index and header position all agree, 0 to 4.
 * Header taps move the pager. Page changes, whether from a swipe or a tap, go through
 * MyPagerChangeListener. It calls initColor to reset every header and then highlights the one for
 * the new page, so only one header stays highlighted.
 */
package com.prinelio.store.my.hehuoren;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.my.order.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HHRListTwoActivity extends BaseActivity {

    @BindView(R.id.title_rl)
    TitleLayout titleRl;
    @BindView(R.id.tv_total_word)
    TextView tvTotalWord;
    @BindView(R.id.tv_total_line)
    TextView tvTotalLine;
    @BindView(R.id.ll_1)
    RelativeLayout ll1;
    @BindView(R.id.tv_wait_payment_word)
    TextView tvWaitPaymentWord;
    @BindView(R.id.tv_wait_payment_line)
    TextView tvWaitPaymentLine;
    @BindView(R.id.ll_2)
    RelativeLayout ll2;
    @BindView(R.id.tv_wait_deliver_goods_word)
    TextView tvWaitDeliverGoodsWord;
    @BindView(R.id.tv_wait_deliver_goods_line)
    TextView tvWaitDeliverGoodsLine;
    @BindView(R.id.ll_3)
    RelativeLayout ll3;
    @BindView(R.id.tv_wait_recever_goods_word)
    TextView tvWaitReceverGoodsWord;
    @BindView(R.id.tv_wait_recever_goods_line)
    TextView tvWaitReceverGoodsLine;
    @BindView(R.id.ll_4)
    RelativeLayout ll4;
    @BindView(R.id.tv_wait_evaluate_goods_word)
    TextView tvWaitEvaluateGoodsWord;
    @BindView(R.id.tv_wait_evaluate_goods_line)
    TextView tvWaitEvaluateGoodsLine;
    @BindView(R.id.ll_5)
    RelativeLayout ll5;

    @BindView(R.id.content)
    FrameLayout content;
    /**
     * One field per page fragment; each is also held in list, whose order fixes the page index the
     * header code relies on.
     */
    private Fragment_1 fragment_1;
    private Fragment_2 fragment_2;
    private Fragment_3 fragment_3;
    private Fragment_4 fragment_4;
    private Fragment_5 fragment_5;
    private FragmentManager fragmentManager;

    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    private TabFragmentPagerAdapter adapter;
    /**
     * Page list handed to the adapter; index 0 to 4 here maps to ll_1 to ll_5 in onViewClicked and
     * to cases 0 to 4 in onPageSelected.
     */
    private List<Fragment> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_h_r_list);
        ButterKnife.bind(this);
        ExitApplication.getInstance().addActivity(this);

        // The title TextView lives inside the shared title layout, so it is looked up there. An
        // IDSTYE extra of 1 picks the first text; any other value, including a missing extra
        // (default 0), picks the second.
        TextView textView = titleRl.findViewById(R.id.tv_title);
        if (1==getIntent().getIntExtra("IDSTYE",0)){
            textView.setText("商品推荐收入");
        }else {
            textView.setText("合伙人组单收入");
        }
        fragmentManager = getSupportFragmentManager();

        myViewPager = findViewById(R.id.myViewPager);
        // Registered before the adapter is set, so the listener sees every later page change,
        // including those caused by header taps.
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());

        // Adding order matters: swapping two adds would make a header open a different fragment
        // than its highlight suggests.
        list = new ArrayList<>();
        fragment_1 = new Fragment_1();
        list.add(fragment_1);
        fragment_2 = new Fragment_2();
        list.add(fragment_2);
        fragment_3 = new Fragment_3();
        list.add(fragment_3);
        fragment_4 = new Fragment_4();
        list.add(fragment_4);
        fragment_5 = new Fragment_5();
        list.add(fragment_5);

        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        myViewPager.setAdapter(adapter);
        // Opens on the first page; no header colour is set here, so the starting header look comes
        // from the layout.
        myViewPager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so the shared activity registry does not keep this
        // activity after it is destroyed.
        ExitApplication.getInstance().removeActivity(HHRListTwoActivity.this);
    }

    /**
     * Maps header ll_1..ll_5 to pages 0..4. When the page really changes, setCurrentItem triggers
     * onPageSelected, which resets all headers and highlights the same pair set here. The final
     * look is therefore the same whether a case colours before or after switching pages.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                myViewPager.setCurrentItem(0);
                // Highlight colour: fully opaque RGB (88, 164, 229), used for both the label text
                // and its underline.
                tvTotalWord.setTextColor(Color.argb(255, 88, 164, 229));
                tvTotalLine.setBackgroundColor(Color.argb(255, 88, 164, 229));

                break;
            case R.id.ll_2:
                tvWaitPaymentWord.setTextColor(Color.argb(255, 88, 164, 229));
                tvWaitPaymentLine.setBackgroundColor(Color.argb(255, 88, 164, 229));
                myViewPager.setCurrentItem(1);
                break;
            case R.id.ll_3:
                tvWaitDeliverGoodsWord.setTextColor(Color.argb(255, 88, 164, 229));
                tvWaitDeliverGoodsLine.setBackgroundColor(Color.argb(255, 88, 164, 229));
                myViewPager.setCurrentItem(2);
                break;
            case R.id.ll_4:
                tvWaitReceverGoodsWord.setTextColor(Color.argb(255, 88, 164, 229));
                tvWaitReceverGoodsLine.setBackgroundColor(Color.argb(255, 88, 164, 229));
                myViewPager.setCurrentItem(3);
                break;
            case R.id.ll_5:
                myViewPager.setCurrentItem(4);
                tvWaitEvaluateGoodsWord.setTextColor(Color.argb(255, 88, 164, 229));
                tvWaitEvaluateGoodsLine.setBackgroundColor(Color.argb(255, 88, 164, 229));
                break;
        }
    }

    /**
     * Returns all five headers to the idle look: dark grey text (51, 51, 51) and a white underline
     * that blends into the background. It must run before a highlight so the previous page's
     * header is cleared.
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
    }

    /**
     * Keeps the header highlight in step with the pager; only page selection matters, so the
     * scroll callbacks are left empty.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        /**
         * i is the new page index. For example, swiping to page 2 resets every header and then
         * colours the deliver-goods pair. An index outside 0 to 4 would leave every header in the
         * idle look.
         */
        @Override
        public void onPageSelected(int i) {
            initColor();
            switch (i) {
                case 0:
                    tvTotalWord.setTextColor(Color.argb(255, 88, 164, 229));
                    tvTotalLine.setBackgroundColor(Color.argb(255, 88, 164, 229));
                    break;
                case 1:
                    tvWaitPaymentWord.setTextColor(Color.argb(255, 88, 164, 229));
                    tvWaitPaymentLine.setBackgroundColor(Color.argb(255, 88, 164, 229));
                    break;
                case 2:
                    tvWaitDeliverGoodsWord.setTextColor(Color.argb(255, 88, 164, 229));
                    tvWaitDeliverGoodsLine.setBackgroundColor(Color.argb(255, 88, 164, 229));
                    break;
                case 3:
                    tvWaitReceverGoodsWord.setTextColor(Color.argb(255, 88, 164, 229));
                    tvWaitReceverGoodsLine.setBackgroundColor(Color.argb(255, 88, 164, 229));
                    break;
                case 4:
                    tvWaitEvaluateGoodsWord.setTextColor(Color.argb(255, 88, 164, 229));
                    tvWaitEvaluateGoodsLine.setBackgroundColor(Color.argb(255, 88, 164, 229));
                    break;
            }


        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

}
