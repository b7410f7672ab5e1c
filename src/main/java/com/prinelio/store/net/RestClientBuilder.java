/*
 * Collects the parts of one HTTP request through chained setters, and build() hands all eight
 * fields in a fixed order to the RestClient constructor. Each setter stores a value and returns
 * the same builder, so setters can be called in any order and more than once, with the last call
 * winning. Anything never set reaches RestClient as null, except the parameter map, which always
 * exists.
 */
package com.prinelio.store.net;

import android.content.Context;

import com.prinelio.store.comm.loader.LoaderStyle;
import com.prinelio.store.net.callback.IError;
import com.prinelio.store.net.callback.IFailure;
import com.prinelio.store.net.callback.ISuccess;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * RestClient.builder() 返回的构建者：收集地址、参数、加载框和回调，build() 得到 RestClient
 */
public final class RestClientBuilder {

    private String mUrl;
    /**
     * Insertion order is kept, so parameters reach RestClient in the order they were added.
     * Putting the same key again replaces its value but keeps its first position: adding token,
     * id, token gives the order token, id.
     */
    private final Map<String, Object> mParams = new LinkedHashMap<>();
    private Context mContext;
    private LoaderStyle mLoaderStyle;
    private ISuccess mSuccess;
    private IError mError;
    private IFailure mFailure;
    private List<MultipartBody.Part> mParts;

    /**
     * The constructor is package-private, so code outside com.prinelio.store.net cannot create a
     * builder directly.
     */
    RestClientBuilder() {
    }

    /**
     * 接口路径，接在 API 主机地址后面
     */
    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    /**
     * 表单参数；值按 String.valueOf 发送，null 值不发送
     */
    public final RestClientBuilder params(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    /**
     * 请求进行中显示加载框
     */
    public final RestClientBuilder loader(Context context, LoaderStyle style) {
        // Context and style are stored as a pair. A later call replaces both, even when the new
        // style is null.
        this.mContext = context;
        this.mLoaderStyle = style;
        return this;
    }

    public final RestClientBuilder success(ISuccess success) {
        this.mSuccess = success;
        return this;
    }

    public final RestClientBuilder error(IError error) {
        this.mError = error;
        return this;
    }

    public final RestClientBuilder failure(IFailure failure) {
        this.mFailure = failure;
        return this;
    }

    /**
     * 上传用的表单分段，post1() 发送
     */
    public final RestClientBuilder requestBody(List<MultipartBody.Part> parts) {
        this.mParts = parts;
        return this;
    }

    public final RestClient build() {
        return new RestClient(mUrl, mParams, mContext, mLoaderStyle, mSuccess, mError, mFailure, mParts);
    }
}
