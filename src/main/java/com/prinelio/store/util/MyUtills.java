/*
 * Static helpers used across screens: a one-second click throttle kept in one static timestamp,
 * screen size and dp-to-pixel conversion, version lookup, base64 image decoding, clipboard copy,
 * help-desk visitor info, and input filters that strip symbols and emoji from EditText input. The
 * two filter patterns differ only in what they let through: SPECIAL_TWO allows characters common
 * in house numbers, such as # - ( ) , and their full-width forms.
 */
package com.prinelio.store.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.text.InputFilter;
import android.util.Base64;
import android.widget.EditText;

import com.hyphenate.helpdesk.model.VisitorInfo;

import java.util.regex.Pattern;

/**
 * 防重复点击、屏幕尺寸、版本号、剪贴板、输入过滤等工具
 */
public class MyUtills {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Shared by every caller of isFastClick, so a click on one button within a second of a click
     * on another is also treated as fast.
     */
    private static long lastClickTime;

    /**
     * 姓名等：不允许符号和表情
     */
    private static final Pattern SPECIAL = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\-_\\\\\"\\p{So}\\p{Cs}]");
    /**
     * 详细地址：门牌号常用的 # - ( ) , 等可以输入
     */
    private static final Pattern SPECIAL_TWO = Pattern.compile(
            "[`~!@$%^&*+=|{}':;\\[\\]<>/?！￥…—【】‘；：”“’？\\\\\"\\p{So}\\p{Cs}]");

    /**
     * @return 距上次有效点击不到 1 秒时为 true（这次点击应忽略）
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A lastClickTime of 0 lets the first call through. Example: clicks at 5000 and 5600 ms
        // make the second one return true, and lastClickTime stays 5000. A click at 6000 gives
        // 1000, which is not under 1000, so it returns false and becomes the new base.
        if (lastClickTime != 0 && now >= lastClickTime && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isDestory(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static int getVersionCode(Context context) {
        try {
            // A missing package gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 3dp at density
        // 2.75 is 8.25, plus 0.5 is 8.75, which becomes 8.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * base64 图片（可带 data:image/...;base64, 前缀）转成 Bitmap，失败返回 null
     */
    public static Bitmap base64Image(String base64) {
        if (base64 == null) {
            return null;
        }
        try {
            // Without a data-URI prefix, indexOf(',') is -1, so substring(0) keeps the whole
            // string. With a prefix, only the part after the first comma is decoded. Bad base64
            // throws IllegalArgumentException, which is caught below. decodeByteArray returns null
            // for bytes that are not an image.
            byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 复制到剪贴板
     */
    public static void fuZhi(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is only the clip's label. The copied content is the text argument.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        AToast.showText(context, "复制成功");
    }

    /**
     * 联系客服时带上的访客信息
     */
    public static VisitorInfo createVisitorInfo(String name, String phone) {
        return new VisitorInfo().nickName(name).name(name).phone(phone);
    }

    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        inhibit(editText, SPECIAL);
    }

    public static void setEditTextInhibitInputSpeChatTwo(EditText editText) {
        inhibit(editText, SPECIAL_TWO);
    }

    private static void inhibit(EditText editText, final Pattern pattern) {
        // Only the newly typed or pasted range is filtered. Returning null accepts the input
        // unchanged, otherwise the stripped text replaces it. For example, pasting "Li#3" becomes
        // "Li3" under SPECIAL but stays "Li#3" under SPECIAL_TWO.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            CharSequence input = source.subSequence(start, end);
            String kept = pattern.matcher(input).replaceAll("");
            return kept.length() == input.length() ? null : kept;
        };
        // Appends to the existing filters instead of replacing them, so earlier filters such as a
        // length limit stay active. Each call adds one more filter.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }
}
