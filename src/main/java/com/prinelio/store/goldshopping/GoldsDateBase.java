/*
 * Holds a shop-list reply: a numeric error_cord, a msg text and a DataBean whose shop field lists
 * ShopBean entries. Every field is reached only through a plain getter and setter pair, which is
 * the shape fastjson fills by property name. If the class is parsed that way, renaming a field or
 * accessor here stops it from being filled from the old key.
 */
package com.prinelio.store.goldshopping;

import java.util.List;

public class GoldsDateBase {

    /**
     * As a primitive int it reads 0 until set, and nothing here checks or limits its value.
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
         * Can be null as well as empty, so a loop over it has to test for both.
         */
        private List<ShopBean> shop;

        public List<ShopBean> getShop() {
            return shop;
        }

        public void setShop(List<ShopBean> shop) {
            this.shop = shop;
        }

        public static class ShopBean {

            private int id;
            private String title;
            private String label;
            /**
             * Price, stock and sell_num are stored as text, so any sum or comparison must parse
             * them first; sell_empty is the only int among the counts.
             */
            private String price;
            private String stock;
            private String sell_num;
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

            public String getSell_num() {
                return sell_num;
            }

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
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
    }
}
