/*
 * Holds a detailed order-list response made of error_cord, msg and a data object that wraps a list
 * of OrderBean. Each OrderBean is a flat record of int ids and status flags, a long addtime,
 * product text, money values as Strings, and phone and image fields. Unlike HeHuoRenOrderBean, the
 * product fields sit directly on each order instead of in a nested object. Getters and setters
 * follow JavaBean naming, so a property-based mapper binds the snake_case keys.
 */
package com.prinelio.store.my.hehuoren;

import java.util.List;

public class hehuorenDetailBean {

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
         * Null when the key is absent; an empty JSON array gives an empty list instead.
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
             * id, status and is_arrive are ints, so a missing key reads as 0, which callers cannot
             * tell apart from a 0 the server actually sent.
             */
            private int id;
            private int status;
            private int is_arrive;
            /**
             * A String, so leading zeros and long digit runs are kept exactly, where an int or
             * long could drop them.
             */
            private String order_number;
            /**
             * A long, so values above 2,147,483,647, the int maximum, still fit. The bean does no
             * unit conversion.
             */
            private long addtime;
            private String title;
            private String norms;
            /**
             * price, amount, total_price, rebate, profit and normal_profit are all text. None is
             * computed from the others here, so total_price is whatever the server sent, not price
             * times amount.
             */
            private String price;
            private String amount;
            private String total_price;
            private String rebate;
            private String profit;
            private String normal_profit;
            /**
             * A String even if it looks numeric; parse it before comparing, because "9" sorts
             * after "10" as text.
             */
            private String back_num;
            private String imgurl;
            /**
             * u_phone and phone are separate keys, each bound on its own.
             */
            private String u_phone;
            private String phone;
            /**
             * Like imgurl, kept as the raw String sent by the server.
             */
            private String headimg;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getIs_arrive() {
                return is_arrive;
            }

            public void setIs_arrive(int is_arrive) {
                this.is_arrive = is_arrive;
            }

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

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public String getNormal_profit() {
                return normal_profit;
            }

            public void setNormal_profit(String normal_profit) {
                this.normal_profit = normal_profit;
            }

            public String getBack_num() {
                return back_num;
            }

            public void setBack_num(String back_num) {
                this.back_num = back_num;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getU_phone() {
                return u_phone;
            }

            public void setU_phone(String u_phone) {
                this.u_phone = u_phone;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }
    }
}
