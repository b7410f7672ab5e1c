package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * The server stand-in's paths for partners, team leaders and the task hall (jobs 57-62).
 *
 * A user's partnership: is_partner 1 partner, 2 not a partner (the app's values); is_expire 2 going, 1 run out,
 * 0 never bought; partner_end_time (Unix seconds), partner_times (months last bought), partner_since,
 * is_gold_partner (1 once a period of 12 months or more is bought). A purchase (db.partner_orders, months
 * "times") is settled here only by balance (pay way 4); the outside channels leave it unpaid. The team of a
 * user is the users whose pid is the user's invite code; a user leads a team (user_team_leader 1) once
 * team_leader.need_count of them are partners. Tasks (db.tasks) are bought by partners: db.task_orders
 * {id, order_number, user_id, task_id, title, price, amount, total_price, profit, normal_profit, is_arrive,
 * back_num, status 1 not yet advanced / 2 advanced (paid) / 7 cancelled, ...}; an unpaid task order holds its
 * quantity of the task's stock until cancelled.
 * Incomes as the workbenches count them: 10% of the team's paid goods orders, each task order's profit, 100
 * yuan for each invited partner, 1% of the team's income, and the rebate_money of the team's group buys.
 */
final class PartnerApi {
    private static final BigDecimal SHOP_RATE = new BigDecimal("0.10"), TEAM_RATE = new BigDecimal("0.01"),
            INVITE_REWARD = new BigDecimal("100");
    private static final long MONTH = 30L * 86400;

    private PartnerApi() {
    }

    static void register(ShopServer s) {
        s.on("partner/get_partner_times", c -> {
            c.user();
            JSONObject d = new JSONObject();
            d.put("times", s.db.getJSONArray("partner_times"));
            return d;
        });
        s.on("user/partner", c -> buyPartner(s, c));
        s.on("coupon/get_gift_coupon", c -> {
            JSONObject u = c.user();
            needPartner(u);
            String id = c.need("id", "优惠券不存在");
            JSONObject coupon = null;
            for (Object o : s.db.getJSONObject("partner_gift").getJSONArray("coupons")) {
                if (((JSONObject) o).getString("id").equals(id)) coupon = (JSONObject) o;
            }
            if (coupon == null) throw new Refusal("优惠券不存在");
            if (giftCoupons(s, u).contains(id)) throw new Refusal("您已领取过该优惠券");
            JSONArray mine = Orders.list(s, "user_coupons");
            JSONObject k = new JSONObject(true);
            int next = 1;
            for (Object o : mine) next = Math.max(next, ((JSONObject) o).getIntValue("id") + 1);
            k.put("id", next);
            k.put("user_id", u.getIntValue("id"));
            for (String key : new String[]{"title", "man", "jian", "price"}) k.put(key, coupon.getString(key));
            k.put("status", 1);
            k.put("date_limit", LocalDate.now().plusDays(coupon.getIntValue("days")).toString());
            k.put("gift_id", id);
            mine.add(k);
            c.msg = "领取成功";
            return null;
        });
        s.on("get_law_mianze", c -> obj("content", s.db.getString("law_mianze")));

        s.on("user/user_team_leader", c -> {
            JSONObject u = c.user();
            JSONObject d = new JSONObject(true);
            d.put("is_user_team_leader", leader(s, u) ? 1 : 0);
            d.put("need_count", s.db.getJSONObject("team_leader").getString("need_count"));
            d.put("url", s.root() + "invite?code=" + u.getString("invite_code"));
            d.put("partner_tg", INVITE_REWARD.toPlainString());
            return d;
        });
        s.on("user/user_team_leader_rule", c -> {
            JSONObject u = c.user();
            JSONObject d = obj("content", s.db.getJSONObject("team_leader").getString("rule"));
            d.put("is_user_team_leader", leader(s, u) ? 1 : 0);
            d.put("already_count", invitedPartners(s, u, null).size());
            d.put("need_count", s.db.getJSONObject("team_leader").getString("need_count"));
            return d;
        });
        s.on("user/user_team_leader_friend", c -> {
            JSONObject u = needLeader(s, c);
            boolean funded = c.num("type") == 1;
            JSONArray list = new JSONArray();
            for (JSONObject m : team(s, u)) {
                BigDecimal advanced = BigDecimal.ZERO;
                for (JSONObject o : taskOrders(s, m, Orders.TO_SHIP, null)) advanced = advanced.add(dec(o, "total_price"));
                if (funded != (advanced.signum() > 0)) continue;
                JSONObject row = new JSONObject(true);
                row.put("phone", m.getString("phone"));
                row.put("headimg", m.getString("headimg"));
                row.put("addtime", m.containsKey("addtime") ? date(m.getLongValue("addtime")) : "");
                row.put("total_task_money", money(advanced));
                list.add(row);
            }
            return obj("list", page(list, c.num("page"), 10));
        });
        s.on("user/partner_workbench", c -> {
            JSONObject u = c.user();
            needPartner(u);
            return workbench(s, u, c.get("type"));
        });
        s.on("user/user_team_leader_workbench", c -> {
            JSONObject u = c.num("type") == 1 ? needLeader(s, c) : c.user();
            return workbench(s, u, "");
        });
        s.on("user/task_partner", c -> taskList(s, c, false));
        s.on("user/task_user_team_leader", c -> taskList(s, c, false));
        s.on("user/task_team", c -> taskList(s, c, true));
        s.on("user/shop_recommend", c -> {
            JSONObject u = c.user();
            int status = c.num("status");
            JSONArray rows = new JSONArray();
            for (JSONObject m : team(s, u)) {
                for (JSONObject o : goodsOrders(s, m, null)) {
                    if (status != 0 && o.getIntValue("status") != status) continue;
                    JSONObject it = o.getJSONArray("items").getJSONObject(0), row = new JSONObject(true);
                    row.put("id", o.getIntValue("id"));
                    row.put("status", o.getIntValue("status"));
                    row.put("order_number", o.getString("order_number"));
                    row.put("addtime", o.getLongValue("addtime"));
                    for (String k : new String[]{"title", "norms", "price", "amount", "imgurl"}) row.put(k, it.get(k));
                    row.put("total_price", o.getString("pay_money"));
                    row.put("rebate", money(dec(o, "pay_money").multiply(SHOP_RATE)));
                    row.put("u_phone", m.getString("phone"));
                    rows.add(row);
                }
            }
            return obj("order", page(rows, c.num("page"), 10));
        });
        s.on("user/user_team_leader_reward", c -> months(s, needLeader(s, c), true));
        s.on("user/user_team_leader_group_money", c -> months(s, needLeader(s, c), false));
        s.on("user/group_user_team_leader", c -> {
            JSONObject u = needLeader(s, c);
            JSONArray rows = new JSONArray();
            for (JSONObject m : team(s, u)) {
                for (JSONObject o : groupOrders(s, m, null)) {
                    JSONObject row = new JSONObject(true);
                    row.put("order_number", o.getString("order_number"));
                    row.put("addtime", o.getLongValue("addtime"));
                    row.put("pay_money", o.getString("pay_money"));
                    row.put("real_income", money(groupRebate(s, o)));
                    row.put("group_user_status", o.containsKey("group_user_status") ? o.getIntValue("group_user_status") : 2);
                    JSONArray items = new JSONArray();
                    for (Object i : o.getJSONArray("items")) {
                        JSONObject it = (JSONObject) i, line = new JSONObject(true);
                        for (String k : new String[]{"title", "norms", "price", "amount", "imgurl"}) line.put(k, it.get(k));
                        items.add(line);
                    }
                    row.put("order_list", items);
                    rows.add(row);
                }
            }
            return obj("order", page(rows, c.num("page"), 10));
        });

        s.on("task/index", c -> {
            JSONArray list = new JSONArray();
            for (Object o : s.db.getJSONArray("tasks")) list.add(taskCard(s, (JSONObject) o));
            return obj("task", page(list, c.num("page"), 20));
        });
        s.on("task/detail", c -> {
            JSONObject t = task(s, c.num("id")), card = taskCard(s, t);
            for (String k : new String[]{"profit", "source", "days", "detail"}) card.put(k, t.get(k));
            card.put("video", "");
            JSONArray imgs = new JSONArray();
            imgs.add(s.imgPath(t.getString("img")));
            card.put("imgs", imgs);
            JSONObject d = new JSONObject();
            d.put("task", card);
            return d;
        });
        s.on("task/order_submit", c -> {
            JSONObject u = c.user();
            needPartner(u);
            JSONObject t = task(s, c.num("id"));
            int amount = c.num("amount"), left = t.getIntValue("stock") - t.getIntValue("sales");
            if (left <= 0) throw new Refusal("任务已被抢光~");
            if (amount < 1) throw new Refusal("请选择数量");
            if (amount > left) throw new Refusal("请在不超过现有库存的情况下选择");
            JSONArray orders = Orders.list(s, "task_orders");
            JSONObject o = new JSONObject(true);
            o.put("id", orders.size() + 1);
            o.put("order_number", String.format("T%d%06d", now(), orders.size() + 1));
            o.put("user_id", u.getIntValue("id"));
            o.put("task_id", t.getIntValue("id"));
            o.put("title", t.getString("title"));
            o.put("norms", t.getString("label"));
            o.put("price", t.getString("price"));
            o.put("amount", amount);
            o.put("total_price", money(dec(t, "price").multiply(BigDecimal.valueOf(amount))));
            o.put("pay_money", o.getString("total_price"));
            o.put("profit", money(dec(t, "profit").multiply(BigDecimal.valueOf(amount))));
            o.put("normal_profit", "0.00");
            o.put("is_arrive", 0);
            o.put("back_num", 0);
            o.put("imgurl", s.imgPath(t.getString("img")));
            o.put("status", Orders.TO_PAY);
            o.put("addtime", now());
            JSONObject d = pay(s, u, o, c.num("pay_way"), "任务垫付");
            orders.add(o);
            t.put("sales", t.getIntValue("sales") + amount);
            d.put("shop_id", t.getString("id"));
            d.put("do_share_hanzhuan", "0");
            d.put("hanzhuan_money", "0");
            c.msg = "下单成功";
            return d;
        });
        s.on("task/order_cancel", c -> {
            JSONObject u = c.user();
            JSONObject o = null;
            for (JSONObject t : taskOrders(s, u, 0, null)) if (t.getIntValue("id") == c.num("id")) o = t;
            if (o == null) throw new Refusal("订单不存在");
            if (o.getIntValue("status") != Orders.TO_PAY) throw new Refusal("订单已垫付，不能取消");
            o.put("status", Orders.CANCELLED);
            JSONObject t = task(s, o.getIntValue("task_id"));
            t.put("sales", t.getIntValue("sales") - o.getIntValue("amount"));
            c.msg = "取消成功";
            return null;
        });
        s.on("shop/partner_shop_list", c -> {
            JSONArray list = new JSONArray();
            for (JSONObject g : s.goodsOf("partner")) list.add(s.card(g));
            return obj("shop", page(list, c.num("page"), 10));
        });
        // the My tab's account summary, with the partner and team-leader state its tiles route by
        s.on("user/index", c -> {
            JSONObject u = c.user();
            refresh(u);
            JSONObject info = new JSONObject(true);
            for (String k : new String[]{"phone", "headimg", "invite_code", "coin", "money", "is_partner", "is_gold_partner",
                    "is_expire", "user_team_leader"}) info.put(k, u.get(k));
            info.put("name", u.getString("nickname"));
            info.put("coin_app", u.getString("coin"));
            info.put("money_app", u.getString("money"));
            info.put("partner_time", u.getIntValue("partner_end_time"));
            JSONObject d = new JSONObject(true);
            d.put("user_info", info);
            return d;
        });
        // the old My tab's badge: the user's feedback that has an answer
        s.on("user/get_feedback_num", c -> {
            JSONObject u = c.user();
            int count = 0;
            for (Object o : Orders.list(s, "feedback")) {
                JSONObject f = (JSONObject) o;
                if (f.getIntValue("user_id") == u.getIntValue("id") && !f.getString("reply").isEmpty()) count++;
            }
            return obj("count", String.valueOf(count));
        });
    }

    // ---- partnership

    /** Buys or renews a partnership of "times" months; settled here only when paid by balance. */
    private static JSONObject buyPartner(ShopServer s, Call c) throws Refusal {
        JSONObject u = c.user();
        refresh(u);
        boolean renew = u.getIntValue("is_partner") == 1;
        JSONObject o = new JSONObject(true);
        if (!renew) {
            if (c.get("name").trim().isEmpty()) throw new Refusal("您当前还不是合伙人");
            c.need("link_tel", "请输入您的手机号");
            if (!c.get("link_tel").trim().matches("1\\d{10}")) throw new Refusal("手机号格式错误");
            if (!c.need("id_card", "请输入您的身份证号").matches("\\d{17}[\\dXx]")) throw new Refusal("身份证号格式错误");
            c.need("account_no", "请输入您的银行卡号");
            for (String k : new String[]{"name", "link_tel", "id_card", "account_no"}) o.put(k, c.get(k).trim());
        }
        // an older renewal sends no period: it renews the period bought last
        int times = c.get("times").isEmpty() && renew ? u.getIntValue("partner_times") : c.num("times");
        if (times < 1) throw new Refusal("请选择时长");
        BigDecimal price = null, month = null;
        for (Object p : s.db.getJSONArray("partner_times")) {
            JSONObject period = (JSONObject) p;
            if (period.getIntValue("times") == times) price = dec(period, "price");
            if (period.getIntValue("times") == 1) month = dec(period, "price");
        }
        if (price == null) price = month.multiply(BigDecimal.valueOf(times));
        JSONArray orders = Orders.list(s, "partner_orders");
        o.put("id", orders.size() + 1);
        o.put("order_number", String.format("H%d%06d", now(), orders.size() + 1));
        o.put("user_id", u.getIntValue("id"));
        o.put("times", times);
        o.put("renew", renew ? 1 : 0);
        o.put("pay_money", money(price));
        o.put("status", Orders.TO_PAY);
        o.put("addtime", now());
        JSONObject d = pay(s, u, o, c.num("pay_way"), renew ? "合伙人续费" : "开通合伙人");
        orders.add(o);
        if (o.getIntValue("status") != Orders.TO_PAY) settle(u, times);
        if (!renew) {
            JSONObject g = s.goods(s.db.getJSONObject("partner_gift").getIntValue("shop_id"));
            JSONObject shop = s.card(g);
            shop.put("status", 1);
            shop.put("type", 1);
            shop.put("is_delete", 0);
            d.put("shop", shop);
            JSONArray coupons = new JSONArray();
            for (Object p : s.db.getJSONObject("partner_gift").getJSONArray("coupons")) {
                JSONObject coupon = (JSONObject) ((JSONObject) p).clone();
                coupon.put("status", giftCoupons(s, u).contains(coupon.getString("id")) ? 4 : 1);
                coupons.add(coupon);
            }
            d.put("coupon", coupons);
        }
        c.msg = o.getIntValue("status") == Orders.TO_PAY ? "请完成支付" : renew ? "续费成功" : "您已成为合伙人";
        return d;
    }

    /** A paid partnership of this many months: from now, or from the end of the going one. */
    private static void settle(JSONObject u, int times) {
        long from = Math.max(now(), u.getIntValue("is_expire") == 2 ? u.getLongValue("partner_end_time") : 0);
        if (u.getIntValue("is_partner") != 1) u.put("partner_since", now());
        u.put("is_partner", 1);
        u.put("is_expire", 2);
        u.put("partner_end_time", from + times * MONTH);
        u.put("partner_times", times);
        if (times >= 12) u.put("is_gold_partner", 1);
    }

    /** Marks a partnership whose time has run out as expired. */
    static void refresh(JSONObject u) {
        if (u.getIntValue("is_partner") == 1 && u.getIntValue("is_expire") == 2 && u.getLongValue("partner_end_time") <= now()) {
            u.put("is_expire", 1);
        }
    }

    private static void needPartner(JSONObject u) throws Refusal {
        refresh(u);
        if (u.getIntValue("is_partner") != 1) throw new Refusal("您当前还不是合伙人");
        if (u.getIntValue("is_expire") != 2) throw new Refusal("合伙人身份已到期,请续费");
    }

    /** Whether the user leads a team: once enough of the invited users are partners, for good. */
    private static boolean leader(ShopServer s, JSONObject u) {
        if (invitedPartners(s, u, null).size() >= s.db.getJSONObject("team_leader").getIntValue("need_count")) {
            u.put("user_team_leader", 1);
        }
        return u.getIntValue("user_team_leader") == 1;
    }

    private static JSONObject needLeader(ShopServer s, Call c) throws Refusal {
        JSONObject u = c.user();
        if (!leader(s, u)) throw new Refusal("您还不是团队长");
        return u;
    }

    /** An order of a partnership or a task, paid by pay way: balance (4) here, the outside channels not. */
    private static JSONObject pay(ShopServer s, JSONObject u, JSONObject o, int payWay, String title) throws Refusal {
        JSONObject d = new JSONObject(true);
        d.put("order_id", o.getIntValue("id"));
        d.put("order_number", o.getString("order_number"));
        if (payWay == 4) {
            Orders.charge(s, u, "money", dec(o, "pay_money"), title);
            o.put("status", Orders.TO_SHIP);
            o.put("pay_time", now());
        } else if (payWay == 1 || payWay == 2 || payWay == 6 || payWay == 7) {
            JSONObject p = Orders.outside(o, payWay);
            d.putAll(p);
            if (payWay == 2) d.put("pay", p.getString("appPayRequest"));
        } else {
            throw new Refusal("请选择支付方式");
        }
        o.put("pay_way", payWay);
        return d;
    }

    // ---- teams and incomes

    private static List<JSONObject> team(ShopServer s, JSONObject u) {
        List<JSONObject> team = new ArrayList<>();
        String code = u.getString("invite_code");
        for (Object o : Accounts.users(s)) {
            if (code != null && !code.isEmpty() && code.equals(((JSONObject) o).getString("pid"))) team.add((JSONObject) o);
        }
        return team;
    }

    private static List<JSONObject> invitedPartners(ShopServer s, JSONObject u, String period) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject m : team(s, u)) {
            if (m.getIntValue("is_partner") == 1 && in(m.getLongValue("partner_since"), period)) list.add(m);
        }
        return list;
    }

    /** The user's task orders, not cancelled: all (status 0) or of one status, in a period (null: any). */
    private static List<JSONObject> taskOrders(ShopServer s, JSONObject u, int status, String period) {
        List<JSONObject> list = new ArrayList<>();
        for (Object x : Orders.list(s, "task_orders")) {
            JSONObject o = (JSONObject) x;
            int st = o.getIntValue("status");
            if (o.getIntValue("user_id") == u.getIntValue("id") && st != Orders.CANCELLED && (status == 0 || st == status)
                    && in(o.getLongValue("addtime"), period)) list.add(0, o);
        }
        return list;
    }

    /** The user's goods orders (every kind but group buys) that are not cancelled; with a period, paid ones only. */
    private static List<JSONObject> goodsOrders(ShopServer s, JSONObject u, String period) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : orders(s, u, period)) if (!"group".equals(o.getString("kind"))) list.add(o);
        return list;
    }

    private static List<JSONObject> groupOrders(ShopServer s, JSONObject u, String period) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : orders(s, u, period)) if ("group".equals(o.getString("kind"))) list.add(o);
        return list;
    }

    private static List<JSONObject> orders(ShopServer s, JSONObject u, String period) {
        List<JSONObject> list = new ArrayList<>();
        for (Object x : Orders.list(s, "orders")) {
            JSONObject o = (JSONObject) x;
            int st = o.getIntValue("status");
            if (o.getIntValue("user_id") != u.getIntValue("id") || st == Orders.CANCELLED) continue;
            if (period != null && (st == Orders.TO_PAY || st == Orders.AFTER_SALES || !in(o.getLongValue("addtime"), period))) continue;
            list.add(0, o);
        }
        return list;
    }

    private static BigDecimal groupRebate(ShopServer s, JSONObject o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object i : o.getJSONArray("items")) {
            JSONObject it = (JSONObject) i, g = s.goods(it.getIntValue("shop_id"));
            if (g != null && g.containsKey("rebate_money")) sum = sum.add(dec(g, "rebate_money").multiply(BigDecimal.valueOf(it.getIntValue("amount"))));
        }
        return sum;
    }

    /** The workbench figures of a period: "" all, "1" today, "2" this week, "3" this year. */
    private static JSONObject workbench(ShopServer s, JSONObject u, String period) {
        BigDecimal shopTotal = BigDecimal.ZERO, received = BigDecimal.ZERO, teamIncome = BigDecimal.ZERO;
        BigDecimal groupMoney = BigDecimal.ZERO, groupRebate = BigDecimal.ZERO;
        List<JSONObject> team = team(s, u);
        for (JSONObject m : team) {
            for (JSONObject o : goodsOrders(s, m, period)) {
                BigDecimal r = dec(o, "pay_money").multiply(SHOP_RATE);
                shopTotal = shopTotal.add(r);
                if (o.getIntValue("status") >= Orders.TO_EVALUATE) received = received.add(r);
            }
            for (JSONObject o : taskOrders(s, m, Orders.TO_SHIP, period)) teamIncome = teamIncome.add(dec(o, "profit"));
            for (JSONObject o : groupOrders(s, m, period)) {
                groupMoney = groupMoney.add(dec(o, "pay_money"));
                groupRebate = groupRebate.add(groupRebate(s, o));
            }
        }
        teamIncome = teamIncome.add(shopTotal).multiply(TEAM_RATE);
        BigDecimal taskTotal = BigDecimal.ZERO, advanced = BigDecimal.ZERO, settled = BigDecimal.ZERO;
        for (JSONObject o : taskOrders(s, u, Orders.TO_SHIP, period)) {
            taskTotal = taskTotal.add(dec(o, "profit"));
            advanced = advanced.add(dec(o, "total_price"));
            if (o.getIntValue("is_arrive") == 1) settled = settled.add(dec(o, "normal_profit"));
        }
        int invited = invitedPartners(s, u, period).size();
        JSONObject d = new JSONObject(true);
        d.put("shop", obj("total", money(shopTotal), "shouhuo", money(received), "ewai", "0.00"));
        d.put("task", obj("total", money(taskTotal), "dianfu", money(advanced), "jiesuan", money(settled), "ewai", "0.00"));
        d.put("partner", obj("total", money(INVITE_REWARD.multiply(BigDecimal.valueOf(invited))), "count", String.valueOf(invited)));
        d.put("team", obj("total", money(teamIncome), "count", String.valueOf(team.size())));
        d.put("group", obj("tui_rebate", money(groupRebate), "group_money", money(groupMoney), "group_rebate",
                money(groupMoney.multiply(TEAM_RATE))));
        return d;
    }

    /** Per month (newest first): the invite and team-leader money (reward), or the team's group-buy money. */
    private static JSONObject months(ShopServer s, JSONObject u, boolean reward) {
        TreeMap<String, BigDecimal[]> byMonth = new TreeMap<>();
        for (JSONObject m : team(s, u)) {
            if (reward && m.getIntValue("is_partner") == 1) add(byMonth, m.getLongValue("partner_since"), 0, INVITE_REWARD);
            for (JSONObject o : taskOrders(s, m, Orders.TO_SHIP, null)) {
                if (reward) add(byMonth, o.getLongValue("addtime"), 1, dec(o, "profit").multiply(TEAM_RATE));
            }
            for (JSONObject o : groupOrders(s, m, "")) {
                if (!reward) add(byMonth, o.getLongValue("addtime"), 2, dec(o, "pay_money"));
            }
        }
        JSONArray list = new JSONArray();
        for (String month : byMonth.descendingKeySet()) {
            BigDecimal[] v = byMonth.get(month);
            list.add(obj("date", month, "invite_money", money(v[0]), "user_team_leader_money", money(v[1]), "group_money", money(v[2])));
        }
        return obj("list", list);
    }

    private static void add(TreeMap<String, BigDecimal[]> byMonth, long time, int i, BigDecimal amount) {
        BigDecimal[] v = byMonth.computeIfAbsent(date(time).substring(0, 7),
                k -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
        v[i] = v[i].add(amount);
    }

    private static JSONObject taskList(ShopServer s, Call c, boolean ofTeam) throws Refusal {
        JSONObject u = c.user();
        JSONArray rows = new JSONArray();
        for (JSONObject buyer : ofTeam ? team(s, u) : List.of(u)) {
            for (JSONObject o : taskOrders(s, buyer, c.num("status"), null)) {
                JSONObject row = (JSONObject) o.clone();
                row.put("rebate", o.getString("profit"));
                row.put("u_phone", ofTeam ? buyer.getString("phone") : "");
                row.put("phone", buyer.getString("phone"));
                row.put("headimg", buyer.getString("headimg"));
                rows.add(row);
            }
        }
        return obj("order", page(rows, c.num("page"), 10));
    }

    // ---- tasks and small helpers

    private static JSONObject task(ShopServer s, int id) throws Refusal {
        JSONObject t = s.find("tasks", id);
        if (t == null) throw new Refusal("任务不存在");
        return t;
    }

    private static JSONObject taskCard(ShopServer s, JSONObject t) {
        JSONObject card = obj("id", t.getIntValue("id"), "title", t.getString("title"), "label", t.getString("label"),
                "price", t.getString("price"), "stock", t.getIntValue("stock"));
        card.put("sell_num", t.getIntValue("sales"));
        card.put("imgurl", s.imgPath(t.getString("img")));
        return card;
    }

    /** The partner gift coupons (ids) the user has claimed into db.user_coupons. */
    private static List<String> giftCoupons(ShopServer s, JSONObject u) {
        List<String> ids = new ArrayList<>();
        for (Object o : Orders.list(s, "user_coupons")) {
            JSONObject k = (JSONObject) o;
            if (k.getIntValue("user_id") == u.getIntValue("id") && k.containsKey("gift_id")) ids.add(k.getString("gift_id"));
        }
        return ids;
    }

    private static JSONArray page(JSONArray all, int page, int size) {
        int from = Math.max(page, 1) * size - size;
        return new JSONArray(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static BigDecimal dec(JSONObject o, String key) {
        String v = o.getString(key);
        return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(long time) {
        return Instant.ofEpochSecond(time).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    /** Whether a time lies in a period: null or "" any, "1" today, "2" this week, "3" this year. */
    private static boolean in(long time, String period) {
        if (period == null || period.isEmpty()) return true;
        LocalDate day = LocalDate.parse(date(time)), today = LocalDate.now();
        switch (period) {
            case "1": return day.equals(today);
            case "2": return day.with(DayOfWeek.MONDAY).equals(today.with(DayOfWeek.MONDAY));
            default: return day.getYear() == today.getYear();
        }
    }
}
