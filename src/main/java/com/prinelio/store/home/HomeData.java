/*
 * Response model for the home screen: a status code, a message and a DataBean with four lists of
 * adverts, notices, goods and tasks. Every field is stored and returned as given with no checks.
 * Objects and lists stay null, and ints stay 0, until set.
 */
package com.prinelio.store.home;

import java.util.List;

public class HomeData {

    /**
     * An int, 0 until set; nothing here interprets its values.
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
         * Each of the four lists is null until set, so readers must handle null as well as empty.
         */
        private List<AdvertBean> advert;
        private List<NoticeBean> notice;
        private List<GoodShopBean> good_shop;
        private List<TaskBean> task;

        public List<AdvertBean> getAdvert() {
            return advert;
        }

        public void setAdvert(List<AdvertBean> advert) {
            this.advert = advert;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public List<GoodShopBean> getGood_shop() {
            return good_shop;
        }

        public void setGood_shop(List<GoodShopBean> good_shop) {
            this.good_shop = good_shop;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        public static class AdvertBean {

            private String imgurl;
            /**
             * cate and jump_id are plain ints with no range kept here; both read 0 until set.
             */
            private int cate;
            private int jump_id;
            /**
             * Free text that nothing here parses.
             */
            private String detail;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public int getCate() {
                return cate;
            }

            public void setCate(int cate) {
                this.cate = cate;
            }

            public int getJump_id() {
                return jump_id;
            }

            public void setJump_id(int jump_id) {
                this.jump_id = jump_id;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }

        public static class NoticeBean {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class GoodShopBean {

            private int id;
            private String title;
            private String label;
            /**
             * Price is text in both GoodShopBean and TaskBean, so it must be parsed before any
             * arithmetic.
             */
            private String price;
            /**
             * stock is a String here but an int in TaskBean, so code moving values between the two
             * has to convert.
             */
            private String stock;
            /**
             * An int with no range enforced here.
             */
            private int sell_empty;
            private String imgurl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public int getSell_empty() {
                return sell_empty;
            }

            public void setSell_empty(int sell_empty) {
                this.sell_empty = sell_empty;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        public static class TaskBean {

            private int id;
            private String title;
            private String label;
            private String price;
            /**
             * An int here, unlike the String stock of GoodShopBean.
             */
            private int stock;
            /**
             * Only TaskBean has sell_num; GoodShopBean has sell_empty instead.
             */
            private int sell_num;
            private String imgurl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getSell_num() {
                return sell_num;
            }

            public void setSell_num(int sell_num) {
                this.sell_num = sell_num;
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
