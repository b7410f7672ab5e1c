/*
 * Holds one payment reply whose data carries five strings, among them the appPayRequest payload.
 * ZFBBean's data starts with the same five fields and adds order_number and shop.
 */
package com.prinelio.store.bean;

public class YSFBean {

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
         * Kept as one opaque string; nothing here parses or checks it.
         */
        private String appPayRequest;
        private String shop_id;
        /**
         * This is a string, not a boolean, so a caller testing it must compare it against the
         * exact text the reply uses.
         */
        private String do_share_hanzhuan;
        /**
         * Like the amount in every other reply class, this is stored as a string and needs a parse
         * before any arithmetic.
         */
        private String hanzhuan_money;
        /**
         * A string even though it reads like a number; it is null when the reply omits it.
         */
        private String group_number;

        public String getAppPayRequest() {
            return appPayRequest;
        }

        public void setAppPayRequest(String appPayRequest) {
            this.appPayRequest = appPayRequest;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getDo_share_hanzhuan() {
            return do_share_hanzhuan;
        }

        public void setDo_share_hanzhuan(String do_share_hanzhuan) {
            this.do_share_hanzhuan = do_share_hanzhuan;
        }

        public String getHanzhuan_money() {
            return hanzhuan_money;
        }

        public void setHanzhuan_money(String hanzhuan_money) {
            this.hanzhuan_money = hanzhuan_money;
        }

        public String getGroup_number() {
            return group_number;
        }

        public void setGroup_number(String group_number) {
            this.group_number = group_number;
        }
    }
}
