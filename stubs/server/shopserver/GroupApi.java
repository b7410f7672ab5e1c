package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * The server stand-in's paths for group buys, flash sales, free claims, share-to-earn and shout-to-earn (jobs 38-47).
 *
 * A group (db.groups): group_number, shop_id (the group goods, also its group_shop_id), size (the goods'
 * group_people), end (Unix seconds: GROUP_HOURS after it was opened), members [{uid, order_id, is_master}],
 * settled. Only members whose order is paid count; it is 拼团中 (2) till full (成功, 3) or past its end
 * (失败, 4: each paid member gets the order's money back to the balance, the order is cancelled and the
 * goods' rebate_money goes to the user's group-buy balance, group_money, kept in db.group_money_log).
 * Addresses are the address book's (CartApi.address: by id, else the default one).
 * Flash reservations are the goods ids in the user's "flash_books"; shout-to-earn records are db.han_orders
 * {id, user_id, shop_id, need, helpers [{money, headimg, wx_nickname, l_time}]}.
 */
final class GroupApi {
    static final int GROUP_HOURS = 24, WITHDRAWS_A_DAY = 3, PAGE = 10;

    private GroupApi() {
    }

    static void register(ShopServer s) {
        // ---- group buys
        s.on("group_shop/group_shop_list", c -> {
            JSONArray advert = new JSONArray();
            for (Object o : s.db.getJSONArray("adverts")) advert.add(imgurl(s, ((JSONObject) o).getString("img")));
            JSONArray list = new JSONArray();
            for (JSONObject g : page(s.goodsOf("group"), c.num("page"))) {
                JSONObject card = s.card(g);
                card.put("group_people", g.getIntValue("group_people"));
                list.add(card);
            }
            JSONObject data = new JSONObject(true);
            data.put("advert", advert);
            data.put("list", list);
            return data;
        });
        s.on("group_shop/group_shop_detail", c -> {
            JSONObject g = goods(s, c.num("id"), "group");
            JSONObject data = detail(s, g);
            data.put("group_shop_id", g.getString("id"));
            JSONObject info = new JSONObject(true);
            info.put("group_shop_id", g.getString("id"));
            info.put("group_people", g.getString("group_people"));
            info.put("rule_content", rule(g));
            // the members of the newest group of this goods that is still gathering
            JSONObject open = null;
            for (Object o : Orders.list(s, "groups")) {
                JSONObject gr = (JSONObject) o;
                if (gr.getIntValue("shop_id") == g.getIntValue("id") && status(s, gr) == 2) open = gr;
            }
            JSONArray users = new JSONArray();
            if (open != null) for (JSONObject m : paidMembers(s, open)) users.add(member(s, open, m));
            info.put("need_people", String.valueOf(open == null ? 0 : open.getIntValue("size") - users.size()));
            info.put("group_user_list", users);
            data.put("group_detail_info", info);
            return data;
        });
        s.on("group_shop/group_shop_confirm", c -> {
            JSONObject u = c.user();
            JSONObject g = goods(s, c.num("shop_id"), "group");
            return confirm(s, u, g, c.num("norms_did"), c.get("address_id"), BigDecimal.ZERO);
        });
        s.on("group_shop/group_shop_submit_order", c -> {
            JSONObject u = c.user();
            JSONObject g = goods(s, c.num("shop_id"), "group");
            JSONObject address = needAddress(s, u, c.get("address_id"));
            JSONObject group;
            if (c.get("group_number").isEmpty()) {
                group = new JSONObject(true);
                group.put("group_number", String.format("G%d%04d", now(), Orders.list(s, "groups").size() + 1));
                group.put("shop_id", g.getIntValue("id"));
                group.put("size", g.getIntValue("group_people"));
                group.put("end", now() + GROUP_HOURS * 3600L);
                group.put("members", new JSONArray());
                group.put("settled", 0);
            } else {
                group = group(s, c.get("group_number"));
                if (status(s, group) != 2) throw new Refusal("该拼团已结束");
                for (JSONObject m : paidMembers(s, group)) {
                    if (m.getIntValue("uid") == u.getIntValue("id")) throw new Refusal("您已参加该拼团");
                }
            }
            JSONArray items = new JSONArray();
            items.add(Orders.item(s, g, c.num("norms_did"), 1));
            JSONObject order = Orders.create(s, u, "group", 4, items, BigDecimal.ZERO, address, c.get("note"));
            order.put("group_number", group.getString("group_number"));
            JSONObject m = new JSONObject(true);
            m.put("uid", u.getIntValue("id"));
            m.put("order_id", order.getIntValue("id"));
            m.put("is_master", group.getJSONArray("members").isEmpty());
            group.getJSONArray("members").add(m);
            if (c.get("group_number").isEmpty()) Orders.list(s, "groups").add(group);
            JSONObject data = paid(s, c, u, order, g);
            data.put("group_number", group.getString("group_number"));
            return data;
        });
        s.on("group_shop/group_shop_order_detail", c -> {
            JSONObject u = c.userOrNull();
            JSONObject group = group(s, c.get("group_number"));
            int status = status(s, group);
            JSONObject g = s.goods(group.getIntValue("shop_id"));
            JSONObject data = new JSONObject(true);
            data.put("share_url", s.root() + "group/" + group.getString("group_number"));
            JSONObject shop = new JSONObject(true);
            shop.put("id", g.getString("id"));
            shop.put("type", 1);
            shop.put("shop_area", 1);
            shop.put("title", g.getString("title"));
            shop.put("share_title", g.getString("title") + "，" + group.getIntValue("size") + "人拼团");
            shop.put("price", g.getString("price"));
            shop.put("old_price", g.getString("old_price"));
            shop.put("norms_title", norms(g).getJSONObject(0).getString("title"));
            shop.put("imgurl", s.imgPath(g.getString("img")));
            shop.put("share_img", s.imgPath(g.getString("img")));
            shop.put("norms", norms(g));
            data.put("shop_info", shop);
            JSONObject info = new JSONObject(true);
            info.put("group_shop_id", g.getString("id"));
            info.put("group_shop_type", 1);
            info.put("status", status);
            List<JSONObject> paid = paidMembers(s, group);
            info.put("need_people", String.valueOf(Math.max(0, group.getIntValue("size") - paid.size())));
            info.put("group_people", group.getString("size"));
            info.put("down_second", String.valueOf(status == 2 ? group.getLongValue("end") - now() : 0));
            info.put("rebate", g.getString("rebate_money") + "元");
            info.put("rule_content", rule(g));
            JSONObject mine = new JSONObject(true);
            mine.put("uid", null);
            JSONArray others = new JSONArray();
            JSONObject myOrder = null;
            for (JSONObject m : paid) {
                JSONObject shown = member(s, group, m);
                if (u != null && m.getIntValue("uid") == u.getIntValue("id")) {
                    mine = shown;
                    myOrder = s.find("orders", m.getIntValue("order_id"));
                } else {
                    others.add(shown);
                }
            }
            info.put("mine_info", mine);
            info.put("group_user_list", others);
            data.put("group_detail_info", info);
            JSONObject order = new JSONObject(true);
            order.put("id", myOrder == null ? "0" : myOrder.getString("id"));
            order.put("pay_money", myOrder == null ? g.getString("price") : myOrder.getString("pay_money"));
            data.put("order", order);
            JSONObject orderList = new JSONObject(true);
            orderList.put("norms", myOrder == null ? "" : myOrder.getJSONArray("items").getJSONObject(0).getString("norms"));
            data.put("order_list", orderList);
            return data;
        });
        s.on("user/profit_money_app", c -> {
            JSONObject u = c.user();
            JSONArray list = new JSONArray();
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : Orders.list(s, "group_money_log")) {
                if (((JSONObject) o).getIntValue("user_id") == u.getIntValue("id")) mine.add(0, (JSONObject) o);
            }
            for (JSONObject e : page(mine, c.num("page"))) {
                JSONObject item = new JSONObject(true);
                item.put("change_money", e.getString("change_money"));
                item.put("source", e.getString("source"));
                item.put("addtime", e.getLongValue("addtime"));
                item.put("icon", s.imgPath("icon_group_money"));
                list.add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("money", groupMoney(u).toPlainString());
            data.put("count", String.valueOf(withdrawsToday(s, u)));
            data.put("link_tel", s.db.getString("service_phone"));
            data.put("tixian_limit", 0);
            data.put("tixian_num", String.valueOf(WITHDRAWS_A_DAY));
            data.put("tixian_sxf", "0");
            data.put("list", list);
            return data;
        });
        s.on("user/group_money_withdraw", c -> {
            JSONObject u = c.user();
            BigDecimal amount;
            try {
                amount = new BigDecimal(c.need("money", "请输入提现金额").trim()).setScale(2, BigDecimal.ROUND_DOWN);
            } catch (NumberFormatException e) {
                throw new Refusal("请输入正确的提现金额");
            }
            if (amount.signum() <= 0) throw new Refusal("提现金额必须大于0");
            if (amount.compareTo(groupMoney(u)) > 0) throw new Refusal("拼团余额不足");
            if (withdrawsToday(s, u) >= WITHDRAWS_A_DAY) throw new Refusal("今日提现次数已用完");
            groupMove(s, u, amount.negate(), "提现");
            Orders.move(s, u, "money", amount, "拼团余额提现");
            c.msg = "提现成功";
            return null;
        });
        s.on("user/group_work", c -> {
            JSONObject u = c.user();
            JSONObject user = new JSONObject(true);
            user.put("money", u.getString("money"));
            user.put("coin", u.getString("coin"));
            JSONObject data = new JSONObject(true);
            data.put("user", user);
            return data;
        });

        // ---- flash sales
        s.on("shop/time_limit_shop", c -> {
            JSONObject u = c.userOrNull();
            List<JSONObject> windows = s.flashWindows();
            int id = c.get("id").isEmpty() ? (windows.isEmpty() ? 0 : windows.get(0).getIntValue("id")) : c.num("id");
            JSONArray advert = new JSONArray();
            for (Object o : s.db.getJSONArray("adverts")) advert.add(imgurl(s, ((JSONObject) o).getString("img")));
            List<JSONObject> inWindow = new ArrayList<>();
            for (JSONObject g : s.goodsOf("flash")) if (g.getJSONArray("windows").contains(id)) inWindow.add(g);
            JSONArray shop = new JSONArray();
            for (JSONObject g : page(inWindow, c.num("page"))) {
                JSONObject card = s.card(g);
                card.put("sheng_yu", String.valueOf(s.stock(g)));
                card.put("is_book", booked(u, g) ? 1 : 0);
                shop.add(card);
            }
            JSONObject data = new JSONObject(true);
            data.put("times_list", windows);
            data.put("advert", advert);
            data.put("shop", shop);
            return data;
        });
        s.on("shop/time_limit_shop_push", c -> {
            JSONObject u = c.user();
            JSONObject g = goods(s, c.num("id"), "flash");
            if (booked(u, g)) throw new Refusal("您已预约过该商品");
            JSONArray books = u.getJSONArray("flash_books");
            if (books == null) u.put("flash_books", books = new JSONArray());
            books.add(g.getIntValue("id"));
            c.msg = "预约成功，开抢前将提醒您";
            return null;
        });
        s.on("shop/time_limit_shop_detail", c -> {
            JSONObject u = c.userOrNull();
            JSONObject g = goods(s, c.num("id"), "flash");
            JSONObject data = detail(s, g);
            data.getJSONObject("shop").put("sheng_yu", String.valueOf(s.stock(g)));
            data.getJSONObject("shop").put("freight_money", "");
            JSONObject window = window(s, g);
            data.put("is_going", window != null && window.getIntValue("is_going") == 1 ? 1 : 0);
            data.put("down_second", window == null ? 0 : window.getIntValue("down_second"));
            data.put("is_book", booked(u, g) ? 1 : 0);
            return data;
        });
        s.on("order/time_limit_order_confirm", c -> {
            JSONObject u = c.user();
            JSONObject g = flashOnSale(s, u, c.num("shop_id"));
            JSONObject data = confirm(s, u, g, c.num("norms_did"), c.get("address_id"), BigDecimal.ZERO);
            // nothing left: others hold it in orders not paid yet, the buyer may try again
            data.put("is_tantu", Orders.norm(g, c.num("norms_did")).getIntValue("stock") == 0 ? 1 : 0);
            return data;
        });
        s.on("order/time_limit_order_submit", c -> {
            JSONObject u = c.user();
            JSONObject g = flashOnSale(s, u, c.num("shop_id"));
            JSONObject address = needAddress(s, u, c.get("address_id"));
            JSONObject data = new JSONObject(true);
            if (Orders.norm(g, c.num("norms_did")).getIntValue("stock") == 0) {
                data.put("is_tantu", 1);
                c.msg = "商品已被抢空";
                return data;
            }
            JSONArray items = new JSONArray();
            items.add(Orders.item(s, g, c.num("norms_did"), 1));
            JSONObject order = Orders.create(s, u, "flash", 5, items, BigDecimal.ZERO, address, c.get("note"));
            data = paid(s, c, u, order, g);
            data.put("is_tantu", 0);
            return data;
        });

        // ---- free claims and the new-user gift
        s.on("shop/free_shop_list", c -> {
            List<JSONObject> free = new ArrayList<>();
            for (JSONObject g : s.goodsOf("free")) if (g.getIntValue("free_class") == c.num("free_class")) free.add(g);
            return shopList(s, c, free);
        });
        s.on("shop/free_shop_detail", c -> {
            JSONObject g = goods(s, c.num("id"), "free");
            JSONObject data = detail(s, g);
            data.put("share_url", shareUrl(s, c, g));
            return data;
        });
        s.on("freeorder/free_order_confirm", c -> {
            JSONObject u = c.user();
            JSONObject g = claimable(s, u, c.num("shop_id"), false);
            return confirm(s, u, g, firstNorm(g), c.get("address_id"), freight(g));
        });
        s.on("freeorder/free_order_submit", c -> claim(s, c, false));
        s.on("giftorder/gift_order_confirm", c -> {
            JSONObject u = c.user();
            JSONObject g = claimable(s, u, c.num("shop_id"), true);
            return confirm(s, u, g, firstNorm(g), c.get("address_id"), freight(g));
        });
        s.on("giftorder/gift_order_submit", c -> claim(s, c, true));

        // ---- share-to-earn and shout-to-earn
        s.on("shop/share_shop_list", c -> shopList(s, c, s.goodsOf("share")));
        s.on("shop/share", c -> {
            JSONObject g = s.goods(c.num("id"));
            if (g == null) throw new Refusal("商品不存在");
            JSONObject data = new JSONObject(true);
            data.put("share_img", s.imgPath(g.getString("img")));
            data.put("share_url", shareUrl(s, c, g));
            return data;
        });
        s.on("red_packet/han_order_list", c -> {
            JSONObject u = c.user();
            List<JSONObject> mine = new ArrayList<>();
            for (Object o : Orders.list(s, "han_orders")) {
                if (((JSONObject) o).getIntValue("user_id") == u.getIntValue("id")) mine.add((JSONObject) o);
            }
            JSONArray list = new JSONArray();
            for (JSONObject h : page(mine, c.num("page"))) {
                JSONObject g = s.goods(h.getIntValue("shop_id"));
                JSONObject item = han(h, g);
                item.put("id", h.getString("id"));
                item.put("title", g.getString("title"));
                item.put("imgurl", s.imgPath(g.getString("img")));
                list.add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("list", list);
            return data;
        });
        s.on("red_packet/han_order_detail", c -> {
            JSONObject u = c.user();
            JSONObject h = s.find("han_orders", c.num("id"));
            if (h == null || h.getIntValue("user_id") != u.getIntValue("id")) throw new Refusal("喊赚记录不存在");
            JSONObject data = han(h, s.goods(h.getIntValue("shop_id")));
            data.put("shop_id", h.getString("shop_id"));
            JSONArray list = new JSONArray();
            int i = 0;
            for (Object o : h.getJSONArray("helpers")) {
                JSONObject item = (JSONObject) ((JSONObject) o).clone();
                item.put("id", String.valueOf(++i));
                item.put("headimg", s.imgPath(item.getString("headimg")));
                list.add(item);
            }
            data.put("list", list);
            return data;
        });
        s.on("shop/share_url_hanzhuan", c -> {
            JSONObject u = c.user();
            JSONObject g = s.goods(c.num("id"));
            if (g == null) throw new Refusal("商品不存在");
            JSONObject h = null;
            for (Object o : Orders.list(s, "han_orders")) {
                JSONObject r = (JSONObject) o;
                if (r.getIntValue("user_id") == u.getIntValue("id") && r.getIntValue("shop_id") == g.getIntValue("id")) h = r;
            }
            if (h == null) throw new Refusal("请确认收货后再发起喊赚");
            JSONObject data = new JSONObject(true);
            data.put("hanzhuan_title", "帮我喊一声，一起领" + g.getString("title") + "红包");
            data.put("hanzhuan_money", han(h, g).getString("total_red_packet_money"));
            data.put("share_url_hanzhuan", s.root() + "han/" + h.getString("id"));
            return data;
        });
    }

    // ---- goods as these screens show them

    static JSONObject goods(ShopServer s, int id, String kind) throws Refusal {
        JSONObject g = s.goods(id);
        if (g == null || !kind.equals(g.getString("kind"))) throw new Refusal("商品不存在");
        return g;
    }

    private static JSONObject imgurl(ShopServer s, String img) {
        JSONObject o = new JSONObject(true);
        o.put("imgurl", s.imgPath(img));
        return o;
    }

    private static JSONArray norms(JSONObject g) {
        JSONArray norms = new JSONArray();
        for (Object o : g.getJSONArray("norms")) {
            JSONObject n = (JSONObject) ((JSONObject) o).clone();
            n.put("old_price", g.getString("old_price"));
            n.put("imgurl", "img/" + g.getString("img") + ".png");
            norms.add(n);
        }
        return norms;
    }

    private static int firstNorm(JSONObject g) {
        return g.getJSONArray("norms").getJSONObject(0).getIntValue("id");
    }

    /** A goods' detail page (GoldsDetailDateBean's data): its shop with pictures, text and norms. */
    private static JSONObject detail(ShopServer s, JSONObject g) {
        JSONObject shop = s.card(g);
        shop.put("type", 1);
        shop.put("is_norms", 1);
        shop.put("label", g.getString("kind").equals("free") ? "免费领" : "");
        JSONArray imgs = new JSONArray();
        imgs.add(s.imgPath(g.getString("img")));
        shop.put("imgs", imgs);
        shop.put("detail", "<p>" + g.getString("title") + "</p>");
        shop.put("video", "");
        shop.put("share_img", s.imgPath(g.getString("img")));
        shop.put("share_title", g.getString("title"));
        shop.put("norms", norms(g));
        JSONObject data = new JSONObject(true);
        data.put("shop", shop);
        data.put("sell_empty", shop.getIntValue("sell_empty"));
        return data;
    }

    private static JSONObject shopList(ShopServer s, Call c, List<JSONObject> goods) {
        JSONArray shop = new JSONArray();
        for (JSONObject g : page(goods, c.num("page"))) {
            JSONObject card = s.card(g);
            card.put("total_number", String.valueOf(s.stock(g) + g.getIntValue("sales")));
            card.put("share_url", shareUrl(s, c, g));
            card.put("share_img", s.imgPath(g.getString("img")));
            if (!card.containsKey("share_title")) card.put("share_title", g.getString("title"));
            if (!card.containsKey("share_money")) card.put("share_money", "0");
            shop.add(card);
        }
        JSONObject data = new JSONObject(true);
        data.put("shop", shop);
        return data;
    }

    private static String shareUrl(ShopServer s, Call c, JSONObject g) {
        JSONObject u = c.userOrNull();
        return s.root() + "share/" + g.getString("id") + (u == null ? "" : "?invite=" + u.getString("invite_code"));
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * PAGE);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- confirming and paying

    private static JSONObject needAddress(ShopServer s, JSONObject u, String id) throws Refusal {
        JSONObject a = CartApi.address(s, u, id);
        if (a == null) throw new Refusal("请选择收货地址");
        return CartApi.shown(a);
    }

    /** An order confirmation (Order_ConfirmBean's data) for one piece of norm normsId of g. */
    private static JSONObject confirm(ShopServer s, JSONObject u, JSONObject g, int normsId, String addressId,
                                      BigDecimal freight) throws Refusal {
        JSONObject it = Orders.item(s, g, normsId, 1);
        JSONObject shop = new JSONObject(true);
        shop.put("id", g.getIntValue("id"));
        shop.put("title", g.getString("title"));
        shop.put("price", it.getString("price"));
        shop.put("norms_title", it.getString("norms"));
        shop.put("amount", 1);
        shop.put("is_norms", 1);
        shop.put("imgurl", it.getString("imgurl"));
        BigDecimal price = new BigDecimal(it.getString("price"));
        JSONObject data = new JSONObject(true);
        data.put("shop", shop);
        data.put("address", CartApi.shown(CartApi.address(s, u, addressId)));
        data.put("total_money", price.setScale(2).toPlainString());
        data.put("freight_money", freight.doubleValue());
        data.put("discount_money", "0.00");
        data.put("pay_money", price.add(freight).setScale(2).toPlainString());
        data.put("is_real_name", u.getIntValue("is_real_name"));
        data.put("user_coupon_count", 0);
        data.put("is_tantu", 0);
        return data;
    }

    /** Pays a new order by the form's pay way; the reply carries what each pay way's bean reads. */
    private static JSONObject paid(ShopServer s, Call c, JSONObject u, JSONObject order, JSONObject g) throws Refusal {
        JSONObject data = Orders.pay(s, u, order, c.num("pay_way"));
        if (data.containsKey("appPayRequest")) data.put("pay", data.getString("appPayRequest"));
        data.put("shop_id", g.getString("id"));
        data.put("do_share_hanzhuan", "0");
        data.put("hanzhuan_money", "0");
        JSONObject shop = new JSONObject(true);
        shop.put("id", g.getString("id"));
        shop.put("title", g.getString("title"));
        shop.put("price", order.getString("pay_money"));
        shop.put("imgurl", s.imgPath(g.getString("img")));
        data.put("shop", shop);
        c.msg = data.getIntValue("status") == Orders.TO_PAY ? "下单成功" : "支付成功";
        return data;
    }

    // ---- groups

    static JSONObject group(ShopServer s, String number) throws Refusal {
        for (Object o : Orders.list(s, "groups")) {
            if (((JSONObject) o).getString("group_number").equals(number)) return (JSONObject) o;
        }
        throw new Refusal("拼团不存在");
    }

    private static List<JSONObject> paidMembers(ShopServer s, JSONObject group) {
        List<JSONObject> paid = new ArrayList<>();
        for (Object o : group.getJSONArray("members")) {
            JSONObject order = s.find("orders", ((JSONObject) o).getIntValue("order_id"));
            if (order != null && order.containsKey("pay_time")) {
                paid.add((JSONObject) o);
            }
        }
        return paid;
    }

    /** 2 gathering, 3 full, 4 failed; a failed group is settled once: money back, rebate to group_money. */
    static int status(ShopServer s, JSONObject group) {
        if (group.getIntValue("settled") != 0) return group.getIntValue("settled");
        List<JSONObject> paid = paidMembers(s, group);
        if (paid.size() >= group.getIntValue("size")) {
            group.put("settled", 3);
        } else if (now() >= group.getLongValue("end")) {
            group.put("settled", 4);
            JSONObject g = s.goods(group.getIntValue("shop_id"));
            for (Object o : group.getJSONArray("members")) {
                JSONObject m = (JSONObject) o;
                JSONObject order = s.find("orders", m.getIntValue("order_id"));
                JSONObject u = Accounts.byId(s, m.getIntValue("uid"));
                if (order == null || order.getIntValue("status") == Orders.CANCELLED) continue;
                if (paid.contains(m)) {
                    Orders.move(s, u, "money", new BigDecimal(order.getString("pay_money")), "拼团失败退款");
                    groupMove(s, u, new BigDecimal(g.getString("rebate_money")), "拼团未成团利润");
                }
                Orders.returnStock(s, order);
                order.put("status", Orders.CANCELLED);
            }
        }
        return group.getIntValue("settled") != 0 ? group.getIntValue("settled") : 2;
    }

    private static JSONObject member(ShopServer s, JSONObject group, JSONObject m) {
        JSONObject u = Accounts.byId(s, m.getIntValue("uid"));
        int status = status(s, group);
        JSONObject shown = new JSONObject(true);
        shown.put("uid", m.getString("uid"));
        shown.put("status", status == 3 ? 3 : status == 4 ? 5 : 2);
        shown.put("is_master", m.getBooleanValue("is_master"));
        String head = u == null ? "" : u.getString("headimg");
        shown.put("user_headimg", s.img(head == null || head.isEmpty() ? "head_default" : head));
        return shown;
    }

    private static String rule(JSONObject g) {
        return g.getString("group_people") + "人成团，开团后" + GROUP_HOURS + "小时内未成团自动退款，并返还利润"
                + g.getString("rebate_money") + "元至拼团余额";
    }

    static BigDecimal groupMoney(JSONObject u) {
        String m = u.getString("group_money");
        return new BigDecimal(m == null ? "0" : m).setScale(2);
    }

    private static void groupMove(ShopServer s, JSONObject u, BigDecimal amount, String source) {
        u.put("group_money", groupMoney(u).add(amount).toPlainString());
        JSONObject e = new JSONObject(true);
        e.put("user_id", u.getIntValue("id"));
        e.put("change_money", (amount.signum() > 0 ? "+" : "") + amount.setScale(2).toPlainString());
        e.put("source", source);
        e.put("addtime", now());
        Orders.list(s, "group_money_log").add(e);
    }

    private static int withdrawsToday(ShopServer s, JSONObject u) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int n = 0;
        for (Object o : Orders.list(s, "group_money_log")) {
            JSONObject e = (JSONObject) o;
            if (e.getIntValue("user_id") == u.getIntValue("id") && "提现".equals(e.getString("source"))
                    && e.getLongValue("addtime") >= today) n++;
        }
        return n;
    }

    // ---- flash sales

    /** The window this flash goods sells in: the going one if it is in it, else its next one; null when it has none. */
    private static JSONObject window(ShopServer s, JSONObject g) {
        for (JSONObject w : s.flashWindows()) if (g.getJSONArray("windows").contains(w.getIntValue("id"))) return w;
        return null;
    }

    private static boolean booked(JSONObject u, JSONObject g) {
        return u != null && u.getJSONArray("flash_books") != null && u.getJSONArray("flash_books").contains(g.getIntValue("id"));
    }

    private static JSONObject flashOnSale(ShopServer s, JSONObject u, int shopId) throws Refusal {
        JSONObject g = goods(s, shopId, "flash");
        JSONObject w = window(s, g);
        if (w == null || w.getIntValue("is_going") != 1) throw new Refusal("该商品不在秒杀时间内");
        for (Object o : Orders.list(s, "orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getIntValue("user_id") == u.getIntValue("id") && "flash".equals(order.getString("kind"))
                    && order.getIntValue("status") != Orders.CANCELLED
                    && order.getJSONArray("items").getJSONObject(0).getIntValue("shop_id") == shopId
                    && order.getLongValue("addtime") >= now() - 86400) {
                throw new Refusal("每人每天限抢1件");
            }
        }
        return g;
    }

    // ---- free claims

    private static BigDecimal freight(JSONObject g) {
        String f = g.getString("freight");
        return new BigDecimal(f == null ? "0" : f).setScale(2);
    }

    /** A free goods the user may still claim: the new-user gift once per account, others once per goods. */
    private static JSONObject claimable(ShopServer s, JSONObject u, int shopId, boolean gift) throws Refusal {
        JSONObject g = goods(s, shopId, "free");
        if (gift) {
            if (u.getIntValue("gift_claimed") == 1) throw new Refusal("您已领取过新人礼");
            if (shopId != s.db.getIntValue("new_user_gift")) throw new Refusal("该商品不是新人礼");
        } else {
            for (Object o : Orders.list(s, "orders")) {
                JSONObject order = (JSONObject) o;
                if (order.getIntValue("user_id") == u.getIntValue("id") && order.getIntValue("type") == 6
                        && order.getIntValue("status") != Orders.CANCELLED
                        && order.getJSONArray("items").getJSONObject(0).getIntValue("shop_id") == shopId) {
                    throw new Refusal("您已领取过该商品");
                }
            }
        }
        if (s.stock(g) == 0) throw new Refusal("商品已领完");
        return g;
    }

    private static JSONObject claim(ShopServer s, Call c, boolean gift) throws Refusal {
        JSONObject u = c.user();
        JSONObject g = claimable(s, u, c.num("shop_id"), gift);
        if (u.getIntValue("is_real_name") != 1) throw new Refusal("请先完成实名认证");
        JSONObject address = needAddress(s, u, c.get("address_id"));
        JSONArray items = new JSONArray();
        items.add(Orders.item(s, g, firstNorm(g), 1));
        JSONObject order = Orders.create(s, u, gift ? "gift" : "free", 6, items, freight(g), address, "");
        JSONObject data;
        if (freight(g).signum() == 0) {
            order.put("status", Orders.TO_SHIP);
            order.put("pay_time", now());
            data = new JSONObject(true);
            data.put("order_id", order.getIntValue("id"));
            data.put("order_number", order.getString("order_number"));
            data.put("shop_id", g.getString("id"));
            c.msg = "领取成功";
        } else {
            data = paid(s, c, u, order, g);
        }
        if (gift && order.getIntValue("status") != Orders.TO_PAY) u.put("gift_claimed", 1);
        return data;
    }

    // ---- shout-to-earn

    /** A shout-to-earn record's progress: helpers so far, the red packet, and how much of it is given out. */
    private static JSONObject han(JSONObject h, JSONObject g) {
        BigDecimal total = new BigDecimal(g.getString("share_money") == null ? "0" : g.getString("share_money"));
        BigDecimal given = BigDecimal.ZERO;
        for (Object o : h.getJSONArray("helpers")) given = given.add(new BigDecimal(((JSONObject) o).getString("money")));
        int bili = total.signum() == 0 ? 0 : given.multiply(new BigDecimal(100)).divide(total, 0, BigDecimal.ROUND_DOWN).intValue();
        JSONObject data = new JSONObject(true);
        data.put("has_han_number", String.valueOf(h.getJSONArray("helpers").size()));
        data.put("total_red_packet_money", total.setScale(2).toPlainString());
        data.put("bili", String.valueOf(bili));
        data.put("bili_cha", String.valueOf(100 - bili));
        return data;
    }
}
