/*
 * Parses pasted shipping-contact text into a SmartObj with name, phone, province, city, area and
 * detail address. Field labels are blanked and the first mobile number is cut out. The rest is
 * split into segments: one short, digit-free, non-region segment becomes the name, and the others
 * are joined into an address string. Province, city and area are then matched in turn against a
 * three-level region tree from address.json, each level searched after the previous match and
 * among its children. The text after the last match is the detail address. The tree is reloaded on
 * every call.
 */
package com.prinelio.store.util;

import android.content.Context;

import com.prinelio.store.bean.SmartObj;
import com.prinelio.store.my.dizhi.GetJsonDataUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 智能识别粘贴的收货信息，如 "张三 13800138000 广东省深圳市南山区科技园1号"：
 * 手机号按 11 位手机号码找出；省、市、区按 assets 的 address.json 地区表匹配（也认不带"省""市""区"的简称），
 * 其后的文字是详细地址；剩下的短文字是姓名。识别不出的项为空字符串。
 */
public class ShiBieUtils {

    /**
     * Matches 11 digits beginning with 1 and then 3–9, optionally split 3-4-4 by a single space or
     * hyphen, and not inside a longer run of digits. For example, "138 0013 8000" matches and is
     * stored as "13800138000".
     */
    private static final Pattern PHONE = Pattern.compile("(?<!\\d)1[3-9]\\d[ -]?\\d{4}[ -]?\\d{4}(?!\\d)");
    private static final Pattern LABEL = Pattern.compile(
            "(收货人|收件人|联系人|姓名|手机号码|手机号|联系电话|电话|手机|所在地区|详细地址|收货地址|地址)\\s*[:：]");
    private static final String[] SUFFIXES = {"维吾尔自治区", "壮族自治区", "回族自治区", "特别行政区", "自治区", "自治州",
            "地区", "省", "市", "区", "县", "盟"};

    public static SmartObj smartAddressParse(String text, Context context) {
        SmartObj obj = new SmartObj();
        // Each label and its colon become a space, so a labelled value separates into its own
        // segment.
        String rest = LABEL.matcher(text).replaceAll(" ");
        Matcher phone = PHONE.matcher(rest);
        if (phone.find()) {
            obj.setPhone(phone.group().replaceAll("[ -]", ""));
            // Only the first number is taken. It is replaced by a space so the text on either side
            // is not fused into one segment.
            rest = rest.substring(0, phone.start()) + " " + rest.substring(phone.end());
        } else {
            obj.setPhone("");
        }
        // regions holds every province, city and area together. It is used only to test whether a
        // segment contains any place name.
        List<Region> provinces = loadRegions(context);
        List<Region> regions = new ArrayList<>(provinces);
        regions.addAll(children(provinces));
        regions.addAll(children(children(provinces)));

        // 姓名：第一段含地区名的文字之前、不含数字的短文字，没有时取其后最后一个这样的；其余各段连起来是地址
        String[] parts = rest.trim().split("[\\s,，;；、|]+");
        int firstRegion = parts.length;
        int namePart = -1;
        for (int i = 0; i < parts.length; i++) {
            boolean region = find(parts[i], 0, regions) != null;
            if (region && firstRegion == parts.length) {
                firstRegion = i;
            }
            boolean candidate = !region && parts[i].length() > 0 && parts[i].length() <= 6 && !parts[i].matches(".*\\d.*");
            // Before the first region segment, the earliest candidate wins. After it, a later
            // candidate replaces any name that also came after it, but never one found before it.
            // For example, in [张三, 广东省深圳市南山区科技园1号], namePart is 0.
            if (candidate && (i < firstRegion ? namePart < 0 : namePart < 0 || namePart > firstRegion)) {
                namePart = i;
            }
        }
        StringBuilder address = new StringBuilder();
        // Segments are joined without separators, so "科技园 1号" becomes "科技园1号" in the address.
        for (int i = 0; i < parts.length; i++) {
            if (i != namePart) {
                address.append(parts[i]);
            }
        }

        obj.setProvince("");
        obj.setCity("");
        obj.setArea("");
        int start = -1;
        int end = 0;
        // Trace of "广东省深圳市南山区科技园1号": the province matches 0–3, the city is searched from 3 and
        // matches 4–6, the area is searched from 6 and matches 6–9, and addr is "科技园1号". When no
        // province is found, the city is searched among all cities.
        Found province = find(address.toString(), 0, provinces);
        Found city = province == null ? find(address.toString(), 0, children(provinces))
                : find(address.toString(), province.end, province.region.children);
        if (city == null && province != null) {
            // 直辖市：市名与省名相同
            city = find(address.toString(), province.start, province.region.children);
        }
        // When only a city is found, its parent province is filled in with a zero-length match at
        // the city's start, so start still marks where the place names begin.
        if (province == null && city != null) {
            province = new Found(city.region.parent, city.start, city.start);
        }
        if (province != null) {
            obj.setProvince(province.region.name);
            start = province.start;
            end = province.end;
        }
        if (city != null) {
            obj.setCity(city.region.name);
            // Math.max keeps end after the province when a municipality's city match overlaps it.
            end = Math.max(end, city.end);
            // The area is searched only after the city, or the province, so a district name
            // earlier in the text is ignored.
            Found area = find(address.toString(), end, city.region.children);
            if (area != null) {
                obj.setArea(area.region.name);
                end = area.end;
            }
        }
        // When nothing matched, end is 0 and the whole joined address becomes addr.
        obj.setAddr(address.substring(end).trim());
        String name = namePart < 0 ? "" : parts[namePart];
        // Applies only when no separate name segment was found and the place names start within
        // the first 6 characters. For example, "张三广东省…" gives start 2 and the name "张三".
        if (name.isEmpty() && start > 0 && start <= 6) {
            // 姓名直接连着地址
            name = address.substring(0, start).trim();
        }
        obj.setName(name);
        return obj;
    }

    /**
     * 在 text 的 from 之后找最早出现的地区名（全称优先于简称）
     */
    private static Found find(String text, int from, List<Region> regions) {
        Found best = null;
        for (Region region : regions) {
            for (String name : new String[]{region.name, shortName(region.name)}) {
                int index = name == null ? -1 : text.indexOf(name, from);
                // Earliest index wins, and at the same index the longer match wins. For example,
                // at index 0 the full name "广东省" (0–3) beats the short "广东" (0–2). Equal matches
                // keep the region found first in list order.
                if (index >= 0 && (best == null || index < best.start
                        || index == best.start && index + name.length() > best.end)) {
                    best = new Found(region, index, index + name.length());
                }
            }
        }
        return best;
    }

    private static String shortName(String name) {
        for (String suffix : SUFFIXES) {
            // Suffixes are tried longest first, so "新疆维吾尔自治区" loses the whole suffix and gives
            // "新疆" rather than losing only "区". At least two characters must remain, so a
            // two-character name ending in a suffix has no short form.
            if (name.endsWith(suffix) && name.length() - suffix.length() >= 2) {
                return name.substring(0, name.length() - suffix.length());
            }
        }
        return null;
    }

    /**
     * Flattens one level down. Calling it twice on the provinces gives every area.
     */
    private static List<Region> children(List<Region> regions) {
        List<Region> children = new ArrayList<>();
        for (Region region : regions) {
            children.addAll(region.children);
        }
        return children;
    }

    /**
     * address.json：[{"name":省, "sub":[{"name":市, "sub":[区, ...]}, ...]}, ...]
     */
    private static List<Region> loadRegions(Context context) {
        List<Region> provinces = new ArrayList<>();
        try {
            // A parse error stops loading and returns the provinces read so far. If there are
            // none, no place is ever matched.
            JSONArray array = new JSONArray(new GetJsonDataUtil().getJson(context, "address.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject p = array.getJSONObject(i);
                // Uses "pickerViewText" as the province name when there is no "name" key.
                Region province = new Region(p.optString("name", p.optString("pickerViewText")), null);
                JSONArray cities = p.optJSONArray("sub");
                for (int c = 0; cities != null && c < cities.length(); c++) {
                    JSONObject cityJson = cities.getJSONObject(c);
                    Region city = new Region(cityJson.optString("name"), province);
                    JSONArray areas = cityJson.optJSONArray("sub");
                    for (int a = 0; areas != null && a < areas.length(); a++) {
                        // The result is discarded because the Region constructor attaches the node
                        // to its parent city.
                        new Region(areas.getString(a), city);
                    }
                }
                provinces.add(province);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return provinces;
    }

    /**
     * Node in the region tree. Constructing a node with a parent adds it to that parent's
     * children, so building the tree top-down links it.
     */
    private static class Region {
        final String name;
        final Region parent;
        final List<Region> children = new ArrayList<>();

        Region(String name, Region parent) {
            this.name = name;
            this.parent = parent;
            if (parent != null) {
                parent.children.add(this);
            }
        }
    }

    /**
     * A region match, with start inclusive and end exclusive as character offsets in the searched
     * text.
     */
    private static class Found {
        final Region region;
        final int start;
        final int end;

        Found(Region region, int start, int end) {
            this.region = region;
            this.start = start;
            this.end = end;
        }
    }
}
