/*
 * Maps a reply that lists group-buy orders. Each order has a number, an add time, the paid amount,
 * real income, a group user status and its line items. All classes are plain holders with getters
 * and setters only. Absent keys leave null or 0, and both data and its order list may be null.
 * Money and amounts are Strings, so totals need parsing first.
 */
package com.prinelio.store.pintuan;

import java.util.List;

public class TeamPinTuanShouRuBean {

    /**
     * Reply status. It stays 0 when the key is absent.
     */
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
         * Null when the reply has no order key, so iterating needs a null check.
         */
        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        public static class OrderBean {

            private String order_number;
            /**
             * A long with no unit stated in this class, so any date formatting must choose one.
             */
            private long addtime;
            /**
             * pay_money and real_income are separate Strings. Nothing here derives one from the
             * other.
             */
            private String pay_money;
            private String real_income;
            /**
             * An int whose values are not defined in this class. It stays 0 when absent.
             */
            private int group_user_status;
            private List<OrderListBean> order_list;

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public long getAddtime() {
                return addtime;
            }

            public void setAddtime(long addtime) {
                this.addtime = addtime;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }

            public String getReal_income() {
                return real_income;
            }

            public void setReal_income(String real_income) {
                this.real_income = real_income;
            }

            public int getGroup_user_status() {
                return group_user_status;
            }

            public void setGroup_user_status(int group_user_status) {
                this.group_user_status = group_user_status;
            }

            public List<OrderListBean> getOrder_list() {
                return order_list;
            }

            public void setOrder_list(List<OrderListBean> order_list) {
                this.order_list = order_list;
            }

            /**
             * One line item. amount and price are text, so a line total must parse both: amount 2
             * and price 9.90 give 19.80.
             */
            public static class OrderListBean {

                private String title;
                private String norms;
                private String price;
                private String amount;
                private String imgurl;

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

                public String getAmount() {
                    return amount;
                }

                public void setAmount(String amount) {
                    this.amount = amount;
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
