package com.prinelio.store.my;

/**
 * EventBus event: msg carries the value, tag says what kind of event it is.
 */
public class ChuanBean {

    private String msg;
    private String tag;

    public ChuanBean(String msg, String tag) {
        this.msg = msg;
        this.tag = tag;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }
}
