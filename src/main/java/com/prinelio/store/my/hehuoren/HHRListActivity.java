/*
 * Sets up a screen with five tabs over a ViewPager of five fragments, with a heading chosen from
 * the launching intent. onCreate picks the heading from the "IDSTYE" and "tag" extras, builds the
 * fragment list and attaches the adapter and page listener. Taps on a tab row call onViewClicked,
 * which moves the pager to that row's page. Page changes reach MyPagerChangeListener, which resets
 * every tab through initColor and then highlights the selected one. The tab position, the page
 * index and the fragment's place in the list must all stay in step.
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

/**
 * 合伙人列表
 */

public class HHRListActivity extends BaseActivity {
    /**
     * Title bar; onCreate finds its tv_title child to show the heading chosen from the intent
     * extras.
     */
    @BindView(R.id.title_rl)
    TitleLayout titleRl;
    /**
     * Each tab has a label ("Word"), an underline ("Line") and a clickable row (ll_1 to ll_5). To
     * highlight a tab, both label and underline are coloured.
     */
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
    /**
     * Pager whose page index 0 to 4 matches the rows ll_1 to ll_5 and the fragments' order in
     * list.
     */
    @BindView(R.id.myViewPager)
    ViewPager myViewPager;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Fragments in page order; the adapter reads them from this list, so the insertion order in
     * onCreate fixes each page's index.
     */
    private List<Fragment> list;
    private Fragment_1 fragment_1;
    private Fragment_2 fragment_2;
    private Fragment_3 fragment_3;
    private Fragment_4 fragment_4;
    private Fragment_5 fragment_5;
    private TabFragmentPagerAdapter adapter;
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h_h_r_list);
        // Must run after setContentView, because binding searches the inflated content view; the
        // @BindView fields stay null until it runs.
        ButterKnife.bind(this);
        // Paired with removeActivity in onDestroy, so the registry drops this screen when it is
        // destroyed.
        ExitApplication.getInstance().addActivity(this);
        TextView tvTitle = titleRl.findViewById(R.id.tv_title);
        // Both extras default to 0 when absent, and tag only matters when IDSTYE is 2. For
        // example, IDSTYE=2 with tag=0 gives 合伙人组单收入, while IDSTYE=0 leaves the layout's own title
        // untouched.
        int idstye = getIntent().getIntExtra("IDSTYE", 0);
        int tag = getIntent().getIntExtra("tag", 0);
        if (idstye == 1) {
            tvTitle.setText("商品推荐收入");
        } else if (idstye == 2) {
            if (tag == 1) {
                tvTitle.setText("试用期组单收入");
            } else if (tag == 2) {
                tvTitle.setText("团队长组单收入");
            } else {
                tvTitle.setText("合伙人组单收入");
            }

        } else if (idstye == 3) {
            tvTitle.setText("团队列表");
        }

        fragmentManager = getSupportFragmentManager();
        myViewPager = findViewById(R.id.myViewPager);
        // The listener goes on before the adapter, so every later page change recolours the tabs.
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        //创建集合对象
        list = new ArrayList<>();
        //创建各各Fragment 并添加到集合中(根据index)
        fragment_1 = new Fragment_1();
        // The order of these adds sets the page index: fragment_1 is page 0 and fragment_5 is page
        // 4, matching cases 0 to 4 in onPageSelected.
        list.add(fragment_1);
        fragment_2 = new Fragment_2();
        list.add(fragment_2);
        fragment_3 = new Fragment_3();
        list.add(fragment_3);
        fragment_4 = new Fragment_4();
        list.add(fragment_4);
        fragment_5 = new Fragment_5();
        list.add(fragment_5);

        //创建适配器,绑定到ViewPage
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        myViewPager.setAdapter(adapter);
        //默认为第一个fragment
        myViewPager.setCurrentItem(0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }

    /**
     * Maps each row to a page index (ll_1→0 … ll_5→4) and colours the tapped tab at once. Other
     * tabs are reset only when onPageSelected runs initColor for a page change.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_1:
                myViewPager.setCurrentItem(0);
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
            default:
                break;
        }
    }

    /**
     * Returns all five tabs to the idle look, dark grey text on a white underline. It runs first
     * in onPageSelected so that only the new page's tab is left highlighted.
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
     * Inner class, so it can reach the activity's tab views and initColor directly.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        /**
         * arg0 is the newly selected page index. Any value outside 0 to 4 would leave every tab in
         * the idle look after initColor.
         */
        @Override
        public void onPageSelected(int arg0) {
            initColor();
            switch (arg0) {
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
    }


}
