package shopserver;

import com.alibaba.fastjson.JSONObject;

/**
 * The server stand-in's paths for profile and real-name verification (jobs 9-10). A user's "real_name" record
 * is made by message/real_name_auth; "sex" is 0 unknown, 1 男, 2 女; "headimg" is the uploaded picture's URL.
 */
final class ProfileApi {
    private static final String[] SEX = {"", "男", "女"};
    private static final String[] REAL_NAME_KEYS = {"name", "mobile", "id_card", "account_no", "face_photo", "back_photo"};

    private ProfileApi() {
    }

    static void register(ShopServer s) {
        s.on("user/personal_data", c -> {
            JSONObject u = c.user();
            JSONObject user = new JSONObject(true);
            user.put("headimg", u.getString("headimg"));
            user.put("wx_nickname", u.getString("nickname"));
            user.put("sex", SEX[u.getIntValue("sex")]);
            JSONObject data = new JSONObject(true);
            data.put("user", user);
            return data;
        });
        s.on("user/personal_data_edit", c -> {
            JSONObject u = c.user();
            if (c.num("type") == 1) {
                u.put("nickname", c.need("wx_nickname", "昵称不能为空"));
            } else if (c.num("type") == 2) {
                if (c.num("sex") != 1 && c.num("sex") != 2) throw new Refusal("请选择性别");
                u.put("sex", c.num("sex"));
            } else {
                throw new Refusal("参数错误");
            }
            c.msg = "修改成功";
            return null;
        });
        s.on("user/headimg", c -> {
            c.user().put("headimg", upload(s, c.need("headimg", "请上传头像")));
            c.msg = "头像修改成功";
            return null;
        });
        s.on("message/get_real_name_info", c -> {
            JSONObject u = c.user();
            JSONObject saved = u.getJSONObject("real_name");
            JSONObject info = new JSONObject(true);
            for (String k : REAL_NAME_KEYS) info.put(k, saved == null ? "" : saved.getString(k));
            // the app puts its own media host before the photos
            for (String k : new String[]{"face_photo", "back_photo"}) info.put(k, info.getString(k).replace(s.root(), ""));
            JSONObject data = new JSONObject(true);
            data.put("is_real_name", u.getIntValue("is_real_name"));
            data.put("name_info", info);
            return data;
        });
        s.on("message/real_name_auth", c -> {
            JSONObject u = c.user();
            if (u.getIntValue("is_real_name") == 1) throw new Refusal("您已完成实名认证");
            JSONObject record = new JSONObject(true);
            record.put("name", c.need("name", "请输入真实姓名"));
            if (!c.get("mobile").matches("1\\d{10}")) throw new Refusal("手机号格式错误");
            if (!c.get("id_card").matches("\\d{17}[\\dXx]")) throw new Refusal("身份证号格式错误");
            if (!c.get("account_no").matches("\\d{12,19}")) throw new Refusal("银行卡号格式错误");
            for (String k : new String[]{"mobile", "id_card", "account_no"}) record.put(k, c.get(k));
            record.put("face_photo", upload(s, c.need("face_photo", "请上传身份证人面像")));
            record.put("back_photo", upload(s, c.need("back_photo", "请上传身份证国徽像")));
            u.put("real_name", record);
            u.put("is_real_name", 1);
            c.msg = "实名认证成功";
            return null;
        });
    }

    /** A picture the caller uploaded to this server (file_upload's path), else a refusal. */
    private static String upload(ShopServer s, String url) throws Refusal {
        String prefix = s.root() + "uploads/";
        if (!url.startsWith(prefix) || !s.uploads.containsKey(url.substring(prefix.length()))) throw new Refusal("图片无效，请重新上传");
        return url;
    }
}
