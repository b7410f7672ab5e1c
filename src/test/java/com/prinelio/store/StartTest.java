package com.prinelio.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.home.Home2Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: StartupActivity with the start ads, the countdown or Skip into Home2Activity and its home feed. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver d;

    @Before
    public void start() {
        d = new AppDriver().launch();
    }

    @After
    public void stop() {
        d.close();
    }

    @Test
    public void startAdsThenCountdownOpensHomeFeed() {
        assertEquals(StartupActivity.class, d.top().getClass());
        d.waitFor(1);
        ViewPager pager = d.top().findViewById(R.id.viewPager);
        assertEquals(d.server.db.getJSONArray("start_ads").size(), pager.getAdapter().getCount());
        d.waitFor(7);
        assertEquals(Home2Activity.class, d.top().getClass());
        JSONObject firstGroupBuy = null;
        for (Object g : d.server.db.getJSONArray("goods")) {
            if (firstGroupBuy == null && "group".equals(((JSONObject) g).getString("kind"))) firstGroupBuy = (JSONObject) g;
        }
        assertEquals(firstGroupBuy.getString("title"), ((TextView) d.find("pt_tit_one")).getText().toString());
    }

    @Test
    public void skipOpensHomeAtOnce() {
        assertTrue(d.tap("tiaoguo"));
        assertEquals(Home2Activity.class, d.top().getClass());
        d.back(); // closes the launch ad
        d.back(); // the home screen's own Back handling: the first press only warns (a second one exits)
        assertTrue(d.toasts().contains("再按一次退出特美立购"));
        assertEquals(Home2Activity.class, d.top().getClass());
    }
}
