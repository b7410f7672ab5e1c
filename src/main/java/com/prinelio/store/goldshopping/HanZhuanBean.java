/*
 * Holds a response made of an error code, a message and a nested data object, with a getter and
 * setter for each field.
 */
package com.prinelio.store.goldshopping;

public class HanZhuanBean {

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
     * Nested payload with a title, a money amount and a share URL; all three are stored as
     * strings, so the amount must be parsed before any arithmetic.
     */
    public static class DataBean {

        private String hanzhuan_title;
        private String hanzhuan_money;
        private String share_url_hanzhuan;

        public String getShare_url_hanzhuan() {
            return share_url_hanzhuan;
        }

        public void setShare_url_hanzhuan(String share_url_hanzhuan) {
            this.share_url_hanzhuan = share_url_hanzhuan;
        }

        public String getHanzhuan_title() {
            return hanzhuan_title;
        }

        public void setHanzhuan_title(String hanzhuan_title) {
            this.hanzhuan_title = hanzhuan_title;
        }

        public String getHanzhuan_money() {
            return hanzhuan_money;
        }

        public void setHanzhuan_money(String hanzhuan_money) {
            this.hanzhuan_money = hanzhuan_money;
        }
    }
}
