package shopserver;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One call to the server stand-in: its path, its form fields and files, and the caller's account. */
public class Call {
    public final ShopServer server;
    public final String path;
    public final Map<String, String> form = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    /** The reply's msg; a path may change it. */
    public String msg = "成功";
    /** Keys that the reply carries beside error_cord, msg and data, where a caller reads them there. */
    public final JSONObject top = new JSONObject(true);

    Call(ShopServer server, String path, String contentType, byte[] body) {
        this.server = server;
        this.path = path;
        String type = contentType == null ? "" : contentType;
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9), body);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** A form field, or "" when the app did not send it. */
    public String get(String name) {
        String v = form.get(name);
        return v == null ? "" : v;
    }

    public int num(String name) {
        try {
            return (int) Double.parseDouble(get(name).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A field the call can't do without. */
    public String need(String name, String refusal) throws Refusal {
        String v = get(name).trim();
        if (v.isEmpty()) throw new Refusal(refusal);
        return v;
    }

    /** The logged-in account that the token names; refuses the call without one. */
    public JSONObject user() throws Refusal {
        JSONObject u = userOrNull();
        if (u == null) throw new Refusal(401, "请先登录");
        return u;
    }

    /** The account that the token names, or null for a visitor. */
    public JSONObject userOrNull() {
        String token = get("token");
        return token.isEmpty() ? null : Accounts.byToken(server, token);
    }

    private void parseForm(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void parseMultipart(String boundary, byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attr(headers, "name");
            String file = attr(headers, "filename");
            if (name == null) continue;
            if (file != null) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                form.put(name + ".filename", file);
            } else {
                form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
