/*
 * Callbacks for one file download: start, whole-number percent progress, the finished file's
 * absolute path, or failure.
 */
package com.prinelio.store.videoshare.down;

/**
 * 下载回调，都在主线程执行
 */
public interface DownloadListener {

    void onStart();

    /**
     * @param percent 已下载的百分比 0-100
     */
    void onProgress(int percent);

    void onFinish(String path);

    void onFailure();
}
