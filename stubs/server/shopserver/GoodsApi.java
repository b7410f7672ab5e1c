package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * The server stand-in's paths for goods: search, categories, the 9.9 zone, the gold-coin mall, goods detail and
 * reviews (jobs 16-22). Goods sold through the goods detail screen are the cash kinds (normal, partner, share,
 * nine) and coin goods. Reviews are db.comments: {shop_id, user_id, content, imgs [names: an upload's, else a
 * placeholder's], addtime (Unix s)}, newest last; whatever writes a review adds it there.
 */
final class GoodsApi {
    /** The kinds the goods detail screen sells for cash. */
    static final List<String> CASH = Arrays.asList("normal", "partner", "share", "nine");
    /** The search filter's shop_area codes: 2 专享 (partner), 3 分享赚, 4 9.9特卖, 5 金币; 1 or none is every kind. */
    private static final List<String> AREAS = Arrays.asList("", "", "partner", "share", "nine", "coin");

    private GoodsApi() {
    }

    static void register(ShopServer s) {
        s.on("shop/hot_keywords", c -> {
            JSONArray list = new JSONArray();
            for (Object word : s.db.getJSONArray("hot_keywords")) {
                if (!search(s, c.num("type"), 0, (String) word).isEmpty()) list.add(obj("title", word));
            }
            return obj("list", list);
        });
        s.on("shop/good_shop_search", c -> {
            String keyword = c.need("keyword", "请填写搜索内容！");
            JSONArray list = new JSONArray();
            for (JSONObject g : page(search(s, c.num("type"), c.num("shop_area"), keyword), c.num("page"), 10)) {
                JSONObject card = card(s, g);
                card.put("norms", norms(s, g));
                list.add(card);
            }
            return obj("list", list);
        });
        s.on("shop/good_shop_list_by_cate", c -> {
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject g : sold(s)) {
                if (CASH.contains(g.getString("kind")) && (c.get("id").isEmpty() || top(s, g).getIntValue("id") == c.num("id"))) goods.add(g);
            }
            return obj("shop", obj("list", cards(s, page(goods, c.num("page"), 10))));
        });
        s.on("shop/get_shop_by_categoryid", c -> {
            // a top category's id stands for its first child
            JSONObject parent = null, cat = null;
            for (Object o : s.db.getJSONArray("categories")) {
                JSONObject p = (JSONObject) o;
                if (p.getIntValue("id") == c.num("id") && !p.getJSONArray("children").isEmpty()) {
                    parent = p;
                    cat = p.getJSONArray("children").getJSONObject(0);
                }
                for (Object k : p.getJSONArray("children")) {
                    if (((JSONObject) k).getIntValue("id") == c.num("id")) {
                        parent = p;
                        cat = (JSONObject) k;
                    }
                }
            }
            if (cat == null) throw new Refusal("分类不存在");
            JSONArray children = new JSONArray();
            for (Object k : parent.getJSONArray("children")) {
                JSONObject item = obj("id", ((JSONObject) k).getIntValue("id"));
                item.put("title", ((JSONObject) k).getString("title"));
                children.add(item);
            }
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject g : sold(s)) {
                if (CASH.contains(g.getString("kind")) && g.getIntValue("category_id") == cat.getIntValue("id")) goods.add(g);
            }
            JSONObject data = obj("category_yi", obj("title", parent.getString("title")));
            data.put("category", obj("title", cat.getString("title")));
            data.put("er_list", obj("list", children));
            data.put("shop", cards(s, goods));
            return data;
        });
        s.on("shop/nine_area_shop_list", c -> obj("shop", cards(s, page(s.goodsOf("nine"), c.num("page"), 10))));
        s.on("shop/index", c -> {
            // type 1 ordinary goods, 2 the gold-coin mall; sort 0 as listed, 1 price high to low, 2 low to high
            List<JSONObject> goods = c.num("type") == 2 ? s.goodsOf("coin") : s.goodsOf("normal");
            Comparator<JSONObject> byPrice = Comparator.comparing(g -> new BigDecimal(g.getString("price")));
            if (c.num("sort") == 1) goods.sort(byPrice.reversed());
            if (c.num("sort") == 2) goods.sort(byPrice);
            return obj("shop", cards(s, page(goods, c.num("page"), 20)));
        });
        s.on("shop/detail", c -> {
            JSONObject g = s.goods(c.num("id"));
            if (g == null) throw new Refusal("商品不存在");
            JSONObject shop = card(s, g);
            shop.put("imgs", Arrays.asList(s.imgPath(g.getString("img")), s.imgPath(g.getString("img") + "_2")));
            shop.put("detail", "<p>" + g.getString("title") + "</p><img src=\"" + s.imgPath(g.getString("img") + "_2") + "\">");
            shop.put("freight_money", g.getString("freight") == null ? "0.00" : g.getString("freight"));
            shop.put("is_norms", 1);
            shop.put("norms", norms(s, g));
            shop.put("share_img", s.imgPath(g.getString("img")));
            shop.put("video", "");
            shop.put("service_phone", s.db.getString("service_phone"));
            List<JSONObject> comments = comments(s, g.getIntValue("id"));
            JSONObject data = obj("shop", shop);
            data.put("comment_count", String.valueOf(comments.size()));
            data.put("comment", comments.isEmpty() ? null : comment(s, comments.get(0)));
            data.put("share_url", s.root() + "share/goods/" + g.getIntValue("id"));
            data.put("share_money", g.getString("share_money"));
            return data;
        });
        s.on("shop/comment", c -> {
            if (s.goods(c.num("id")) == null) throw new Refusal("商品不存在");
            JSONArray list = new JSONArray();
            for (JSONObject o : page(comments(s, c.num("id")), c.num("page"), 10)) list.add(comment(s, o));
            return obj("comment", list);
        });
    }

    /** The goods of a search: the keyword in the title or the category's name, among the kinds of the search's type. */
    private static List<JSONObject> search(ShopServer s, int type, int area, String keyword) {
        List<String> kinds;
        switch (type) {
            case 2: kinds = CASH; break;                              // 好物圈
            case 3: kinds = Arrays.asList("nine"); break;             // 9.9 zone
            case 4: kinds = Arrays.asList("coin"); break;             // gold-coin mall
            case 5: case 6: kinds = Arrays.asList("group"); break;    // group buys
            default:
                kinds = new ArrayList<>(CASH);
                kinds.add("coin");
                if (area > 1 && area < AREAS.size()) kinds = Arrays.asList(AREAS.get(area));
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : sold(s)) {
            if (kinds.contains(g.getString("kind"))
                    && (g.getString("title").contains(keyword) || category(s, g).getString("title").contains(keyword))) found.add(g);
        }
        return found;
    }

    /** Every goods, the best-selling first. */
    private static List<JSONObject> sold(ShopServer s) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : s.db.getJSONArray("goods")) goods.add((JSONObject) o);
        goods.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed());
        return goods;
    }

    /** A goods card with the keys the detail and search screens read beside the list's. */
    static JSONObject card(ShopServer s, JSONObject g) {
        JSONObject card = s.card(g);
        String kind = g.getString("kind");
        card.put("label", category(s, g).getString("title"));
        card.put("type", "coin".equals(kind) ? 2 : "score".equals(kind) ? 3 : 1);
        card.put("shop_area", Math.max(1, AREAS.indexOf(kind)));
        return card;
    }

    private static JSONArray norms(ShopServer s, JSONObject g) {
        JSONArray list = new JSONArray();
        for (Object o : g.getJSONArray("norms")) {
            JSONObject n = (JSONObject) o;
            JSONObject item = obj("id", n.getIntValue("id"));
            item.put("title", n.getString("title"));
            item.put("price", n.getString("price"));
            item.put("old_price", g.getString("old_price"));
            item.put("stock", n.getIntValue("stock"));
            item.put("imgurl", s.imgPath(g.getString("img")));
            list.add(item);
        }
        return list;
    }

    /** The goods' category (a child of a top category); its top category by top(). */
    private static JSONObject category(ShopServer s, JSONObject g) {
        for (Object o : s.db.getJSONArray("categories")) {
            for (Object k : ((JSONObject) o).getJSONArray("children")) {
                if (((JSONObject) k).getIntValue("id") == g.getIntValue("category_id")) return (JSONObject) k;
            }
        }
        return obj("title", "");
    }

    private static JSONObject top(ShopServer s, JSONObject g) {
        for (Object o : s.db.getJSONArray("categories")) {
            if (((JSONObject) o).getJSONArray("children").contains(category(s, g))) return (JSONObject) o;
        }
        return obj("id", 0);
    }

    /** A goods' reviews, the newest first. */
    private static List<JSONObject> comments(ShopServer s, int shopId) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : Orders.list(s, "comments")) {
            if (((JSONObject) o).getIntValue("shop_id") == shopId) list.add(0, (JSONObject) o);
        }
        return list;
    }

    /** A review as shown: the reviewer's masked phone and picture, text, time and photos. */
    private static JSONObject comment(ShopServer s, JSONObject o) {
        JSONObject u = Accounts.byId(s, o.getIntValue("user_id"));
        String phone = u == null ? "" : u.getString("phone");
        JSONObject item = obj("phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        item.put("headimg", u == null ? "" : u.getString("headimg"));
        item.put("content", o.getString("content"));
        item.put("addtime", o.getLongValue("addtime"));
        JSONArray imgs = new JSONArray();
        // the review list decodes each photo from base64: an uploaded one's bytes, else the named placeholder
        for (Object name : o.getJSONArray("imgs") == null ? new JSONArray() : o.getJSONArray("imgs")) {
            byte[] photo = s.uploads.containsKey(name) ? s.uploads.get(name) : Images.placeholder((String) name);
            imgs.add(Base64.getEncoder().encodeToString(photo));
        }
        item.put("imgs", imgs);
        return item;
    }

    private static JSONArray cards(ShopServer s, List<JSONObject> goods) {
        JSONArray list = new JSONArray();
        for (JSONObject g : goods) list.add(card(s, g));
        return list;
    }

    /** Page {@code page} (from 1; 0 when not sent reads as 1) of {@code size} entries. */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    private static JSONObject obj(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

}
