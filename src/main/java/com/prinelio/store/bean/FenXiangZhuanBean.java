/*
 * Holds error_cord, msg and a DataBean with a list of ShopBean items. Each item pairs product data
 * (id, title, price, old_price, sell_num, stock, total_number, imgurl) with share data
 * (share_money, share_title, share_url, share_img). All twelve fields are strings that are not
 * parsed or checked, so numeric ones must be parsed before they are compared or added.
 */
package com.prinelio.store.bean;

import java.util.List;

public class FenXiangZhuanBean {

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
         * Null when never set, and returned by reference, so edits to it change the bean's data.
         */
        private List<ShopBean> shop;

        public List<ShopBean> getShop() {
            return shop;
        }

        public void setShop(List<ShopBean> shop) {
            this.shop = shop;
        }

        public static class ShopBean {

            private String id;
            private String title;
            /**
             * Compared as text, prices sort wrongly: "10".compareTo("9.9") is negative because '1'
             * comes before '9', so parse to a number first.
             */
            private String price;
            private String old_price;
            private String sell_num;
            /**
             * stock and total_number are independent strings; no relation between them is enforced
             * here.
             */
            private String stock;
            private String total_number;
            /**
             * share_money is a string like the prices, so the same parsing applies before any sum.
             */
            private String share_money;
            private String share_title;
            private String share_url;
            /**
             * Separate from imgurl; the share image and the item image can differ, and setting one
             * leaves the other unchanged.
             */
            private String share_img;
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

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getTotal_number() {
                return total_number;
            }

            public void setTotal_number(String total_number) {
                this.total_number = total_number;
            }

            public String getShare_money() {
                return share_money;
            }

            public void setShare_money(String share_money) {
                this.share_money = share_money;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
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
