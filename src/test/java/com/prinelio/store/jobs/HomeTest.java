/*
 * Robolectric tests for the home screens, run through AppDriver. They check the feed's sections
 * against the first goods of each kind in `d.server.db` and route the launch ad by its cate,
 * starting a fresh driver for each case. They also cover the new-user gift popup, whose claim
 * depends on the real-name and claimed flags, and the rich pages, whose HTML is read from the
 * WebView through Robolectric's shadow. `home` skips the start ads and can close the launch ad,
 * and `shownPages` counts the fragments visible in the shell's frame.
 */
package com.prinelio.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.AppDriver;
import com.prinelio.store.MainActivity;
import com.prinelio.store.MianFeiLingDingDanActivity;
import com.prinelio.store.MyKongActivity;
import com.prinelio.store.R;
import com.prinelio.store.SearchActivity;
import com.prinelio.store.ShiMingRenZhengActivity;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.goldshopping.MianFeiLingXiangQingActivity;
import com.prinelio.store.goodthinggroup.Eventhome;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.home.HomeActivity;
import com.prinelio.store.home.HomedetailActivity;
import com.prinelio.store.jiukuaijiu.JiuKuaiJiuActivity;
import com.prinelio.store.popup.NewUserFreeShopDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Home and its pages (jobs 12-15): the feed, the launch ad, the new-user gift, the rich pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppDriver d;

    @Before
    public void start() throws Exception {
        d = new AppDriver().launch();
    }

    @After
    public void stop() {
        d.close();
    }

    /** Skip the start ads; the launch ad stays open unless closed. */
    private void home(boolean closeAd) {
        d.tap("tiaoguo");
        d.waitFor(1);
        // guan_bi closes the launch ad; leaving it open lets job13 tap the ad image.
        if (closeAd) d.tap("guan_bi");
    }

    private String text(String id) {
        return String.valueOf(((TextView) d.find(id)).getText());
    }

    private JSONObject first(String kind) {
        for (Object g : d.server.db.getJSONArray("goods")) {
            // Returns the first goods of that kind in the data's order; with none it returns null
            // and the callers' getString throws.
            if (kind.equals(((JSONObject) g).getString("kind"))) return (JSONObject) g;
        }
        return null;
    }

    private String page(WebView web) {
        // Reads the HTML last given to loadDataWithBaseURL; a WebView that has loaded nothing that
        // way yields null here and throws on .data.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void job12_homeFeedShowsTheSectionsAndTapsOpenTheirScreens() {
        home(true);
        // Each icon is its own assertion message, so a failure names the missing one.
        for (String icon : new String[]{"金币抽奖", "马上开团", "9.9特卖", "限时团购"}) assertNotNull(icon, d.find(icon));
        assertEquals(first("coin").getString("title"), text("jb_tit_one"));
        assertEquals(first("share").getString("title"), text("fxz_tit_one"));
        assertNotNull("the partner goods show", d.find("hhr_one"));
        assertEquals("0.00", text("home_one2_xrfl_center_price")); // the new-user panel for a visitor
        d.tap("金币抽奖");
        // This icon only shows the toast and opens no screen.
        assertTrue(d.toasts().contains("敬请期待"));
        d.tap("jb_one");
        d.waitFor(1);
        assertEquals(Golds2Activity.class, d.top().getClass());
        // Coin goods show their price followed by 金币.
        assertEquals(first("coin").getString("price") + "金币", text("price"));
        d.back();
        d.tap("9.9特卖");
        assertEquals(JiuKuaiJiuActivity.class, d.top().getClass());
        d.back();
        d.tap(first("normal").getString("title"));
        d.waitFor(1);
        assertEquals(first("normal").getString("title"), text("title"));
    }

    /** The old shell, which nothing starts, opened as the start command's open does: a sticky tab event shows its tab once; a rotation keeps one page. */
    @Test
    public void oldHomeShowsAnEventsTabOnlyOnce() {
        Eventhome event = new Eventhome();
        // State 4 makes the old shell open on the tab titled 好物圈, as asserted below.
        event.setState(4);
        // Posted as sticky before the activity starts, so the activity still receives it when it
        // subscribes later.
        EventBus.getDefault().postSticky(event);
        d.start(new Intent(d.app, HomeActivity.class));
        TextView title = d.top().findViewById(R.id.tv_title);
        assertEquals("好物圈", title.getText().toString());
        // Switching to the home tab, then leaving and coming back, checks that the sticky event is
        // not applied a second time.
        d.tap("li_1");
        d.start(new Intent(d.app, SearchActivity.class));
        d.back();
        assertEquals(HomeActivity.class, d.top().getClass());
        assertEquals("首页", title.getText().toString());
        d.rotate();
        // After the rotation, only one page may be visible in the frame.
        assertEquals(1, shownPages());
    }

    /** A rotation makes home anew: one tab's page shows, not the restored pages under a new one. */
    @Test
    public void job12_rotatedHomeShowsOnePage() {
        home(true);
        d.tap("li_2");
        d.waitFor(2);
        d.rotate();
        d.waitFor(1);
        assertEquals(1, shownPages());
    }

    /** The pages shown (added and not hidden) in the shell's frame. */
    private int shownPages() {
        int shown = 0;
        for (Fragment f : ((FragmentActivity) d.top()).getSupportFragmentManager().getFragments()) {
            // Only fragments in the framelayout container count, and only those that are added and
            // not hidden.
            if (f.getId() == R.id.framelayout && f.isAdded() && !f.isHidden()) shown++;
        }
        return shown;
    }

    /** Also job 15's launch-ad page (MAIN_TYPE 5, home_ad_danye). */
    @Test
    public void job13_launchAdOpensTheScreenOfItsCate() {
        // Read before home(false) so the ad's title can be compared with the detail screen's.
        JSONObject ad = d.server.db.getJSONObject("home_ad");
        home(false);
        d.tap("image_view"); // cate 7: the ad's own page
        d.waitFor(1);
        assertEquals(HomedetailActivity.class, d.top().getClass());
        assertEquals(ad.getString("title"), text("tv_title"));
        // the other cates, each in a new run of the app
        Object[][] cases = {{1, "1", Golds2Activity.class}, {2, "0", MyKongActivity.class}, {8, "0", MainActivity.class}};
        for (Object[] k : cases) {
            d.close();
            d = new AppDriver().launch();
            d.server.db.getJSONObject("home_ad").put("home_ad_cate", k[0]);
            d.server.db.getJSONObject("home_ad").put("home_ad_jump_id", k[1]);
            home(false);
            d.tap("image_view");
            d.waitFor(1);
            // The message names the cate that failed.
            assertEquals("cate " + k[0], k[2], d.top().getClass());
        }
    }

    @Test
    public void job14_newUserGiftPopupAfterSigningUpOpensTheGift() {
        // The gift goods is the one whose id is stored under new_user_gift.
        JSONObject gift = d.server.goods(d.server.db.getIntValue("new_user_gift"));
        // Marks the gift as unclaimed so the popup offers it.
        d.server.db.getJSONArray("users").getJSONObject(0).put("gift_claimed", 0);
        d.login("13800000001", "123456");
        // as the sign-up screen does once the new account is logged in
        d.app.startActivity(new Intent(d.app, Home2Activity.class).putExtra("tag", 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        d.settle();
        d.waitFor(2);
        assertEquals(gift.getString("title"), text("shop_title"));
        d.tap("ling_qu_btn");
        assertEquals(MianFeiLingXiangQingActivity.class, d.top().getClass());
        // The gift's id is passed as a string extra named ID.
        assertEquals(gift.getString("id"), d.top().getIntent().getStringExtra("ID"));
    }

    @Test
    public void job14_giftClaimGoesThroughTheRealNameCheckAndOnlyOnce() {
        JSONObject user = d.server.db.getJSONArray("users").getJSONObject(0);
        JSONObject gift = d.server.goods(d.server.db.getIntValue("new_user_gift"));
        user.put("gift_claimed", 0);
        d.login("13800000001", "123456");
        // the gift popup the cart tab shows (tag 0): its claim button asks for the gift order at once
        Runnable popup = () -> {
            new NewUserFreeShopDialog(d.top(), gift.getString("title"), "", "0.00", gift.getString("id"), 0).show();
            d.settle();
            d.tap("ling_qu_btn");
            d.waitFor(1);
        };
        // Without the real-name flag, the claim leads to the real-name screen.
        popup.run();
        assertEquals(ShiMingRenZhengActivity.class, d.top().getClass());
        d.back();
        user.put("is_real_name", 1);
        // With is_real_name set, the claim reaches the gift order screen.
        popup.run();
        assertEquals(MianFeiLingDingDanActivity.class, d.top().getClass());
        d.back();
        user.put("gift_claimed", 1);
        // Once gift_claimed is 1, the claim leaves home on top and shows the toast.
        popup.run();
        assertEquals(Home2Activity.class, d.top().getClass());
        assertTrue(d.toasts().contains("您已领取过新人礼"));
    }

    @Test
    public void job15_richPagesShowTheAdvertAndTheNotice() {
        JSONArray adverts = d.server.db.getJSONArray("adverts");
        JSONObject advert = null; // the banner page with its own text (cate 4) first
        // Keeps the last advert with cate 4; remove and add at 0 then move it to the front of the
        // list.
        for (Object o : adverts) if (((JSONObject) o).getIntValue("cate") == 4) advert = (JSONObject) o;
        adverts.remove(advert);
        adverts.add(0, advert);
        home(true);
        d.tap("banner_image");
        assertEquals(HomedetailActivity.class, d.top().getClass());
        // The detail page's HTML contains the advert's own detail text.
        assertTrue(page((WebView) d.find("webview")).contains(advert.getString("detail")));
        d.back();
        // a notice, as the notice list opens it: read by this account from now on
        d.login("13800000001", "123456");
        // The second notice, opened with MAIN_TYPE 4 and its id, as the notice list opens it.
        JSONObject notice = d.server.db.getJSONArray("notices").getJSONObject(1);
        d.app.startActivity(new Intent(d.app, HomedetailActivity.class).putExtra("MAIN_TYPE", 4)
                .putExtra("ID", notice.getString("id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        d.settle();
        d.waitFor(1);
        assertTrue(page((WebView) d.find("webview")).contains(notice.getString("content")));
        // Opening the notice adds its id to the first user's read_notices.
        assertTrue(d.server.db.getJSONArray("users").getJSONObject(0).getJSONArray("read_notices").contains(notice.getIntValue("id")));
    }
}
