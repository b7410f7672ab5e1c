/*
 * Exercises the order list and after-sales screens, building each order straight through the
 * server's checkout methods instead of the cart screens. buy creates an order by reflection and
 * may also pay it. openOrders then opens one of the My tab's order entries, and click, openRow and
 * shown act on the ListView of the ViewPager page on show. Results are checked on screen and in
 * the server's JSON tables: orders, users, goods norms, carts, comments and feedback. The statuses
 * seen here are 1 unpaid, 2 paid, 3 shipped, 4 received, 5 reviewed and 7 cancelled.
 */
package com.prinelio.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.AppDriver;
import com.prinelio.store.R;
import com.prinelio.store.bean.EventBusHomeOneBean;
import com.prinelio.store.goodthinggroup.OrderShppingDetailActivity;
import com.prinelio.store.gouwu.GouWuActivity;
import com.prinelio.store.my.TuiKuanShouHouActivity;
import com.prinelio.store.my.dizhi.dizhiguanliActivity;
import com.prinelio.store.my.order.custmerservice.WentifankuijiluActivity;
import com.prinelio.store.qita.LogisticsMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import shopserver.ShopServer;

/** Orders and after-sales (jobs 28-35): the order tabs, paying, the order's actions, buy again, logistics, refunds, reviews, feedback. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private AppDriver d;

    @Before
    public void start() throws Exception {
        d = new AppDriver().launch();
        d.login("13800000001", "123456");
        // The guan_bi view may or may not be there after log-in. Tapping it only when found lets
        // the first tap of each test reach the screen beneath.
        if (d.find("guan_bi") != null) d.tap("guan_bi");
    }

    @After
    public void stop() {
        d.close();
    }

    @Test
    public void ordersShowUnderTheirStates() throws Exception {
        buy(1, 101, 0);
        buy(1, 102, 4);
        openOrders("quabu");
        // Orders are listed newest first, so the paid norm-102 order, created second, comes before
        // the unpaid norm-101 one.
        assertEquals(Arrays.asList("待发货", "待付款"), shown("status_tv"));
        d.tap("ll_wait_payment");
        d.waitFor(1);
        assertEquals(Arrays.asList("待付款"), shown("status_tv"));
        d.tap("ll_wait_deliver_goods");
        d.waitFor(1);
        assertEquals(Arrays.asList("待发货"), shown("status_tv"));
        d.tap("ll_wait_recever_goods");
        d.waitFor(1);
        // No order has shipped, and shown returns an empty list when the ListView is hidden, which
        // is how an empty tab appears.
        assertEquals(Arrays.asList(), shown("status_tv"));
    }

    @Test
    public void unpaidOrderGetsAnotherAddressThenIsPaidFromBalance() throws Exception {
        int id = buy(1, 101, 0);
        JSONObject home = address("李四");
        openOrders("ll_2");
        click("tv_xg_address");
        assertEquals(dizhiguanliActivity.class, d.top().getClass());
        // the address list is the cart area's: a row tapped there posts its id and closes the list
        String tag = new String[]{"", "123", "456", "789"}[d.top().getIntent().getIntExtra("type", 0)];
        // Posting the chosen address id with that tag and then finishing the list does what a row
        // tap there does, so the order screen receives the new address.
        EventBus.getDefault().post(new EventBusHomeOneBean(home.getString("id"), tag));
        d.top().finish();
        d.waitFor(1);
        assertEquals("李四", order(id).getJSONObject("address").getString("name"));
        click("tv_2");
        d.tap("yun_shan_fu_image"); // UnionPay, whose stand-in answers unpaid: the balance stays
        d.tap("pay_ok_btn");
        d.waitFor(1);
        // The order stays at status 1 and the balance at 300.00, so the outside payment changed
        // nothing.
        assertEquals(1, order(id).getIntValue("status"));
        assertEquals("300.00", user().getString("money"));
        click("tv_2");
        d.tap("yu_e_image");
        d.tap("pay_ok_btn");
        d.waitFor(1);
        assertTrue(d.toasts().contains("支付成功"));
        assertEquals(2, order(id).getIntValue("status"));
        // Paying from the balance takes the order's 29.90, so 300.00 minus 29.90 leaves 270.10.
        assertEquals("270.10", user().getString("money"));
    }

    @Test
    public void payingWithTooLittleBalanceLeavesTheOrderUnpaidAndCancellingGivesTheStockBack() throws Exception {
        user().put("money", "10.00");
        int id = buy(1, 101, 0);
        // Creating the order reserves stock at once: the norm's 50 drops to 49 before any payment
        // is made.
        assertEquals(49, stock(1, 101));
        openOrders("ll_2");
        click("tv_2");
        d.tap("yu_e_image");
        d.tap("pay_ok_btn");
        d.waitFor(1);
        assertEquals(1, order(id).getIntValue("status"));
        // The balance of 10.00 is below the order's 29.90, so payment fails and neither the status
        // nor the money changes.
        assertEquals("10.00", user().getString("money"));
        click("tv_1");
        assertEquals(7, order(id).getIntValue("status"));
        // Cancelling, which sets status 7, returns the reserved unit (49 back to 50), and the list
        // then shows no rows.
        assertEquals(50, stock(1, 101));
        assertEquals(Arrays.asList(), shown("status_tv"));
    }

    @Test
    public void orderDetailActionsMoveTheOrder() throws Exception {
        int unpaid = buy(1, 101, 0);
        int paid = buy(1, 102, 4);
        openOrders("quabu");
        // Row 1 is the older, unpaid order because the list is newest first.
        openRow(1);
        assertEquals("待付款", text("status_tv"));
        d.tap("tv_1");
        d.waitFor(1);
        assertEquals("已取消", text("status_tv"));
        d.tap("tv_2");
        d.waitFor(1);
        // Deleting a cancelled order only sets deleted to 1 on the server, and the app returns to
        // the order list.
        assertEquals(1, order(unpaid).getIntValue("deleted"));
        assertEquals(com.prinelio.store.my.order.MyTwoOrderActivity.class, d.top().getClass());
        openRow(0);
        assertEquals("待发货", text("status_tv"));
        d.tap("tv_2");
        d.waitFor(1);
        assertTrue(d.toasts().contains("商家已发货"));
        assertEquals(3, order(paid).getIntValue("status"));
        d.tap("tv_2");
        d.waitFor(1);
        // A second ship request is refused because the order is already at status 3.
        assertTrue(d.toasts().contains("该订单不在待发货状态"));
        d.back();
        d.waitFor(1);
        openRow(0);
        assertEquals("待收货", text("status_tv"));
        d.tap("tv_2");
        d.waitFor(1);
        assertEquals("待评价", text("status_tv"));
        assertEquals(4, order(paid).getIntValue("status"));
    }

    @Test
    public void buyAgainPutsTheGoodsInTheCart() throws Exception {
        int id = buy(1, 102, 4);
        openOrders("quabu");
        click("tv_4");
        d.tap("sure");
        d.waitFor(1);
        assertEquals(GouWuActivity.class, d.top().getClass());
        JSONArray cart = d.server.db.getJSONArray("carts");
        // The newest cart line is the last entry of the carts array.
        JSONObject line = cart.getJSONObject(cart.size() - 1);
        assertEquals(102, line.getIntValue("norms_did"));
        assertEquals(1, line.getIntValue("amount"));
        // The cart screen is opened with only the new line's id in its list extra, and the
        // original order stays paid at status 2.
        assertEquals(Arrays.asList(line.getInteger("id")), d.top().getIntent().getIntegerArrayListExtra("list"));
        assertEquals(2, order(id).getIntValue("status"));
    }

    @Test
    public void shippedOrderShowsItsTrace() throws Exception {
        int id = buy(1, 101, 4);
        openOrders("quabu");
        openRow(0);
        // The trace entry appears only after shipping, so it is absent while the order is merely
        // paid.
        assertEquals(null, d.find("查看物流"));
        d.tap("tv_2");
        d.waitFor(1);
        d.back();
        d.waitFor(1);
        assertNotNull("the shipped row offers its trace", d.find("查看物流"));
        openRow(0);
        d.tap("查看物流");
        d.waitFor(1);
        assertEquals(LogisticsMessageActivity.class, d.top().getClass());
        assertEquals("顺丰速运", text("name_tv"));
        // The tracking number shown is the one the server stored on the order when it shipped.
        assertEquals(order(id).getString("wl_number"), text("order_number_tv"));
        String screen = d.screen();
        assertTrue(screen, screen.contains("快件已揽收") && screen.contains("包裹正在等待揽收"));
    }

    @Test
    public void refundOfAnUnshippedOrderIsPaidBackAndListed() throws Exception {
        int id = buy(1, 101, 4);
        openOrders("quabu");
        openRow(0);
        d.tap("tv_1");
        d.waitFor(1);
        d.tap("rr_1");
        // Opening the refund form with no goods ticked is refused with a prompt; niu then ticks
        // the goods.
        assertTrue(d.toasts().contains("请选择您需要退款的商品"));
        d.tap("niu");
        d.tap("rr_1");
        d.waitFor(1);
        // The refund amount is the line's price, 29.90, the same sum the balance payment took.
        assertEquals("￥29.90", text("tv_pay_money"));
        d.tap("tv_submite");
        // The goods-state choice is checked first, before the reason or the pictures.
        assertTrue(d.toasts().contains("请选择货物状态"));
        d.tap("rr");
        d.tap("zfb_ll");
        d.tap("pay_ok_btn");
        assertEquals("未收到货", text("statu_text"));
        d.tap("et_name");
        d.tap("做工瑕疵问题");
        d.tap("guan_bi");
        d.tap("image");
        d.tap("xaingce_LL"); // the album (the driver's gallery) hands back one picture
        d.tap("tv_submite");
        d.waitFor(2);
        assertTrue(d.toasts().contains("退款成功，款项已退回"));
        JSONObject refund = order(id).getJSONObject("refund");
        assertEquals("做工瑕疵问题", refund.getString("reason"));
        assertEquals(1, refund.getJSONArray("proof").size());
        // An unshipped refund is paid back at once: 270.10 plus 29.90 restores 300.00, and the
        // reserved unit returns to stock.
        assertEquals("300.00", user().getString("money"));
        assertEquals(50, stock(1, 101));
        d.back();
        d.waitFor(1);
        d.back();
        d.waitFor(1);
        d.tap("ll_5");
        d.waitFor(1);
        assertEquals(TuiKuanShouHouActivity.class, d.top().getClass());
        // ll_5 on the My tab opens the refund list, whose row shows the amount refunded.
        assertEquals("退款成功    人民币29.90元", text("tv_number"));
    }

    @Test
    public void returnOfAReceivedOrderWaitsForTheShop() throws Exception {
        int id = buy(1, 101, 4);
        openOrders("quabu");
        // tv_2 on the first row ships the paid order, and tv_1 then opens the refund form.
        click("tv_2");
        click("tv_1");
        d.tap("niu");
        d.tap("rr_2");
        d.waitFor(1);
        d.tap("rr");
        d.tap("pay_ok_btn");
        d.tap("tv_submite");
        d.waitFor(1);
        // The first submit has no reason chosen, so the order stays shipped at status 3.
        assertEquals(3, order(id).getIntValue("status"));
        d.tap("et_name");
        d.tap("商品无法安装使用");
        d.tap("guan_bi");
        d.tap("tv_submite");
        d.waitFor(1);
        assertTrue(d.toasts().contains("申请已提交，请等待商家处理"));
        assertEquals(7, order(id).getJSONObject("refund").getIntValue("status"));
        // A return after shipping waits for the shop: the refund sits at status 7 and the 29.90 is
        // not yet back.
        assertEquals("270.10", user().getString("money"));
    }

    @Test
    public void reviewShowsForTheGoodsAndEndsTheOrder() throws Exception {
        int id = buy(1, 101, 4);
        openOrders("quabu");
        click("tv_2");
        click("tv_2");
        // Three tv_2 taps on the first row take the order through shipping and receipt to the
        // review screen.
        click("tv_2");
        d.tap("tv_denglu");
        d.waitFor(1);
        // Submitting with no text does not save a review, so the order stays at status 4.
        assertEquals(4, order(id).getIntValue("status"));
        d.type("et_evaluate", "橙子很甜，下次还买");
        d.tap("rr_phone");
        d.tap("xaingce_LL"); // the album (the driver's gallery) hands back one picture
        d.tap("rr_phone");
        d.tap("xaingce_LL");
        assertEquals("two picks show two thumbnails", 2, ((ViewGroup) d.find("image_continer_list")).getChildCount());
        d.tap("tv_denglu");
        d.waitFor(1);
        assertTrue(d.toasts().contains("评价成功"));
        JSONArray comments = d.server.db.getJSONArray("comments");
        JSONObject review = comments.getJSONObject(comments.size() - 1);
        assertEquals(1, review.getIntValue("shop_id"));
        assertEquals("橙子很甜，下次还买", review.getString("content"));
        // The review is stored for shop 1 with both pictures, and saving it moves the order to
        // status 5.
        assertEquals(2, review.getJSONArray("imgs").size());
        assertEquals(5, order(id).getIntValue("status"));
    }

    @Test
    public void feedbackWithAPictureJoinsTheHistory() throws Exception {
        d.tap("li_5");
        d.waitFor(1);
        d.tap("set_btn");
        d.tap("rl_qustion");
        d.tap("tv_denglu");
        assertTrue(d.toasts().contains("请填写您的反馈"));
        d.type("et_evaluate", "希望增加夜间模式");
        d.tap("rr_phone");
        d.tap("xaingce_LL"); // the album (the driver's gallery) hands back one picture
        d.tap("tv_denglu");
        d.waitFor(2);
        assertTrue(d.toasts().contains("提交成功，感谢您的反馈"));
        // Index 1 holds the new entry, so one seeded entry sits before it at index 0.
        JSONObject sent = d.server.db.getJSONArray("feedback").getJSONObject(1);
        assertEquals("希望增加夜间模式", sent.getString("content"));
        assertEquals(1, sent.getJSONArray("imgs").size());
        d.tap("rl_qustion");
        d.tap("tv_rt");
        d.waitFor(1);
        // The history lists the new unanswered entry above the seeded answered one.
        assertEquals(Arrays.asList("待回复", "已回复(未读)"), shown("textView7"));
        d.tap("物流太慢了，希望能早点发货");
        d.waitFor(1);
        assertEquals(WentifankuijiluActivity.class, d.top().getClass());
        assertEquals("已回复(未读)", text("tv1"));
        // Opening the answered entry marks it read, which is status 3 on the server.
        assertEquals(3, d.server.db.getJSONArray("feedback").getJSONObject(0).getIntValue("status"));
    }

    @Test
    public void anActionThatReloadsTheOrderListPagesItFromTheStart() throws Exception {
        for (int i = 0; i < 25; i++) buy(1, 101, 0); // three pages of unpaid orders
        openOrders("quabu");
        SmartRefreshLayout more = (SmartRefreshLayout) list().getParent();
        more.autoLoadMore();
        d.waitFor(1);
        more.autoLoadMore();
        d.waitFor(1);
        // Pages hold 10 orders, so the list shows 10 at first, then 20, then all 25 after two
        // loads.
        assertEquals(25, list().getAdapter().getCount());
        click("tv_1"); // cancels the newest order, which reloads the list
        assertTrue(d.toasts().contains("订单已取消"));
        // After the cancel the list restarts at page 1, so 10 rows show. The next load gives 20,
        // not a count carried over from before.
        assertEquals(10, list().getAdapter().getCount());
        more.autoLoadMore();
        d.waitFor(1);
        assertEquals(20, list().getAdapter().getCount()); // page 2 follows
    }

    // ---- helpers

    /**
     * An order of the seeded user for one goods norm, unpaid or paid by a pay way, made the way checkout makes
     * it (Orders.item, create, pay): the checkout paths are the cart area's.
     */
    private int buy(int goodsId, int normsId, int payWay) throws Exception {
        // Orders' item, create and pay are looked up by their exact signatures and made
        // accessible. invoke with a null receiver then calls them as static methods.
        Class<?> orders = Class.forName("shopserver.Orders");
        Method item = orders.getDeclaredMethod("item", ShopServer.class, JSONObject.class, int.class, int.class);
        Method create = orders.getDeclaredMethod("create", ShopServer.class, JSONObject.class, String.class, int.class,
                JSONArray.class, BigDecimal.class, JSONObject.class, String.class);
        Method pay = orders.getDeclaredMethod("pay", ShopServer.class, JSONObject.class, JSONObject.class, int.class);
        for (Method m : new Method[]{item, create, pay}) m.setAccessible(true);
        JSONObject g = d.server.goods(goodsId);
        JSONArray items = new JSONArray();
        // Adds one line of quantity 1 for the given norm.
        items.add(item.invoke(null, d.server, g, normsId, 1));
        // The address is passed as a clone, so the order gets its own JSONObject rather than the
        // address book's entry.
        JSONObject o = (JSONObject) create.invoke(null, d.server, user(), g.getString("kind"), 1, items, BigDecimal.ZERO,
                address("张三").clone(), "");
        // With payWay 0 the order stays unpaid at status 1, and any positive value pays it. In
        // these tests 4 takes the order's price from the balance.
        if (payWay > 0) pay.invoke(null, d.server, user(), o, payWay);
        return o.getIntValue("id");
    }

    /** The seeded user's address with this name, added to the address book when it has none. */
    private JSONObject address(String name) {
        JSONArray book = d.server.db.getJSONArray("addresses");
        int id = 0;
        for (Object o : book) {
            // A name match returns the existing entry. Otherwise id keeps the highest id seen, so
            // the new entry gets that id plus 1, which is 1 in an empty book.
            if (((JSONObject) o).getString("name").equals(name)) return (JSONObject) o;
            id = Math.max(id, ((JSONObject) o).getIntValue("id"));
        }
        JSONObject a = JSONObject.parseObject("{\"user_id\":1,\"phone\":\"13800000001\",\"province\":\"广东省\",\"city\":\"深圳市\","
                + "\"area\":\"南山区\",\"address\":\"科技园路" + (id + 1) + "号\",\"is_default\":0}");
        a.put("id", id + 1);
        a.put("name", name);
        book.add(a);
        return a;
    }

    private JSONObject user() {
        return d.server.find("users", 1);
    }

    private JSONObject order(int id) {
        return d.server.find("orders", id);
    }

    private int stock(int goodsId, int normsId) {
        for (Object n : d.server.goods(goodsId).getJSONArray("norms")) {
            if (((JSONObject) n).getIntValue("id") == normsId) return ((JSONObject) n).getIntValue("stock");
        }
        // Returns -1 when the goods has no norm with that id.
        return -1;
    }

    /** The My tab, then one of its order entries (quabu all, ll_2 to pay, ll_3 to ship, ll_4 to receive). */
    private void openOrders(String entry) {
        d.tap("li_5");
        d.waitFor(2); // the My tab's buttons ignore a second tap within a second
        d.tap(entry);
        d.waitFor(1);
    }

    /** The order list of the tab on show. */
    private ListView list() {
        ViewPager pager = d.top().findViewById(R.id.myViewPager);
        // The current page's fragment comes from the FragmentPagerAdapter, and that fragment's own
        // view holds the list.
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.listview);
    }

    /** The texts of a view in each row of the list on show (the order list, or else the screen's list). */
    private List<String> shown(String idName) {
        int id = d.app.getResources().getIdentifier(idName, "id", d.app.getPackageName());
        // Screens with the order ViewPager use its current page; other screens, such as the
        // feedback history, use their own listview.
        ListView list = d.top().findViewById(R.id.myViewPager) != null ? list() : d.top().findViewById(R.id.listview);
        List<String> out = new ArrayList<>();
        // Only attached child views are read, so rows outside the visible area are not counted,
        // and a hidden list gives an empty result.
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Taps a button of the first row of the order list on show. */
    private void click(String idName) {
        int id = d.app.getResources().getIdentifier(idName, "id", d.app.getPackageName());
        // The click goes to the view inside the row rather than to the row itself. settle and the
        // wait then let the action and any reload finish before the caller checks.
        list().getChildAt(0).findViewById(id).performClick();
        d.settle();
        d.waitFor(1);
    }

    private void openRow(int i) {
        ListView list = list();
        // A real item click with position and item id fires the list's item listener, and the
        // assert below checks that the detail screen opened.
        list.performItemClick(list.getChildAt(i), i, list.getItemIdAtPosition(i));
        d.settle();
        d.waitFor(1);
        assertEquals(OrderShppingDetailActivity.class, d.top().getClass());
    }

    private String text(String idName) {
        return ((TextView) d.find(idName)).getText().toString();
    }
}
