package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The start path and the home tab on the server stand-in: start ads, the launch ad, the app's current version,
 * the home feed, categories, the new-user gift popup (its order is GroupApi's, with the free claims), agreements,
 * notices and the rich pages the home opens.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(ShopServer s) {
        s.on("get_start_ads", c -> {
            JSONArray urls = new JSONArray();
            for (Object name : s.db.getJSONArray("start_ads")) urls.add(s.img((String) name));
            return urls;
        });
        s.on("get_home_ad", c -> {
            JSONObject ad = s.db.getJSONObject("home_ad");
            JSONObject data = new JSONObject(true);
            data.put("home_ad_img", s.img(ad.getString("home_ad_img")));
            data.put("home_ad_cate", ad.getIntValue("home_ad_cate"));
            data.put("home_ad_jump_id", ad.getString("home_ad_jump_id"));
            return data;
        });
        s.on("home_ad_danye", c -> {
            JSONObject ad = s.db.getJSONObject("home_ad");
            JSONObject page = new JSONObject(true);
            page.put("title", ad.getString("title"));
            page.put("home_ad_detail", ad.getString("home_ad_detail"));
            return wrap(page);
        });
        s.on("user/app_ver", c -> {
            JSONObject ver = (JSONObject) s.db.getJSONObject("app_version").clone();
            ver.put("downloadUrl", s.root() + "files/" + ver.getString("downloadUrl"));
            return ver;
        });
        s.on("index", c -> index(s, c.userOrNull()));
        s.on("shop/shop_category", c -> {
            JSONArray list = new JSONArray();
            for (Object o : s.db.getJSONArray("categories")) {
                JSONObject cat = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                item.put("id", cat.getIntValue("id"));
                item.put("title", cat.getString("title"));
                item.put("alias_title", cat.getString("alias_title"));
                item.put("imgurl", s.imgPath(cat.getString("img")));
                list.add(item);
            }
            return list(list);
        });
        s.on("shop/shop_category_all", c -> {
            JSONArray list = new JSONArray();
            for (Object o : s.db.getJSONArray("categories")) {
                JSONObject cat = (JSONObject) o;
                JSONArray children = new JSONArray();
                for (Object k : cat.getJSONArray("children")) {
                    JSONObject child = (JSONObject) k;
                    JSONObject item = new JSONObject(true);
                    item.put("id", child.getIntValue("id"));
                    item.put("title", child.getString("title"));
                    item.put("imgurl", s.imgPath(child.getString("img")));
                    children.add(item);
                }
                JSONObject item = new JSONObject(true);
                item.put("id", cat.getIntValue("id"));
                item.put("title", cat.getString("title"));
                item.put("er_list", children);
                list.add(item);
            }
            return list(list);
        });
        s.on("shop/new_user_free_shop", c -> {
            JSONObject gift = giftFor(s, c.user());
            JSONObject data = new JSONObject(true);
            data.put("shop", gift == null ? new JSONObject() : s.card(gift));
            return data;
        });
        s.on("shop/get_time_limit", c -> {
            List<JSONObject> windows = s.flashWindows();
            JSONObject data = new JSONObject(true);
            boolean going = !windows.isEmpty() && windows.get(0).getIntValue("is_going") == 1;
            data.put("is_go", going ? 1 : 0);
            data.put("msg", going ? "秒杀进行中" : windows.isEmpty() ? "暂无秒杀场次"
                    : "秒杀未开始，下一场" + windows.get(0).getString("start_time") + "开抢");
            return data;
        });
        s.on("agreement", c -> {
            for (Object o : s.db.getJSONArray("agreements")) {
                JSONObject a = (JSONObject) o;
                if (a.getIntValue("type") == c.num("type")) {
                    JSONObject data = new JSONObject(true);
                    data.put("title", a.getString("title"));
                    data.put("content", a.getString("content"));
                    return data;
                }
            }
            throw new Refusal("协议不存在");
        });
        s.on("get_user_notice", c -> {
            JSONObject data = new JSONObject(true);
            data.put("content", s.db.getString("user_notice"));
            return data;
        });
        s.on("advert_danye", c -> {
            JSONObject ad = s.find("adverts", c.num("id"));
            if (ad == null) throw new Refusal("广告不存在");
            JSONObject data = new JSONObject(true);
            data.put("detail", ad.getString("detail"));
            return data;
        });
        s.on("message/notice_message_detail", c -> {
            JSONObject notice = s.find("notices", c.num("id"));
            if (notice == null) throw new Refusal("公告不存在");
            JSONObject u = c.userOrNull();
            if (u != null) {
                // the notices this account has read: the notice list shows the others as unread
                JSONArray read = u.getJSONArray("read_notices");
                if (read == null) u.put("read_notices", read = new JSONArray());
                if (!read.contains(notice.getIntValue("id"))) read.add(notice.getIntValue("id"));
            }
            JSONObject page = new JSONObject(true);
            page.put("id", notice.getIntValue("id"));
            page.put("title", notice.getString("title"));
            page.put("content", notice.getString("content"));
            page.put("addtime", notice.getString("addtime"));
            return wrap(page);
        });
    }

    /** The home feed: banner, notices, the new-user panel and each kind's goods cards. */
    private static JSONObject index(ShopServer s, JSONObject user) {
        JSONObject d = new JSONObject(true);
        d.put("icon_mfl", s.imgPath("icon_mfl"));
        d.put("icon_partner", s.imgPath("icon_partner"));
        JSONArray advert = new JSONArray();
        for (Object o : s.db.getJSONArray("adverts")) {
            JSONObject ad = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("imgurl", s.imgPath(ad.getString("img")));
            item.put("cate", ad.getIntValue("cate"));
            item.put("jump_id", ad.getIntValue("jump_id"));
            item.put("detail", ad.getString("detail"));
            advert.add(item);
        }
        d.put("advert", advert);
        JSONArray notice = new JSONArray();
        for (Object o : s.db.getJSONArray("notices")) {
            JSONObject n = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("title", n.getString("title"));
            item.put("headimg", s.imgPath(n.getString("img")));
            notice.add(item);
        }
        d.put("notice", notice);
        // the new-user panel: for visitors and accounts that have not claimed the gift yet
        JSONArray free = cards(s, s.goodsOf("free"));
        d.put("free_shop_ac", !free.isEmpty() && (user == null || user.getIntValue("gift_claimed") == 0) ? 1 : 0);
        d.put("free_shop", free);
        d.put("share_shop", cards(s, s.goodsOf("share")));
        d.put("partner_shop", cards(s, s.goodsOf("partner")));
        d.put("good_shop", cards(s, s.goodsOf("normal")));
        d.put("group_shop", cards(s, s.goodsOf("group")));
        d.put("coin_shop", cards(s, s.goodsOf("coin")));
        // flash-sale cards: the goods of the window going now, and the seconds till it ends
        List<JSONObject> windows = s.flashWindows();
        JSONArray flash = new JSONArray();
        int downSecond = 0;
        if (!windows.isEmpty() && windows.get(0).getIntValue("is_going") == 1) {
            int id = windows.get(0).getIntValue("id");
            downSecond = windows.get(0).getIntValue("down_second");
            for (JSONObject g : s.goodsOf("flash")) {
                if (g.getJSONArray("windows").contains(id)) flash.add(s.card(g));
            }
        }
        d.put("time_limit_shop", flash);
        d.put("time_limit_down_second", downSecond);
        return d;
    }

    /** The new-user gift for this account, or null once it has been claimed or is sold out. */
    static JSONObject giftFor(ShopServer s, JSONObject user) {
        JSONObject gift = s.goods(s.db.getIntValue("new_user_gift"));
        if (gift == null || user.getIntValue("gift_claimed") == 1 || s.stock(gift) == 0) return null;
        return gift;
    }

    private static JSONArray cards(ShopServer s, List<JSONObject> goods) {
        JSONArray cards = new JSONArray();
        for (JSONObject g : goods) cards.add(s.card(g));
        return cards;
    }

    private static JSONObject list(JSONArray list) {
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }

    /** Pages that the app reads as data.data. */
    private static JSONObject wrap(JSONObject page) {
        JSONObject data = new JSONObject(true);
        data.put("data", page);
        return data;
    }
}
