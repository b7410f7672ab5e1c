/*
 * Downloads a URL asynchronously with a shared OkHttp client into the app's download directory,
 * naming the file after the URL's last path segment. onStart runs on the caller's thread before
 * the request is built. The body is streamed to disk on OkHttp's worker thread, and progress,
 * finish and failure are posted to the main thread through the handler. A network error, a non-2xx
 * or bodyless response, or a read or write error reports onFailure instead of onFinish.
 */
package com.prinelio.store.videoshare.down;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.prinelio.store.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载安装包等文件到应用的下载目录（外部存储的 files/Download，没有时用内部 files/Download），
 * 开始、进度、完成（文件路径）、失败都回调到主线程
 */
public class DownloadUtil {

    /**
     * One client for every instance, so its connection pool and dispatcher are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void downloadFile(String url, final DownloadListener listener) {
        listener.onStart();
        Request request;
        try {
            // Builder.url throws IllegalArgumentException for a string that is not a valid http or
            // https URL. The caller then sees onStart followed by onFailure.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure();
            return;
        }
        // A later download with the same file name overwrites the earlier file.
        final File file = new File(downloadDir(), fileName(url));
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(listener::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // isSuccessful covers codes 200–299. The response is closed here because the
                // finally block below is not reached on this path.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    handler.post(listener::onFailure);
                    return;
                }
                // contentLength is -1 when unknown. Progress callbacks are then skipped, and only
                // onFinish or onFailure follows.
                long total = body.contentLength();
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Multiplying before dividing keeps whole-percent precision. For
                            // example, 3,000 of 12,000 bytes gives 300000 / 12000 = 25. Only a
                            // change in percent is posted, so each value is sent once.
                            final int percent = (int) (done * 100 / total);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                handler.post(() -> listener.onProgress(percent));
                            }
                        }
                    }
                } catch (IOException e) {
                    // The partial file is deleted so a failed download leaves nothing at the path.
                    file.delete();
                    handler.post(listener::onFailure);
                    return;
                } finally {
                    // Runs even on the return in the catch, so the connection is released on every
                    // path after reading starts.
                    response.close();
                }
                final String path = file.getAbsolutePath();
                handler.post(() -> listener.onFinish(path));
            }
        });
    }

    private static File downloadDir() {
        Context context = App.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // Creates the directory if needed. An existing directory is left as it is.
        dir.mkdirs();
        return dir;
    }

    /**
     * 取地址最后一段作文件名，没有时用 download.apk
     */
    private static String fileName(String url) {
        String path = url;
        // The query string is dropped first, so ".../files/app.apk?v=3" gives "app.apk". A URL
        // ending in "/" gives an empty name, which falls back to "download.apk".
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? "download.apk" : name;
    }
}
