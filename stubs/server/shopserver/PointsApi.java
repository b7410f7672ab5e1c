package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The server stand-in's paths for points (糖豆), sign-in, games, coins, bank cards and withdrawal (jobs 48-56).
 * Points, coins and balance are the user's score, coin and money; they move through Orders.move/charge, and
 * the detail lists read db.ledger. Rules and limits are in data.json's "points" (sign-in rewards by streak
 * day, games a day and the stake, blessings and shares a day and their reward, the withdrawal rule).
 * A user's day counts live in the user's "today" record ({date, game, fu, share}), reset on a new date;
 * the sign-in streak in "sign_last" (date) and "sign_days". Red packet tasks (db.score_tasks): a user
 * activates them one at a time in order; the points earned after activation (db.ledger from the index kept
 * in db.score_task_log {user_id, task_id, from, claimed}) fill it; full, it can be claimed for red_money.
 * Coupons bought with coins go to the user's coupons, db.user_coupons (CartApi's shape). Bank cards: db.bank_cards {id, user_id, bank_id, bank_number,
 * card_holder, id_card}; withdrawals: db.withdrawals {id, user_id, card_id, money, fee, addtime}; their questions and answers
 * (user/question, also asked from the group-buy balance): db.withdraw_questions {title, content}.
 */
final class PointsApi {
    private static final int PAGE = 10;
    private static final Random random = new Random();

    private PointsApi() {
    }

    static void register(ShopServer s) {
        // ---- sign-in and the red packet tasks (job 48)
        s.on("score/sign_home", c -> {
            JSONObject u = c.user();
            JSONObject d = shareKeys(s, u);
            d.put("download_app_url", s.root() + "files/prinelio.apk");
            JSONObject sign = new JSONObject(true);
            sign.put("sign_today", today().equals(u.getString("sign_last")) ? 1 : 0);
            sign.put("sign_day", streak(u));
            sign.put("sign_total_day", rule(s).getJSONArray("sign_scores").size());
            d.put("sign_info", sign);
            d.put("score_task_ac", settings(u).getIntValue("5"));
            JSONArray tasks = new JSONArray();
            for (Object o : s.db.getJSONArray("score_tasks")) tasks.add(taskView(s, u, (JSONObject) o));
            d.put("score_task", tasks);
            JSONArray daily = new JSONArray();
            for (Object o : s.db.getJSONArray("daily_tasks")) {
                JSONObject t = (JSONObject) ((JSONObject) o).clone();
                String count = t.getString("count");
                t.remove("count");
                t.put("go_number", count == null ? 0 : todayCount(u, count));
                daily.add(t);
            }
            d.put("score_task_list", daily);
            return d;
        });
        s.on("score/sign_log", c -> {
            JSONObject u = c.user();
            JSONArray scores = rule(s).getJSONArray("sign_scores");
            JSONObject signData = new JSONObject(true);
            JSONObject shop = new JSONObject(true);
            if (today().equals(u.getString("sign_last"))) {
                // a second sign-in on one day is refused: nothing is given, the dialog says so
                signData.put("is_ok", 0);
                signData.put("sign_score", 0);
                c.msg = "今日已签到";
            } else {
                int day = LocalDate.now().minusDays(1).toString().equals(u.getString("sign_last"))
                        ? streak(u) % scores.size() + 1 : 1;
                u.put("sign_last", today());
                u.put("sign_days", day);
                int score = scores.getIntValue(day - 1);
                Orders.move(s, u, "score", new BigDecimal(score), "每日签到");
                signData.put("is_ok", 1);
                signData.put("sign_score", score);
                for (Object o : s.db.getJSONArray("sign_gifts")) {
                    JSONObject gift = (JSONObject) o;
                    JSONObject g = s.goods(gift.getIntValue("goods"));
                    if (gift.getIntValue("sign_day") == day && g != null && s.stock(g) > 0) {
                        // the streak's gift: a free goods the dialog offers next
                        shop.put("id", g.getString("id"));
                        shop.put("title", g.getString("title"));
                        shop.put("price", g.getString("price"));
                        shop.put("imgurl", s.imgPath(g.getString("img")));
                    }
                }
                c.msg = "签到成功";
            }
            signData.put("sign_day", streak(u));
            JSONArray gifts = new JSONArray();
            for (Object o : s.db.getJSONArray("sign_gifts")) {
                JSONObject gift = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("sign_day", gift.getIntValue("sign_day"));
                item.put("title", gift.getString("title"));
                item.put("imgurl", s.imgPath(gift.getString("img")));
                gifts.add(item);
            }
            JSONObject d = new JSONObject(true);
            d.put("sign_data", signData);
            d.put("shop", shop);
            d.put("shop_list", gifts);
            return d;
        });
        s.on("message/user_settings_edit", c -> {
            JSONObject u = c.user();
            String type = c.need("type", "设置类型错误");
            JSONObject set = settings(u);
            set.put(type, 1 - set.getIntValue(type));
            c.msg = set.getIntValue(type) == 1 ? "已开启提醒" : "已关闭提醒";
            return null;
        });
        s.on("score/score_task_activate", c -> {
            JSONObject u = c.user();
            for (Object o : s.db.getJSONArray("score_tasks")) {
                JSONObject t = (JSONObject) o;
                int status = taskView(s, u, t).getIntValue("status");
                if (status == 2 || status == 3) throw new Refusal("请先完成进行中的任务");
                if (status == 1) {
                    JSONObject log = new JSONObject(true);
                    log.put("user_id", u.getIntValue("id"));
                    log.put("task_id", t.getIntValue("id"));
                    log.put("from", Orders.list(s, "ledger").size());
                    log.put("claimed", 0);
                    Orders.list(s, "score_task_log").add(log);
                    c.msg = "任务已激活";
                    return null;
                }
            }
            throw new Refusal("任务已全部完成");
        });
        s.on("score/get_red_money", c -> {
            JSONObject u = c.user();
            JSONObject t = s.find("score_tasks", c.num("id"));
            if (t == null) throw new Refusal("任务不存在");
            int status = taskView(s, u, t).getIntValue("status");
            if (status == 4) throw new Refusal("红包已领取");
            if (status != 3) throw new Refusal("任务未完成，暂不能领取");
            taskLog(s, u, t).put("claimed", 1);
            Orders.move(s, u, "money", new BigDecimal(t.getString("red_money")), "糖果红包");
            c.msg = "领取成功，" + t.getString("red_money") + "元已存入余额";
            return null;
        });
        s.on("score/get_score_task", c -> {
            c.user();
            return null;
        });
        s.on("score/get_score_by_share", c -> {
            JSONObject u = c.user();
            JSONObject rule = rule(s);
            if (todayCount(u, "share") >= rule.getIntValue("share_times")) throw new Refusal("今日分享奖励已领完");
            count(u, "share");
            Orders.move(s, u, "score", new BigDecimal(rule.getIntValue("share_score")), "分享奖励");
            c.msg = "分享成功，获得" + rule.getIntValue("share_score") + "糖豆";
            return null;
        });

        // ---- the points home (job 49)
        s.on("score/score_home", c -> {
            JSONObject u = c.user();
            JSONObject rule = rule(s);
            JSONObject d = shareKeys(s, u);
            JSONObject info = new JSONObject(true);
            info.put("score", u.getString("score"));
            d.put("user_info", info);
            JSONArray notice = new JSONArray();
            List<JSONObject> recent = new ArrayList<>();
            for (Object o : Orders.list(s, "ledger")) {
                JSONObject e = (JSONObject) o;
                if ("score".equals(e.getString("currency")) && e.getIntValue("amount") > 0) recent.add(0, e);
            }
            for (JSONObject e : recent.subList(0, Math.min(5, recent.size()))) {
                JSONObject who = Accounts.byId(s, e.getIntValue("user_id"));
                JSONObject n = new JSONObject(true);
                n.put("content", mask(who == null ? "" : who.getString("phone")) + " " + e.getString("title") + "获得" + e.getString("amount") + "糖豆");
                notice.add(n);
            }
            for (Object o : s.db.getJSONArray("score_notices")) {
                JSONObject n = new JSONObject(true);
                n.put("content", o);
                notice.add(n);
            }
            d.put("notice", notice);
            d.put("game_num", String.valueOf(Math.max(0, rule.getIntValue("game_times") - todayCount(u, "game"))));
            d.put("fa_fu_num", String.valueOf(Math.max(0, rule.getIntValue("fu_times") - todayCount(u, "fu"))));
            d.put("sign_num", today().equals(u.getString("sign_last")) ? "0" : "1");
            d.put("share_goods_num", String.valueOf(Math.max(0, rule.getIntValue("share_times") - todayCount(u, "share"))));
            return d;
        });
        s.on("score/score_group", c -> groupView(s, c.user()));
        s.on("score/join_group", c -> {
            JSONObject u = c.user();
            JSONObject group = s.db.getJSONObject("score_group");
            JSONArray members = group.getJSONArray("members");
            if (group.getIntValue("luck") > 0) throw new Refusal("本期拼团已结束");
            for (Object o : members) {
                if (((JSONObject) o).getIntValue("user_id") == u.getIntValue("id")) throw new Refusal("您已参团");
            }
            JSONObject m = new JSONObject(true);
            m.put("user_id", u.getIntValue("id"));
            m.put("phone", mask(u.getString("phone")));
            m.put("headimg", u.getString("headimg"));
            members.add(m);
            c.msg = "参团成功";
            if (members.size() >= group.getIntValue("size")) {
                // full: one member is drawn and wins the reward
                int luck = random.nextInt(members.size()) + 1;
                group.put("luck", luck);
                JSONObject winner = Accounts.byId(s, members.getJSONObject(luck - 1).getIntValue("user_id"));
                if (winner != null) Orders.move(s, winner, "score", new BigDecimal(group.getIntValue("reward")), "糖豆拼团中奖");
            }
            return null;
        });
        s.on("score/profit_score", c -> ledgerList(s, c, "score", true));
        s.on("score/score_shop_tui_list", c -> shopList(s, c, "score"));
        s.on("score/score_rule", c -> content(s.db.getString("score_rule")));
        s.on("score/score_as_know", c -> content(s.db.getString("score_as_know")));

        // ---- the rock-paper-scissors game (job 50): 1 rock beats 2 scissors, 2 beats 3 paper, 3 beats 1
        s.on("score/score_game_matching", c -> {
            JSONObject u = c.user();
            JSONObject rule = rule(s);
            JSONObject d = new JSONObject(true);
            if (todayCount(u, "game") >= rule.getIntValue("game_times")) {
                c.msg = "今日游戏次数已用完";
            } else if (u.getIntValue("score") < rule.getIntValue("game_stake")) {
                c.msg = "糖豆不足" + rule.getIntValue("game_stake") + "，无法匹配";
            } else {
                u.put("game_matched", 1);
                c.msg = "匹配成功";
            }
            d.put("is_ok", u.getIntValue("game_matched"));
            return d;
        });
        s.on("score/score_game_pk", c -> {
            JSONObject u = c.user();
            if (u.getIntValue("game_matched") != 1) throw new Refusal("请先匹配对手");
            int person = c.num("person");
            if (person < 1 || person > 3) throw new Refusal("请出拳");
            int computer = random.nextInt(3) + 1;
            int stake = rule(s).getIntValue("game_stake");
            int status = person == computer ? 1 : (person % 3) + 1 == computer ? 2 : 0;
            if (status == 0) Orders.charge(s, u, "score", new BigDecimal(stake), "抢糖果失败");
            if (status == 2) Orders.move(s, u, "score", new BigDecimal(stake), "抢糖果获胜");
            u.put("game_matched", 0);
            count(u, "game");
            JSONObject game = new JSONObject(true);
            game.put("user_id", u.getIntValue("id"));
            game.put("person", person);
            game.put("computer", computer);
            game.put("status", status);
            game.put("addtime", System.currentTimeMillis() / 1000);
            Orders.list(s, "score_games").add(game);
            JSONObject d = new JSONObject(true);
            d.put("status", status);
            d.put("person", person);
            d.put("computer", computer);
            d.put("score", status == 2 ? "+" + stake + "糖豆" : status == 0 ? "-" + stake + "糖豆" : "0糖豆");
            d.put("msg", status == 2 ? "恭喜你赢了" : status == 1 ? "平局" : "很遗憾，你输了");
            d.put("headimg", s.imgPath("game_rival"));
            return d;
        });

        // ---- blessings (job 51)
        s.on("score/score_fu_list", c -> {
            JSONObject u = c.user();
            JSONArray list = new JSONArray();
            for (Object o : s.db.getJSONArray("blessings")) list.add(0, o);
            JSONObject info = new JSONObject(true);
            info.put("headimg", u.getString("headimg"));
            JSONObject d = new JSONObject(true);
            d.put("list", list);
            d.put("user_info", info);
            return d;
        });
        s.on("score/score_send_fu", c -> {
            JSONObject u = c.user();
            String text = c.need("fu_str", "请输入祝福内容。");
            JSONObject b = new JSONObject(true);
            b.put("content", text);
            b.put("headimg", u.getString("headimg"));
            b.put("phone", mask(u.getString("phone")));
            s.db.getJSONArray("blessings").add(b);
            JSONObject rule = rule(s);
            c.msg = "发送成功";
            if (todayCount(u, "fu") < rule.getIntValue("fu_times")) {
                Orders.move(s, u, "score", new BigDecimal(rule.getIntValue("fu_score")), "发送祝福");
                c.msg = "发送成功，获得" + rule.getIntValue("fu_score") + "糖豆";
            }
            count(u, "fu");
            return null;
        });

        // ---- the points mall (job 52): the exchange itself is order/order_confirm + order_submit pay way 5
        s.on("score/score_shop_list", c -> shopList(s, c, "score"));
        s.on("score/score_shop_detail", c -> {
            JSONObject g = s.goods(c.num("id"));
            if (g == null || !"score".equals(g.getString("kind"))) throw new Refusal("商品不存在");
            JSONObject shop = s.card(g);
            shop.put("id", g.getString("id"));
            shop.put("type", 5);
            shop.put("label", "糖豆兑换");
            shop.put("imgs", new JSONArray(List.of(s.imgPath(g.getString("img")))));
            shop.put("video", "");
            shop.put("detail", "<p>" + g.getString("title") + "，" + g.getString("price") + "糖豆兑换，包邮到家。</p>");
            shop.put("service_phone", rule(s).getString("service_phone"));
            shop.put("share_img", s.imgPath(g.getString("img")));
            JSONArray norms = new JSONArray();
            for (Object o : g.getJSONArray("norms")) {
                JSONObject n = (JSONObject) ((JSONObject) o).clone();
                n.put("old_price", g.getString("old_price"));
                n.put("imgurl", s.imgPath(g.getString("img")));
                norms.add(n);
            }
            shop.put("norms", norms);
            JSONObject d = new JSONObject(true);
            d.put("shop", shop);
            d.put("comment", new JSONObject());
            d.put("comment_count", 0);
            d.put("kefu_url", s.root() + "kefu");
            return d;
        });

        // ---- coins and coupons for coins (jobs 53, 54)
        s.on("user/profit_coin", c -> ledgerList(s, c, "coin", false));
        s.on("user/profit_coin_app", c -> ledgerList(s, c, "coin", false));
        s.on("shop/coin_shop_tui_list", c -> shopList(s, c, "coin"));
        s.on("coupon/coupon_list", c -> {
            c.user();
            JSONArray list = new JSONArray();
            for (Object o : page(s.db.getJSONArray("coin_coupons"), c)) {
                JSONObject k = (JSONObject) ((JSONObject) o).clone();
                k.put("date_limit", "购买后" + k.remove("days") + "天内有效");
                list.add(k);
            }
            JSONObject d = new JSONObject(true);
            d.put("coupon", list);
            return d;
        });
        s.on("coupon/buy_coupon", c -> {
            JSONObject u = c.user();
            JSONObject k = s.find("coin_coupons", c.num("id"));
            if (k == null) throw new Refusal("优惠券不存在");
            Orders.charge(s, u, "coin", new BigDecimal(k.getString("price")), "购买" + k.getString("title"));
            JSONArray coupons = Orders.list(s, "user_coupons");
            JSONObject mine = new JSONObject(true);
            int next = 1;
            for (Object o : coupons) next = Math.max(next, ((JSONObject) o).getIntValue("id") + 1);
            mine.put("id", next);
            mine.put("user_id", u.getIntValue("id"));
            mine.put("title", k.getString("title"));
            mine.put("jian", k.getString("jian"));
            mine.put("man", k.getString("man"));
            mine.put("price", k.getString("price"));
            mine.put("date_limit", LocalDate.now().plusDays(k.getIntValue("days")).toString());
            mine.put("status", 1);
            coupons.add(mine);
            c.msg = "购买成功";
            return null;
        });

        // ---- balance, withdrawal to a bank card (job 55)
        s.on("user/profit_money", c -> moneyView(s, c));
        s.on("user/question", c -> {
            JSONObject d = new JSONObject(true);
            d.put("list", s.db.getJSONArray("withdraw_questions"));
            return d;
        });
        s.on("user/withdraw", c -> {
            JSONObject u = c.user();
            JSONObject rule = rule(s);
            JSONObject card = s.find("bank_cards", c.num("card_id"));
            if (card == null || card.getIntValue("user_id") != u.getIntValue("id")) throw new Refusal("请选择银行卡");
            int money = c.num("money");
            if (money <= 0) throw new Refusal("请输入提现金额");
            if (money % 100 != 0) throw new Refusal("提现金额必须是100的倍数");
            if (new BigDecimal(u.getString("money")).compareTo(new BigDecimal(rule.getIntValue("tixian_limit"))) < 0) {
                throw new Refusal("余额大于" + rule.getIntValue("tixian_limit") + "才可以提现");
            }
            if (todayCount(u, "withdraw") >= rule.getIntValue("tixian_num")) throw new Refusal("今日提现次数已用完");
            // the app has no fund password of its own: the account's password is the one asked for
            if (!u.getString("password").equals(c.need("password", "请输入资金密码"))) throw new Refusal("资金密码错误");
            Orders.charge(s, u, "money", new BigDecimal(money), "提现");
            count(u, "withdraw");
            JSONArray ws = Orders.list(s, "withdrawals");
            JSONObject w = new JSONObject(true);
            w.put("id", ws.size() + 1);
            w.put("user_id", u.getIntValue("id"));
            w.put("card_id", card.getIntValue("id"));
            w.put("money", money);
            w.put("fee", new BigDecimal(money * rule.getIntValue("tixian_sxf")).movePointLeft(3).setScale(2).toPlainString());
            w.put("addtime", System.currentTimeMillis() / 1000);
            ws.add(w);
            c.msg = "提现申请已提交";
            return null;
        });

        // ---- bank cards (job 56)
        s.on("user/get_bank", c -> {
            c.user();
            JSONArray list = new JSONArray();
            for (Object o : s.db.getJSONArray("banks")) {
                JSONObject b = new JSONObject(true);
                b.put("id", ((JSONObject) o).getIntValue("id"));
                b.put("title", ((JSONObject) o).getString("title"));
                list.add(b);
            }
            JSONObject d = new JSONObject(true);
            d.put("list", list);
            return d;
        });
        s.on("user/my_bank", c -> {
            JSONObject u = c.user();
            JSONArray list = new JSONArray();
            for (Object o : Orders.list(s, "bank_cards")) {
                JSONObject card = (JSONObject) o;
                if (card.getIntValue("user_id") != u.getIntValue("id")) continue;
                JSONObject bank = s.find("banks", card.getIntValue("bank_id"));
                String number = card.getString("bank_number");
                JSONObject item = new JSONObject(true);
                item.put("id", card.getString("id"));
                item.put("bank_id", card.getIntValue("bank_id"));
                item.put("bank_title", bank.getString("title"));
                item.put("bank_number", "**** **** **** " + number.substring(number.length() - 4));
                item.put("imgurl", s.imgPath("card_" + bank.getIntValue("id")));
                item.put("logo", s.imgPath("bank_" + bank.getIntValue("id")));
                list.add(item);
            }
            JSONObject d = new JSONObject(true);
            d.put("list", list);
            return d;
        });
        s.on("user/add_bank_card", c -> {
            JSONObject u = c.user();
            JSONObject bank = s.find("banks", c.num("bank_id"));
            if (bank == null) throw new Refusal("请选择银行名称");
            String number = c.need("bank_number", "请输入银行卡号").replace(" ", "");
            String holder = c.need("card_holder", "请输入持卡人姓名");
            String idCard = c.need("id_card", "请输入身份证号");
            if (!number.matches("\\d{16,19}")) throw new Refusal("银行卡号格式错误");
            if (!idCard.matches("\\d{17}[\\dXx]")) throw new Refusal("身份证号格式错误");
            JSONArray cards = Orders.list(s, "bank_cards");
            int id = 1;
            for (Object o : cards) {
                JSONObject card = (JSONObject) o;
                if (card.getIntValue("user_id") == u.getIntValue("id") && number.equals(card.getString("bank_number"))) {
                    throw new Refusal("该银行卡已添加");
                }
                id = Math.max(id, card.getIntValue("id") + 1);
            }
            JSONObject card = new JSONObject(true);
            card.put("id", id);
            card.put("user_id", u.getIntValue("id"));
            card.put("bank_id", bank.getIntValue("id"));
            card.put("bank_number", number);
            card.put("card_holder", holder);
            card.put("id_card", idCard);
            cards.add(card);
            c.msg = "添加成功";
            return null;
        });
        s.on("user/delete_bank_card", c -> {
            JSONObject u = c.user();
            List<Object> gone = new ArrayList<>();
            for (String id : c.get("ids").split(",")) {
                JSONObject card = id.trim().matches("\\d+") ? s.find("bank_cards", Integer.parseInt(id.trim())) : null;
                if (card != null && card.getIntValue("user_id") == u.getIntValue("id")) gone.add(card);
            }
            if (gone.isEmpty()) throw new Refusal("请选择要删除的银行卡");
            Orders.list(s, "bank_cards").removeAll(gone);
            c.msg = "删除成功";
            return null;
        });
    }

    private static JSONObject rule(ShopServer s) {
        return s.db.getJSONObject("points");
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    /** The sign-in streak as it stands today: broken when neither today nor yesterday was signed. */
    private static int streak(JSONObject u) {
        String last = u.getString("sign_last");
        boolean going = today().equals(last) || LocalDate.now().minusDays(1).toString().equals(last);
        return going ? u.getIntValue("sign_days") : 0;
    }

    /** The user's count of something done today (game, fu, share, withdraw). */
    private static int todayCount(JSONObject u, String what) {
        JSONObject t = u.getJSONObject("today");
        return t == null || !today().equals(t.getString("date")) ? 0 : t.getIntValue(what);
    }

    private static void count(JSONObject u, String what) {
        JSONObject t = u.getJSONObject("today");
        if (t == null || !today().equals(t.getString("date"))) {
            t = new JSONObject();
            t.put("date", today());
            u.put("today", t);
        }
        t.put(what, t.getIntValue(what) + 1);
    }

    /** The user's reminder settings by type (message/user_settings_edit toggles them; 5 is the sign-in one). */
    private static JSONObject settings(JSONObject u) {
        JSONObject set = u.getJSONObject("settings");
        if (set == null) {
            set = new JSONObject();
            u.put("settings", set);
        }
        return set;
    }

    /** The share link and the text of the invite reward, which the sign-in page and the points home share. */
    private static JSONObject shareKeys(ShopServer s, JSONObject u) {
        JSONObject d = new JSONObject(true);
        d.put("url", s.root() + "share?invite_code=" + u.getString("invite_code"));
        d.put("partner_tg", rule(s).getString("partner_tg"));
        return d;
    }

    private static JSONObject taskLog(ShopServer s, JSONObject u, JSONObject task) {
        for (Object o : Orders.list(s, "score_task_log")) {
            JSONObject log = (JSONObject) o;
            if (log.getIntValue("user_id") == u.getIntValue("id") && log.getIntValue("task_id") == task.getIntValue("id")) return log;
        }
        return null;
    }

    /** A red packet task as the user sees it: status 1 to activate, 2 filling, 3 to claim, 4 claimed. */
    private static JSONObject taskView(ShopServer s, JSONObject u, JSONObject task) {
        JSONObject log = taskLog(s, u, task);
        int need = task.getIntValue("score_number");
        int earned = 0;
        if (log != null) {
            JSONArray ledger = Orders.list(s, "ledger");
            for (int i = log.getIntValue("from"); i < ledger.size(); i++) {
                JSONObject e = ledger.getJSONObject(i);
                if (e.getIntValue("user_id") == u.getIntValue("id") && "score".equals(e.getString("currency")) && e.getIntValue("amount") > 0) {
                    earned += e.getIntValue("amount");
                }
            }
        }
        int status = log == null ? 1 : log.getIntValue("claimed") == 1 ? 4 : earned >= need ? 3 : 2;
        JSONObject v = new JSONObject(true);
        v.put("id", task.getString("id"));
        v.put("title", task.getString("title"));
        v.put("detail", task.getString("detail"));
        v.put("alias_title", task.getString("alias_title"));
        v.put("status", status);
        v.put("red_money", task.getString("red_money"));
        v.put("score_number", need);
        v.put("bili", new BigDecimal(Math.min(earned, need) * 100).divide(new BigDecimal(need), 2, BigDecimal.ROUND_DOWN)
                .stripTrailingZeros().toPlainString());
        v.put("imgurl1", s.imgPath("hong_bao_on"));
        v.put("imgurl2", s.imgPath("hong_bao_off"));
        return v;
    }

    private static JSONObject groupView(ShopServer s, JSONObject u) {
        JSONObject group = s.db.getJSONObject("score_group");
        JSONArray members = group.getJSONArray("members");
        JSONObject d = new JSONObject(true);
        int luck = group.getIntValue("luck");
        boolean joined = false;
        for (Object o : members) joined |= ((JSONObject) o).getIntValue("user_id") == u.getIntValue("id");
        d.put("is_luck", luck > 0 ? 1 : 0);
        d.put("is_join_group", joined ? 1 : 0);
        d.put("reward_score", group.getString("reward"));
        d.put("yu_number", String.valueOf(Math.max(0, group.getIntValue("size") - members.size())));
        // the draw is at the day's end at the latest
        d.put("yu_time", 86400 - LocalTime.now().toSecondOfDay());
        JSONArray lucky = new JSONArray();
        if (luck > 0) lucky.add(members.get(luck - 1));
        d.put("luck_list", lucky);
        d.put("list", members);
        return d;
    }

    /** A page of the user's ledger in one currency, newest first, as the detail lists show it. */
    private static JSONObject ledgerList(ShopServer s, Call c, String currency, boolean timeAsText) throws Refusal {
        JSONObject u = c.user();
        JSONArray mine = new JSONArray();
        for (Object o : Orders.list(s, "ledger")) {
            JSONObject e = (JSONObject) o;
            if (e.getIntValue("user_id") == u.getIntValue("id") && currency.equals(e.getString("currency"))) mine.add(0, e);
        }
        JSONArray list = new JSONArray();
        for (Object o : page(mine, c)) {
            JSONObject e = (JSONObject) o;
            String amount = e.getString("amount");
            JSONObject item = new JSONObject(true);
            item.put("change_money", amount.startsWith("-") ? amount : "+" + amount);
            item.put("source", e.getString("title"));
            long time = e.getLongValue("addtime");
            item.put("addtime", timeAsText ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000)) : time);
            item.put("icon", s.imgPath(amount.startsWith("-") ? "ledger_out" : "ledger_in"));
            list.add(item);
        }
        JSONObject d = new JSONObject(true);
        d.put(currency, u.getString(currency));
        d.put("list", list);
        return d;
    }

    private static JSONObject moneyView(ShopServer s, Call c) throws Refusal {
        JSONObject rule = rule(s);
        JSONObject d = ledgerList(s, c, "money", false);
        JSONObject u = c.user();
        d.put("count", String.valueOf(todayCount(u, "withdraw")));
        d.put("link_tel", rule.getString("service_phone"));
        d.put("tixian_limit", rule.getIntValue("tixian_limit"));
        d.put("tixian_num", String.valueOf(rule.getIntValue("tixian_num")));
        d.put("tixian_sxf", String.valueOf(rule.getIntValue("tixian_sxf")));
        return d;
    }

    /** A page of the goods of one kind (score or coin) as the exchange lists show them. */
    private static JSONObject shopList(ShopServer s, Call c, String kind) {
        JSONArray list = new JSONArray();
        for (Object g : page(new JSONArray(new ArrayList<>(s.goodsOf(kind))), c)) list.add(s.card((JSONObject) g));
        JSONObject d = new JSONObject(true);
        d.put("shop", list);
        return d;
    }

    private static List<Object> page(JSONArray all, Call c) {
        int from = (Math.max(1, c.num("page")) - 1) * PAGE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static JSONObject content(String html) {
        JSONObject d = new JSONObject(true);
        d.put("content", html);
        return d;
    }

    private static String mask(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }
}
