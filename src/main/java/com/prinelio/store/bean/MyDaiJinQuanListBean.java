/*
 * Holds a voucher-list reply in which DataBean wraps a list of ListBean entries. Each entry gives
 * id, title, jian, man, price, an int status and date_limit. Accessors store and return values
 * unchanged, the list is held by reference, and status reads 0 until set.
 */
package com.prinelio.store.bean;

import java.util.List;

public class MyDaiJinQuanListBean {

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
             * jian, man and price are text, so comparing an amount against man must parse it
             * first; Double.parseDouble throws on a null or non-numeric string.
             */
            private String jian;
            private String man;
            private String price;
            /**
             * No constants are defined for status, and an unset status reads 0, the same as a
             * status of 0 sent in the reply.
             */
            private int status;
            /**
             * Kept as text and never parsed here, so any expiry check has to parse it in whatever
             * format it arrives.
             */
            private String date_limit;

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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDate_limit() {
                return date_limit;
            }

            public void setDate_limit(String date_limit) {
                this.date_limit = date_limit;
            }
        }
    }
}
