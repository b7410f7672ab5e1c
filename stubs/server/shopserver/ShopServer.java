package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop's server, which can't be had here: a small working replacement on the JDK's own
 * HTTP server, bound to a free loopback port and started in-process by the start command and the tests.
 * State is held in memory for the run, seeded from data.json beside this code. Replies are
 * {"error_cord":200,"msg":...,"data":...}, or another error_cord with the reason where the server refuses.
 * Each area of the app has its paths in its own class, registered below.
 *
 * Conventions for an area's class (Accounts and HomeApi are the examples):
 * - s.on(path, c -> ...) returns the reply's data, built with the keys that the app's bean getters (or its
 *   JSON reads) name, or throws new Refusal(msg) (error_cord 400; new Refusal(401, ..) is c.user()'s).
 *   c.get/num/need read the form; c.user() is the caller's account and refuses a missing or bad token,
 *   c.userOrNull() serves visitors too; c.msg sets the reply's msg; c.top holds keys a caller reads beside data.
 * - State is s.db, seeded from data.json: read and change it in place (calls run one at a time). A record's
 *   clone() is shallow, so give each record its own arrays (e.g. users' lists are made when first needed).
 * - Pictures: data holds names. The app puts its own image host before most picture fields (imgurl,
 *   headimg...), so those get s.imgPath(name), "img/NAME.png"; fields it loads as they are get s.img(name).
 * - Goods are one list, db.goods; "kind" is normal, coin, score (points), group, flash, free, nine (9.9 zone),
 *   share (share-to-earn) or partner. Prices, the goods' and each norm's, are in the kind's own currency: coins
 *   for coin goods, points for score goods, yuan for the rest. A goods' stock is the sum of its norms' stock
 *   (s.stock(g)). s.goods(id) / s.goodsOf(kind) find them, s.card(g) gives the keys the lists show.
 *   Flash goods sell in the daily db.flash_windows whose ids their "windows" list; s.flashWindows() gives the
 *   windows as the flash-sale screens show them (the going one first); HomeApi has shop/get_time_limit.
 * - Users: "gift_claimed" 1 (the gift order sets it) ends the new-user gift (db.new_user_gift, a free goods);
 *   "read_notices" (made by message/notice_message_detail) holds the ids of the notices the user has read.
 */
public class ShopServer {
    /** One server path: returns the reply's data, or throws a Refusal. */
    public interface Api {
        Object handle(Call c) throws Refusal;
    }

    final Map<String, Api> paths = new HashMap<>();
    /** The shop's state: seeded from data.json, changed by the calls. */
    public final JSONObject db;
    final Map<String, byte[]> uploads = new HashMap<>();
    /** token -> account id */
    final Map<String, String> tokens = new HashMap<>();
    /** purpose:phone -> {code, expiry} */
    final Map<String, Object[]> codes = new HashMap<>();
    private final HttpServer http;

    private ShopServer(JSONObject seed) throws IOException {
        db = seed;
        Accounts.register(this);
        HomeApi.register(this);
        ProfileApi.register(this);
        GoodsApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        GroupApi.register(this);
        PointsApi.register(this);
        PartnerApi.register(this);
        MessageApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
    }

    public static ShopServer start() {
        try {
            File data = new File("stubs/server/data.json");
            return new ShopServer(JSON.parseObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void on(String path, Api api) {
        paths.put(path, api);
    }

    /** Where the app's API host setting points: http://127.0.0.1:PORT/api/ */
    public String baseUrl() {
        return root() + "api/";
    }

    String root() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** A picture URL on this server: a plain placeholder image. */
    public String img(String name) {
        return root() + imgPath(name);
    }

    /** A picture's path, for the fields that the app puts its own image host before. */
    public String imgPath(String name) {
        return "img/" + name + ".png";
    }

    /** The record with this id in one of db's lists, or null. */
    public JSONObject find(String list, int id) {
        for (Object o : db.getJSONArray(list)) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        return null;
    }

    public JSONObject goods(int id) {
        return find("goods", id);
    }

    public List<JSONObject> goodsOf(String kind) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.getJSONArray("goods")) {
            if (kind.equals(((JSONObject) o).getString("kind"))) list.add((JSONObject) o);
        }
        return list;
    }

    public int stock(JSONObject g) {
        int stock = 0;
        for (Object n : g.getJSONArray("norms")) stock += ((JSONObject) n).getIntValue("stock");
        return stock;
    }

    /** A goods as the lists show it: its own keys but the inner ones, with imgurl, stock, sell_num, sell_empty, pay_num. */
    public JSONObject card(JSONObject g) {
        JSONObject card = new JSONObject(true);
        for (Map.Entry<String, Object> e : g.entrySet()) {
            if (!CARD_SKIP.contains(e.getKey())) card.put(e.getKey(), e.getValue());
        }
        int stock = stock(g);
        card.put("imgurl", imgPath(g.getString("img")));
        card.put("stock", stock);
        card.put("sell_num", g.getIntValue("sales"));
        card.put("sell_empty", stock == 0 ? 1 : 0);
        int paid = 0; // the paid orders (those with a pay_time) that hold this goods
        for (Object o : Orders.list(this, "orders")) {
            boolean holds = false;
            for (Object it : ((JSONObject) o).getJSONArray("items")) holds |= ((JSONObject) it).getIntValue("shop_id") == g.getIntValue("id");
            if (holds && ((JSONObject) o).containsKey("pay_time")) paid++;
        }
        card.put("pay_num", paid);
        return card;
    }

    private static final List<String> CARD_SKIP = Arrays.asList("kind", "category_id", "img", "sales", "norms", "windows");

    /**
     * The flash-sale windows by today's clock: the going one first (is_going 1, down_second till its end), then
     * the coming ones in the order they open (is_going 0, down_second till they open, tomorrow's once today's
     * start has passed). Each window repeats daily from "start" to "end" (HH:mm, "24:00" = midnight).
     */
    public List<JSONObject> flashWindows() {
        int now = LocalTime.now().toSecondOfDay();
        List<JSONObject> list = new ArrayList<>();
        for (Object o : db.getJSONArray("flash_windows")) {
            JSONObject w = (JSONObject) o;
            int start = secondOfDay(w.getString("start")), end = secondOfDay(w.getString("end"));
            boolean going = start <= now && now < end;
            JSONObject t = new JSONObject(true);
            t.put("id", w.getIntValue("id"));
            t.put("start_time", w.getString("start"));
            t.put("is_going", going ? 1 : 0);
            t.put("down_second", going ? end - now : (start - now + 86400) % 86400);
            list.add(t);
        }
        list.sort(Comparator.comparingInt(t -> t.getIntValue("is_going") == 1 ? -1 : t.getIntValue("down_second")));
        return list;
    }

    private static int secondOfDay(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60;
    }

    /** The last SMS code sent to this phone for a purpose (login, register, forget, bind), as the log shows it. */
    public String lastCode(String purpose, String phone) {
        return Accounts.lastCode(this, purpose, phone);
    }

    public void stop() {
        http.stop(0);
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", Images.placeholder(path.substring(5)));
            } else if (path.startsWith("/uploads/") && uploads.containsKey(path.substring(9))) {
                send(ex, 200, "application/octet-stream", uploads.get(path.substring(9)));
            } else if (path.startsWith("/files/")) {
                send(ex, 200, "application/octet-stream", ("file " + path).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                byte[] body = readAll(ex.getRequestBody());
                Call call = new Call(this, path.substring(5), ex.getRequestHeaders().getFirst("Content-Type"), body);
                send(ex, 200, "application/json; charset=utf-8", answer(call).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The reply to one call, as the app receives it. */
    synchronized String answer(Call call) {
        Api api = paths.get(call.path);
        JSONObject reply = new JSONObject(true);
        if (api == null) {
            log(call.path + " is not a path of this server");
            reply.put("error_cord", 404);
            reply.put("msg", "接口不存在");
            return reply.toJSONString();
        }
        try {
            Object data = api.handle(call);
            reply.put("error_cord", 200);
            reply.put("msg", call.msg);
            reply.put("data", data);
            reply.putAll(call.top);
        } catch (Refusal r) {
            reply.put("error_cord", r.code);
            reply.put("msg", r.getMessage());
        }
        return JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
