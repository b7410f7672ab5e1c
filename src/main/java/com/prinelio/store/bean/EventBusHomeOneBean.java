package com.prinelio.store.bean;

/**
 * EventBus event: msg carries the value, tag says what kind of event it is.
 */
public class EventBusHomeOneBean {

    private String msg;
    private String tag;

    public EventBusHomeOneBean(String msg, String tag) {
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
