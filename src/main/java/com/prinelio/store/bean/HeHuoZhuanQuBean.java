/*
 * Holds an error_cord, a msg and a DataBean with a shop list of ShopBean items. Each item is six
 * strings: id, imgurl, title, price, old_price and sell_num. Accessors keep references as given,
 * with no validation.
 */
package com.prinelio.store.bean;

import java.util.List;

public class HeHuoZhuanQuBean {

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
         * The list is held by reference, so a caller that changes the list returned by getShop
         * changes this bean's contents too.
         */
        private List<ShopBean> shop;

        public List<ShopBean> getShop() {
            return shop;
        }

        public void setShop(List<ShopBean> shop) {
            this.shop = shop;
        }

        /**
         * Identical field for field to HWTJBean.DataBean.ShopBean, yet a distinct type, so code
         * shared between the two needs either a conversion or overloads for each type.
         */
        public static class ShopBean {

            private String id;
            private String imgurl;
            private String title;
            private String price;
            private String old_price;
            private String sell_num;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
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
        }
    }
}
