// Stand-in for com.youth.banner.listener.OnBannerListener (banner 1.x, not served here).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
