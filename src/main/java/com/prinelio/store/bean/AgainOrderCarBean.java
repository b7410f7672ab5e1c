/*
 * Holds error_cord, msg and a DataBean whose only content is a list of integer cart_ids. getData
 * and getCart_ids return null when never set. The list is returned as stored, so changes a caller
 * makes to it are seen through the bean.
 */
package com.prinelio.store.bean;

import java.util.List;

public class AgainOrderCarBean {

    private int error_cord;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<Integer> cart_ids;

        public List<Integer> getCart_ids() {
            return cart_ids;
        }

        public void setCart_ids(List<Integer> cart_ids) {
            this.cart_ids = cart_ids;
        }
    }
}
