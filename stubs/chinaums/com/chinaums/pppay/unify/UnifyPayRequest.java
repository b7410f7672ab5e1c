// Stand-in for com.chinaums.pppay.unify.UnifyPayRequest (ChinaUMS unified pay SDK, not served here).
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    /** "01" WeChat, "02" Alipay, ... */
    public String payChannel;
    public String payData;
}
