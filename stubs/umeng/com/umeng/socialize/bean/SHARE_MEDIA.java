// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share SDK, not served here): the platforms
// the app shares to or signs in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
