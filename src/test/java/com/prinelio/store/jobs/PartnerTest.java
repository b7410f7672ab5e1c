/*
 * Walks the partner, team-leader and task-hall screens for the seeded account. Its live user
 * record is held in me and re-read after each step to see what the server changed. start launches
 * the app and makes the second seeded user a partner with a fixed past start. Helpers then log in
 * and open the My tab, the partner form or the task hall, and some tests open screens directly by
 * intent. Test data is written into the server's db arrays before the screens load, so setup must
 * come before navigation.
 */
package com.prinelio.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.AppDriver;
import com.prinelio.store.MyKongActivity;
import com.prinelio.store.bean.CouponBean;
import com.prinelio.store.bean.ShopTwoBean;
import com.prinelio.store.home.HeHuoZhuanQuActivity;
import com.prinelio.store.home.HomeActivity;
import com.prinelio.store.home.ZhuanQuActivity;
import com.prinelio.store.my.TeamPitnTuanYongJinActivity;
import com.prinelio.store.my.hehuoren.ChengweiHehuorenActivity;
import com.prinelio.store.my.hehuoren.HHRListActivity;
import com.prinelio.store.my.hehuoren.HehuoRenActivity2;
import com.prinelio.store.my.hehuoren.NewHeHuoRenActivity;
import com.prinelio.store.my.hehuoren.TeamPeopleNumberActivity;
import com.prinelio.store.taskhall.TaskDetailActivity;
import com.prinelio.store.teamleader.TeamLeaderRuleActivity;
import com.prinelio.store.teamleader.TeamRuleWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Partners, team leaders and the task hall (jobs 57-62), through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {
    private AppDriver d;
    private JSONObject me;

    @Before
    public void start() {
        d = new AppDriver().launch();
        // me is the record object inside the users array, so reading it sees the server's later
        // changes without another lookup.
        me = d.server.db.getJSONArray("users").getJSONObject(0);
        // the seeded invitee 13800000021 bought a partnership in March 2024 (test code only)
        JSONObject invitee = d.server.db.getJSONArray("users").getJSONObject(1);
        partner(invitee);
        // The fixed past start keeps this partner out of counts limited to today, which the
        // workbench test relies on.
        invitee.put("partner_since", 1709251200L);
    }

    @After
    public void stop() {
        d.close();
    }

    @Test
    public void becomePartnerPaidByBalance() {
        fillPartnerForm();
        d.tap("3个月");
        d.tap("queDingBtn");
        d.tap("yu_e_image");
        d.tap("pay_ok_btn");
        d.waitFor(1);
        assertEquals("您已成为合伙人", lastToast());
        assertEquals(1, me.getIntValue("is_partner"));
        assertEquals(2, me.getIntValue("is_expire"));
        // Three months cost 269.00, so 300.00 minus 269.00 leaves 31.00, and is_expire 2 marks a
        // partnership that has not expired.
        assertEquals("31.00", me.getString("money"));
        JSONObject order = last("partner_orders");
        assertEquals(3, order.getIntValue("times"));
        assertEquals("王小明", order.getString("name"));
        assertEquals(ChengweiHehuorenActivity.class, d.top().getClass());
    }

    @Test
    public void outsidePayChannelsLeaveThePartnershipUnpaid() {
        fillPartnerForm();
        d.tap("12个月");
        d.tap("queDingBtn");
        d.tap("pay_ok_btn");  // the Alipay row (ChinaUMS) is the default
        d.waitFor(1);
        // tv_denglu submits the form again, which brings back the duration choice for the next
        // channel.
        d.tap("tv_denglu");
        d.waitFor(1);
        d.tap("1个月");
        d.tap("queDingBtn");
        d.tap("wx_image");
        d.tap("pay_ok_btn");
        d.waitFor(1);
        d.tap("tv_denglu");
        d.waitFor(1);
        d.tap("1个月");
        d.tap("queDingBtn");
        d.tap("yun_shan_fu_image");
        d.tap("pay_ok_btn");
        d.waitFor(1);
        assertEquals("用户取消了云闪付支付", lastToast()); // the UnionPay stand-in answers as a cancel
        JSONArray orders = d.server.db.getJSONArray("partner_orders");
        assertEquals(3, orders.size());
        for (Object o : orders) assertEquals(1, ((JSONObject) o).getIntValue("status"));
        // The orders are stored in the order tried: pay_way 2 for the default row, 1 for the wx
        // row and 6 for the yun_shan_fu row.
        assertEquals(2, orders.getJSONObject(0).getIntValue("pay_way"));
        assertEquals(1, orders.getJSONObject(1).getIntValue("pay_way"));
        assertEquals(6, orders.getJSONObject(2).getIntValue("pay_way"));
        assertEquals(2, me.getIntValue("is_partner"));
        // None of the orders was paid, so the user is still not a partner (is_partner 2) and the
        // balance is untouched.
        assertEquals("300.00", me.getString("money"));
        assertEquals(ChengweiHehuorenActivity.class, d.top().getClass());
    }

    @Test
    public void partnerFormChecksAndRefusals() {
        openMy();
        d.tap("团队长");
        d.waitFor(1);
        d.tap("li_ji_jia_ru_btn");
        d.waitFor(1);
        d.tap("tv_denglu");
        assertEquals("请输入您的姓名", lastToast());
        d.type("tv_name", "王小明");
        d.tap("tv_denglu");
        assertEquals("请输入您的手机号", lastToast());
        d.type("tv_phone", "13800000001");
        // A four-digit id number passes the form but is refused by the server at payment.
        d.type("id_card", "1101");
        d.type("bank_card", "6222020200112233445");
        d.tap("tv_denglu");
        d.waitFor(1);
        d.tap("queDingBtn");
        // queDingBtn with no duration is refused; get_time then takes a typed number of months.
        assertEquals("请选择时长", lastToast());
        d.type("get_time", "2");
        d.tap("queDingBtn");
        d.tap("pay_ok_btn");
        d.waitFor(1);
        assertEquals("身份证号格式错误", lastToast());
        d.type("id_card", "110101199001011234");
        d.tap("tv_denglu");
        d.waitFor(1);
        d.type("get_time", "12");
        d.tap("queDingBtn");
        d.tap("yu_e_image");
        d.tap("pay_ok_btn");
        d.waitFor(1);
        assertTrue(d.server.db.getJSONArray("partner_orders").isEmpty());  // 999.00 is more than the balance
        assertEquals(2, me.getIntValue("is_partner"));
    }

    /** NewHeHuoRenActivity opens only on a paid outside result, which the pay stand-ins never give: opened as the code opens it. */
    @Test
    public void partnerGiftCoupons() {
        partner(me);
        JSONObject gift = d.server.db.getJSONObject("partner_gift");
        JSONObject shop = d.server.card(d.server.goods(gift.getIntValue("shop_id")));
        d.login("13800000001", "123456");
        open(new Intent(d.app, NewHeHuoRenActivity.class)
                .putExtra("shopBean", JSON.parseObject(shop.toJSONString(), ShopTwoBean.class))
                .putParcelableArrayListExtra("couponBean", new ArrayList<>(JSON.parseArray(gift.getString("coupons"), CouponBean.class))));
        // The gift screen shows the card built from the gift's goods.
        assertEquals(shop.getString("title"), text("mfl_title"));
        d.tap("queDingBtn");
        d.waitFor(1);
        assertNotNull(d.find("已领取"));
        JSONObject coupon = last("user_coupons");
        // The claimed coupon is stored for this user under gift 901.
        assertEquals("901", coupon.getString("gift_id"));
        assertEquals(me.getIntValue("id"), coupon.getIntValue("user_id"));
        me.put("is_expire", 1);
        d.tap("queDingBtn");
        d.waitFor(1);
        // With the partnership marked expired, the second claim adds nothing: the last coupon is
        // still the first one claimed.
        assertEquals(coupon, last("user_coupons"));
    }

    /** The renewal row is only in the old My tab (MyFragment) of the old shell HomeActivity, which nothing starts. */
    @Test
    public void renewExpiredPartnership() {
        partner(me);
        me.put("is_expire", 1);
        me.put("partner_times", 1);
        me.put("partner_end_time", now() - 86400);
        d.login("13800000001", "123456");
        open(new Intent(d.app, HomeActivity.class));
        d.tap("li_5");
        d.waitFor(1);
        d.tap("ll_is_partner");
        // An expired partner who taps the partner row gets the renewal prompt instead of the
        // partner screen.
        assertEquals("合伙人身份已到期,请续费", lastToast());
        d.tap("LL_xufei");
        d.tap("yu_e_image");
        d.tap("pay_ok_btn");
        d.waitFor(1);
        assertEquals(2, me.getIntValue("is_expire"));
        // One month's renewal costs 99.00, so 300.00 leaves 201.00.
        assertEquals("201.00", me.getString("money"));
        // Before renewal the end was a day in the past; afterwards it lies more than 29 days
        // ahead.
        assertTrue(me.getLongValue("partner_end_time") > now() + 29 * 86400);
    }

    @Test
    public void teamLeaderRulesInviteAndPromotion() {
        openMy();
        d.tap("团队长");
        d.waitFor(1);
        assertEquals(TeamLeaderRuleActivity.class, d.top().getClass());
        // The account has too few partner invitees, so the rule screen shows instead of the
        // workbench.
        assertEquals("推广3人即可成为团队长,解锁团队长工作台", text("team_yq_num"));
        d.tap("team_leader_rule_btn");
        d.waitFor(1);
        assertEquals(TeamRuleWebActivity.class, d.top().getClass());
        WebView web = (WebView) d.find("team_rule_web");
        // The rule page is loaded with loadDataWithBaseURL, so the shadow's last such call holds
        // its HTML.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("团队长规则"));
        d.tap("team_rule_web_back");
        d.tap("li_ji_yao_qing_btn");
        assertNotNull(d.find("title_fen"));
        d.back();
        // These two partners, together with the invitee made a partner in start, reach the count
        // of three the rule asks for. The next tap on the same tile opens the workbench, and the
        // server flags user_team_leader.
        invitePartners(2);
        d.tap("team_rule_back");
        d.tap("团队长");
        d.waitFor(1);
        assertEquals(HehuoRenActivity2.class, d.top().getClass());
        assertEquals("团队长工作台", text("tv_title"));
        assertEquals(1, me.getIntValue("user_team_leader"));
    }

    @Test
    public void leaderWorkbenchTeamAndCommissions() {
        invitePartners(2);
        openMy();
        d.tap("团队长");
        d.waitFor(1);
        assertEquals("团队长工作台", text("tv_title"));
        assertEquals("4", text("team_Group_customer_number_tv"));
        assertEquals("0.31", text("team_Group_number_tv"));  // 1% of the team's advanced task profit, 30.50
        d.tap("team_people_number");
        d.waitFor(1);
        assertEquals(TeamPeopleNumberActivity.class, d.top().getClass());
        assertEquals("247.00", text("num_price"));
        assertEquals("13800000021", text("num_phone"));
        d.tap("num_unfunded_btn");
        d.waitFor(1);
        assertNotNull(d.find("13800000022"));
        d.tap("rl_back");
        d.tap("pin_tuan_yong_jin_btn_details");
        d.waitFor(1);
        assertEquals(TeamPitnTuanYongJinActivity.class, d.top().getClass());
        assertNotNull(d.find("2024-03"));
        assertNotNull(d.find("0.24"));
        d.tap("rl_back");
        d.tap("tv_record_partner");
        d.waitFor(1);
        assertEquals(HHRListActivity.class, d.top().getClass());
        assertEquals("团队长组单收入", text("tv_title"));
    }

    /** Workbench types 0 (gold partner) and 2 (trial user) open only from My-tab tiles that are never added. */
    @Test
    public void partnerAndTrialWorkbenchesOpenedByIntent() {
        d.login("13800000001", "123456");
        open(new Intent(d.app, HehuoRenActivity2.class).putExtra("type", 0));
        assertEquals("", text("Group_number_tv"));  // not a partner: the server refuses, the screen stays empty
        d.tap("rl_back");
        partner(me);
        open(new Intent(d.app, HehuoRenActivity2.class).putExtra("type", 0));
        assertEquals("100.00", text("Group_number_tv"));
        assertEquals("1", text("Group_customer_number_tv"));
        d.tap("tv_2");  // today: the seeded partner joined in 2024
        d.waitFor(1);
        assertEquals("0", text("Group_customer_number_tv"));
        d.tap("rl_back");
        open(new Intent(d.app, HehuoRenActivity2.class).putExtra("type", 2));
        assertEquals("试用期用户工作台", text("tv_title"));
        // Type 2 gives the trial-user title and shows zero earnings for this account.
        assertEquals("0.00", text("partmer_cumulative_number_tv"));
    }

    @Test
    public void taskHallOrderThenCancel() {
        partner(me);
        invitePartners(2);
        openTaskHall();
        d.tap("社区团购推广");
        d.waitFor(1);
        assertEquals(TaskDetailActivity.class, d.top().getClass());
        d.tap("iv_add");
        // One tap on iv_add raises the amount from 1 to 2; at 99.00 each that gives 198.00.
        assertEquals("支付198.00元", text("total_price_pay_tv"));
        d.tap("LL_pay");
        d.waitFor(1);
        readDisclaimerToTheEnd();
        d.tap("pay_ok_btn");
        d.waitFor(1);
        assertEquals("下单成功", lastToast());
        JSONObject order = last("task_orders");
        assertEquals(1, order.getIntValue("status"));
        assertEquals(2, order.getIntValue("amount"));
        // Ordering 2 raises the task's sales from 8 to 10, and cancelling below returns them to 8.
        assertEquals(10, d.server.db.getJSONArray("tasks").getJSONObject(0).getIntValue("sales"));
        d.tap("rl_back");
        d.tap("rl_back");
        d.tap("li_5");
        d.waitFor(1);
        d.tap("团队长");
        d.waitFor(1);
        d.tap("tv_record_partner");
        d.waitFor(1);
        // The unfunded order appears in the leader's record list, where it can be cancelled.
        assertNotNull(d.find("未垫付"));
        d.tap("取消");
        d.waitFor(1);
        assertEquals("取消成功", lastToast());
        assertEquals(7, order.getIntValue("status"));
        assertEquals(8, d.server.db.getJSONArray("tasks").getJSONObject(0).getIntValue("sales"));
    }

    @Test
    public void taskHallPagesAddUp() {
        JSONArray tasks = d.server.db.getJSONArray("tasks");
        // Copies task 0 until there are 25 tasks, each with id 100+i and a numbered title, so the
        // last is titled with 24.
        for (int i = tasks.size(); i < 25; i++) {
            JSONObject t = (JSONObject) tasks.getJSONObject(0).clone();
            t.put("id", 100 + i);
            t.put("title", "任务 " + i);
            tasks.add(t);
        }
        openTaskHall();
        GridView grid = (GridView) d.find("gridView");
        // The hall loads 20 tasks per page, and one more load adds the last 5.
        assertEquals(20, grid.getAdapter().getCount());
        ((SmartRefreshLayout) d.find("refreshLayout")).autoLoadMore();
        d.waitFor(1);
        grid = (GridView) d.find("gridView");
        assertEquals(25, grid.getAdapter().getCount());
        // Position 24 is the last task; the grid's item listener opens it even with a null view.
        grid.performItemClick(null, 24, 24);
        d.waitFor(1);
        assertEquals(TaskDetailActivity.class, d.top().getClass());
        assertEquals("任务 24", text("title").trim());
    }

    @Test
    public void taskHallStockAndPartnerChecks() {
        // With sales at 8 the third task shows 0 left, so ordering it is refused before any
        // payment screen opens.
        d.server.db.getJSONArray("tasks").getJSONObject(2).put("sales", 8);
        openTaskHall();
        d.tap("节日礼盒团购");
        d.waitFor(1);
        assertEquals("剩余0", text("surplus_tv"));
        d.tap("LL_pay");
        assertEquals("任务已被抢光~", lastToast());
        d.tap("rl_back");
        d.tap("门店地推任务");
        d.waitFor(1);
        d.tap("iv_add");
        d.tap("iv_add");
        d.tap("iv_add");
        // The third tap leaves the amount at 2, the limit for this task.
        assertEquals("2", text("tv_number"));
        d.tap("LL_pay");
        d.waitFor(1);
        WebView web = (WebView) d.find("web_view");
        // The page-finished callback is fired by hand; the confirm button stays disabled until the
        // page is scrolled.
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        d.settle();
        assertFalse(d.find("queDingBtn").isEnabled());
        readDisclaimerToTheEnd();
        d.tap("pay_ok_btn");
        d.waitFor(1);
        assertEquals("您当前还不是合伙人", lastToast());
        // The refused order adds no row, so task_orders keeps its 2.
        assertEquals(2, d.server.db.getJSONArray("task_orders").size());
    }

    /** Both zones are opened only by the old home (HomeOneFragment), which nothing shows. */
    @Test
    public void partnerZoneAndExclusiveZoneOpenedByIntent() {
        d.login("13800000001", "123456");
        open(new Intent(d.app, HeHuoZhuanQuActivity.class));
        assertEquals("合伙人专区", text("tv_title"));
        // Every goods of kind partner must appear on the zone screen, found by its title.
        for (JSONObject g : d.server.goodsOf("partner")) assertNotNull(d.find(g.getString("title")));
        d.tap("rl_back");
        open(new Intent(d.app, ZhuanQuActivity.class).putExtra("title", "美食专区").putExtra("id", "1"));
        assertEquals(ZhuanQuActivity.class, d.top().getClass());
        assertEquals("美食专区", text("tv_title"));
        assertEquals("0人付款", text("fukuan")); // no order of the seeded goods is paid yet
    }

    // ---- steps

    private void openMy() {
        d.login("13800000001", "123456");
        d.tap("li_5");
        d.waitFor(1);
    }

    private void fillPartnerForm() {
        openMy();
        d.tap("团队长");
        d.waitFor(1);
        d.tap("li_ji_jia_ru_btn");
        d.waitFor(1);
        d.type("tv_name", "王小明");
        d.type("tv_phone", "13800000001");
        d.type("id_card", "110101199001011234");
        d.type("bank_card", "6222020200112233445");
        d.tap("tv_denglu");
        d.waitFor(1);
    }

    /** From the home tab: the first banner (cate 3) opens the task hall, MyKongActivity tag 2. */
    private void openTaskHall() {
        d.login("13800000001", "123456");
        d.tap("li_1");
        d.waitFor(1);
        d.tap("item");
        d.waitFor(1);
        assertEquals(MyKongActivity.class, d.top().getClass());
        assertEquals("任务大厅", text("tv_title"));
    }

    /** The disclaimer's confirm button is enabled once the page is scrolled to its end. */
    private void readDisclaimerToTheEnd() {
        d.scroll("web_view");
        assertTrue(d.find("queDingBtn").isEnabled());
        d.tap("queDingBtn");
    }

    /** Makes a user a paid partner (test code only). */
    private static void partner(JSONObject u) {
        u.put("is_partner", 1);
        u.put("is_expire", 2);
        // The partnership starts now and ends 30 days later (30 × 86400 seconds), in the seconds
        // that now() returns.
        u.put("partner_since", now());
        u.put("partner_end_time", now() + 30 * 86400);
    }

    /** Adds users invited by the seeded account who are paid partners (test code only). */
    private void invitePartners(int n) {
        JSONArray users = d.server.db.getJSONArray("users");
        for (int i = 0; i < n; i++) {
            JSONObject u = new JSONObject();
            // For n = 2 this gives ids 90 and 91 and phones 13900000090 and 13900000091. Their
            // pid, me's invite code, makes them this account's invitees.
            u.put("id", 90 + i);
            u.put("phone", "1390000009" + i);
            u.put("pid", me.getString("invite_code"));
            partner(u);
            users.add(u);
        }
    }

    private void open(Intent intent) {
        d.start(intent);
        d.waitFor(1);
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private String lastToast() {
        // Returns null when no toast has been shown, so an equality check fails instead of
        // throwing.
        return d.toasts().isEmpty() ? null : d.toasts().get(d.toasts().size() - 1);
    }

    private JSONObject last(String list) {
        JSONArray a = d.server.db.getJSONArray(list);
        // The newest row is the last one; an empty array would throw here.
        return a.getJSONObject(a.size() - 1);
    }

    private static long now() {
        // Converts to seconds to match the server's time fields such as partner_end_time.
        return System.currentTimeMillis() / 1000;
    }
}
