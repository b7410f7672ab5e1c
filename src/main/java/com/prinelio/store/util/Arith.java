/*
 * Stateless static helpers; the String overload of getDateToString parses and delegates to the
 * long one, and all text uses Locale.CHINA.
 */
package com.prinelio.store.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 金额舍入、倒计时和时间戳格式化
 */
public class Arith {

    /**
     * 四舍五入到 scale 位小数
     */
    public static double round(double value, int scale) {
        // BigDecimal.valueOf uses the double's shortest string, so round(2.675, 2) gives 2.68,
        // where new BigDecimal(2.675) would carry the binary error and give 2.67.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * 秒数转成 "时:分:秒"（各两位），负数按 0 算
     */
    public static String getTime(long second) {
        long s = Math.max(second, 0);
        // For 3725 seconds: 3725/3600 = 1, 3725%3600/60 = 2, 3725%60 = 5, giving 01:02:05; hours
        // above 99 simply widen.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /**
     * 秒级时间戳（字符串）按 pattern 格式化；不是数字时原样返回
     */
    public static String getDateToString(String time, String pattern) {
        try {
            return getDateToString(Long.parseLong(time.trim()), pattern);
        } catch (NumberFormatException | NullPointerException e) {
            return time;
        }
    }

    public static String getDateToString(long time, String pattern) {
        // time is in seconds and is multiplied by 1000 for Date's milliseconds.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time * 1000));
    }
}
