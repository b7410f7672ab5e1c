/*
 * Unlike the other replies, data here is a bare string list with no nested DataBean.
 */
package com.prinelio.store.bean;

import java.util.List;

/**
 * data is the list of start-screen image URLs.
 */
public class QiDongTuBean {

    private int error_cord;
    private String msg;
    /**
     * Null until set and possibly empty, so data.get(0) needs both checked first or it throws
     * NullPointerException or IndexOutOfBoundsException.
     */
    private List<String> data;

    public int getError_cord() {
        return error_cord;
    }

    public void setError_cord(int error_cord) {
        this.error_cord = error_cord;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
