package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The server stand-in's paths for the cart, checkout, payment, coupons and addresses (jobs 23-27, 36-37).
 * - db.carts: {id, user_id, shop_id, norms_did, amount, addtime}. Goods of the kinds in CART_KINDS go in;
 *   coin goods are paid in coins, the rest in yuan. A line whose norm has no stock is shown as lost.
 * - db.addresses: {id, user_id, name, phone, province, city, area, address, is_default}; address(..) gives
 *   the one a confirm screen shows (the chosen one, else the default).
 * - db.user_coupons: {id, user_id, title, man, jian, price, status (1 unused, 2 used), date_limit}; a coupon
 *   past its date_limit shows status 3. It takes jian yuan off goods in yuan that come to at least man.
 * - Freight: goods in yuan pay db.freight.money unless they come to db.freight.free_over; coin and points
 *   goods bought at once pay their own "freight" (yuan), if any.
 * A cart checkout makes one order of its coin goods, paid in coins at once, and one of its yuan goods, paid
 * by the chosen pay way (pay way 0: the cart holds coin goods only).
 */
final class CartApi {
    private static final List<String> CART_KINDS = Arrays.asList("normal", "partner", "share", "nine", "coin");
    private static final List<String> BUY_KINDS = Arrays.asList("normal", "partner", "share", "nine", "coin", "score", "group");

    private CartApi() {
    }

    static void register(ShopServer s) {
        s.on("cart/index", c -> {
            JSONObject u = c.user();
            JSONObject data = new JSONObject(true);
            for (String key : new String[]{"gold_list", "good_list", "partner_shop_list", "share_shop_list", "nine_shop_list", "lose_list"}) {
                data.put(key, new JSONArray());
            }
            for (JSONObject line : cartOf(s, u)) {
                JSONObject g = s.goods(line.getIntValue("shop_id"));
                JSONObject norm = Orders.norm(g, line.getIntValue("norms_did"));
                JSONObject item = new JSONObject(true);
                item.put("id", line.getIntValue("id"));
                item.put("uid", u.getIntValue("id"));
                item.put("shop_id", g.getIntValue("id"));
                item.put("type", "coin".equals(g.getString("kind")) ? 2 : 1);
                item.put("title", g.getString("title"));
                item.put("price", norm.getString("price"));
                item.put("amount", line.getIntValue("amount"));
                item.put("norms_did", norm.getIntValue("id"));
                item.put("norms_title", norm.getString("title"));
                item.put("imgurl", s.imgPath(g.getString("img")));
                item.put("shop_status", norm.getIntValue("stock") > 0 ? 1 : 0);
                item.put("addtime", line.getLongValue("addtime"));
                String kind = g.getString("kind");
                if (norm.getIntValue("stock") == 0) {
                    data.getJSONArray("lose_list").add(item);
                } else if (kind.equals("coin")) {
                    data.getJSONArray("gold_list").add(item);
                } else {
                    data.getJSONArray("good_list").add(item);
                    data.getJSONArray(kind.equals("share") ? "share_shop_list" : kind.equals("nine") ? "nine_shop_list"
                            : "partner_shop_list").add(item);
                }
            }
            return data;
        });
        s.on("cart/add_cart", c -> {
            addToCart(s, c.user(), c.num("shop_id"), c.num("norms_did"), c.num("amount"));
            c.msg = "加入购物车成功";
            return null;
        });
        s.on("cart/add_amount", c -> {
            JSONObject line = line(s, c.user(), c.num("id"));
            JSONObject norm = Orders.norm(s.goods(line.getIntValue("shop_id")), line.getIntValue("norms_did"));
            int amount = line.getIntValue("amount") + (c.num("type") == 1 ? 1 : -1);
            if (amount < 1) throw new Refusal("数量不能再减少了");
            if (amount > norm.getIntValue("stock")) throw new Refusal("库存不足");
            line.put("amount", amount);
            return null;
        });
        s.on("cart/del", c -> {
            JSONObject u = c.user();
            List<JSONObject> lines = lines(s, u, c.get("ids"));
            Orders.list(s, "carts").removeAll(lines);
            c.msg = "删除成功";
            return null;
        });
        s.on("shop/good_shop_tui_list", c -> {
            List<JSONObject> goods = new ArrayList<>();
            for (Object o : s.db.getJSONArray("goods")) {
                JSONObject g = (JSONObject) o;
                if (CART_KINDS.contains(g.getString("kind")) && !"coin".equals(g.getString("kind")) && s.stock(g) > 0) goods.add(g);
            }
            goods.sort((a, b) -> b.getIntValue("sales") - a.getIntValue("sales"));
            JSONArray shop = new JSONArray();
            for (JSONObject g : page(goods, c.num("page"))) shop.add(s.card(g));
            JSONObject data = new JSONObject(true);
            data.put("shop", shop);
            return data;
        });
        s.on("order/cart_order_confirm", c -> cartCheckout(s, c, c.user(), false));
        s.on("order/cart_order_submit", c -> cartCheckout(s, c, c.user(), true));
        s.on("order/order_confirm", c -> buyNow(s, c, c.user(), false));
        s.on("order/order_submit", c -> buyNow(s, c, c.user(), true));
        s.on("pay/pay_log_query", c -> {
            JSONObject order = Orders.of(s, c.user(), c.need("order_number", "订单不存在"));
            int status = order.getIntValue("status");
            JSONObject data = new JSONObject(true);
            data.put("pay_status", status != Orders.TO_PAY && status != Orders.CANCELLED ? 1 : 0);
            data.put("error_msg", status == Orders.CANCELLED ? "订单已取消" : status == Orders.TO_PAY ? "订单未支付" : "支付成功");
            return data;
        });
        s.on("coupon/my_coupon", c -> {
            JSONObject u = c.user();
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : Orders.list(s, "user_coupons")) {
                JSONObject k = (JSONObject) o;
                if (k.getIntValue("user_id") != u.getIntValue("id")) continue;
                JSONObject shown = (JSONObject) k.clone();
                shown.put("status", couponStatus(k));
                mine.add(shown);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", page(mine, c.num("page")));
            return data;
        });
        s.on("user/address", c -> {
            JSONObject u = c.user();
            List<JSONObject> mine = addressesOf(s, u);
            mine.sort((a, b) -> b.getIntValue("is_default") - a.getIntValue("is_default"));
            JSONObject data = new JSONObject(true);
            data.put("list", page(mine, c.num("page")));
            return data;
        });
        s.on("user/add_address", c -> {
            JSONObject u = c.user();
            String name = c.need("name", "请输入收货人姓名");
            String phone = c.need("phone", "请输入收货人手机号");
            if (!phone.matches("1\\d{10}")) throw new Refusal("请输入正确的手机号");
            String province = c.need("province", "请选择所在地区");
            String address = c.need("address", "请输入详细地址");
            JSONObject a;
            if (c.get("id").isEmpty()) {
                a = new JSONObject(true);
                a.put("id", nextId(Orders.list(s, "addresses")));
                a.put("user_id", u.getIntValue("id"));
                a.put("is_default", addressesOf(s, u).isEmpty() ? 1 : 0);
                Orders.list(s, "addresses").add(a);
                c.msg = "添加成功";
            } else {
                a = addressOf(s, u, c.num("id"));
                c.msg = "修改成功";
            }
            a.put("name", name);
            a.put("phone", phone);
            a.put("province", province);
            a.put("city", c.get("city"));
            a.put("area", c.get("area"));
            a.put("address", address);
            if (c.num("default") == 1) makeDefault(s, u, a);
            return null;
        });
        s.on("user/set_default", c -> {
            JSONObject u = c.user();
            makeDefault(s, u, addressOf(s, u, c.num("id")));
            c.msg = "设置成功";
            return null;
        });
        s.on("user/del_address", c -> {
            JSONObject u = c.user();
            JSONObject a = addressOf(s, u, c.num("id"));
            Orders.list(s, "addresses").remove(a);
            List<JSONObject> rest = addressesOf(s, u);
            if (a.getIntValue("is_default") == 1 && !rest.isEmpty()) rest.get(0).put("is_default", 1);
            c.msg = "删除成功";
            return null;
        });
    }

    /** Adds goods to the user's cart, onto the line of the same norm if there is one; gives the line's id. */
    static int addToCart(ShopServer s, JSONObject u, int shopId, int normsId, int amount) throws Refusal {
        JSONObject g = s.goods(shopId);
        if (g == null) throw new Refusal("商品不存在");
        if (!CART_KINDS.contains(g.getString("kind"))) throw new Refusal("该商品不能加入购物车");
        JSONObject norm = normOf(g, normsId);
        if (amount < 1) throw new Refusal("请选择商品数量");
        JSONObject line = null;
        for (JSONObject l : cartOf(s, u)) {
            if (l.getIntValue("shop_id") == g.getIntValue("id") && l.getIntValue("norms_did") == norm.getIntValue("id")) line = l;
        }
        int total = amount + (line == null ? 0 : line.getIntValue("amount"));
        if (total > norm.getIntValue("stock")) throw new Refusal("库存不足");
        if (line == null) {
            line = new JSONObject(true);
            line.put("id", nextId(Orders.list(s, "carts")));
            line.put("user_id", u.getIntValue("id"));
            line.put("shop_id", g.getIntValue("id"));
            line.put("norms_did", norm.getIntValue("id"));
            line.put("addtime", System.currentTimeMillis() / 1000);
            Orders.list(s, "carts").add(line);
        }
        line.put("amount", total);
        return line.getIntValue("id");
    }

    /** The address a confirm screen shows: the user's address with this id, else the default one, or null. */
    static JSONObject address(ShopServer s, JSONObject user, String id) throws Refusal {
        if (!id.isEmpty() && !id.equals("0")) return addressOf(s, user, Integer.parseInt(id));
        for (JSONObject a : addressesOf(s, user)) {
            if (a.getIntValue("is_default") == 1) return a;
        }
        return null;
    }

    /** The address as the confirm screens and orders show it. */
    static JSONObject shown(JSONObject a) {
        if (a == null) return null;
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "name", "phone", "province", "city", "area", "address"}) o.put(k, a.get(k));
        return o;
    }

    /** order/cart_order_confirm, or with submit order/cart_order_submit. */
    private static JSONObject cartCheckout(ShopServer s, Call c, JSONObject u, boolean submit) throws Refusal {
        List<JSONObject> lines = lines(s, u, c.get("ids"));
        JSONArray gold = new JSONArray(), good = new JSONArray(), goldShown = new JSONArray(), goodShown = new JSONArray();
        BigDecimal coins = BigDecimal.ZERO, money = BigDecimal.ZERO;
        for (JSONObject line : lines) {
            JSONObject g = s.goods(line.getIntValue("shop_id"));
            JSONObject it = Orders.item(s, g, line.getIntValue("norms_did"), line.getIntValue("amount"));
            if (Orders.norm(g, it.getIntValue("norms_did")).getIntValue("stock") < it.getIntValue("amount")) {
                throw new Refusal(g.getString("title") + " 库存不足");
            }
            BigDecimal sum = new BigDecimal(it.getString("price")).multiply(new BigDecimal(it.getIntValue("amount")));
            JSONObject shown = (JSONObject) it.clone();
            shown.put("id", line.getIntValue("id"));
            shown.put("norms_title", it.getString("norms"));
            ("coin".equals(g.getString("kind")) ? goldShown : goodShown).add(shown);
            if ("coin".equals(g.getString("kind"))) {
                gold.add(it);
                coins = coins.add(sum);
            } else {
                good.add(it);
                money = money.add(sum);
            }
        }
        BigDecimal freight = good.isEmpty() ? BigDecimal.ZERO : freight(s, money);
        JSONObject coupon = good.isEmpty() ? null : coupon(s, u, c.get("coupon_id"), money);
        BigDecimal discount = coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.getString("jian"));
        JSONObject address = address(s, u, c.get("address_id"));
        if (!submit) {
            JSONObject data = new JSONObject(true);
            data.put("address", shown(address));
            data.put("gold_list", goldShown);
            data.put("good_list", goodShown);
            data.put("freight_money", freight.setScale(2).toPlainString());
            data.put("discount_money", discount.setScale(2).toPlainString());
            data.put("total_money", money.setScale(2).toPlainString());
            data.put("total_coin", coins.intValue());
            data.put("pay_money", money.subtract(discount).max(BigDecimal.ZERO).add(freight).setScale(2));
            return data;
        }
        int payWay = c.num("pay_way");
        if (address == null) throw new Refusal("请选择收货地址");
        if (!good.isEmpty() && !Arrays.asList(1, 2, 4, 6, 7).contains(payWay)) throw new Refusal("请选择支付方式");
        if (new BigDecimal(u.getString("coin")).compareTo(coins) < 0) throw new Refusal("金币不足");
        JSONObject data = new JSONObject(true);
        if (!good.isEmpty()) data.putAll(createAndPay(s, c, u, "cart", 1, good, freight, address, coupon, discount, payWay));
        JSONObject paid = gold.isEmpty() ? null : createAndPay(s, c, u, "coin", 2, gold, BigDecimal.ZERO, address, null, null, 3);
        if (good.isEmpty()) data.putAll(paid);
        Orders.list(s, "carts").removeAll(lines);
        return payReply(c, data);
    }

    /** A new order paid by this pay way; when the payment is refused, the order is undone. */
    private static JSONObject createAndPay(ShopServer s, Call c, JSONObject u, String kind, int type, JSONArray items, BigDecimal freight,
                                           JSONObject address, JSONObject coupon, BigDecimal discount, int payWay) throws Refusal {
        JSONObject order = Orders.create(s, u, kind, type, items, freight, shown(address), c.get("note"));
        if (coupon != null) {
            coupon.put("status", 2);
            order.put("coupon_id", coupon.getIntValue("id"));
            order.put("discount_money", discount.setScale(2).toPlainString());
            BigDecimal pay = new BigDecimal(order.getString("pay_money")).subtract(discount);
            order.put("pay_money", pay.max(new BigDecimal(order.getString("freight"))).setScale(2).toPlainString());
        }
        try {
            return Orders.pay(s, u, order, payWay);
        } catch (Refusal r) {
            Orders.returnStock(s, order);
            Orders.list(s, "orders").remove(order);
            if (coupon != null) coupon.put("status", 1);
            throw r;
        }
    }

    /** order/order_confirm, or with submit order/order_submit: one goods bought at once. */
    private static JSONObject buyNow(ShopServer s, Call c, JSONObject u, boolean submit) throws Refusal {
        JSONObject g = s.goods(c.num("shop_id"));
        if (g == null) throw new Refusal("商品不存在");
        String kind = g.getString("kind");
        if (!BUY_KINDS.contains(kind)) throw new Refusal("该商品不能直接购买");
        JSONObject it = Orders.item(s, g, normOf(g, c.num("norms_did")).getIntValue("id"), c.num("amount"));
        if (Orders.norm(g, it.getIntValue("norms_did")).getIntValue("stock") < it.getIntValue("amount")) throw new Refusal("库存不足");
        BigDecimal total = new BigDecimal(it.getString("price")).multiply(new BigDecimal(it.getIntValue("amount")));
        boolean yuan = !kind.equals("coin") && !kind.equals("score");
        BigDecimal freight = yuan ? freight(s, total) : new BigDecimal(g.getString("freight") == null ? "0" : g.getString("freight"));
        JSONObject coupon = yuan ? coupon(s, u, c.get("coupon_id"), total) : null;
        BigDecimal discount = coupon == null ? BigDecimal.ZERO : new BigDecimal(coupon.getString("jian"));
        BigDecimal pay = yuan ? total.subtract(discount).max(BigDecimal.ZERO).add(freight) : total;
        JSONObject address = address(s, u, c.get("address_id"));
        if (!submit) {
            JSONObject shop = new JSONObject(true);
            shop.put("id", g.getIntValue("id"));
            shop.put("title", g.getString("title"));
            shop.put("price", it.getString("price"));
            shop.put("norms_title", it.getString("norms"));
            shop.put("amount", it.getIntValue("amount"));
            shop.put("is_norms", g.getJSONArray("norms").size() > 1 ? 1 : 0);
            shop.put("imgurl", it.getString("imgurl"));
            int usable = 0;
            for (Object o : Orders.list(s, "user_coupons")) {
                JSONObject k = (JSONObject) o;
                if (yuan && k.getIntValue("user_id") == u.getIntValue("id") && couponStatus(k) == 1
                        && new BigDecimal(k.getString("man")).compareTo(total) <= 0) usable++;
            }
            JSONObject data = new JSONObject(true);
            data.put("shop", shop);
            data.put("address", shown(address));
            data.put("total_money", total.setScale(yuan ? 2 : 0).toPlainString());
            data.put("freight_money", freight.setScale(2));
            data.put("discount_money", discount.setScale(2).toPlainString());
            data.put("pay_money", pay.setScale(yuan ? 2 : 0).toPlainString());
            data.put("is_real_name", u.getIntValue("is_real_name"));
            data.put("user_coupon_count", usable);
            data.put("is_tantu", 0);
            return data;
        }
        if (address == null) throw new Refusal("请选择收货地址");
        JSONArray items = new JSONArray();
        items.add(it);
        int type = kind.equals("coin") ? 2 : kind.equals("score") ? 3 : 1;
        return payReply(c, createAndPay(s, c, u, kind, type, items, freight, address, coupon, discount, c.num("pay_way")));
    }

    /** The keys the pay screens read beside the pay way's own, and the message of a settled payment. */
    private static JSONObject payReply(Call c, JSONObject data) {
        data.put("group_number", data.getString("order_number"));
        data.put("shop_id", "");
        data.put("do_share_hanzhuan", "0");
        data.put("hanzhuan_money", "0");
        data.put("is_tantu", 0);
        data.put("shop", new JSONObject());
        c.msg = data.getIntValue("status") == Orders.TO_PAY ? "下单成功" : "支付成功";
        return data;
    }

    private static BigDecimal freight(ShopServer s, BigDecimal goods) {
        JSONObject rule = s.db.getJSONObject("freight");
        return goods.compareTo(new BigDecimal(rule.getString("free_over"))) >= 0 ? BigDecimal.ZERO : new BigDecimal(rule.getString("money"));
    }

    /** The user's coupon with this id, usable on goods in yuan that come to this much; null without an id. */
    private static JSONObject coupon(ShopServer s, JSONObject u, String id, BigDecimal goods) throws Refusal {
        if (id.isEmpty() || id.equals("0")) return null;
        for (Object o : Orders.list(s, "user_coupons")) {
            JSONObject k = (JSONObject) o;
            if (k.getString("id").equals(id) && k.getIntValue("user_id") == u.getIntValue("id")) {
                if (couponStatus(k) == 2) throw new Refusal("优惠券已使用");
                if (couponStatus(k) == 3) throw new Refusal("优惠券已过期");
                if (new BigDecimal(k.getString("man")).compareTo(goods) > 0) throw new Refusal("未满足优惠券使用条件");
                return k;
            }
        }
        throw new Refusal("优惠券不存在");
    }

    private static int couponStatus(JSONObject k) {
        if (k.getIntValue("status") == 2) return 2;
        return LocalDate.parse(k.getString("date_limit")).isBefore(LocalDate.now()) ? 3 : 1;
    }

    /** The norm a buyer chose; without one (0), the goods' only norm. */
    private static JSONObject normOf(JSONObject g, int normsId) throws Refusal {
        JSONArray norms = g.getJSONArray("norms");
        if (normsId == 0 && norms.size() == 1) return norms.getJSONObject(0);
        return Orders.norm(g, normsId);
    }

    private static List<JSONObject> cartOf(ShopServer s, JSONObject u) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : Orders.list(s, "carts")) {
            if (((JSONObject) o).getIntValue("user_id") == u.getIntValue("id")) mine.add((JSONObject) o);
        }
        return mine;
    }

    private static JSONObject line(ShopServer s, JSONObject u, int id) throws Refusal {
        for (JSONObject l : cartOf(s, u)) {
            if (l.getIntValue("id") == id) return l;
        }
        throw new Refusal("购物车中没有该商品");
    }

    /** The user's cart lines named by a comma-separated id list. */
    private static List<JSONObject> lines(ShopServer s, JSONObject u, String ids) throws Refusal {
        List<JSONObject> lines = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().matches("\\d+")) lines.add(line(s, u, Integer.parseInt(id.trim())));
        }
        if (lines.isEmpty()) throw new Refusal("请选择商品");
        return lines;
    }

    private static List<JSONObject> addressesOf(ShopServer s, JSONObject u) {
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : Orders.list(s, "addresses")) {
            if (((JSONObject) o).getIntValue("user_id") == u.getIntValue("id")) mine.add((JSONObject) o);
        }
        return mine;
    }

    private static JSONObject addressOf(ShopServer s, JSONObject u, int id) throws Refusal {
        for (JSONObject a : addressesOf(s, u)) {
            if (a.getIntValue("id") == id) return a;
        }
        throw new Refusal("地址不存在");
    }

    private static void makeDefault(ShopServer s, JSONObject u, JSONObject a) {
        for (JSONObject other : addressesOf(s, u)) other.put("is_default", 0);
        a.put("is_default", 1);
    }

    private static int nextId(JSONArray list) {
        int id = 1;
        for (Object o : list) id = Math.max(id, ((JSONObject) o).getIntValue("id") + 1);
        return id;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (Math.max(page, 1) - 1) * 10;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }
}
