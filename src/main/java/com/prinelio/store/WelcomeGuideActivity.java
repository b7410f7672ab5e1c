/*
 * Shows nine guide pages in a ViewPager with a circle indicator, full screen with the navigation
 * bar hidden. The adapter reports taps through setDianJi with the tapped position. A tap on any
 * page moves to the next page, and a tap on the last page finishes the activity. Each time the
 * activity is destroyed, onDestroy starts IntegralTaskActivity. The indicator's circle clicks also
 * move the same pager.
 */
package com.prinelio.store;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.store.adapter.ViewPagerAdapter;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.integral.IntegralTaskActivity;
import com.prinelio.store.util.MyUtills;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;

/**
 * Registers itself as the pager's page-change listener. Its three callbacks are empty, so page
 * changes reach the indicator only through ViewPagerHelper.
 */
public class WelcomeGuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    //view
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;
    @BindView(R.id.root_layout_guid)
    RelativeLayout rootLayoutGuid;
    @BindView(R.id.top_bar_guide)
    View topBarGuide;

    //data
    private List<View> views;
    private ViewPagerAdapter vpAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // System UI flags are applied to the decor view before the layout is set.
        hideBottomUIMenu();
        setContentView(R.layout.activity_welcome_guide);
        ExitApplication.getInstance().addActivity(this);
        // The bind must follow setContentView so the annotated fields find their views.
        // topBarGuide is used right after by ImmersionBar.
        ButterKnife.bind(this);
        ImmersionBar.with(this).reset().titleBar(topBarGuide).init();
        // The screen width and height are passed to the adapter.
        int width = MyUtills.getScreenWidth(this);
        int height = MyUtills.getScreenHeight(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        views = new ArrayList<View>();
        views.add(inflater.inflate(R.layout.what_new_one, null));
        views.add(inflater.inflate(R.layout.what_new_two, null));
        views.add(inflater.inflate(R.layout.what_new_three, null));
        views.add(inflater.inflate(R.layout.what_new_four, null));
        views.add(inflater.inflate(R.layout.what_new_five, null));
        views.add(inflater.inflate(R.layout.what_new_six, null));
        views.add(inflater.inflate(R.layout.what_new_seven, null));
        views.add(inflater.inflate(R.layout.what_new_eight, null));
        views.add(inflater.inflate(R.layout.what_new_nine, null));

        //初始化Adapter
        vpAdapter = new ViewPagerAdapter(views, this, width, height);

        viewpager.setAdapter(vpAdapter);
        //绑定回调
        viewpager.setOnPageChangeListener(this);

        // Must run after views is filled, because the circle count comes from views.size().
        initMagicIndicator1();

        vpAdapter.setDianJi(position -> {
            Logger.d("====返回的数据位置--" + position);
            if (views != null) {
                if (views.size() > 0) {
                    // With nine pages, a tap on position 8 gives 9 >= 9 and finishes the activity.
                    // A tap on position 3 moves to page 4.
                    if (position + 1 >= views.size()) {
                        finish();
                    } else {
                        viewpager.setCurrentItem(position + 1);
                    }
                }
            }

        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, not only after the last page. The new activity is started
        // before this one removes itself from ExitApplication.
        Intent intent = new Intent(WelcomeGuideActivity.this, IntegralTaskActivity.class);
        startActivity(intent);
        ExitApplication.getInstance().removeActivity(this);
    }

    private void initMagicIndicator1() {
        // Looks the indicator up again by the same id as magicIndicator1, so both refer to one
        // view.
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator1);
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(views.size());
        circleNavigator.setCircleColor(Color.WHITE);
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                viewpager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(circleNavigator);
        // Forwards the pager's page changes to the indicator, keeping the selected circle in step.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * Above HONEYCOMB and below KITKAT only the navigation bar is hidden. From KITKAT on, the
     * status bar is hidden too, and sticky immersive mode lets a swipe show the bars for a while.
     * At HONEYCOMB or below nothing changes.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
