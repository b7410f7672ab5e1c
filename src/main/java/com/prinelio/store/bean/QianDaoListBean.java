/*
 * Holds a sign-in page reply. DataBean carries sign_data with the sign-in state, one ShopBean
 * goods entry, and shop_list, a list of ShopListBean rows. SignDataBean.sign_day and
 * ShopListBean.sign_day are both Strings, so matching a day to a row is a string equality test in
 * which "7" does not equal "07". All accessors store and return values unchanged, lists are kept
 * by reference, and values read 0 or null until set.
 */
package com.prinelio.store.bean;

import java.util.List;

public class QianDaoListBean {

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

        private SignDataBean sign_data;
        private ShopBean shop;
        private List<ShopListBean> shop_list;

        public SignDataBean getSign_data() {
            return sign_data;
        }

        public void setSign_data(SignDataBean sign_data) {
            this.sign_data = sign_data;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public List<ShopListBean> getShop_list() {
            return shop_list;
        }

        public void setShop_list(List<ShopListBean> shop_list) {
            this.shop_list = shop_list;
        }

        public static class SignDataBean {

            /**
             * These ints read 0 until set, so a missing field and an explicit 0 cannot be told
             * apart.
             */
            private int is_ok;
            private int sign_score;
            /**
             * Text, not a number: "3" parsed to 3 plus 1 gives 4, while "3" + 1 in Java string
             * concatenation gives "31".
             */
            private String sign_day;

            public int getIs_ok() {
                return is_ok;
            }

            public void setIs_ok(int is_ok) {
                this.is_ok = is_ok;
            }

            public int getSign_score() {
                return sign_score;
            }

            public void setSign_score(int sign_score) {
                this.sign_score = sign_score;
            }

            public String getSign_day() {
                return sign_day;
            }

            public void setSign_day(String sign_day) {
                this.sign_day = sign_day;
            }
        }

        /**
         * Has the same four fields as the ShopBean in NewUserFreeShopBean but is a distinct type,
         * so moving values between the two means copying them field by field.
         */
        public static class ShopBean {

            private String id;
            private String title;
            private String price;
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

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * A row of shop_list. It has no id, so rows are told apart only by sign_day and title, and
         * duplicate sign_day values are kept as they come.
         */
        public static class ShopListBean {

            private String sign_day;
            private String title;
            private String imgurl;

            public String getSign_day() {
                return sign_day;
            }

            public void setSign_day(String sign_day) {
                this.sign_day = sign_day;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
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
