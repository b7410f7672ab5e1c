package com.prinelio.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.prinelio.store.AppDriver;
import com.prinelio.store.R;
import com.prinelio.store.integral.DuiHuanDetailsActivity;
import com.prinelio.store.integral.IntegralActivity;
import com.prinelio.store.integral.IntegralTaskActivity;
import com.prinelio.store.integral.JiFenShoppingMallActivity;
import com.prinelio.store.integral.LingQuHongBaoActivity;
import com.prinelio.store.integral.game.GameActivity;
import com.prinelio.store.jpush.PushMessageReceiver;
import com.prinelio.store.util.MyUtills;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.NotificationMessage;

/** Points (糖豆): sign-in and red packet tasks, the points home, the PK game, blessings, the points mall (jobs 48-52). */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    private AppDriver d;

    @Before
    public void start() {
        d = new AppDriver();
    }

    @After
    public void stop() {
        d.close();
    }

    /** The launch ad, set by the shop to its sign-in page (cate 9), is how the home reaches it; the guide comes first once. */
    private void openTasks() {
        d.server.db.getJSONObject("home_ad").put("home_ad_cate", 9);
        d.launch().login("13800000001", "123456");
        // the app's double-tap guard keeps the last tap's time, also one from an earlier test in this JVM
        MyUtills.isFastClick();
        d.waitFor(2);
        d.tap("image_view");
        d.back();
        d.waitFor(1);
        assertEquals(IntegralTaskActivity.class, d.top().getClass());
    }

    private JSONObject user() {
        return d.server.db.getJSONArray("users").getJSONObject(0);
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** Waits for a view that work on another thread brings up. */
    private void until(String id) throws InterruptedException {
        for (int i = 0; i < 100 && d.find(id) == null; i++) {
            Thread.sleep(100);
            d.waitFor(1);
        }
    }

    @Test
    public void signInGivesTheStreakDaysPointsOnceADay() {
        openTasks();
        int statusBar = ImmersionBar.getStatusBarHeight(d.top());
        assertTrue(statusBar > 0);
        assertEquals("the title bar sits below the status bar", statusBar, d.find("qian_dao_top").getPaddingTop());
        assertEquals("0", text("qd_yi_qian_num"));
        // a double tap: two sign-ins reach the stand-in, in either order; one is refused
        d.tap("qian_dao_btn");
        d.tap("qian_dao_btn");
        d.waitFor(1);
        Set<String> said = new HashSet<>();
        for (View w : d.windows()) {
            TextView tig = w.findViewById(R.id.qian_dao_tig);
            if (tig != null) said.add(tig.getText().toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("签到成功", "今日已签到")), said);
        assertEquals(1010, user().getIntValue("score"));
        d.tap("queding_btn");
        d.tap("queding_btn");
        d.waitFor(1);
        assertEquals("1", text("qd_yi_qian_num"));
        assertFalse(d.find("qian_dao_btn").isEnabled());
    }

    @Test
    public void redPacketTaskFilledByPointsIsClaimedIntoTheBalance() throws Exception {
        openTasks();
        d.tap("任务激活");
        d.waitFor(1);
        assertTrue(d.toasts().contains("任务已激活"));
        assertEquals("已激活", text("yi_ji_huo_btn"));
        d.tap("qian_dao_btn");
        d.waitFor(1);
        d.tap("queding_btn");
        d.waitFor(1);
        assertEquals("完成", text("progress_text"));
        d.tap("领取");
        assertEquals(LingQuHongBaoActivity.class, d.top().getClass());
        // a file where the picture folder goes: the save fails, its loading ends and the button comes back
        File folder = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/8baobao");
        assertTrue(folder.createNewFile());
        d.tap("bao_cun_btn");
        d.waitFor(1);
        assertTrue(d.find("bao_cun_btn").isShown());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(folder.delete());
        d.tap("bao_cun_btn");
        until("li_weixin");
        // the claim goes out when the share starts (WeChat itself is absent here)
        d.tap("li_weixin");
        d.waitFor(1);
        assertEquals("302.00", user().getString("money"));
    }

    @Test
    public void pointsHomeFromItsPushShowsPointsTasksExchangeAndRules() {
        d.launch().login("13800000001", "123456");
        NotificationMessage push = new NotificationMessage();
        push.notificationExtras = "{\"type\":\"score_game_pk\",\"id\":\"0\"}";
        new PushMessageReceiver().onNotifyMessageOpened(d.app, push);
        d.settle();
        d.waitFor(1);
        assertEquals(IntegralActivity.class, d.top().getClass());
        assertEquals("1000", text("ji_fen"));
        d.tap("dui_huan_zhuan_qu");
        d.waitFor(1);
        assertNotNull(d.find("坚果礼盒 750g"));
        d.tap("rule_btn");
        d.waitFor(1);
        assertEquals("集糖豆规则", text("tv_title"));
    }

    @Test
    public void pkGameIsDecidedByTheRulesAndMovesTheStake() {
        openTasks();
        d.tap("玩游戏");
        d.waitFor(3);
        assertEquals(GameActivity.class, d.top().getClass());
        assertTrue(d.find("chui_zi_btn").isEnabled());
        d.tap("chui_zi_btn");
        d.waitFor(6);
        JSONArray games = d.server.db.getJSONArray("score_games");
        JSONObject game = games.getJSONObject(0);
        int computer = game.getIntValue("computer");
        // rock (1) beats scissors (2), loses to paper (3)
        int status = computer == 1 ? 1 : computer == 2 ? 2 : 0;
        assertEquals(status, game.getIntValue("status"));
        assertEquals(1000 + (status == 2 ? 20 : status == 0 ? -20 : 0), user().getIntValue("score"));
        assertEquals(status == 2 ? "+20糖豆" : status == 0 ? "-20糖豆" : "0糖豆", text("shou_yi"));
    }

    @Test
    public void noMatchOnceTheDaysGamesAreUsed() {
        openTasks();
        d.tap("玩游戏");
        d.waitFor(3);
        for (int round = 0; round < 5; round++) {
            d.tap("bu_btn");
            d.waitFor(6);
            d.tap("again_btn");
            d.waitFor(3);
        }
        assertEquals(5, d.server.db.getJSONArray("score_games").size());
        assertFalse(d.find("bu_btn").isEnabled());
    }

    @Test
    public void blessingNeedsTextAndEarnsPoints() {
        openTasks();
        // the blessings scroll by without end; frames then run only as the driver's clock moves, or idling never ends
        ShadowChoreographer.setPaused(true);
        d.tap("发祝福");
        d.waitFor(1);
        d.tap("yes_btn");
        assertTrue(d.toasts().contains("请输入祝福内容。"));
        d.type("edit_text", "新年快乐");
        d.tap("yes_btn");
        d.waitFor(1);
        assertTrue(d.toasts().contains("发送成功，获得5糖豆"));
        assertEquals(1005, user().getIntValue("score"));
        JSONArray blessings = d.server.db.getJSONArray("blessings");
        assertEquals("新年快乐", blessings.getJSONObject(blessings.size() - 1).getString("content"));
    }

    @Test
    public void pointsMallGoodsGoToTheOrderConfirm() throws Exception {
        openTasks();
        d.tap("jifen_shoping");
        d.waitFor(1);
        assertEquals(JiFenShoppingMallActivity.class, d.top().getClass());
        d.tap("坚果礼盒 750g");
        d.waitFor(2);
        assertEquals(DuiHuanDetailsActivity.class, d.top().getClass());
        until("price"); // the detail is read on a worker thread
        assertEquals("800", text("price"));
        d.tap("tv_shoppingcar");
        d.tap("750g");
        d.tap("tv_sure");
        d.waitFor(1);
        // order/order_confirm and the pay-way-5 submit are the cart area's; the confirm closes the exchange dialog
        assertNull(d.find("tv_sure"));
        assertEquals(1000, user().getIntValue("score"));
        d.tap("rl_change_address");
        d.waitFor(1);
        d.tap("浙江省杭州市西湖区文三路90号");
        d.waitFor(1);
        assertEquals("浙江省杭州市西湖区文三路90号", text("tv_address"));
    }
}
