/*
 * Shows a fixed sequence of nine guide pages in a ViewPager; tapping a page advances to the next
 * one, and tapping the last page closes the screen. The activity registers with ExitApplication in
 * onCreate and unregisters in onDestroy, so those two calls must stay paired.
 */
package com.prinelio.store.qita;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.ViewPagerAdapter;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.util.MyUtills;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手指南：逐页的引导图，点一页翻到下一页，最后一页点击后关闭
 */
public class NoviceGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_guide);
        ExitApplication.getInstance().addActivity(this);
        ViewPager viewpager = findViewById(R.id.viewpager);

        LayoutInflater inflater = LayoutInflater.from(this);
        List<View> views = new ArrayList<>();
        int[] pages = {R.layout.what_new_one, R.layout.what_new_two, R.layout.what_new_three,
                R.layout.what_new_four, R.layout.what_new_five, R.layout.what_new_six,
                R.layout.what_new_seven, R.layout.what_new_eight, R.layout.what_new_nine};
        // Each page is inflated with a null parent, so its root layout params are dropped and the
        // pager sizes the views when it adds them.
        for (int page : pages) {
            views.add(inflater.inflate(page, null));
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(views, this, MyUtills.getScreenWidth(this), MyUtills.getScreenHeight(this));
        viewpager.setAdapter(adapter);
        adapter.setDianJi(position -> {
            // position + 1 >= size detects the last page: with nine views, tapping position 8
            // gives 9 >= 9 and finishes, while position 3 moves to 4.
            if (position + 1 >= views.size()) {
                finish();
            } else {
                viewpager.setCurrentItem(position + 1);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
    }
}
