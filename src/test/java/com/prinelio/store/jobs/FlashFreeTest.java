package com.prinelio.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.AppDriver;
import com.prinelio.store.MianFeiLingDingDanActivity;
import com.prinelio.store.ShiMingRenZhengActivity;
import com.prinelio.store.goldshopping.MianFeiLingXiangQingActivity;
import com.prinelio.store.hanzhuan.HanZhuanJinDuActivity;
import com.prinelio.store.hanzhuan.HanZhuanXiangQingActivity;
import com.prinelio.store.home.FenXiangZhuanActivity;
import com.prinelio.store.home.shareActivity;
import com.prinelio.store.miaosha.MiaoShaDetailsActivity;
import com.prinelio.store.miaosha.MiaoShaListActivity;
import com.prinelio.store.miaosha.MiaoShaQueRenOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalTime;

/** Flash sales, free claims and the new-user gift, share-to-earn and shout-to-earn (jobs 43-47). */
@RunWith(RobolectricTestRunner.class)
public class FlashFreeTest {
    private AppDriver d;

    @Before
    public void start() throws Exception {
        d = new AppDriver().launch();
    }

    @After
    public void stop() {
        d.close();
    }

    private String text(String id) {
        return String.valueOf(((TextView) d.find(id)).getText());
    }

    private JSONObject user() {
        return d.server.db.getJSONArray("users").getJSONObject(0);
    }

    private JSONObject lastOrder() {
        return d.server.db.getJSONArray("orders").getJSONObject(d.server.db.getJSONArray("orders").size() - 1);
    }

    @Test
    public void flashListShowsWindowsAndReservesAComingSale() {
        d.login("13800000001", "123456");
        d.tap("li_1");
        d.waitFor(1);
        d.tap("xsms_more_btn");
        d.waitFor(1);
        assertEquals(MiaoShaListActivity.class, d.top().getClass());
        assertEquals("抢购中", text("tab_tit"));
        assertNotNull(d.find("每日坚果 30袋"));
        // the next window: 每日坚果 sells in every window, so it is listed there for booking
        d.tap("即将开始");
        d.waitFor(1);
        d.tap("li_ji_yu_yue");
        d.waitFor(1);
        assertTrue(d.toasts().contains("预约成功，开抢前将提醒您"));
        assertEquals("[41]", user().getJSONArray("flash_books").toString());
        assertEquals("已预约", text("li_ji_yu_yue"));
    }

    /** The list's windows come after the user left it: no countdown ticks on for the closed screen. */
    @Test
    public void flashListLeftBeforeItsWindowsComeKeepsNoCountdown() throws Exception {
        d.login("13800000001", "123456");
        d.tap("li_1");
        d.waitFor(1);
        java.util.concurrent.CountDownLatch held = d.holdServer();
        d.tap("xsms_more_btn"); // whether a sale is on
        held.countDown();
        held = d.holdServer(); // that reply is in, not yet run: the list's own call waits
        d.settle();
        MiaoShaListActivity list = (MiaoShaListActivity) d.top();
        d.back();
        held.countDown();
        d.waitFor(2);
        assertTrue(list.isDestroyed());
        java.lang.reflect.Field handler = MiaoShaListActivity.class.getDeclaredField("handler");
        java.lang.reflect.Field runnable = MiaoShaListActivity.class.getDeclaredField("runnable");
        handler.setAccessible(true);
        runnable.setAccessible(true);
        Runnable tick = (Runnable) runnable.get(list);
        assertTrue("a countdown ticks for the closed list", tick == null || !((android.os.Handler) handler.get(list)).hasCallbacks(tick));
    }

    @Test
    public void outsideTheFlashWindowsTheServersMessageShows() {
        // one window that starts two hours from now, whatever the time of day
        int h = (LocalTime.now().getHour() + 2) % 24;
        d.server.db.put("flash_windows", JSON.parseArray(String.format("[{\"id\":1,\"start\":\"%02d:00\",\"end\":\"%02d:00\"}]",
                h, h + 1)));
        // the home's flash panel shows only while a window is on: the launch ad for the sale (cate 5) asks instead
        d.server.db.getJSONObject("home_ad").put("home_ad_cate", 5);
        d.tap("tiaoguo");
        d.waitFor(1);
        d.tap("image_view");
        d.waitFor(1);
        assertTrue(d.toasts().toString(), d.toasts().contains(String.format("秒杀未开始，下一场%02d:00开抢", h)));
    }

    /** From the home's flash panel: the list, 每日坚果 (on sale in every window), 立即秒杀, its norm, to the confirm screen. */
    private void confirmFlashNuts() {
        d.tap("每日坚果 30袋");
        d.waitFor(1);
        assertEquals(MiaoShaDetailsActivity.class, d.top().getClass());
        d.tap("li_ji_miao_sha");
        d.tap("evaluate_tv");
        d.tap("tv_sure");
        d.waitFor(1);
    }

    @Test
    public void flashBuySoldOutShowsTheEmptyDialogThenPaysByBalanceOncePerDay() {
        d.login("13800000001", "123456");
        GroupBuyTest.addAddress(d, 1);
        d.tap("li_1");
        d.waitFor(1);
        d.tap("xsms_more_btn");
        d.waitFor(1);
        confirmFlashNuts();
        assertEquals(MiaoShaQueRenOrderActivity.class, d.top().getClass());
        // other buyers take the last ones before this one submits
        JSONObject norm = d.server.goods(41).getJSONArray("norms").getJSONObject(0);
        norm.put("stock", 0);
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertNotNull(d.find("商品已被抢空"));
        d.tap("beijing");
        assertEquals(MiaoShaListActivity.class, d.top().getClass());

        norm.put("stock", 20);
        confirmFlashNuts();
        d.tap("rl_yue");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertTrue(d.toasts().contains("支付成功"));
        assertEquals(5, lastOrder().getIntValue("type"));
        assertEquals(2, lastOrder().getIntValue("status"));
        assertEquals("250.10", user().getString("money"));
        // a second one the same day is refused at confirmation: no confirm screen opens
        confirmFlashNuts();
        assertEquals(MiaoShaDetailsActivity.class, d.top().getClass());
    }

    @Test
    public void freeClaimNeedsRealNameAndIsOncePerGoods() {
        user().put("gift_claimed", 0);
        d.login("13800000001", "123456");
        GroupBuyTest.addAddress(d, 1);
        d.tap("li_1");
        d.waitFor(1);
        d.tap("home_one2_xrfl");
        d.waitFor(1);
        assertEquals(FenXiangZhuanActivity.class, d.top().getClass());
        assertNotNull(d.find("手工曲奇饼干 1盒"));
        d.tap("mfl_lingqu");
        d.tap("queDingBtn");
        d.waitFor(1);
        // not verified yet: the real-name screen (job 10's) opens
        assertEquals(ShiMingRenZhengActivity.class, d.top().getClass());
        d.back();
        user().put("is_real_name", 1);
        d.tap("mfl_lingqu");
        d.tap("queDingBtn");
        d.waitFor(1);
        assertEquals(MianFeiLingDingDanActivity.class, d.top().getClass());
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertTrue(d.toasts().contains("领取成功"));
        assertEquals(6, lastOrder().getIntValue("type"));
        assertEquals(2, lastOrder().getIntValue("status"));
        assertEquals("0.00", lastOrder().getString("pay_money"));
        d.tap("mfl_lingqu");
        d.tap("queDingBtn");
        d.waitFor(1);
        assertTrue(d.toasts().contains("您已领取过该商品"));
    }

    @Test
    public void newUserGiftIsClaimedOnce() {
        // the gift's entries are the sign-in dialog and the paid-order dialog (other areas' screens): its detail is
        // opened as their NewUserFreeShopDialog does, with tag 1
        user().put("gift_claimed", 0);
        user().put("is_real_name", 1);
        d.login("13800000001", "123456");
        GroupBuyTest.addAddress(d, 1);
        d.start(new Intent(d.app, MianFeiLingXiangQingActivity.class).putExtra("ID", "51").putExtra("tag", 1));
        d.waitFor(1);
        d.tap("lingqu_btn");
        d.tap("queDingBtn");
        d.waitFor(1);
        assertEquals(MianFeiLingDingDanActivity.class, d.top().getClass());
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertEquals(1, user().getIntValue("gift_claimed"));
        assertEquals("gift", lastOrder().getString("kind"));
        d.tap("lingqu_btn");
        d.tap("queDingBtn");
        d.waitFor(1);
        assertTrue(d.toasts().contains("您已领取过新人礼"));
    }

    @Test
    public void shareToEarnPosterIsSavedWithItsLink() {
        d.login("13800000001", "123456");
        d.tap("li_1");
        d.waitFor(1);
        d.tap("more_fxz_btn");
        d.waitFor(1);
        assertEquals(FenXiangZhuanActivity.class, d.top().getClass());
        assertEquals("分享赚8.00元", text("mfl_fenxiang"));
        d.tap("fenxiangzhuan_fenxiang_btn");
        d.waitFor(1);
        d.tap("zhuan_haibao");
        d.waitFor(1);
        assertEquals(shareActivity.class, d.top().getClass());
        assertEquals("69.00", text("price"));
        d.tap("share_tv_1");
        assertTrue(d.toasts().contains("保存成功，请到相册中查看"));
    }

    @Test
    public void shoutToEarnProgressAndItsRulesTick() {
        // only the My tab's never-shown 喊赚进度 tile opens it (dead code): opened by intent
        d.login("13800000001", "123456");
        d.start(new Intent(d.app, HanZhuanJinDuActivity.class));
        d.waitFor(1);
        assertEquals("已喊赚2人", text("jin_du_number"));
        assertEquals("25%", text("jin_du_progress_num"));
        d.tap("玻尿酸精华液 30ml");
        d.waitFor(1);
        assertEquals(HanZhuanXiangQingActivity.class, d.top().getClass());
        assertEquals("已喊赚2个", text("jin_du_num"));
        d.tap("jin_du_share_btn");
        d.waitFor(1);
        d.waitForView("queDingBtn"); // the screen reads the goods on a thread of its own before the rules show
        d.tap("queDingBtn");
        assertTrue(d.toasts().contains("请先同意《用户须知》"));
        d.tap("gui_ze");
        d.tap("queDingBtn");
        d.waitFor(1);
        assertNotNull(d.find("zhuan_haibao"));
    }
}
