/*
 * Holds a reply in three levels of plain beans: the top carries error_cord, msg and data, data
 * carries a list of OrderBean, and each OrderBean carries its own list of OrderListBean rows. No
 * method parses, checks or converts anything. Every getter hands back the stored value and every
 * setter replaces it. Whatever fills these objects through their no-argument constructors and
 * setters decides their content, and readers walk data, then order, then order_list.
 */
package com.prinelio.store.my.order;

import java.util.List;

public class OderDetailBean {

    /**
     * An int, so a reply without this key leaves 0, which reads the same as a sent 0.
     */
    private int error_cord;
    private String msg;
    /**
     * Null until set, so readers check it before calling getOrder().
     */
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
         * Null when never set and empty when set to an empty list, so a loop over getOrder() needs
         * a null check first.
         */
        private List<OrderBean> order;

        public List<OrderBean> getOrder() {
            return order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        /**
         * One order: codes sit in int fields, which default to 0 when unset, and text and amounts
         * sit in Strings, which default to null.
         */
        public static class OrderBean {

            private int id;
            private int type;
            private int status;
            private int group_status;
            private int pay_way;
            private int is_show_wl;
            private String group_number;
            private String addtime;
            /**
             * Kept as text, so nothing is rounded here; any sum or comparison needs the caller to
             * parse it first, e.g. "12.50" through new BigDecimal.
             */
            private String pay_money;
            /**
             * A long rather than an int, so values above 2,147,483,647 fit without overflow.
             */
            private long fh_time;
            /**
             * The rows of this order; like the outer list, it is null until set.
             */
            private List<OrderListBean> order_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getGroup_status() {
                return group_status;
            }

            public void setGroup_status(int group_status) {
                this.group_status = group_status;
            }

            public int getPay_way() {
                return pay_way;
            }

            public void setPay_way(int pay_way) {
                this.pay_way = pay_way;
            }

            public int getIs_show_wl() {
                return is_show_wl;
            }

            public void setIs_show_wl(int is_show_wl) {
                this.is_show_wl = is_show_wl;
            }

            public String getGroup_number() {
                return group_number;
            }

            public void setGroup_number(String group_number) {
                this.group_number = group_number;
            }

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

            public long getFh_time() {
                return fh_time;
            }

            public void setFh_time(long fh_time) {
                this.fh_time = fh_time;
            }

            public List<OrderListBean> getOrder_list() {
                // Returns the stored list itself, so a caller that adds or removes rows changes
                // this bean's content.
                return order_list;
            }

            public void setOrder_list(List<OrderListBean> order_list) {
                this.order_list = order_list;
            }

            /**
             * One row of an order; its status is separate from the order's own status field.
             */
            public static class OrderListBean {

                private int status;
                private String title;
                private String norms;
                /**
                 * price and amount are both Strings, so a row total such as "3.00" times "2" has
                 * to be parsed and computed by the caller.
                 */
                private String price;
                private String amount;
                private String imgurl;

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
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
