/*
 * Holds a reply in two levels: error_cord, msg and data at the top, and under data a single
 * OrderBean plus a list of OrderListBean rows. The getters and setters only store and return
 * values. OrderListBean's selector is a primitive boolean that reads false until setSelector is
 * called.
 */
package com.prinelio.store.my.order.custmerservice;

import java.util.List;

public class RefundBean {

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

        /**
         * A single object, unlike order_list beside it, and null until set.
         */
        private OrderBean order;
        private List<OrderListBean> order_list;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Returns the stored list itself, so flags set on its rows through setSelector stay on
         * this bean.
         */
        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        public static class OrderBean {

            /**
             * The only value kept per order here, held as text; the caller parses it before any
             * arithmetic.
             */
            private String pay_money;

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }
        }

        public static class OrderListBean {

            /**
             * id is a String while shop_id is an int, so comparing a row's id to a number needs a
             * conversion, e.g. "7" to 7 via Integer.parseInt.
             */
            private String id;
            private int shop_id;
            private String title;
            private String norms;
            private String price;
            private String imgurl;
            /**
             * Primitive, so each new row starts unselected (false) and cannot hold null.
             */
            private boolean selector;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getNorms() {
                return norms;
            }

            public void setNorms(String norms) {
                this.norms = norms;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public boolean isSelector() {
                return selector;
            }

            public void setSelector(boolean selector) {
                this.selector = selector;
            }
        }
    }
}
