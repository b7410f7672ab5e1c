/*
 * Wraps a status code and message around a data object that holds a list of entries. Each entry
 * has an id, a title, several count and money fields and an image link. All values are set and
 * read through plain accessors, and no field is checked or derived from another.
 */
package com.prinelio.store.bean;

import java.util.List;

public class HzjdListBean {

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
         * Returned as stored, not copied, so edits made to the list from outside change this bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String title;
            /**
             * These count and money fields are strings; they must be parsed before any arithmetic,
             * and a null or blank value makes Integer.parseInt or Double.parseDouble throw.
             */
            private String has_han_number;
            private String total_red_packet_money;
            private String bili;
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

            public String getHas_han_number() {
                return has_han_number;
            }

            public void setHas_han_number(String has_han_number) {
                this.has_han_number = has_han_number;
            }

            public String getTotal_red_packet_money() {
                return total_red_packet_money;
            }

            public void setTotal_red_packet_money(String total_red_packet_money) {
                this.total_red_packet_money = total_red_packet_money;
            }

            public String getBili() {
                return bili;
            }

            public void setBili(String bili) {
                this.bili = bili;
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
