/*
 * Holds only error_cord and msg, with plain accessors; an unset error_cord reads 0 and an unset
 * msg reads null.
 */
package com.prinelio.store.bean;

public class BaseBean {

    private int error_cord;
    private String msg;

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
}
