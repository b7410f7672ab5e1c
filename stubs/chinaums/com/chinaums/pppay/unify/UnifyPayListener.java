// Stand-in for com.chinaums.pppay.unify.UnifyPayListener (ChinaUMS unified pay SDK, not served here).
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
