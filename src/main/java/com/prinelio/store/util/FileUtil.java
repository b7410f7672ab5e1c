/*
 * Downloads image bytes over HTTP, decodes a Bitmap from a content Uri, and writes a Bitmap as a
 * JPEG of roughly 200KB or less into the app cache directory. getHtmlByteArray uses 10-second
 * connect and read timeouts and hands the body stream to readAll, which copies it into memory. Any
 * I/O failure or non-200 status gives null. compressImage lowers the JPEG quality step by step
 * before writing the file.
 */
package com.prinelio.store.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.prinelio.store.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片下载、读取与压缩
 */
public class FileUtil {

    /**
     * 下载网络图片的字节（分享缩略图用），在子线程调用；失败返回 null
     */
    public static byte[] getHtmlByteArray(String url) {
        // Declared outside the try so the finally block can disconnect it even when the status
        // check returns early or the read throws.
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Redirects and every other non-200 code count as failure, and the error body is never
            // read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return readAll(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Throws FileNotFoundException when the resolver cannot open the Uri. decodeStream returns
     * null for data it cannot decode.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) throws FileNotFoundException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            // A failure to close is swallowed, so an already decoded bitmap is still returned.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 压缩成不超过约 200KB 的 jpg，存到缓存目录，返回该文件
     */
    public static File compressImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality goes 90, 80, … down to 10. For example, if 90 gives 350KB and 80 gives 190KB,
        // the loop stops at 80. At 10 the loop ends even if the size is still over 200KB, so the
        // limit is a target, not a guarantee.
        while (out.size() > 200 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The timestamped name gives each call its own file. If writing fails, the File is still
        // returned and may be missing or partial.
        File file = new File(App.getContext().getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // read returns -1 at end of stream, and only the bytes actually read in each pass are
        // written.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
