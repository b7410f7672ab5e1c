/*
 * Drives the coin page, the coin ledger, the balance withdrawal and the bank-card screens through
 * an AppDriver, checking screen text, toasts and the driver's server db. start only builds the
 * driver, so a test can change the seeded db before it calls launch and login itself; stop closes
 * the driver. The helpers read the first seeded user and a view's text, tap a view inside a
 * RecyclerView row, and look for a toast text.
 */
package com.prinelio.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.AppDriver;
import com.prinelio.store.R;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.my.JinBiErJiActivity;
import com.prinelio.store.my.jinBiMingXiActivity;
import com.prinelio.store.my.tixian.AccountBalanceActivity;
import com.prinelio.store.my.tixian.AccountbalanceActivity2;
import com.prinelio.store.my.tixian.CashwithdrawalActivity;
import com.prinelio.store.my.tixian.MyBlankActivity;
import com.prinelio.store.util.MyUtills;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coins and coupons for coins, the coin detail, withdrawal to a bank card, bank cards (jobs 53-56). */
@RunWith(RobolectricTestRunner.class)
public class CoinsBankTest {
    private AppDriver d;

    @Before
    public void start() {
        d = new AppDriver();
    }

    @After
    public void stop() {
        d.close();
    }

    private JSONObject user() {
        // The first entry in users, the account the tests log in as.
        return d.server.db.getJSONArray("users").getJSONObject(0);
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** Taps a view in one row of a list. */
    private void tapInRow(String list, int row, int id) {
        // row indexes the RecyclerView's laid-out children, not adapter positions, so only rows
        // already attached can be reached. settle then lets the click's work run.
        RecyclerView rv = (RecyclerView) d.find(list);
        rv.getChildAt(row).findViewById(id).performClick();
        d.settle();
    }

    private boolean toasted(String text) {
        // True when any toast shown so far had exactly this text.
        return d.toasts().contains(text);
    }

    @Test
    public void coinCouponsAreBoughtWithCoinsWhileTheyLast() {
        // the launch ad, set by the shop to the coin page (cate 8)
        d.server.db.getJSONObject("home_ad").put("home_ad_cate", 8);
        d.launch().login("13800000001", "123456");
        // the app's double-tap guard keeps the last tap's time, also one from an earlier test in this JVM
        MyUtills.isFastClick();
        d.waitFor(2);
        d.tap("image_view");
        d.waitFor(1);
        assertEquals(JinBiErJiActivity.class, d.top().getClass());
        assertEquals("500", text("jinbi_yu_e"));
        assertNotNull(d.find("不粘炒锅 32cm"));
        // Row 2's coupon is refused with 金币不足 after confirming. Row 0's is bought: the balance
        // goes 500 → 400, and a new user_coupons entry for user 1 has jian 5 and status 1.
        tapInRow("jinbi_recyc_youhui", 2, R.id.queDingBtn);
        assertEquals("确定购买?", text("tv_content"));
        d.tap("sure");
        d.waitFor(1);
        assertTrue(toasted("金币不足"));
        tapInRow("jinbi_recyc_youhui", 0, R.id.queDingBtn);
        d.tap("sure");
        d.waitFor(1);
        assertTrue(toasted("购买成功"));
        assertEquals("400", text("jinbi_yu_e"));
        JSONArray coupons = d.server.db.getJSONArray("user_coupons");
        JSONObject coupon = coupons.getJSONObject(coupons.size() - 1);
        assertEquals(1, coupon.getIntValue("user_id"));
        assertEquals("5", coupon.getString("jian"));
        assertEquals(1, coupon.getIntValue("status"));
    }

    @Test
    public void coinDetailFromMyTabListsTheCoinLedger() {
        d.launch().login("13800000001", "123456");
        d.tap("li_5");
        d.tap("jinbiyue");
        d.waitFor(1);
        assertEquals(jinBiMingXiActivity.class, d.top().getClass());
        RecyclerView list = (RecyclerView) d.find("mx_recycler");
        // The ledger has two entries, the first being a +200 invite reward.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("邀请好友奖励", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pay)).getText().toString());
        assertEquals("+200", ((TextView) list.getChildAt(0).findViewById(R.id.tv_pay_money)).getText().toString());
    }

    @Test
    public void withdrawalChecksTheAmountThenTakesItWithTheFundPassword() {
        d.launch().login("13800000001", "123456");
        // only dead code opens the balance page (PinTuanMyActivity, the old MyFragment), so the test opens it
        d.start(new Intent(d.app, AccountbalanceActivity2.class));
        d.waitFor(1);
        assertEquals("余额300.00(元)", text("price_tv"));
        // Each bad amount is refused by toast: empty, then 150 (not a multiple of 100), then 400
        // (above the 300.00 balance), then 10000000000. That last one is past int's 2147483647
        // limit, yet it gets the balance message rather than a crash.
        d.tap("tv_submite");
        assertTrue(toasted("请输入提现金额"));
        d.type("et_price", "150");
        d.tap("tv_submite");
        assertTrue(toasted("提现金额必须是100的倍数"));
        d.type("et_price", "400");
        d.tap("tv_submite");
        assertTrue(toasted("提现金额大于您当前的余额"));
        d.type("et_price", "10000000000");
        d.tap("tv_submite");
        assertEquals("an amount past int's range is refused, not a crash", "提现金额大于您当前的余额", d.toasts().get(d.toasts().size() - 1));
        d.type("et_price", "100");
        // 100 passes and opens AccountBalanceActivity, where the bank card is picked.
        d.tap("tv_submite");
        assertEquals(AccountBalanceActivity.class, d.top().getClass());
        d.tap("rl");
        d.waitFor(1);
        d.tap("中国建设银行");
        assertEquals("中国建设银行", text("add_back_tv"));
        d.tap("tv_submite");
        // The fund-password dialog refuses an empty entry and then a wrong one; tv_submite reopens
        // it after the wrong one. The right password opens CashwithdrawalActivity, money drops
        // 300.00 → 200.00, and a 100 withdrawal on card 1 is stored.
        d.tap("pass_yes_btn");
        assertTrue(toasted("请输入资金密码"));
        d.type("zi_jin_pass_edit", "000000");
        d.tap("pass_yes_btn");
        d.waitFor(1);
        assertTrue(toasted("资金密码错误"));
        d.tap("tv_submite");
        d.type("zi_jin_pass_edit", "123456");
        d.tap("pass_yes_btn");
        d.waitFor(1);
        assertEquals(CashwithdrawalActivity.class, d.top().getClass());
        assertEquals("200.00", user().getString("money"));
        JSONObject w = d.server.db.getJSONArray("withdrawals").getJSONObject(0);
        assertEquals(1, w.getIntValue("card_id"));
        assertEquals(100, w.getIntValue("money"));
        d.tap("tv_denglu");
        assertEquals(Home2Activity.class, d.top().getClass());
    }

    @Test
    public void bankCardNeedsEveryFieldAndCanBeDeleted() {
        d.launch().login("13800000001", "123456");
        // the screen that the My grid's "我的银行卡" tile (built from user/index) opens
        d.start(new Intent(d.app, MyBlankActivity.class).putExtra("type", 1));
        d.waitFor(1);
        // The seeded card shows only its last four digits.
        assertEquals("**** **** **** 4567", text("back_number"));
        d.tap("add_ll");
        d.waitFor(1);
        // Submitting checks the fields in order: bank name, card number, holder name, ID number.
        // Each missing one stops at its own toast.
        d.tap("tv_tijiao");
        assertTrue(toasted("请选择银行名称"));
        d.tap("tv_name");
        d.tap("招商银行");
        d.tap("tv_tijiao");
        assertTrue(toasted("请输入银行卡号"));
        assertEquals("银行卡号", String.valueOf(((TextView) d.find("Card_name_tv")).getHint())); // each field asks for what is read from it
        d.type("Card_name_tv", "6225880212345678");
        d.tap("tv_tijiao");
        assertTrue(toasted("请输入持卡人姓名"));
        d.type("name_tv", "小明");
        d.tap("tv_tijiao");
        assertTrue(toasted("请输入身份证号"));
        d.type("pcid_tv", "110101199001011234");
        d.tap("tv_tijiao");
        d.waitFor(1);
        assertTrue(toasted("添加成功"));
        assertEquals(MyBlankActivity.class, d.top().getClass());
        JSONArray cards = d.server.db.getJSONArray("bank_cards");
        assertEquals(2, cards.size());
        assertEquals("6225880212345678", cards.getJSONObject(1).getString("bank_number"));
        // tv_rt, then the first row's dian and shan_ll, delete the first listed card. The cards
        // array read earlier now has one entry, so the removal happens in that same array, and the
        // card left on screen is 招商银行.
        d.tap("tv_rt");
        tapInRow("recyclerView", 0, R.id.dian);
        d.tap("shan_ll");
        d.waitFor(1);
        assertTrue(toasted("删除成功"));
        assertEquals(1, cards.size());
        assertEquals("招商银行", text("back_name"));
    }
}
