/*
 * Holds an order-list response made of error_cord, msg and a data object that wraps a list of
 * OrderBean. Each OrderBean has addtime, pay_money and group_status plus one nested order_list
 * object with title, price, amount, norms and imgurl. Despite its name, order_list holds a single
 * object per order, not a list.
 */
package com.prinelio.store.my.hehuoren;

import java.util.List;

public class HeHuoRenOrderBean {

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
         * Null rather than empty when the key is absent, so check before iterating.
         */
        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public static class OrderBean {

            /**
             * A String here, unlike the long addtime in hehuorenDetailBean, so callers show or
             * parse it as text.
             */
            private String addtime;
            /**
             * Money is kept as text exactly as sent, so a caller doing arithmetic must parse it
             * first, for example with new BigDecimal(pay_money).
             */
            private String pay_money;
            /**
             * The only int field in this bean; its codes come from the server response.
             */
            private int group_status;
            /**
             * Holds a single nested object, read through getOrder_list.
             */
            private OrderListBean order_list;

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public int getGroup_status() {
                return group_status;
            }

            public void setGroup_status(int group_status) {
                this.group_status = group_status;
            }

            public OrderListBean getOrder_list() {
                return order_list;
            }

            public void setOrder_list(OrderListBean order_list) {
                this.order_list = order_list;
            }

            public static class OrderListBean {

                private String title;
                /**
                 * price and amount are Strings as well, kept exactly as sent.
                 */
                private String price;
                private String amount;
                private String norms;
                private String imgurl;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
                }

                public String getNorms() {
                    return norms;
                }

                public void setNorms(String norms) {
                    this.norms = norms;
                }

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }
            }
        }
    }
}
