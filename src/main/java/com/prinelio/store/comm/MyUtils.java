package com.prinelio.store.comm;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网页内容、尺寸换算等工具
 */
public class MyUtils {

    private static final Pattern IMG_SRC = Pattern.compile("(<img[^>]*?\\ssrc\\s*=\\s*[\"'])([^\"']*)([\"'])",
            Pattern.CASE_INSENSITIVE);

    /**
     * 把 html 片段包成完整网页，图片按屏幕宽度缩放；已是完整网页的原样返回
     */
    public static String setWebViewText(String content) {
        String text = content == null ? "" : content;
        if (text.trim().toLowerCase().startsWith("<html")) {
            return text;
        }
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<style>body{margin:0;word-wrap:break-word;}img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + text + "</body></html>";
    }

    /**
     * 把图片的相对地址补成 base 开头的绝对地址
     */
    public static String getAbsSource(String html, String base) {
        if (html == null) {
            return "";
        }
        Matcher matcher = IMG_SRC.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String src = matcher.group(2);
            if (!src.matches("(?i)^(https?:|data:|//).*")) {
                src = base + (base.endsWith("/") && src.startsWith("/") ? src.substring(1) : src);
            }
            matcher.appendReplacement(sb, Matcher.quoteReplacement(matcher.group(1) + src + matcher.group(3)));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 团队订单的标签，下标即请求的 status（0 全部）
     */
    public static List<String> setMyOrderTabList() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("待付款");
        list.add("拼团中");
        list.add("拼团成功");
        list.add("拼团失败");
        return list;
    }

    /**
     * 测量 view 自身需要的高度（isHeight 为 false 时返回宽度）
     */
    public static int getViewHeight(View view, boolean isHeight) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return isHeight ? view.getMeasuredHeight() : view.getMeasuredWidth();
    }
}
