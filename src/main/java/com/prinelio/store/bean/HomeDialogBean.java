/*
 * Holds a response made of an int error_cord, a msg text and a nested DataBean. DataBean carries
 * home_ad_img, an int home_ad_cate and home_ad_jump_id as a string. Values go in and out only
 * through the setters and getters, which pass them straight through without checks.
 */
package com.prinelio.store.bean;

public class HomeDialogBean {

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

    /**
     * Fields that are never set keep Java defaults: null for the two strings and 0 for
     * home_ad_cate. A caller therefore cannot tell a missing category from a category of 0.
     */
    public static class DataBean {

        private String home_ad_img;
        private int home_ad_cate;
        private String home_ad_jump_id;

        public String getHome_ad_img() {
            return home_ad_img;
        }

        public void setHome_ad_img(String home_ad_img) {
            this.home_ad_img = home_ad_img;
        }

        public int getHome_ad_cate() {
            return home_ad_cate;
        }

        public void setHome_ad_cate(int home_ad_cate) {
            this.home_ad_cate = home_ad_cate;
        }

        public String getHome_ad_jump_id() {
            return home_ad_jump_id;
        }

        public void setHome_ad_jump_id(String home_ad_jump_id) {
            this.home_ad_jump_id = home_ad_jump_id;
        }
    }
}
