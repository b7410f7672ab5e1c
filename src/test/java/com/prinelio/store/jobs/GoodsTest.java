/*
 * Robolectric tests that drive the app through AppDriver, tapping views by id or shown text and
 * waiting, then checking the top activity, view texts, list sizes and records in `d.server.db`.
 * `start` builds and launches a fresh driver for each test and `stop` closes it. The helpers read
 * a TextView's text, count a RecyclerView's adapter items, fetch a goods record and clone goods so
 * lists get a second page. Tests that load more pages rely on a page size of ten, as their row
 * counts show.
 */
package com.prinelio.store.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prinelio.store.AppDriver;
import com.prinelio.store.MyKongActivity;
import com.prinelio.store.R;
import com.prinelio.store.SearchActivity;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.goldshopping.ConfirmOrderActivity2;
import com.prinelio.store.goldshopping.EvaluateActivity;
import com.prinelio.store.goldshopping.Golds2Activity;
import com.prinelio.store.haowu.ErJiActivity;
import com.prinelio.store.haowu.HaoWuErJiActivity;
import com.prinelio.store.home.Home2Activity;
import com.prinelio.store.jiukuaijiu.JiuKuaiJiuActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Finding and viewing goods (jobs 16-22): search, 好物圈 and its category tree, the 9.9 zone, the coin mall, detail, reviews. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * Replaced in start before each test and once more inside job20, so stop closes whichever
     * driver is current when the test ends.
     */
    private AppDriver d;

    @Before
    public void start() throws Exception {
        d = new AppDriver();
        API.IS_ONE_OPEN_APP = false; // no launch ad over these screens
        d.launch();
    }

    @After
    public void stop() {
        d.close();
    }

    /**
     * Taps the skip button of the start ad first, because the tab bar is only reachable once it is
     * gone.
     */
    private void tab(String tab) {
        d.tap("tiaoguo");
        d.tap(tab);
        d.waitFor(2); // the 好物圈 lists show placeholders for a second
    }

    /**
     * String.valueOf turns a null text into the string "null", so a missing text fails the
     * assertEquals rather than throwing.
     */
    private String text(String id) {
        return String.valueOf(((TextView) d.find(id)).getText());
    }

    /**
     * Counts adapter items, not laid-out children, so rows scrolled off screen are counted too.
     */
    private int rows(String id) {
        return ((RecyclerView) d.find(id)).getAdapter().getItemCount();
    }

    private JSONObject goods(int id) {
        return d.server.goods(id);
    }

    /** n more goods like goods {@code id} (same kind and category), named "title n". */
    private void more(int id, int n) {
        for (int i = 1; i <= n; i++) {
            // Cloning makes the put calls below change the new record and not goods id itself.
            JSONObject g = (JSONObject) goods(id).clone();
            // Ids run from 1000 + id*10 + 1; for id 1 and n 10 that is 1011 to 1020, and for id 2
            // it is 1021 to 1030, so n above 10 would reuse the next goods' ids.
            g.put("id", 1000 + id * 10 + i);
            g.put("title", g.getString("title") + " " + i);
            g.put("sales", 0);
            d.server.db.getJSONArray("goods").add(g);
        }
    }

    @Test
    public void job16_searchShowsHotWordsFindsGoodsByPagesAndKeepsHistory() {
        more(1, 10); // 11 oranges: two pages
        tab("li_2");
        d.tap("sousuo");
        d.waitFor(1);
        assertEquals(SearchActivity.class, d.top().getClass());
        assertNotNull(d.find("脐橙")); // a hot keyword
        d.type("edittext_search", "橙");
        d.tap("yes_btn");
        d.waitFor(1);
        // With 11 matches and pages of ten, the first page shows 10 rows.
        assertEquals(10, rows("recycler"));
        ((SmartRefreshLayout) d.find("search_smart")).autoLoadMore();
        d.waitFor(1);
        // Loading more fetches the remaining match, giving 11.
        assertEquals(11, rows("recycler"));
        d.tap(goods(1).getString("title"));
        d.waitFor(1);
        assertEquals(Golds2Activity.class, d.top().getClass());
        d.back();
        // Clearing the field shows the history again, where the searched keyword is checked.
        d.type("edittext_search", "");
        assertNotNull(d.find("橙")); // kept in the history
    }

    @Test
    public void job16_emptyKeywordIsRefusedAndHistoryCanBeDeleted() {
        tab("li_2");
        d.tap("sousuo");
        d.tap("yes_btn");
        assertTrue(d.toasts().contains("请填写搜索内容！"));
        // Tapping a hot word runs a search, which puts that word into the history deleted below.
        d.tap("抽纸");
        d.waitFor(1);
        d.type("edittext_search", "");
        View word = d.find("抽纸");
        while (!word.isLongClickable()) word = (View) word.getParent();
        word.performLongClick();
        d.settle();
        assertNotNull(d.find("确认删除该条数据?"));
        d.tap("sure");
        assertTrue(d.toasts().contains("删除成功"));
        // Zero children means the one word searched in this test was the only history entry.
        assertEquals(0, ((android.view.ViewGroup) d.find("flowlayoutTop")).getChildCount());
    }

    @Test
    public void job17_haoWuTabsListEachCategorysGoodsByPages() {
        more(2, 10); // 20 goods sold through the detail screen: two pages of "全部"
        tab("li_2");
        JSONArray categories = d.server.db.getJSONArray("categories");
        assertNotNull(d.find(categories.getJSONObject(0).getString("alias_title")));
        // The 全部 tab's first page holds ten of the twenty goods.
        assertEquals(10, rows("haowu_rv"));
        ((SmartRefreshLayout) d.find("smart")).autoLoadMore();
        d.waitFor(2);
        assertEquals(20, rows("haowu_rv"));
        d.tap(categories.getJSONObject(2).getString("alias_title")); // 美妆: face care and bath goods
        d.waitFor(2);
        ViewPager pager = (ViewPager) d.find("home_viewpager");
        // instantiateItem on the current index gives the page being shown, so the search below
        // finds that page's haowu_rv and not another page's list with the same id.
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
        RecyclerView list = page.findViewById(R.id.haowu_rv);
        assertEquals(3, list.getAdapter().getItemCount()); // the category's goods sold through the detail screen
        // Goods 71 comes first in that category's list.
        assertEquals(goods(71).getString("title"), ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    /** 好物圈's categories come after the screen turned: the left page drops them, the new one loads its own. */
    @Test
    public void job17_categoriesComingAfterARotationAreDropped() {
        d.tap("tiaoguo");
        d.waitFor(1);
        // While the latch is held, the server's replies wait, so the category request sent by the
        // tab tap only gets its reply after the rotation.
        java.util.concurrent.CountDownLatch held = d.holdServer();
        d.tap("li_2");
        d.rotate();
        held.countDown();
        d.waitFor(2);
        // After the late reply lands, the app is still on the home activity.
        assertEquals(Home2Activity.class, d.top().getClass());
        d.tap("li_2");
        d.waitFor(2);
        // Opening the tab again on the recreated screen loads and shows the categories.
        assertNotNull(d.find(d.server.db.getJSONArray("categories").getJSONObject(0).getString("alias_title")));
    }

    @Test
    public void job18_categoryTreeOpensTheSubcategorysGoods() {
        tab("li_2");
        // This button opens the category tree, as the next assertion checks.
        d.tap("xiao_xi_btn");
        d.waitFor(1);
        assertEquals(ErJiActivity.class, d.top().getClass());
        d.tap("纸品清洁");
        d.waitFor(1);
        assertEquals(HaoWuErJiActivity.class, d.top().getClass());
        // The second-level screen is titled with the parent category of the tapped subcategory.
        assertEquals("家居日用", text("erji_title"));
        assertNotNull(d.find("厨房用品")); // the sibling tab
        d.tap(goods(2).getString("title"));
        d.waitFor(1);
        assertEquals(Golds2Activity.class, d.top().getClass());
        assertEquals(goods(2).getString("title"), text("title"));
        d.back();
        d.tap("tit_fen"); // the category switch: another top category's tabs and goods
        d.tap("美妆个护");
        d.waitFor(1);
        assertEquals("美妆个护", text("erji_title"));
        assertNotNull(d.find(goods(71).getString("title")));
        // After the switch, the first category's goods 2 is gone from the list.
        assertNull(d.find(goods(2).getString("title")));
    }

    @Test
    public void job19_nineZoneListsItsGoods() {
        tab("li_1");
        d.tap("9.9特卖");
        d.waitFor(1);
        assertEquals(JiuKuaiJiuActivity.class, d.top().getClass());
        assertNotNull(d.find(goods(61).getString("title")));
        // Goods 1 is a normal goods and must not appear in the 9.9 zone.
        assertNull(d.find(goods(1).getString("title")));
        d.tap(goods(62).getString("title"));
        d.waitFor(1);
        assertEquals(goods(62).getString("title"), text("title"));
    }

    @Test
    public void job20_coinMallListsAndSortsByPrice() {
        tab("li_6");
        // The title text starts with thirteen spaces, so the expected value carries the same
        // padding.
        assertEquals("             " + goods(11).getString("title"), text("title"));
        ((SmartRefreshLayout) d.find("refreshLayout")).autoLoadMore();
        assertTrue(d.toasts().contains("没有更多数据了")); // a short first page is the last
        // the mall with its sort button, as the launch ad's coin cate opens it
        d.close();
        d = new AppDriver().launch();
        // With cate 2 and jump id "0", tapping the launch ad opens the coin mall screen, as
        // asserted below.
        d.server.db.getJSONObject("home_ad").put("home_ad_cate", 2);
        d.server.db.getJSONObject("home_ad").put("home_ad_jump_id", "0");
        d.tap("tiaoguo");
        d.waitFor(1);
        d.tap("image_view");
        d.waitFor(1);
        assertEquals(MyKongActivity.class, d.top().getClass());
        d.tap("paixu"); // low to high
        d.waitFor(1);
        // By price, goods 12 is the cheapest of the coin goods and comes first in ascending order.
        assertEquals("             " + goods(12).getString("title"), text("title"));
        d.tap("paixu"); // high to low
        d.waitFor(1);
        // The second tap reverses the order, putting goods 11, the dearest, first.
        assertEquals("             " + goods(11).getString("title"), text("title"));
        d.tap(goods(11).getString("title"));
        d.waitFor(1);
        // The coin price is shown with the 金币 suffix.
        assertEquals(goods(11).getString("price") + "金币", text("price"));
    }

    @Test
    public void job21_detailShowsTheGoodsAndTheSpecSheetSendsTheChosenSpec() throws Exception {
        // Logging in first, because the cart and purchase calls below need an account.
        d.login("13800000001", "123456");
        d.tap("li_2");
        d.waitFor(2);
        d.tap(goods(1).getString("title"));
        d.waitFor(1);
        assertEquals(goods(1).getString("price"), text("price"));
        assertEquals("2", text("zong_num")); // pictures
        assertEquals("商品评价(2)", text("total_evaluate_number_tv"));
        d.tap("tv_shoppingcar");
        // Choosing the 10斤装 spec replaces the sheet's price with that spec's 55.00.
        d.tap("10斤装");
        assertEquals("55.00", text("tv_price"));
        // One tap raises the amount from 1 to 2, matching the cart line checked below.
        d.tap("iv_add");
        d.tap("tv_sure");
        d.waitFor(1);
        JSONArray cart = d.server.db.getJSONArray("carts");
        // The newest cart line is the last in the array.
        JSONObject line = cart.getJSONObject(cart.size() - 1);
        assertEquals(1, line.getIntValue("shop_id"));
        // 102 is the norms_did of the 10斤装 spec picked above.
        assertEquals(102, line.getIntValue("norms_did"));
        assertEquals(2, line.getIntValue("amount"));
        d.tap("tv_purchase");
        // The buy path with the 5斤装 spec and the default amount of 1 goes to the confirm screen,
        // which shows that spec and ×1.
        d.tap("5斤装");
        d.tap("tv_sure");
        d.waitFor(1);
        assertEquals(ConfirmOrderActivity2.class, d.top().getClass());
        assertEquals("5斤装", text("tv_style"));
        assertEquals("×1", text("tv_number"));
    }

    @Test
    public void job22_reviewsAreListedByPages() {
        JSONArray comments = d.server.db.getJSONArray("comments");
        for (int i = 0; i < 12; i++) {
            JSONObject c = (JSONObject) comments.getJSONObject(0).clone();
            c.put("content", "评价 " + i);
            // Each clone is i seconds newer, so clone 11, "评价 11", is the newest and is shown on
            // the detail screen.
            c.put("addtime", c.getLongValue("addtime") + i);
            comments.add(c);
        }
        d.login("13800000001", "123456");
        d.tap("li_2");
        d.waitFor(2);
        d.tap(goods(1).getString("title"));
        d.waitFor(1);
        assertEquals("评价 11", text("content_evaluate_tv")); // the newest
        d.tap("total_evaluate_tv");
        d.waitFor(1);
        assertEquals(EvaluateActivity.class, d.top().getClass());
        ListView list = (ListView) d.find("listview");
        assertEquals(10, list.getAdapter().getCount());
        ((SmartRefreshLayout) d.find("smart")).autoLoadMore();
        d.waitFor(1);
        // 12 clones plus the 2 seeded reviews give 14, a first page of 10 and a second of 4.
        assertEquals(14, ((ListView) d.find("listview")).getAdapter().getCount());
    }

    @Test
    public void job22_reviewPagingEndsAfterAFullLastPageAndKeepsTheList() {
        JSONArray comments = d.server.db.getJSONArray("comments");
        // 18 clones plus the 2 seeded reviews give exactly two pages of ten.
        for (int i = 0; i < 18; i++) { // 20 reviews of goods 1: two full pages
            JSONObject c = (JSONObject) comments.getJSONObject(0).clone();
            c.put("content", "评价 " + i);
            comments.add(c);
        }
        d.login("13800000001", "123456");
        d.tap("li_2");
        d.waitFor(2);
        d.tap(goods(1).getString("title"));
        d.waitFor(1);
        d.tap("total_evaluate_tv");
        d.waitFor(1);
        ListView list = (ListView) d.find("listview");
        // Kept so the check below can prove that loading more appends to this adapter instead of
        // setting a new one.
        android.widget.ListAdapter first = list.getAdapter();
        SmartRefreshLayout smart = (SmartRefreshLayout) d.find("smart");
        smart.autoLoadMore();
        d.waitFor(1);
        assertEquals(20, list.getAdapter().getCount());
        assertSame(first, list.getAdapter()); // the list is not reset to the top
        smart.autoLoadMore(); // page 3: empty
        d.waitFor(1);
        // The toast is checked after a further load-more following the empty third page.
        smart.autoLoadMore();
        d.waitFor(1);
        assertTrue(d.toasts().contains("没有更多数据了"));
    }
}
