package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * The server stand-in's paths for orders, after-sales, reviews, logistics and feedback (jobs 28-35).
 *
 * The app's order codes differ from Orders' own: its type is 1 ordinary, 2 gold coin, 3 free claim, 4 flash
 * sale, 5 points, 6 group buy (told from the order's kind), and its status shows a cancelled order as -1 and
 * an after-sales one as 6 refund / 7 return pending, 8 / 9 refunded. Rules of this server:
 * - the shop ships a paid order when the buyer urges it (order/hurry): courier, waybill and the first trace;
 * - an after-sales request (order/do_service_new) on an order not yet shipped, for a refund only (type 1), is
 *   refunded at once to the currency it was paid in; a return (type 2) or a shipped order waits for the shop;
 * - a review (order/comment) goes into db.comments (GoodsApi's shape; its photos are kept as uploads), and
 *   the order is done; feedback goes into db.feedback {id, user_id, content, imgs, status
 *   (1 waiting, 2 replied unread, 3 replied read), reply, addtime}.
 * Order again puts the lines into the cart (CartApi.addToCart).
 */
final class OrderApi {
    private static final List<String> CART_KINDS = Arrays.asList("normal", "nine", "share", "partner", "cart");

    private OrderApi() {
    }

    static void register(ShopServer s) {
        s.on("order/group_order_list", c -> list(s, c));
        s.on("order/order_list", c -> list(s, c));
        s.on("order/order_detail", c -> detail(s, mine(s, c)));
        s.on("order/to_pay", c -> pay(s, c));
        s.on("group_shop/group_shop_order_to_pay", c -> pay(s, c));
        s.on("order/edit_order_address", c -> {
            JSONObject user = c.user();
            JSONObject order = find(s, user, c.need("order_id", "订单不存在"));
            int st = order.getIntValue("status");
            if (st != Orders.TO_PAY && st != Orders.TO_SHIP) throw new Refusal("订单已发货，不能修改地址");
            JSONObject address = s.find("addresses", c.num("address_id"));
            if (address == null || address.getIntValue("user_id") != user.getIntValue("id")) throw new Refusal("请选择收货地址");
            order.put("address", CartApi.shown(address));
            c.msg = "修改成功";
            return null;
        });
        s.on("order/order_cancel", c -> {
            JSONObject order = mine(s, c);
            if (order.getIntValue("status") != Orders.TO_PAY) throw new Refusal("订单已支付，不能取消");
            Orders.returnStock(s, order);
            order.put("status", Orders.CANCELLED);
            c.msg = "订单已取消";
            return null;
        });
        s.on("order/order_del", c -> {
            JSONObject order = mine(s, c);
            int st = order.getIntValue("status");
            if (st != Orders.CANCELLED && st != Orders.DONE) throw new Refusal("该订单不能删除");
            order.put("deleted", 1);
            c.msg = "删除成功";
            return null;
        });
        s.on("order/hurry", c -> {
            JSONObject order = mine(s, c);
            if (order.getIntValue("status") != Orders.TO_SHIP) throw new Refusal("该订单不在待发货状态");
            ship(order);
            c.msg = "商家已发货";
            return null;
        });
        s.on("order/finish_order", c -> {
            JSONObject order = mine(s, c);
            if (order.getIntValue("status") != Orders.TO_RECEIVE) throw new Refusal("该订单不在待收货状态");
            order.put("status", Orders.TO_EVALUATE);
            trace(order, "3", "已签收，感谢使用");
            JSONObject data = new JSONObject(true);
            data.put("shop_id", order.getJSONArray("items").getJSONObject(0).getIntValue("shop_id"));
            data.put("do_share_hanzhuan", 0);
            data.put("hanzhuan_money", "0.00");
            c.msg = "确认收货成功";
            return data;
        });
        s.on("order/order_again", c -> {
            JSONObject order = mine(s, c);
            JSONObject g = s.goods(order.getJSONArray("items").getJSONObject(0).getIntValue("shop_id"));
            JSONObject data = new JSONObject(true);
            data.put("shop_id", g == null ? 0 : g.getIntValue("id"));
            data.put("type", type(order));
            data.put("is_add_cart", CART_KINDS.contains(order.getString("kind")) ? 1 : 0);
            return data;
        });
        s.on("order/order_again_add_cart", c -> {
            JSONObject user = c.user();
            JSONObject order = find(s, user, c.need("id", "订单不存在"));
            if (!CART_KINDS.contains(order.getString("kind"))) throw new Refusal("该商品不能加入购物车");
            JSONArray ids = new JSONArray();
            for (Object o : order.getJSONArray("items")) {
                JSONObject it = (JSONObject) o;
                ids.add(CartApi.addToCart(s, user, it.getIntValue("shop_id"), it.getIntValue("norms_did"), it.getIntValue("amount")));
            }
            JSONObject data = new JSONObject(true);
            data.put("cart_ids", ids);
            c.msg = "已加入购物车";
            return data;
        });
        s.on("order/express_query", c -> {
            JSONObject order = byItem(s, c.user(), c.num("id"));
            if (order.getLongValue("fh_time") == 0) throw new Refusal("订单未发货");
            JSONObject data = new JSONObject(true);
            data.put("wl_company", order.getString("wl_company"));
            data.put("wl_number", order.getString("wl_number"));
            data.put("fh_time", time(order.getLongValue("fh_time")));
            JSONObject wl = new JSONObject(true);
            wl.put("traces", order.getJSONArray("traces"));
            data.put("wl", wl);
            return data;
        });
        s.on("order/choose_service", c -> {
            JSONObject order = serviceable(mine(s, c));
            return service(s, order, lines(order, ""));
        });
        s.on("order/apply_service", c -> {
            JSONObject order = serviceable(mine(s, c));
            return service(s, order, lines(order, c.need("ids", "请选择您需要退款的商品")));
        });
        s.on("order/do_service_new", c -> doService(s, c));
        s.on("order/comment_shop_list", c -> {
            JSONObject order = mine(s, c);
            if (order.getIntValue("status") != Orders.TO_EVALUATE) throw new Refusal("该订单不能评价");
            return service(s, order, order.getJSONArray("items"));
        });
        s.on("order/comment", c -> comment(s, c));
        s.on("user/feedback", c -> {
            JSONObject user = c.user();
            String content = c.need("content", "请填写您的反馈");
            JSONArray list = Orders.list(s, "feedback");
            JSONObject f = new JSONObject(true);
            f.put("id", list.size() + 1);
            f.put("user_id", user.getIntValue("id"));
            f.put("content", content);
            JSONArray imgs = new JSONArray();
            for (String p : c.get("imgs").split(",")) if (!p.trim().isEmpty()) imgs.add(p.trim());
            f.put("imgs", imgs);
            f.put("status", 1);
            f.put("reply", "");
            f.put("addtime", System.currentTimeMillis() / 1000);
            list.add(f);
            c.msg = "提交成功，感谢您的反馈";
            return null;
        });
        s.on("user/feedback_list", c -> {
            JSONObject user = c.user();
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : Orders.list(s, "feedback")) {
                if (((JSONObject) o).getIntValue("user_id") == user.getIntValue("id")) mine.add(0, (JSONObject) o);
            }
            JSONArray list = new JSONArray();
            for (JSONObject f : page(mine, c.num("page"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", f.getIntValue("id"));
                String content = f.getString("content");
                row.put("title", content.length() > 12 ? content.substring(0, 12) : content);
                row.put("content", content);
                row.put("status", f.getString("status"));
                row.put("addtime", time(f.getLongValue("addtime")));
                list.add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
        s.on("user/feedback_detail", c -> {
            JSONObject user = c.user();
            JSONObject f = s.find("feedback", c.num("id"));
            if (f == null || f.getIntValue("user_id") != user.getIntValue("id")) throw new Refusal("反馈不存在");
            JSONObject fb = new JSONObject(true);
            fb.put("content", f.getString("content"));
            fb.put("status", f.getIntValue("status"));
            fb.put("addtime", time(f.getLongValue("addtime")));
            fb.put("imgs", f.getJSONArray("imgs"));
            fb.put("reply", f.getString("reply"));
            if (f.getIntValue("status") == 2) f.put("status", 3); // the reply is read now
            JSONObject data = new JSONObject(true);
            data.put("feedback", fb);
            return data;
        });
    }

    /** The user's orders of one tab: "" all, 1 to pay, 2 to ship, 3 to receive, 4 to evaluate, 5 after-sales; newest first. */
    private static JSONObject list(ShopServer s, Call c) throws Refusal {
        JSONObject user = c.user();
        int status = c.get("status").isEmpty() ? 0 : c.num("status");
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : Orders.list(s, "orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getIntValue("user_id") != user.getIntValue("id") || order.getIntValue("deleted") == 1) continue;
            int st = order.getIntValue("status");
            if (status == 0 || status == 5 && st == Orders.AFTER_SALES || status != 5 && st == status) mine.add(0, order);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject order : page(mine, c.num("page"))) {
            JSONObject row = new JSONObject(true);
            row.put("id", order.getIntValue("id"));
            row.put("type", type(order));
            row.put("status", status(order));
            row.put("group_status", order.getIntValue("group_status"));
            row.put("pay_way", order.getIntValue("pay_way"));
            row.put("is_show_wl", order.getLongValue("fh_time") > 0 ? 1 : 0);
            row.put("group_number", order.getString("group_number"));
            row.put("addtime", order.getString("addtime"));
            // the after-sales tab shows what is refunded or asked for, not the whole order's money
            row.put("pay_money", status == 5 ? order.getJSONObject("refund").getString("money") : order.getString("pay_money"));
            row.put("fh_time", order.getLongValue("fh_time"));
            row.put("order_list", lineRows(order));
            rows.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("order", rows);
        return data;
    }

    private static JSONObject detail(ShopServer s, JSONObject order) {
        JSONObject o = new JSONObject(true);
        o.put("id", order.getIntValue("id"));
        o.put("type", type(order));
        o.put("status", status(order));
        o.put("group_status", order.getIntValue("group_status"));
        o.put("pay_way", order.getIntValue("pay_way"));
        o.put("order_number", order.getString("order_number"));
        JSONObject a = order.getJSONObject("address");
        o.put("name", a == null ? "" : a.getString("name"));
        o.put("phone", a == null ? "" : a.getString("phone"));
        o.put("address", a == null ? "" : a.getString("province") + a.getString("city") + a.getString("area") + a.getString("address"));
        o.put("note", order.getString("note"));
        o.put("addtime", order.getLongValue("addtime"));
        BigDecimal total = goodsMoney(order.getJSONArray("items"));
        BigDecimal freight = new BigDecimal(order.getString("freight"));
        o.put("total_money", total.setScale(2).toPlainString());
        o.put("freight_money", freight.setScale(2).toPlainString());
        o.put("discount_money", total.add(freight).subtract(new BigDecimal(order.getString("pay_money"))).setScale(2).toPlainString());
        o.put("pay_money", order.getString("pay_money"));
        JSONObject data = new JSONObject(true);
        data.put("order", o);
        data.put("order_list", lineRows(order));
        return data;
    }

    private static JSONArray lineRows(JSONObject order) {
        JSONArray rows = new JSONArray();
        for (Object o : order.getJSONArray("items")) {
            JSONObject it = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"id", "shop_id", "status", "title", "norms", "price", "amount", "imgurl"}) row.put(k, it.get(k));
            row.put("is_han", 0);
            row.put("is_show_wl", order.getLongValue("fh_time") > 0 ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    private static JSONObject pay(ShopServer s, Call c) throws Refusal {
        JSONObject user = c.user();
        JSONObject order = find(s, user, c.need("id", "订单不存在"));
        if (order.getIntValue("status") == Orders.CANCELLED) throw new Refusal("订单已取消");
        int payWay = c.num("pay_way");
        JSONObject data = Orders.pay(s, user, order, payWay);
        data.put("shop_id", order.getJSONArray("items").getJSONObject(0).getString("shop_id"));
        data.put("do_share_hanzhuan", "0");
        data.put("hanzhuan_money", "0.00");
        if (payWay == 3 || payWay == 4 || payWay == 5) c.msg = "支付成功";
        return data;
    }

    private static JSONObject doService(ShopServer s, Call c) throws Refusal {
        JSONObject user = c.user();
        JSONObject order = serviceable(find(s, user, c.need("id", "订单不存在")));
        int type = c.num("type");
        if (type != 1 && type != 2) throw new Refusal("请选择服务类型");
        String goodsState = c.need("shop_status", "请选择货物状态");
        String reason = c.need("refund_reason", "请选择退款原因");
        JSONArray lines = lines(order, c.need("ids", "请选择您需要退款的商品"));
        JSONObject refund = new JSONObject(true);
        refund.put("type", type);
        refund.put("shop_status", goodsState);
        refund.put("reason", reason);
        JSONArray proof = new JSONArray();
        for (String p : c.get("refund_proof").split(",")) if (!p.trim().isEmpty()) proof.add(p.trim());
        refund.put("proof", proof);
        BigDecimal money = goodsMoney(lines);
        BigDecimal paid = new BigDecimal(order.getString("pay_money"));
        refund.put("money", (money.compareTo(paid) > 0 ? paid : money).setScale(2).toPlainString());
        refund.put("from_status", order.getIntValue("status"));
        refund.put("addtime", System.currentTimeMillis() / 1000);
        boolean atOnce = type == 1 && order.getIntValue("status") == Orders.TO_SHIP;
        for (Object o : lines) ((JSONObject) o).put("status", atOnce ? 8 : type == 1 ? 6 : 7);
        refund.put("status", atOnce ? 8 : type == 1 ? 6 : 7);
        order.put("refund", refund);
        order.put("status", Orders.AFTER_SALES);
        if (atOnce) {
            String currency = order.getIntValue("pay_way") == 3 ? "coin" : order.getIntValue("pay_way") == 5 ? "score" : "money";
            Orders.move(s, user, currency, new BigDecimal(refund.getString("money")), "订单退款");
            for (Object o : lines) {
                JSONObject it = (JSONObject) o;
                Orders.takeStock(s, it.getIntValue("shop_id"), it.getIntValue("norms_did"), -it.getIntValue("amount"));
            }
            c.msg = "退款成功，款项已退回";
        } else {
            c.msg = "申请已提交，请等待商家处理";
        }
        return null;
    }

    private static JSONObject comment(ShopServer s, Call c) throws Refusal {
        JSONObject user = c.user();
        JSONObject order = find(s, user, c.need("id", "订单不存在"));
        if (order.getIntValue("status") != Orders.TO_EVALUATE) throw new Refusal("该订单不能评价");
        JSONArray entries = JSON.parseArray(c.need("data", "请填写评价内容"));
        JSONArray comments = Orders.list(s, "comments");
        List<JSONObject> made = new ArrayList<>();
        for (Object o : entries) {
            JSONObject e = (JSONObject) o;
            String content = e.getString("content") == null ? "" : e.getString("content").trim();
            if (content.isEmpty()) throw new Refusal("请填写评价内容");
            JSONArray imgs = new JSONArray();
            JSONArray sent = e.getJSONArray("imgs");
            for (int i = 0; sent != null && i < sent.size(); i++) {
                String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
                s.uploads.put(name, Base64.getMimeDecoder().decode(sent.getString(i)));
                imgs.add(name);
            }
            JSONObject r = new JSONObject(true);
            r.put("shop_id", e.getIntValue("shop_id"));
            r.put("user_id", user.getIntValue("id"));
            r.put("content", content);
            r.put("imgs", imgs);
            r.put("addtime", System.currentTimeMillis() / 1000);
            made.add(r);
        }
        if (made.isEmpty()) throw new Refusal("请填写评价内容");
        comments.addAll(made);
        order.put("status", Orders.DONE);
        c.msg = "评价成功";
        return null;
    }

    /** The order's lines shown on the after-sales screens, with what was paid. */
    private static JSONObject service(ShopServer s, JSONObject order, JSONArray lines) {
        JSONArray rows = new JSONArray();
        for (Object o : lines) {
            JSONObject it = (JSONObject) o;
            JSONObject row = new JSONObject(true);
            for (String k : new String[]{"id", "shop_id", "title", "norms", "price", "imgurl"}) row.put(k, it.get(k));
            rows.add(row);
        }
        JSONObject o = new JSONObject(true);
        BigDecimal paid = new BigDecimal(order.getString("pay_money"));
        BigDecimal chosen = goodsMoney(lines);
        o.put("pay_money", (chosen.compareTo(paid) > 0 ? paid : chosen).setScale(2).toPlainString());
        JSONObject data = new JSONObject(true);
        data.put("order", o);
        data.put("order_list", rows);
        return data;
    }

    private static JSONObject serviceable(JSONObject order) throws Refusal {
        int st = order.getIntValue("status");
        if (st != Orders.TO_SHIP && st != Orders.TO_RECEIVE) throw new Refusal("该订单不能申请售后");
        return order;
    }

    /** The order's lines named in ids ("5,9"; "" = every line). */
    private static JSONArray lines(JSONObject order, String ids) throws Refusal {
        List<String> wanted = Arrays.asList(ids.split(","));
        JSONArray lines = new JSONArray();
        for (Object o : order.getJSONArray("items")) {
            if (ids.isEmpty() || wanted.contains(((JSONObject) o).getString("id"))) lines.add(o);
        }
        if (lines.isEmpty()) throw new Refusal("请选择您需要退款的商品");
        return lines;
    }

    private static BigDecimal goodsMoney(JSONArray lines) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : lines) {
            JSONObject it = (JSONObject) o;
            sum = sum.add(new BigDecimal(it.getString("price")).multiply(new BigDecimal(it.getIntValue("amount"))));
        }
        return sum;
    }

    /** The shop ships the order: a courier, a waybill number and the first trace. */
    private static void ship(JSONObject order) {
        long now = System.currentTimeMillis() / 1000;
        order.put("status", Orders.TO_RECEIVE);
        order.put("fh_time", now);
        order.put("wl_company", "顺丰速运");
        order.put("wl_number", String.format("SF%d%05d", now, order.getIntValue("id")));
        order.put("traces", new JSONArray());
        trace(order, "1", "【深圳转运中心】快件已揽收，发往收件地");
    }

    /** A trace of the courier's: its action is the code of the state it reports (1 已揽收, 3 已签收...). */
    private static void trace(JSONObject order, String action, String station) {
        JSONArray traces = order.getJSONArray("traces");
        if (traces == null) return;
        JSONObject t = new JSONObject(true);
        t.put("action", action);
        t.put("acceptStation", station);
        t.put("acceptTime", time(System.currentTimeMillis() / 1000));
        traces.add(t);
    }

    private static int type(JSONObject order) {
        switch (order.getString("kind")) {
            case "coin": return 2;
            case "free": case "gift": return 3;
            case "flash": return 4;
            case "score": return 5;
            case "group": return 6;
            default: return 1;
        }
    }

    private static int status(JSONObject order) {
        int st = order.getIntValue("status");
        if (st == Orders.CANCELLED) return -1;
        if (st == Orders.AFTER_SALES) return order.getJSONObject("refund").getIntValue("status");
        return st;
    }

    private static JSONObject mine(ShopServer s, Call c) throws Refusal {
        return find(s, c.user(), c.need("id", "订单不存在"));
    }

    private static JSONObject find(ShopServer s, JSONObject user, String id) throws Refusal {
        JSONObject order = Orders.of(s, user, id);
        if (order.getIntValue("deleted") == 1) throw new Refusal("订单不存在");
        return order;
    }

    /** The user's order holding the order line with this id. */
    private static JSONObject byItem(ShopServer s, JSONObject user, int itemId) throws Refusal {
        for (Object o : Orders.list(s, "orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getIntValue("user_id") != user.getIntValue("id")) continue;
            for (Object it : order.getJSONArray("items")) if (((JSONObject) it).getIntValue("id") == itemId) return order;
        }
        throw new Refusal("订单不存在");
    }

    private static List<JSONObject> page(List<JSONObject> all, int page) {
        int from = Math.max(page, 1) * 10 - 10;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + 10, all.size()));
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }
}
