/*
 * Sends one POST per call: post() encodes the parameters as a URL-encoded form, and post1()
 * encodes them as multipart together with any extra parts. Both hand the body to request(), which
 * resolves host and path, shows an optional loader, counts the call in PENDING and enqueues it on
 * the shared client. The OkHttp callback reads the reply off the main thread and passes a closure
 * to deliver(), which posts it to the main thread and then lowers the count.
 */
package com.prinelio.store.net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

import com.prinelio.store.App;
import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.dateinterface.API;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：POST 到 API 主机 + url。
 * 主机每次请求时读取：SharedPreferences "app_share_pre" 的 "API_HOST"，没有设置时用 API.BASEURL。
 * HTTP 200 的内容交给 ISuccess，其他状态码交给 IError(code, message)，网络失败交给 IFailure；
 * 回调都在主线程执行。
 */
public final class RestClient {

    /**
     * One client for every request, so connections and threads are shared; a connect over 15 s or
     * a stalled read over 30 s ends in IFailure.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * 已发出、回复还没交到主线程队列的请求数
     */
    private static final AtomicInteger PENDING = new AtomicInteger();

    private final String mUrl;
    /**
     * Iterated without a null check by both post() and post1(), so it must be non-null, even when
     * empty.
     */
    private final Map<String, Object> mParams;
    private final Context mContext;
    private final LoaderStyle mLoaderStyle;
    private final ISuccess mSuccess;
    private final IError mError;
    private final IFailure mFailure;
    private final List<MultipartBody.Part> mParts;

    RestClient(String url, Map<String, Object> params, Context context, LoaderStyle loaderStyle,
               ISuccess success, IError error, IFailure failure, List<MultipartBody.Part> parts) {
        this.mUrl = url;
        this.mParams = params;
        this.mContext = context;
        this.mLoaderStyle = loaderStyle;
        this.mSuccess = success;
        this.mError = error;
        this.mFailure = failure;
        this.mParts = parts;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    /**
     * 还在网络上的请求数；为 0 后，所有回调都已排进主线程队列（测试等它变为 0 再让主线程空转）
     */
    public static int pendingCalls() {
        return PENDING.get();
    }

    /**
     * 表单 POST
     */
    public final void post() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            // Null values are left out and the others are sent through String.valueOf, e.g.
            // {page=2, key=null} sends only page=2.
            if (entry.getValue() != null) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        request(form.build());
    }

    /**
     * 文件上传：requestBody 的分段加上参数，以 multipart 表单 POST；没有 url 时发到 API.FILE_UPLOAD
     */
    public final void post1() {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            if (entry.getValue() != null) {
                multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Null parts are allowed and give a body with the parameters only.
        if (mParts != null) {
            for (MultipartBody.Part part : mParts) {
                multipart.addPart(part);
            }
        }
        request(multipart.build());
    }

    private void request(RequestBody body) {
        // The context serves only the host lookup; the app context is tried first, then mContext.
        Context context = App.getContext() != null ? App.getContext() : mContext;
        // A null url falls back to API.FILE_UPLOAD for post() as well, since both methods come
        // through here.
        String path = mUrl == null ? API.FILE_UPLOAD : mUrl;
        Request request = new Request.Builder().url(apiHost(context) + path).post(body).build();
        // Shown on the calling thread before the call is queued; null when showLoader declines.
        final Dialog loader = showLoader();
        // Counted before enqueue, so a reply that arrives at once cannot drop the count below the
        // calls still in flight.
        PENDING.incrementAndGet();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(loader, () -> {
                    if (mFailure != null) {
                        mFailure.onFailure();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Code and message are copied out because the response is closed before the main
                // thread runs the closure.
                final int code = response.code();
                final String message = response.message();
                final String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A body that fails mid-read goes to IFailure, not IError; the return keeps
                    // deliver from running twice, and finally still closes the response.
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                deliver(loader, () -> {
                    // Only exactly 200 counts as success: a 201 or 204 goes to IError with its
                    // code.
                    if (code == 200) {
                        if (mSuccess != null) {
                            mSuccess.onSuccess(text);
                        }
                    } else if (mError != null) {
                        mError.onError(code, message);
                    }
                });
            }
        });
    }

    /**
     * 把"关闭加载框并执行回调"交给主线程，之后这个请求不再计入 pendingCalls()
     */
    private static void deliver(final Dialog loader, final Runnable callback) {
        HANDLER.post(() -> {
            // Dismissed before the callback runs; isShowing skips a loader that is already gone.
            if (loader != null && loader.isShowing()) {
                loader.dismiss();
            }
            callback.run();
        });
        // Decrementing before the post would leave a moment where pendingCalls() reads 0 while the
        // closure is not yet queued.
        PENDING.decrementAndGet();
    }

    /**
     * API 主机：设置里的 "API_HOST"，没有时 API.BASEURL
     */
    static String apiHost(Context context) {
        String host = null;
        if (context != null) {
            host = context.getSharedPreferences("app_share_pre", Context.MODE_PRIVATE).getString("API_HOST", null);
        }
        // An empty stored value counts as unset.
        if (host == null || host.isEmpty()) {
            return API.BASEURL;
        }
        // Adds the slash the path needs: a stored "h" gives "h/", while "h/" is kept as it is.
        return host.endsWith("/") ? host : host + "/";
    }

    /**
     * 只在主线程、且 loader 的上下文是未结束的 Activity 时显示加载框
     */
    private Dialog showLoader() {
        // Only whether mLoaderStyle is null matters; its value does not change the dialog.
        if (mLoaderStyle == null || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()
                || Looper.myLooper() != Looper.getMainLooper()) {
            return null;
        }
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(mContext));
        // Not cancelable, so the back key cannot close it; deliver dismisses it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        return dialog;
    }
}
