package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

/**
 * Accounts on the server stand-in: registration, log-in by password or SMS code, tokens, password reset,
 * phone binding and uploads. Its SMS gateway prints each code it "sends" to the log.
 */
final class Accounts {
    private static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final Random random = new Random();

    private Accounts() {
    }

    static void register(ShopServer s) {
        s.on("login", c -> {
            JSONObject u = byPhone(s, c.need("phone", "请输入手机号"));
            if (u == null) throw new Refusal("该手机号未注册");
            if (!u.getString("password").equals(c.get("password"))) throw new Refusal("密码错误");
            c.msg = "登录成功";
            return session(s, u);
        });
        s.on("login/login_send_sms", c -> sendCode(captcha(c), "login", true));
        s.on("login/sms_login", c -> {
            JSONObject u = byPhone(s, c.need("phone", "请输入手机号"));
            if (u == null) throw new Refusal("该手机号未注册");
            checkCode(c, "login");
            c.msg = "登录成功";
            return session(s, u);
        });
        s.on("reg_send_sms", c -> sendCode(captcha(c), "register", false));
        s.on("register", c -> {
            String phone = c.need("phone", "请输入手机号");
            if (byPhone(s, phone) != null) throw new Refusal("该手机号已注册");
            checkCode(c, "register");
            String password = newPassword(c);
            JSONObject u = newUser(s, phone, password);
            u.put("pid", c.get("pid").isEmpty() ? c.get("invite_code") : c.get("pid"));
            c.msg = "注册成功";
            return null;
        });
        s.on("forget_send_sms", c -> sendCode(c, "forget", true));
        s.on("forget_pwd", c -> {
            JSONObject u = byPhone(s, c.need("phone", "请输入手机号"));
            if (u == null) throw new Refusal("该手机号未注册");
            checkCode(c, "forget");
            u.put("password", newPassword(c));
            c.msg = "密码修改成功";
            return null;
        });
        s.on("wx_login", c -> {
            String openid = c.need("wx_openid", "微信授权失败");
            JSONObject u = null;
            for (Object o : users(s)) {
                if (openid.equals(((JSONObject) o).getString("wx_openid"))) u = (JSONObject) o;
            }
            if (u == null) {
                u = newUser(s, "", "");
                u.put("wx_openid", openid);
                u.put("wx_unionid", c.get("wx_unionid"));
            }
            // bound once a phone is bound to the account (user/bind_phone)
            JSONObject data = session(s, u);
            data.put("is_bind", u.getString("phone").isEmpty() ? "0" : "1");
            data.put("phone", u.getString("phone"));
            return data;
        });
        s.on("user/bind_send_sms", c -> {
            c.user();
            if (byPhone(s, c.need("phone", "请输入手机号")) != null) throw new Refusal("该手机号已绑定其他账号");
            return sendCode(captcha(c), "bind", false);
        });
        s.on("user/bind_phone", c -> {
            JSONObject u = c.user();
            String phone = c.need("phone", "请输入手机号");
            if (byPhone(s, phone) != null) throw new Refusal("该手机号已绑定其他账号");
            checkCode(c, "bind");
            u.put("password", newPassword(c));
            u.put("phone", phone);
            c.top.put("uid", u.getIntValue("id"));
            c.msg = "绑定成功";
            return null;
        });
        s.on("file_upload", c -> {
            c.user();
            byte[] file = c.files.get("file");
            if (file == null || file.length == 0) throw new Refusal("请选择文件");
            String name = UUID.randomUUID().toString().replace("-", "") + "-" + c.get("file.filename");
            s.uploads.put(name, file);
            JSONObject data = new JSONObject();
            data.put("path", s.root() + "uploads/" + name);
            return data;
        });
    }

    static JSONArray users(ShopServer s) {
        return s.db.getJSONArray("users");
    }

    static JSONObject byPhone(ShopServer s, String phone) {
        for (Object o : users(s)) {
            if (phone.equals(((JSONObject) o).getString("phone"))) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject byId(ShopServer s, int id) {
        for (Object o : users(s)) {
            if (((JSONObject) o).getIntValue("id") == id) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject byToken(ShopServer s, String token) {
        String id = s.tokens.get(token);
        return id == null ? null : byId(s, Integer.parseInt(id));
    }

    /** A new account with the starting values of data.json's "new_user". */
    static JSONObject newUser(ShopServer s, String phone, String password) {
        JSONObject u = (JSONObject) s.db.getJSONObject("new_user").clone();
        int id = 1;
        for (Object o : users(s)) id = Math.max(id, ((JSONObject) o).getIntValue("id") + 1);
        u.put("id", id);
        u.put("phone", phone);
        u.put("password", password);
        u.put("invite_code", String.valueOf(100000 + id));
        users(s).add(u);
        return u;
    }

    private static JSONObject session(ShopServer s, JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u.getString("id"));
        JSONObject data = new JSONObject();
        data.put("token", token);
        data.put("uid", u.getIntValue("id"));
        return data;
    }

    private static String newPassword(Call c) throws Refusal {
        String password = c.need("password", "请输入密码");
        if (password.length() < 6) throw new Refusal("密码长度不小于6位");
        if (!password.equals(c.get("repassword"))) throw new Refusal("两次输入的密码不一致");
        return password;
    }

    /** The codes for log-in, registering and binding are sent only after the captcha page's check. */
    private static Call captcha(Call c) throws Refusal {
        c.need("ticket", "请先完成安全验证");
        c.need("randstr", "请先完成安全验证");
        return c;
    }

    /** The SMS gateway: a new code for this phone and purpose, printed to the log. */
    private static Object sendCode(Call c, String purpose, boolean mustExist) throws Refusal {
        String phone = c.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new Refusal("手机号格式错误");
        boolean exists = byPhone(c.server, phone) != null;
        if (mustExist && !exists) throw new Refusal("该手机号未注册");
        if (!mustExist && exists && purpose.equals("register")) throw new Refusal("该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        c.server.codes.put(purpose + ":" + phone, new Object[]{code, System.currentTimeMillis() + CODE_LIFE_MS});
        ShopServer.log("SMS to " + phone + ": 验证码 " + code);
        c.msg = "发送成功";
        return null;
    }

    private static void checkCode(Call c, String purpose) throws Refusal {
        String key = purpose + ":" + c.get("phone");
        Object[] sent = c.server.codes.get(key);
        if (sent == null || !sent[0].equals(c.get("code"))) throw new Refusal("验证码错误");
        if ((Long) sent[1] < System.currentTimeMillis()) throw new Refusal("验证码已过期");
        c.server.codes.remove(key);
    }

    /** The last code sent for this phone and purpose (login, register, forget, bind), as its log line shows. */
    static String lastCode(ShopServer s, String purpose, String phone) {
        Object[] sent = s.codes.get(purpose + ":" + phone);
        return sent == null ? null : (String) sent[0];
    }
}
