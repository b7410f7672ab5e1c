/*
 * Robolectric tests for group buys, run through AppDriver against records in `d.server.db`. Most
 * tests log in, give the user a default address with `addAddress`, walk detail, spec sheet and
 * confirm screen with `openGroupConfirm`, pay from the balance, then check the screens together
 * with the user, order and group records. `user` returns the live record from the users array, so
 * both assertions and edits work on the server's data. `post` sends form requests over HTTP as a
 * second account, so one test can have another user open a group that the app's user then joins.
 */
package com.prinelio.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.AppDriver;
import com.prinelio.store.pintuan.PinDetailsActivity;
import com.prinelio.store.pintuan.PinTuanDetailsActivity;
import com.prinelio.store.pintuan.PinTuanQueRenOrderActivity;
import com.prinelio.store.pintuan.PinTuanShareActivity;
import com.prinelio.store.pintuan.my.PinTuanMyActivity;
import com.prinelio.store.pintuan.my.PinTuanMyYuEActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Group buys (jobs 38-42): the 拼团 tab, opening and joining a group, its status and invites, the group-buy balance. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {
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

    private JSONObject user(int id) {
        // A linear scan by id; it returns the array's own object or null when no user has that id,
        // which would make the callers' getString throw.
        for (Object o : d.server.db.getJSONArray("users")) if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        return null;
    }

    /** The address book is another area's screen: the user's address is put into the stand-in's data, as their default. */
    static void addAddress(AppDriver d, int userId) {
        JSONArray list = d.server.db.getJSONArray("addresses");
        // Creates the addresses array when the data has none yet.
        if (list == null) d.server.db.put("addresses", list = new JSONArray());
        for (Object o : list) if (((JSONObject) o).getIntValue("user_id") == userId) ((JSONObject) o).put("is_default", 0);
        // The new id is the list size plus one, so with two addresses already present it is 3.
        list.add(JSON.parseObject("{\"id\":" + (list.size() + 1) + ",\"user_id\":" + userId + ",\"name\":\"小明\",\"phone\":\"13800000001\","
                + "\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\",\"is_default\":1}"));
    }

    /** A call to the stand-in as another account's phone would make it. */
    private JSONObject post(String path, String... form) throws Exception {
        // form holds key and value pairs; post("login", "phone", p, "password", w) sends
        // "phone=p&password=w", and an odd count throws at form[i + 1].
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            // Only values are URL-encoded; keys are sent as given.
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection con = (HttpURLConnection) new URL(d.server.baseUrl() + path).openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a failed call fails the test.
        try (InputStream in = con.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** From the 拼团 tab: a goods' detail, its spec sheet with the first norm, 发起拼团 to the confirm screen. */
    private void openGroupConfirm(String title) {
        // Does not skip the start ad; every caller logs in first.
        d.tap("li_3");
        d.waitFor(1);
        d.tap(title);
        d.waitFor(1);
        d.tap("pintuan_btn");
        d.tap("evaluate_tv");
        d.tap("tv_sure");
        d.waitFor(1);
    }

    @Test
    public void groupTabListsGroupBuysAndOpensTheirDetail() {
        d.tap("tiaoguo");
        d.tap("li_3");
        d.waitFor(1);
        for (Object o : d.server.db.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            // The title is the assertion's message, so a failure names the missing group goods.
            if ("group".equals(g.getString("kind"))) assertNotNull(g.getString("title"), d.find(g.getString("title")));
        }
        d.tap("陶瓷碗 4只装");
        d.waitFor(1);
        assertEquals(PinTuanDetailsActivity.class, d.top().getClass());
        assertEquals("陶瓷碗 4只装", text("title"));
        // The bowl is a two-person group at 25.90.
        assertEquals("2人团", text("people_number"));
        assertEquals("25.90", text("price"));
    }

    @Test
    public void openingAGroupPaysByBalanceAndShowsItGathering() {
        d.login("13800000001", "123456");
        addAddress(d, 1);
        openGroupConfirm("红富士苹果 10斤");
        assertEquals(PinTuanQueRenOrderActivity.class, d.top().getClass());
        // The address view holds the full address, whose last five characters are the street line
        // added above.
        assertEquals("文三路1号", text("tv_address").substring(text("tv_address").length() - 5));
        // Chooses payment from the balance before submitting.
        d.tap("rl_yue");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertEquals(PinDetailsActivity.class, d.top().getClass());
        assertEquals("邀请好友拼团", text("yao_qing_btn"));
        assertEquals("2", text("people_num"));
        // 300.00 minus the 39.90 group price is 260.10.
        assertEquals("260.10", user(1).getString("money"));
        JSONObject order = d.server.db.getJSONArray("orders").getJSONObject(0);
        assertEquals(4, order.getIntValue("type"));
        assertEquals(2, order.getIntValue("status"));

        // invite: the poster with the group's link
        d.tap("yao_qing_btn");
        d.tap("zhuan_haibao");
        assertEquals(PinTuanShareActivity.class, d.top().getClass());
        // The poster shows the same 39.90 that was paid.
        assertEquals("39.90", text("price"));
        d.tap("share_tv_1");
        assertTrue(d.toasts().contains("保存成功，请到相册中查看"));
    }

    @Test
    public void groupOrderRefusals() {
        d.login("13800000001", "123456");
        // no address yet (the seeded ones removed): the order is refused
        d.server.db.getJSONArray("addresses").removeIf(a -> ((JSONObject) a).getIntValue("user_id") == 1);
        openGroupConfirm("红富士苹果 10斤");
        d.tap("rl_yue");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertTrue(d.toasts().contains("请选择收货地址"));
        // too little balance
        addAddress(d, 1);
        // Stored as a string, as the other money values are; 10.00 is below the 39.90 price.
        user(1).put("money", "10.00");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertTrue(d.toasts().contains("余额不足"));
        // A refused payment leaves the confirm screen on top.
        assertEquals(PinTuanQueRenOrderActivity.class, d.top().getClass());
    }

    @Test
    public void joiningAGroupFillsItAndShowsSuccess() throws Exception {
        // another account opens a two-person group on its phone
        JSONObject other = (JSONObject) d.server.db.getJSONObject("new_user").clone();
        other.put("id", 2);
        other.put("phone", "13800000002");
        other.put("password", "123456");
        other.put("money", "100.00");
        d.server.db.getJSONArray("users").add(other);
        addAddress(d, 2);
        // Logs in over HTTP to get the token that the order call needs.
        String token = post("login", "phone", "13800000002", "password", "123456").getJSONObject("data").getString("token");
        // group_number is empty and the reply's data carries the number of the new group.
        JSONObject opened = post("group_shop/group_shop_submit_order", "token", token, "group_number", "", "norms_did", "3201",
                "group_shop_id", "32", "shop_id", "32", "pay_way", "4", "address_id", "", "note", "");
        String number = opened.getJSONObject("data").getString("group_number");

        // the invited user opens the group from the invite link
        d.login("13800000001", "123456");
        addAddress(d, 1);
        // Opened by intent with the group number, as an invite link would open it.
        d.start(new Intent(d.app, PinDetailsActivity.class).putExtra("group_number", number));
        d.waitFor(1);
        // For a user outside the group the button offers to join.
        assertEquals("参与拼团", text("yao_qing_btn"));
        d.tap("yao_qing_btn");
        d.tap("evaluate_tv");
        d.tap("tv_sure");
        d.waitFor(1);
        d.tap("rl_yue");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertEquals(PinDetailsActivity.class, d.top().getClass());
        assertNotNull(d.find("pin_tuan_cheng_gong_title"));
        assertEquals("去首页逛逛", text("yao_qing_btn"));
        // A 25.90 payment from the 300.00 balance leaves 274.10.
        assertEquals("274.10", user(1).getString("money"));
    }

    @Test
    public void failedGroupRefundsAndPaysRebateToGroupBalanceWhichCanBeWithdrawn() {
        d.login("13800000001", "123456");
        addAddress(d, 1);
        openGroupConfirm("红富士苹果 10斤");
        d.tap("rl_yue");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        // the group's 24 hours pass without the other two members
        d.server.db.getJSONArray("groups").getJSONObject(0).put("end", System.currentTimeMillis() / 1000 - 1);
        d.back();
        // Reopening the screen makes it load the group again and find it expired.
        d.start(new Intent(d.app, PinDetailsActivity.class).putExtra("group_number",
                d.server.db.getJSONArray("groups").getJSONObject(0).getString("group_number")));
        d.waitFor(1);
        assertNotNull(d.find("pin_tuan_shi_bai_title"));
        assertEquals("39.90元金额返还", text("jin_e_fan_huan_price"));
        // The 39.90 is refunded, bringing the balance back to 300.00, and a 5.00 rebate goes to
        // group_money.
        assertEquals("300.00", user(1).getString("money"));
        assertEquals("5.00", user(1).getString("group_money"));

        // the dialog's profit row opens the group-buy balance
        d.tap("li_run_look_btn");
        assertEquals(PinTuanMyYuEActivity.class, d.top().getClass());
        d.waitFor(1);
        assertEquals("余额5.00(元)", text("price_tv"));
        d.tap("tv_submite");
        // An empty amount is refused before any request.
        assertTrue(d.toasts().contains("请输入提现金额"));
        d.type("et_price", "0");
        d.tap("tv_submite");
        d.waitFor(1);
        assertTrue(d.toasts().contains("提现金额必须大于0"));
        d.type("et_price", "6");
        d.tap("tv_submite");
        d.waitFor(1);
        // 6 is above the 5.00 group balance.
        assertTrue(d.toasts().contains("拼团余额不足"));
        d.type("et_price", "3");
        d.tap("tv_submite");
        d.waitFor(1);
        assertTrue(d.toasts().contains("提现成功"));
        assertEquals("2.00", user(1).getString("group_money"));
        // Withdrawing 3 moves it between the balances: 5.00 - 3 = 2.00 and 300.00 + 3 = 303.00.
        assertEquals("303.00", user(1).getString("money"));
    }

    @Test
    public void partnerPageShowsCoinsAndBalance() {
        // only the My tab's never-shown 合伙人 tile opens it (dead code): opened by intent
        d.login("13800000001", "123456");
        d.start(new Intent(d.app, PinTuanMyActivity.class));
        d.waitFor(1);
        // The page shows the user's 500 coins and the 300.00 balance.
        assertNotNull(d.find("500"));
        assertNotNull(d.find("300.00"));
    }
}
