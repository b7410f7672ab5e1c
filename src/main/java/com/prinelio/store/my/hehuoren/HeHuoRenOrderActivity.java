/*
 * Shows a titled team list as a tab strip linked to a ViewPager with one fragment per tab.
 * onCreate binds views, sets the title, builds the tabs and pages, and only then adds the
 * selection listener. Because of that order, the first tab is selected before the listener exists.
 * Later selections swap a highlighted custom view onto the chosen tab and clear it from the tab
 * that lost selection.
 */
package com.prinelio.store.my.hehuoren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.store.BaseActivity;
import com.prinelio.store.R;
import com.prinelio.store.adapter.TabLayoutViewPagerAdapter;
import com.prinelio.store.comm.ExitApplication;
import com.prinelio.store.comm.MyUtils;
import com.prinelio.store.customview.TitleLayout;
import com.prinelio.store.util.mytablayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HeHuoRenOrderActivity extends BaseActivity {

    private int mType;

    @BindView(R.id.hhr_title)
    TitleLayout hhrTitle;
    @BindView(R.id.hhr_tableLayout)
    TabLayout hhrTableLayout;
    @BindView(R.id.hhr_viewpager)
    ViewPager hhrViewpager;
    private List<Fragment> mFragmentList;
    private TabLayoutViewPagerAdapter mTabAdapter;
    private List<String> tabList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_he_huo_ren_order);
        ExitApplication.getInstance().addActivity(HeHuoRenOrderActivity.this);
        ButterKnife.bind(this);
        TextView textView = hhrTitle.findViewById(R.id.tv_title);
        textView.setText("团队列表");
        initTabLayout();
        setTabData();

    }

    /**
     * 连接TabView
     */
    private void initTabLayout() {
        // Tab titles come from a shared helper; each title gets one fragment, given its position
        // as a string, so tab 2 gets "2".
        tabList = MyUtils.setMyOrderTabList();
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < tabList.size(); i++) {
            mFragmentList.add(HeHuoRenOrderFragment.newInstance("" + i));
        }
        mTabAdapter = new TabLayoutViewPagerAdapter(getSupportFragmentManager(), mFragmentList, tabList);
        hhrViewpager.setAdapter(mTabAdapter);
        // Links the tabs to the pager so the tab titles come from the adapter and tab selection
        // and swiping stay in step.
        hhrTableLayout.setupWithViewPager(hhrViewpager);
        hhrViewpager.setCurrentItem(0);
        // Needs at least one tab; with an empty title list getTabAt(0) returns null and this call
        // fails.
        hhrTableLayout.getTabAt(0).select();
    }

    /**
     * Must run after initTabLayout so the tabs it listens to exist; the initial selection made
     * there does not reach this listener.
     */
    private void setTabData() {
        //监听tab被选择了・・
        hhrTableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //选中时的tab
                initUpData(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选中时的tab
                initUpData(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 选中的tab显示高亮的自定义视图，未选中的恢复默认
     */
    private void initUpData(TabLayout.Tab tab, boolean isSelected) {
        // A new TextView is inflated on each call. When selected, it copies the tab's text, turns
        // it highlight blue and becomes the tab's custom view. When unselected, the custom view is
        // cleared so the tab falls back to its default rendering.
        LayoutInflater inflater = LayoutInflater.from(this);
        TextView action = (TextView) inflater.inflate(R.layout.tablayout_item, null);
        if (isSelected) {
            action.setSelected(true);
            action.setText(tab.getText());
            action.setTextColor(getResources().getColor(R.color.color_307DFF));
            tab.setCustomView(action);
        } else {
            tab.setCustomView(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(HeHuoRenOrderActivity.this);
    }
}
