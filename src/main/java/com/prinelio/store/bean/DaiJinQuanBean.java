/*
 * Holds error_cord, msg and a DataBean with a list of coupons. The coupon type is the nested
 * DaiJinQuanBean.DataBean.CouponBean, not the Parcelable CouponBean in the same package. It has
 * the same string fields except status and cannot be written to a Parcel. Turning one type into
 * the other means copying the fields one by one.
 */
package com.prinelio.store.bean;

import java.util.List;

public class DaiJinQuanBean {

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
         * Inside this class the simple name CouponBean resolves to the nested class, so this list
         * holds that type; it is null when never set.
         */
        private List<CouponBean> coupon;

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponBean> coupon) {
            this.coupon = coupon;
        }

        /**
         * Shadows the package-level CouponBean within DaiJinQuanBean; code outside must name it
         * DaiJinQuanBean.DataBean.CouponBean.
         */
        public static class CouponBean {

            private String id;
            private String date_limit;
            private String jian;
            private String man;
            private String price;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDate_limit() {
                return date_limit;
            }

            public void setDate_limit(String date_limit) {
                this.date_limit = date_limit;
            }

            public String getJian() {
                return jian;
            }

            public void setJian(String jian) {
                this.jian = jian;
            }

            public String getMan() {
                return man;
            }

            public void setMan(String man) {
                this.man = man;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
