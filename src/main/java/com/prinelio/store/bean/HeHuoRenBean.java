/*
 * Holds an error_cord, a msg and a DataBean combining one UserBean with two lists, coin_shop and
 * task. UserBean mixes int flags with strings, while CoinShopBean and TaskBean are all-String
 * records that differ in their extra fields. Each accessor stores or returns references unchanged,
 * so a list obtained from a getter is the same object the setter received.
 */
package com.prinelio.store.bean;

import java.util.List;

public class HeHuoRenBean {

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
         * user is a single object, not a list, and it is null until setUser runs.
         */
        private UserBean user;
        private List<CoinShopBean> coin_shop;
        private List<TaskBean> task;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<CoinShopBean> getCoin_shop() {
            return coin_shop;
        }

        public void setCoin_shop(List<CoinShopBean> coin_shop) {
            this.coin_shop = coin_shop;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        public static class UserBean {

            /**
             * is_partner and is_expire are ints, not booleans, so values other than 0 and 1 can be
             * held; both read 0 until set.
             */
            private int is_partner;
            private int is_expire;
            private String headimg;
            private String name;
            /**
             * partner_end_time is kept as a raw String and nothing here parses it, so any date
             * comparison needs the caller to parse it in whatever format the data uses.
             */
            private String partner_end_time;

            public int getIs_partner() {
                return is_partner;
            }

            public void setIs_partner(int is_partner) {
                this.is_partner = is_partner;
            }

            public int getIs_expire() {
                return is_expire;
            }

            public void setIs_expire(int is_expire) {
                this.is_expire = is_expire;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPartner_end_time() {
                return partner_end_time;
            }

            public void setPartner_end_time(String partner_end_time) {
                this.partner_end_time = partner_end_time;
            }
        }

        /**
         * This CoinShopBean has sell_num but no old_price, while HomeOneBean.DataBean.CoinShopBean
         * has old_price but no sell_num. The two share a simple name but neither their fields nor
         * their type.
         */
        public static class CoinShopBean {

            private String id;
            private String title;
            private String price;
            private String sell_num;
            private String imgurl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getSell_num() {
                return sell_num;
            }

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * TaskBean is the only type shown with shengyu and label fields, and like the other fields
         * here they are stored as unparsed Strings.
         */
        public static class TaskBean {

            private String id;
            private String title;
            private String price;
            /**
             * shengyu is a String, so any count or amount read from it must be parsed by the
             * caller, and a non-numeric value fails only there.
             */
            private String shengyu;
            private String label;
            private String imgurl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getShengyu() {
                return shengyu;
            }

            public void setShengyu(String shengyu) {
                this.shengyu = shengyu;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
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
