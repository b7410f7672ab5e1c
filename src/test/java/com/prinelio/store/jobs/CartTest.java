/*
 * Drives the shop app's cart, checkout, buy-now, payment, coupon and address screens by tapping
 * views through an AppDriver, then checks both the screen text and the records in the driver's
 * server db. Each test starts from a newly launched app logged in as the seeded account, and
 * closes the driver afterwards, so carts, orders, coins or addresses changed in one test do not
 * carry into the next. The private helpers at the end open the common screens and read values back
 * from the db: the bottom total, the user, a cart line and the newest order.
 */
package com.prinelio.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.AppDriver;
import com.prinelio.store.R;
import com.prinelio.store.goldshopping.ConfirmOrderActivity;
import com.prinelio.store.goldshopping.ConfirmOrderActivity2;
import com.prinelio.store.goodthinggroup.ShoppingCardActivity;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.my.order.MyTwoOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Cart, checkout, buy now, payment and coupons (jobs 23-27), as the seeded account (its cart is seeded). */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Driver for the app under test. It is created in start for each test and closed in stop.
     */
    private AppDriver d;

    @Before
    public void start() throws ReflectiveOperationException {
        d = new AppDriver().launch().login("13800000001", "123456");
    }

    @After
    public void stop() {
        d.close();
    }

    @Test
    public void cartTabGroupsItemsChangesAmountsAndTotalsTheSelection() {
        openCartTab();
        assertNotNull(d.find("专享"));
        assertNotNull(d.find("9.9特卖"));
        assertNotNull(d.find("失效宝贝"));
        // Submitting with nothing selected is refused with a toast, before any order is made.
        d.tap("tv_Submission_orders");
        assertTrue(d.takeLog().contains("toast: 请选择商品"));
        d.tap("rl_iv_zong");
        assertEquals("共计：￥59.8", total());
        d.tap("tv_add");
        d.waitFor(1);
        assertEquals(3, cartLine(1).getIntValue("amount"));
        assertEquals("共计：￥89.7", total());
    }

    @Test
    public void cartRefusesAmountBelowOneAndDeletes() {
        openCartTab();
        // Climbs four parents from the title text to that goods' row, so tv_delete and btn_delete
        // below are that row's buttons and not another row's with the same ids.
        View nineRow = (View) d.find("辣条大礼包").getParent().getParent().getParent().getParent();
        nineRow.findViewById(R.id.tv_delete).performClick();
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 数量不能再减少了"));
        assertEquals(1, cartLine(2).getIntValue("amount"));
        nineRow.findViewById(R.id.btn_delete).performClick();
        d.settle();
        d.tap("sure");
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 删除成功"));
        assertEquals(null, cartLine(2));
        assertEquals(null, d.find("9.9特卖"));
        d.tap("tv_rt1");
        d.tap("rl_iv_zong");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertEquals(null, cartLine(1));
    }

    @Test
    public void addToCartFromGoodsDetailSpecSheet() {
        openCartTab();
        // Opens a goods detail from the cart tab and adds it through the spec sheet with one extra
        // unit.
        d.tap("原木抽纸 24包");
        d.waitFor(1);
        d.tap("tv_shoppingcar");
        d.tap("iv_add");
        d.tap("tv_sure");
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 加入购物车成功"));
        // Index 4 is the fifth cart entry, the one just added. The single iv_add tap gives it
        // amount 2.
        JSONObject line = d.server.db.getJSONArray("carts").getJSONObject(4);
        assertEquals(2, line.getIntValue("shop_id"));
        assertEquals(2, line.getIntValue("amount"));
    }

    @Test
    public void coinCartIsPaidWithCoinsOnTheStandIn() {
        // li_6 and then adf open a ShoppingCardActivity whose selected total is shown in coins.
        d.tap("li_6");
        d.waitFor(1);
        d.tap("adf");
        d.waitFor(1);
        assertEquals(ShoppingCardActivity.class, d.top().getClass());
        d.tap("rl_iv_zong");
        assertEquals("300.0金币", total());
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertEquals(ConfirmOrderActivity.class, d.top().getClass());
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 支付成功"));
        assertEquals(ShoppingCardActivity.class, d.top().getClass());
        assertEquals(200, user().getIntValue("coin"));
        assertEquals(2, lastOrder().getIntValue("status"));
        assertEquals(null, cartLine(3));
    }

    @Test
    public void cartCheckoutWithAddressChangeEndsUnpaidAndRecheckReportsIt() {
        openCartTab();
        d.tap("rl_iv_zong");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertEquals("￥67.8", text("tv_price_zong"));
        // Picking another address from the list returns to the confirm screen, with that address
        // shown in tv_address.
        d.tap("rl_change_address");
        d.waitFor(1);
        d.tap("浙江省杭州市西湖区文三路90号");
        d.waitFor(1);
        assertEquals("浙江省杭州市西湖区文三路90号", text("tv_address"));
        // The beizhu text ends up as the order's note.
        type("beizhu", "请周末送");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        JSONObject order = lastOrder();
        assertEquals(1, order.getIntValue("status"));
        assertEquals(2, order.getIntValue("pay_way"));
        assertEquals("67.80", order.getString("pay_money"));
        assertEquals("请周末送", order.getString("note"));
        assertEquals("文三路90号", order.getJSONObject("address").getString("address"));
        assertEquals(null, cartLine(1));
        // back from the payment app: the screen asks the server about the payment (job 27)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(d.top());
        // The order is still at status 1 on the server, so the resumed screen shows the 订单未支付
        // toast and moves to MyTwoOrderActivity.
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 订单未支付"));
        assertEquals(MyTwoOrderActivity.class, d.top().getClass());
    }

    @Test
    public void weChatChosenBeforeAnAddressChangeStaysChosen() {
        openCartTab();
        d.tap("rl_iv_zong");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        // rl_WeChat is chosen before the address change. The order then gets pay_way 1 rather than
        // the 2 an untouched choice gives, so the choice survives the return from the address
        // list.
        d.tap("rl_WeChat");
        d.tap("rl_change_address");
        d.waitFor(1);
        d.tap("浙江省杭州市西湖区文三路90号");
        d.waitFor(1);
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertEquals(1, lastOrder().getIntValue("pay_way"));
    }

    @Test
    public void recheckOfAPaidOrderReportsPaid() {
        openCartTab();
        d.tap("rl_iv_zong");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        // Second submit, on the confirm screen, with the default method.
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        lastOrder().put("status", 2); // the channel's notice of payment has reached the server
        // With the order now at status 2, resuming reports payment success and goes to
        // Home2Activity instead of the order list.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(d.top());
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 支付成功"));
        assertEquals(Home2Activity.class, d.top().getClass());
    }

    @Test
    public void buyNowWithBalanceAndNoCouponToUse() {
        // No extra units, so one unit at 17.90.
        ConfirmOrderActivity2 confirm = buyNow("硅胶锅铲", 0);
        assertEquals("￥17.90", text("tv_price_zong"));
        // With no usable coupon, tapping the coupon row only shows a toast.
        d.tap("you_hui_quan");
        assertTrue(d.takeLog().contains("toast: 您暂无优惠券可用，请前往我的金币页面兑换。"));
        // Paying by balance takes 17.90 from the user's 300.00, leaving 282.10, and finishes the
        // confirm screen.
        d.tap("rl_yue");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 支付成功"));
        assertTrue(confirm.isFinishing());
        assertEquals("282.10", user().getString("money"));
        assertEquals(2, lastOrder().getIntValue("status"));
    }

    @Test
    public void couponChosenInTheListChangesTheBuyNowTotal() {
        // One extra unit makes two units, 67.80 in all.
        buyNow("赣南脐橙 5斤装", 1);
        assertEquals("￥67.80", text("tv_price_zong"));
        d.tap("you_hui_quan");
        d.waitFor(1);
        // Choosing the coupon takes 10 off: 67.80 − 10 = 57.80. Once the order is made,
        // user_coupons entry 1 moves to status 2.
        d.tap("立即使用");
        d.waitFor(1);
        assertEquals("-10", text("you_hui_quan_text"));
        assertEquals("￥57.80", text("tv_price_zong"));
        // With rl_yun_shan_fu chosen the payment ends in a cancel toast. The order is still stored
        // with the reduced pay_money and status 1, and the order list opens.
        d.tap("rl_yun_shan_fu");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 取消支付"));
        assertEquals(MyTwoOrderActivity.class, d.top().getClass());
        assertEquals("57.80", lastOrder().getString("pay_money"));
        assertEquals(1, lastOrder().getIntValue("status"));
        assertEquals(2, d.server.find("user_coupons", 1).getIntValue("status"));
    }

    @Test
    public void lianLianEndsUnpaid() {
        buyNow("硅胶锅铲", 0);
        // rl_yun_lian_lian gives the order pay_way 7. The payment is cancelled midway, and the
        // order stays at status 1.
        d.tap("rl_yun_lian_lian");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 用户中途取消支付"));
        assertEquals(MyTwoOrderActivity.class, d.top().getClass());
        assertEquals(7, lastOrder().getIntValue("pay_way"));
        assertEquals(1, lastOrder().getIntValue("status"));
    }

    @Test
    public void coinBuyNowAsksFirstThenPaysCoinsAndFreightFromThePicker() {
        d.tap("li_6");
        d.waitFor(1);
        d.tap("氨基酸洗发水 500ml");
        d.waitFor(1);
        d.tap("tv_purchase");
        d.tap("tv_sure");
        d.waitFor(1);
        // The coin goods' confirm screen shows 300 coins plus 5.0 freight.
        assertEquals("300金币+5.0元运费", text("tv_price_zong"));
        d.tap("tv_Submission_orders");
        // Submitting first asks to confirm the coin purchase. After sure, yu_e_image and
        // pay_ok_btn pay the freight from the balance: coins go 500 → 200 and money 300.00 →
        // 295.00.
        assertNotNull(d.find("是否确定金币购买?"));
        d.tap("sure");
        d.tap("yu_e_image");
        d.tap("pay_ok_btn");
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 支付成功"));
        assertEquals(200, user().getIntValue("coin"));
        assertEquals("295.00", user().getString("money"));
        assertEquals(2, lastOrder().getIntValue("status"));
    }

    @Test
    public void serverRefusesWhatCannotBePaid() {
        // Counts the orders before the attempt, taking a missing orders array as zero.
        int orders = d.server.db.getJSONArray("orders") == null ? 0 : d.server.db.getJSONArray("orders").size();
        d.tap("li_6");
        d.waitFor(1);
        d.tap("不粘炒锅 32cm");
        d.waitFor(1);
        d.tap("tv_purchase");
        d.tap("tv_sure");
        d.waitFor(1);
        d.tap("tv_Submission_orders");
        d.tap("sure");
        d.waitFor(1);
        // The server refuses this coin purchase: coins stay at 500, no order is added and the
        // first norm's stock stays at 20.
        assertEquals(500, user().getIntValue("coin"));
        JSONArray all = d.server.db.getJSONArray("orders");
        assertEquals(orders, all == null ? 0 : all.size());
        assertEquals(20, d.server.goods(11).getJSONArray("norms").getJSONObject(0).getIntValue("stock"));
    }

    @Test
    public void addressListSetsDefaultAndDeletes() {
        openAddressList();
        // One getParent from the address text gives its row. Tapping that row's iv makes address 2
        // the default and clears is_default on address 1.
        View second = (View) d.find("浙江省杭州市西湖区文三路90号").getParent();
        second.findViewById(R.id.iv).performClick();
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 设置成功"));
        assertEquals(1, d.server.find("addresses", 2).getIntValue("is_default"));
        assertEquals(0, d.server.find("addresses", 1).getIntValue("is_default"));
        View first = (View) d.find("广东省深圳市南山区科技园南路1号").getParent();
        // Deleting address 1 removes it from the db and its text from the list.
        first.findViewById(R.id.delete_tv).performClick();
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 删除成功"));
        assertEquals(null, d.server.find("addresses", 1));
        assertEquals(null, d.find("广东省深圳市南山区科技园南路1号"));
    }

    @Test
    public void addAddressChecksFieldsUsesRegionPickerAndPastedText() throws Exception {
        openAddressList();
        // The first tap opens the add form, and the same id then submits it. Empty required fields
        // are refused in turn: name, then phone, then address.
        d.tap("tv_add_readdress");
        d.waitFor(1);
        d.tap("tv_add_readdress");
        assertTrue(d.takeLog().contains("toast: 请输入收货人姓名"));
        type("et_name", "王五");
        d.tap("tv_add_readdress");
        assertTrue(d.takeLog().contains("toast: 请输入收货人手机号"));
        // A seven-digit phone passes the empty check here. It is refused only later, once the
        // address fields are filled, with the format toast.
        type("et_phone", "1391234");
        d.tap("tv_add_readdress");
        assertTrue(d.takeLog().contains("toast: 请输入收货地址"));
        // the region lists are read from the app's assets on a worker thread: done long before a person gets here
        Field loader = d.top().getClass().getDeclaredField("thread");
        // Makes the private loader thread readable. join then waits up to 10000 ms for it, so the
        // region picker opened by rr_back has its lists.
        loader.setAccessible(true);
        ((Thread) loader.get(d.top())).join(10000);
        d.tap("rr_back");
        d.tap("四川省");
        d.tap("成都市");
        d.tap("武侯区");
        d.tap("确定");
        // Province, city and district, picked in order, are joined into et_adderss with no
        // separators.
        assertEquals("四川省成都市武侯区", text("et_adderss"));
        type("et_detialaddress", "人民南路4段1号");
        d.tap("tv_add_readdress");
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 请输入正确的手机号"));
        type("et_phone", "13912345678");
        d.tap("tv_add_readdress");
        d.waitFor(1);
        assertTrue(d.takeLog().contains("toast: 添加成功"));
        // The new address is id 3. It stores city and detail separately, and the list row shows
        // them joined.
        JSONObject added = d.server.find("addresses", 3);
        assertEquals("成都市", added.getString("city"));
        assertEquals("人民南路4段1号", added.getString("address"));
        assertNotNull(d.find("四川省成都市武侯区人民南路4段1号"));
        d.tap("tv_add_readdress");
        d.waitFor(1);
        // The znsb text holds name, phone and full address on one line. shi_bie splits it into the
        // form's fields, and saved address 4 gets phone 13700001111, area 西湖区 and detail 文三路100号.
        type("znsb", "李四 13700001111 浙江省杭州市西湖区文三路100号");
        d.tap("shi_bie");
        assertEquals("李四", text("et_name"));
        d.tap("tv_add_readdress");
        d.waitFor(1);
        JSONObject pasted = d.server.find("addresses", 4);
        assertEquals("13700001111", pasted.getString("phone"));
        assertEquals("西湖区", pasted.getString("area"));
        assertEquals("文三路100号", pasted.getString("address"));
    }

    // ---- helpers

    /** The address list as the cart's confirm screen opens it. */
    private void openAddressList() {
        openCartTab();
        d.tap("rl_iv_zong");
        d.tap("tv_Submission_orders");
        d.waitFor(1);
        d.tap("rl_change_address");
        d.waitFor(1);
    }

    private void openCartTab() {
        d.tap("li_4");
        d.waitFor(1);
    }

    /** From the cart tab's recommended goods: the detail, Buy now, the spec sheet, to the confirm screen. */
    private ConfirmOrderActivity2 buyNow(String title, int more) {
        openCartTab();
        d.tap(title);
        d.waitFor(2);
        d.tap("tv_purchase");
        View norms = d.find("container");
        // Clicks the first norm only when the spec sheet's container has children. Goods without
        // norms go straight to the amount.
        if (norms instanceof android.view.ViewGroup && ((android.view.ViewGroup) norms).getChildCount() > 0) {
            ((android.view.ViewGroup) norms).getChildAt(0).performClick();
        }
        for (int i = 0; i < more; i++) d.tap("iv_add");
        d.tap("tv_sure");
        d.waitFor(1);
        // Throws ClassCastException if another screen is on top after confirming.
        return (ConfirmOrderActivity2) d.top();
    }

    /** The bottom bar's total: the last view of that id (the cart rows show their prices under it too). */
    private String total() {
        java.util.List<View> found = new java.util.ArrayList<>();
        // Gathers every tv_price_zong view in tree order. With none found, get(-1) throws
        // IndexOutOfBoundsException.
        collect(d.top().getWindow().getDecorView(), R.id.tv_price_zong, found);
        return ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    /**
     * Depth-first, parent before children and children in index order, so the last match is the
     * one latest in that order.
     */
    private static void collect(View v, int id, java.util.List<View> found) {
        if (v.getId() == id) found.add(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), id, found);
        }
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private void type(String id, String text) {
        assertTrue(d.type(id, text));
    }

    private JSONObject user() {
        return d.server.find("users", 1);
    }

    /**
     * Returns null once the line is deleted, which the delete and checkout assertions rely on.
     */
    private JSONObject cartLine(int id) {
        return d.server.find("carts", id);
    }

    private JSONObject lastOrder() {
        JSONArray orders = d.server.db.getJSONArray("orders");
        // Fails the test rather than returning null when no order exists. The newest order is the
        // last entry in the array.
        assertFalse(orders == null || orders.isEmpty());
        return orders.getJSONObject(orders.size() - 1);
    }
}
