/*
 * Holds a response with an int error_cord, a msg and a Data object. Data carries gateway_url,
 * order_number and order_id as strings, shop_id as an int, a nested Shop, an int do_share_hanzhuan
 * and hanzhuan_money as a string. Only storage lives here: the setters and getters pass references
 * and ints straight through without checks.
 */
package com.prinelio.store.bean;

public class LianLianPayBean {

    private int error_cord;
    private String msg;
    private Data data;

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

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * When never set, the int fields read as 0 and the object fields as null. A shop_id of 0
     * therefore cannot be told apart from one that was never given.
     */
    public static class Data {

        private String gateway_url;
        private String order_number;
        private String order_id;
        private int shop_id;
        private Shop shop;
        /**
         * An unset do_share_hanzhuan reads as 0 and an unset hanzhuan_money as null. The two
         * fields are independent, so they can disagree unless both are set.
         */
        private int do_share_hanzhuan;
        private String hanzhuan_money;

        public void setGateway_url(String gateway_url) {
            this.gateway_url = gateway_url;
        }

        public String getGateway_url() {
            return gateway_url;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop(Shop shop) {
            this.shop = shop;
        }

        public Shop getShop() {
            return shop;
        }

        public void setDo_share_hanzhuan(int do_share_hanzhuan) {
            this.do_share_hanzhuan = do_share_hanzhuan;
        }

        public int getDo_share_hanzhuan() {
            return do_share_hanzhuan;
        }

        public void setHanzhuan_money(String hanzhuan_money) {
            this.hanzhuan_money = hanzhuan_money;
        }

        public String getHanzhuan_money() {
            return hanzhuan_money;
        }

        /**
         * Shop declares no members, so a Shop instance carries no data of its own.
         */
        static class Shop {

        }
    }
}
