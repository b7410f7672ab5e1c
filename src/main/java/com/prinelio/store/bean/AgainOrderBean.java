/*
 * Holds error_cord, msg and a nested DataBean with shop_id, type and is_add_cart, through getters
 * and setters that do no checks. Fields never set keep Java defaults: 0 for the ints and null for
 * shop_id, msg and data, so getData must be null-checked before it is read.
 */
package com.prinelio.store.bean;

public class AgainOrderBean {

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

        private String shop_id;
        private int type;
        private int is_add_cart;

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getIs_add_cart() {
            return is_add_cart;
        }

        public void setIs_add_cart(int is_add_cart) {
            this.is_add_cart = is_add_cart;
        }
    }
}
