package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * Orders and money on the server stand-in, shared by every area that sells: an order is made unpaid, then
 * paid. Pay ways the server settles itself (3 gold coins, 4 balance, 5 points) take the amount from the
 * account for real and move the order on; the outside channels (1 WeChat, 2 the ChinaUMS row, 6 UnionPay,
 * 7 LianLian) only get the parameters their SDK call needs, and the order stays unpaid, as their stand-ins
 * answer unpaid.
 *
 * An order (db.orders): id, order_number, user_id, kind (the goods' kind, or "cart"), type (1 ordinary,
 * 2 gold coin, 3 points, 4 group buy, 5 flash sale, 6 free claim / gift), status (1 to pay, 2 to ship,
 * 3 to receive, 4 to evaluate, 5 done, 6 after-sales, 7 cancelled), pay_way, pay_money (in the currency of
 * the kind: coins, points or yuan; freight included for yuan), freight (yuan), address (a copy), coupon_id, note, addtime (Unix seconds),
 * fh_time, items [{id (numbered across all orders), shop_id, norms_did, title, norms, price, amount, imgurl, status}], and what an area adds.
 * Money moves are kept in db.ledger: {user_id, currency (coin, money, score), amount (+/-), title, addtime}.
 */
final class Orders {
    static final int TO_PAY = 1, TO_SHIP = 2, TO_RECEIVE = 3, TO_EVALUATE = 4, DONE = 5, AFTER_SALES = 6, CANCELLED = 7;

    private Orders() {
    }

    static JSONArray list(ShopServer s, String name) {
        JSONArray a = s.db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            s.db.put(name, a);
        }
        return a;
    }

    /** A new unpaid order of the user's, with its items' stock taken. */
    static JSONObject create(ShopServer s, JSONObject user, String kind, int type, JSONArray items, BigDecimal freight,
                             JSONObject address, String note) throws Refusal {
        for (Object o : items) {
            JSONObject it = (JSONObject) o;
            JSONObject g = s.goods(it.getIntValue("shop_id"));
            if (g == null) throw new Refusal("商品不存在");
            if (norm(g, it.getIntValue("norms_did")).getIntValue("stock") < it.getIntValue("amount")) throw new Refusal("库存不足");
        }
        for (Object o : items) {
            JSONObject it = (JSONObject) o;
            takeStock(s, it.getIntValue("shop_id"), it.getIntValue("norms_did"), it.getIntValue("amount"));
        }
        JSONArray orders = list(s, "orders");
        JSONObject o = new JSONObject(true);
        int id = orders.size() + 1;
        o.put("id", id);
        o.put("order_number", String.format("P%d%06d", System.currentTimeMillis() / 1000, id));
        o.put("user_id", user.getIntValue("id"));
        o.put("kind", kind);
        o.put("type", type);
        o.put("status", TO_PAY);
        o.put("pay_way", 0);
        // freight is always in yuan: it is part of pay_money only where the goods are paid in yuan
        BigDecimal total = currency(o).equals("money") ? freight : BigDecimal.ZERO;
        int itemId = 1; // order lines are numbered across all orders, as the logistics query names one line
        for (Object p : orders) itemId += ((JSONObject) p).getJSONArray("items").size();
        for (int i = 0; i < items.size(); i++) {
            JSONObject it = items.getJSONObject(i);
            it.put("id", itemId + i);
            it.put("status", 0);
            total = total.add(new BigDecimal(it.getString("price")).multiply(new BigDecimal(it.getIntValue("amount"))));
        }
        o.put("pay_money", total.setScale(2).toPlainString());
        o.put("freight", freight.setScale(2).toPlainString());
        o.put("address", address);
        o.put("note", note);
        o.put("addtime", System.currentTimeMillis() / 1000);
        o.put("fh_time", 0);
        o.put("items", items);
        orders.add(o);
        return o;
    }

    /** An order line for goods g and its norm normsId: the title, the norm's name, price and picture. */
    static JSONObject item(ShopServer s, JSONObject g, int normsId, int amount) throws Refusal {
        if (amount < 1) throw new Refusal("请选择商品数量");
        JSONObject norm = norm(g, normsId);
        JSONObject it = new JSONObject(true);
        it.put("shop_id", g.getIntValue("id"));
        it.put("norms_did", normsId);
        it.put("title", g.getString("title"));
        it.put("norms", norm.getString("title"));
        it.put("price", norm.getString("price"));
        it.put("amount", amount);
        it.put("imgurl", s.imgPath(g.getString("img")));
        return it;
    }

    static JSONObject norm(JSONObject g, int normsId) throws Refusal {
        for (Object o : g.getJSONArray("norms")) {
            if (((JSONObject) o).getIntValue("id") == normsId) return (JSONObject) o;
        }
        throw new Refusal("请选择商品规格");
    }

    static void takeStock(ShopServer s, int shopId, int normsId, int amount) throws Refusal {
        JSONObject g = s.goods(shopId);
        if (g == null) throw new Refusal("商品不存在");
        JSONObject norm = norm(g, normsId);
        if (norm.getIntValue("stock") < amount) throw new Refusal("库存不足");
        norm.put("stock", norm.getIntValue("stock") - amount);
        g.put("sales", g.getIntValue("sales") + amount);
    }

    /** Gives the stock of an unpaid order back, as when it is cancelled. */
    static void returnStock(ShopServer s, JSONObject order) {
        for (Object o : order.getJSONArray("items")) {
            JSONObject it = (JSONObject) o;
            JSONObject g = s.goods(it.getIntValue("shop_id"));
            if (g == null) continue;
            for (Object n : g.getJSONArray("norms")) {
                JSONObject norm = (JSONObject) n;
                if (norm.getIntValue("id") == it.getIntValue("norms_did")) {
                    norm.put("stock", norm.getIntValue("stock") + it.getIntValue("amount"));
                }
            }
        }
    }

    /** The user's order with this id (or order number). */
    static JSONObject of(ShopServer s, JSONObject user, String idOrNumber) throws Refusal {
        for (Object o : list(s, "orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getIntValue("user_id") != user.getIntValue("id")) continue;
            if (order.getString("id").equals(idOrNumber) || order.getString("order_number").equals(idOrNumber)) return order;
        }
        throw new Refusal("订单不存在");
    }

    /**
     * Pays an unpaid order by pay way: 3 coins, 4 balance, 5 points are settled here; 1, 2, 6, 7 return the
     * parameters of their outside channel and the order stays unpaid. Orders in coins or points take their
     * goods in that currency and their freight (yuan) from the pay way, so 4 settles them with freight, 3 and 5
     * only without.
     */
    static JSONObject pay(ShopServer s, JSONObject user, JSONObject order, int payWay) throws Refusal {
        if (order.getIntValue("status") != TO_PAY) throw new Refusal("订单已支付");
        JSONObject data = new JSONObject(true);
        data.put("order_id", order.getIntValue("id"));
        data.put("order_number", order.getString("order_number"));
        data.put("pay_way", payWay);
        BigDecimal amount = new BigDecimal(order.getString("pay_money"));
        String own = currency(order);
        BigDecimal freight = own.equals("money") ? BigDecimal.ZERO : new BigDecimal(order.getString("freight"));
        String way = payWay == 3 ? "coin" : payWay == 4 ? "money" : payWay == 5 ? "score" : null;
        switch (payWay) {
            case 3: case 4: case 5:
                if (own.equals("money")) {
                    charge(s, user, way, amount, payWay == 5 ? "兑换商品" : "购买商品");
                    break;
                }
                if (!way.equals(own) && !way.equals("money")) throw new Refusal("请选择支付方式");
                if (freight.signum() > 0 && !way.equals("money")) throw new Refusal("请选择运费支付方式");
                if (has(user, own).compareTo(amount) < 0) throw new Refusal(own.equals("coin") ? "金币不足" : "积分不足");
                if (has(user, "money").compareTo(freight) < 0) throw new Refusal("余额不足");
                charge(s, user, own, amount, own.equals("coin") ? "购买商品" : "兑换商品");
                if (freight.signum() > 0) charge(s, user, "money", freight, "运费");
                break;
            case 1: case 2: case 6: case 7:
                order.put("pay_way", payWay);
                data.put("status", TO_PAY);
                data.putAll(outside(order, payWay));
                return data;
            default:
                throw new Refusal("请选择支付方式");
        }
        order.put("pay_way", payWay);
        order.put("status", TO_SHIP);
        order.put("pay_time", System.currentTimeMillis() / 1000);
        data.put("status", TO_SHIP);
        return data;
    }

    /** The currency an order's goods are paid in: coin, score (points) or money (yuan). */
    static String currency(JSONObject order) {
        String kind = order.getString("kind");
        return "coin".equals(kind) ? "coin" : "score".equals(kind) ? "score" : "money";
    }

    private static BigDecimal has(JSONObject user, String currency) {
        return new BigDecimal(user.getString(currency));
    }

    /** What an outside channel's SDK call needs for this order; nothing here can complete the payment. */
    static JSONObject outside(JSONObject order, int payWay) {
        JSONObject p = new JSONObject(true);
        String number = order.getString("order_number");
        switch (payWay) {
            case 1:
                p.put("appid", "wx-app");
                p.put("partnerid", "shop");
                p.put("prepayid", "prepay-" + number);
                p.put("noncestr", Long.toHexString(number.hashCode()));
                p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                p.put("package", "Sign=WXPay");
                p.put("sign", Integer.toHexString((number + payWay).hashCode()));
                break;
            case 2:
                p.put("appPayRequest", "{\"qrCode\":\"ums-" + number + "\"}");
                p.put("pay", p.getString("appPayRequest"));
                break;
            case 6:
                p.put("tn", "tn-" + number);
                p.put("appPayRequest", "{\"tn\":\"tn-" + number + "\"}");
                break;
            default:
                p.put("gateway_url", "securepay://" + number);
        }
        return p;
    }

    /** Takes an amount of a currency (coin, money, score) from the account, or refuses when it has too little. */
    static void charge(ShopServer s, JSONObject user, String currency, BigDecimal amount, String title) throws Refusal {
        BigDecimal has = new BigDecimal(user.getString(currency));
        if (has.compareTo(amount) < 0) {
            throw new Refusal(currency.equals("coin") ? "金币不足" : currency.equals("score") ? "积分不足" : "余额不足");
        }
        move(s, user, currency, amount.negate(), title);
    }

    /** Adds (or, negative, takes) an amount to the account and keeps it in the ledger. */
    static void move(ShopServer s, JSONObject user, String currency, BigDecimal amount, String title) {
        BigDecimal now = new BigDecimal(user.getString(currency)).add(amount);
        user.put(currency, currency.equals("money") ? now.setScale(2).toPlainString() : now.intValue());
        JSONObject e = new JSONObject(true);
        e.put("user_id", user.getIntValue("id"));
        e.put("currency", currency);
        e.put("amount", currency.equals("money") ? amount.setScale(2).toPlainString() : String.valueOf(amount.intValue()));
        e.put("title", title);
        e.put("addtime", System.currentTimeMillis() / 1000);
        list(s, "ledger").add(e);
    }
}
