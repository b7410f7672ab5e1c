/*
 * Process-wide mutable slots for strings, two Bitmaps and an int; all start null except Main,
 * which starts at 1000.
 */
package com.prinelio.store.dateinterface;

import android.graphics.Bitmap;

public class VideoStatic {

    public static String video_path;
    public static String Title;
    public static String Label;
    public static Bitmap bitmap;
    public static Bitmap bitmap_null;
    public static int Main = 1000;

    public static String shengyu;
    public static String price;
    public static String PHONE;
}
