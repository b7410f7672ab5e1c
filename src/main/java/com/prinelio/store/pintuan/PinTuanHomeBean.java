/*
 * Holds one reply for the group-buy home screen: a status code and message, then data with a list
 * of advert images and a list of products. It has plain getters and setters only, so a
 * JavaBean-style mapper can fill it by property name. Nothing here checks or converts values.
 */
package com.prinelio.store.pintuan;

import java.util.List;

public class PinTuanHomeBean {

    /**
     * Status code of the reply. The detail screen treats 200 as success on its own reply type. The
     * value stays 0 when the key is absent.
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
         * Either list stays null when its key is absent, so iterating needs a null check.
         */
        private List<AdvertBean> advert;
        private List<ListBean> list;

        public List<AdvertBean> getAdvert() {
            return advert;
        }

        public void setAdvert(List<AdvertBean> advert) {
            this.advert = advert;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class AdvertBean {

            /**
             * Image path exactly as the reply gives it. No host is added here.
             */
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * One product card. Every value, numbers included, is kept as a String, so any arithmetic
         * must parse first and cope with null.
         */
        public static class ListBean {

            /**
             * The id is kept as text. The detail screen accepts its id extra as any type and turns
             * it into text with String.valueOf.
             */
            private String id;
            private String title;
            private String price;
            private String old_price;
            private String sell_num;
            private String group_people;
            private String rebate_money;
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

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public String getSell_num() {
                return sell_num;
            }

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
            }

            public String getGroup_people() {
                return group_people;
            }

            public void setGroup_people(String group_people) {
                this.group_people = group_people;
            }

            public String getRebate_money() {
                return rebate_money;
            }

            public void setRebate_money(String rebate_money) {
                this.rebate_money = rebate_money;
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
