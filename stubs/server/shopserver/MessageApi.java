package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * The server stand-in's paths for invitations, messages, customer service and settings (jobs 63-69).
 * Notices (db.notices) are unread for a user until message/notice_message_detail (HomeApi) adds them to the
 * user's read_notices. Income reminders are db.profit_messages {id, user_id, content, addtime, read}: the
 * reminder list marks the page it shows as read, and the user may delete their own. The invited friends of a
 * user are the users whose pid is the user's invite code; those who became partners (is_partner 1) earn the
 * inviter INVITE_REWARD yuan each. Lists are pages of PAGE.
 */
final class MessageApi {
    static final int PAGE = 10;
    static final String INVITE_REWARD = "100";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault());

    private MessageApi() {
    }

    static void register(ShopServer s) {
        s.on("message/message_count", c -> {
            JSONObject u = c.user();
            int notices = 0, profits = 0;
            for (Object o : s.db.getJSONArray("notices")) if (!read(u, (JSONObject) o)) notices++;
            for (JSONObject m : profitMessages(s, u)) if (m.getIntValue("read") == 0) profits++;
            JSONObject d = new JSONObject(true);
            d.put("notice_message", String.valueOf(notices));
            d.put("profit_message", String.valueOf(profits));
            d.put("total_message", String.valueOf(notices + profits));
            return d;
        });
        s.on("message/notice_message_list", c -> {
            JSONObject u = c.userOrNull();
            JSONArray list = new JSONArray();
            for (Object o : page(s.db.getJSONArray("notices"), c.num("page"))) {
                JSONObject n = (JSONObject) o, item = new JSONObject(true);
                item.put("id", n.getIntValue("id"));
                item.put("title", n.getString("title"));
                item.put("content", n.getString("content"));
                item.put("status", u != null && read(u, n) ? "2" : "1");
                item.put("addtime", n.getString("addtime"));
                list.add(item);
            }
            return list(list);
        });
        s.on("message/profit_message_list", c -> {
            JSONArray list = new JSONArray();
            for (Object o : page(profitMessages(s, c.user()), c.num("page"))) {
                JSONObject m = (JSONObject) o, item = new JSONObject(true);
                m.put("read", 1);
                item.put("id", m.getIntValue("id"));
                item.put("content", m.getString("content"));
                item.put("addtime", m.getString("addtime"));
                list.add(item);
            }
            return list(list);
        });
        s.on("message/profit_message_del", c -> {
            JSONObject u = c.user();
            JSONObject m = s.find("profit_messages", c.num("id"));
            if (m == null || m.getIntValue("user_id") != u.getIntValue("id")) throw new Refusal("消息不存在");
            s.db.getJSONArray("profit_messages").remove(m);
            c.msg = "删除成功";
            return null;
        });
        s.on("partner/invite_friend", c -> {
            JSONObject u = c.user();
            boolean partners = c.num("type") == 2;
            List<JSONObject> friends = new ArrayList<>();
            for (Object o : Accounts.users(s)) {
                JSONObject f = (JSONObject) o;
                if (!u.getString("invite_code").equals(f.getString("pid"))) continue;
                if ((f.getIntValue("is_partner") == 1) == partners) friends.add(0, f);
            }
            JSONArray list = new JSONArray();
            for (Object o : page(friends, c.num("page"))) {
                JSONObject f = (JSONObject) o, item = new JSONObject(true);
                String phone = f.getString("phone");
                item.put("phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
                item.put("headimg", f.getString("headimg"));
                item.put("addtime", f.containsKey("addtime") ? TIME.format(Instant.ofEpochSecond(f.getLongValue("addtime"))) : "");
                item.put("change_money", partners ? INVITE_REWARD + ".00" : "0.00");
                list.add(item);
            }
            JSONObject d = list(list);
            d.put("url", s.root() + "invite?code=" + u.getString("invite_code"));
            d.put("partner_tg", INVITE_REWARD);
            d.put("invite_code", u.getString("invite_code"));
            return d;
        });
        s.on("user/service", c -> {
            c.user();
            JSONObject d = new JSONObject(true);
            d.put("service_tel", s.db.getString("service_phone"));
            return d;
        });
    }

    private static boolean read(JSONObject u, JSONObject notice) {
        JSONArray read = u.getJSONArray("read_notices");
        return read != null && read.contains(notice.getIntValue("id"));
    }

    /** The user's income reminders, the newest first. */
    private static List<JSONObject> profitMessages(ShopServer s, JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : Orders.list(s, "profit_messages")) {
            JSONObject m = (JSONObject) o;
            if (m.getIntValue("user_id") == u.getIntValue("id")) list.add(0, m);
        }
        return list;
    }

    /** Page n (from 1) of a list. */
    private static List<?> page(List<?> all, int n) {
        int from = Math.max(n - 1, 0) * PAGE;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(from + PAGE, all.size()));
    }

    private static JSONObject list(JSONArray list) {
        JSONObject d = new JSONObject(true);
        d.put("list", list);
        return d;
    }
}
