/*
 * Holds one payment reply whose data carries a shop item and a list of CouponBean elements. The
 * ShopBean here declares the same nine string fields as ShopTwoBean, so moving an item into that
 * Parcelable is a field-by-field copy through the setters. The nesting of the classes follows the
 * nesting of the reply, and nothing here computes anything.
 */
package com.prinelio.store.bean;

import java.util.List;

public class WxPayTwoBean {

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
         * Null when the reply has no shop; reading its fields without a check would throw.
         */
        private ShopBean shop;
        /**
         * May be null or empty; its element type is the package's CouponBean, which ZfbPayTwoBean
         * also uses.
         */
        private List<CouponBean> coupon;

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponBean> coupon) {
            this.coupon = coupon;
        }

        /**
         * This is a distinct type from ZfbPayTwoBean's ShopBean despite having identical fields,
         * so one cannot stand in for the other. A field added here must also be added to
         * ShopTwoBean for a copy to carry it.
         */
        public static class ShopBean {

            private String id;
            private String title;
            /**
             * price, stock and sell_num are strings, so comparing or adding them requires a parse.
             */
            private String price;
            private String imgurl;
            private String sell_num;
            private String stock;
            private String status;
            private String type;
            private String is_delete;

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

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(String is_delete) {
                this.is_delete = is_delete;
            }
        }
    }
}
