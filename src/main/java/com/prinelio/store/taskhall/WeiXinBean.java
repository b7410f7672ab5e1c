/*
 * Plain data holder for an order and payment reply: status code and message around a data section
 * with the fields of a WeChat Pay app request (appid, partnerid, prepayid, noncestr, timestamp,
 * sign), plus order details, an is_tantu flag, a group number, two share-related strings and a
 * nested shop summary. Every level is a getter/setter bean with no checks, so any string and the
 * shop object stay null unless set.
 */
package com.prinelio.store.taskhall;

public class WeiXinBean {

    /**
     * Status number of the reply; reads 0 unless set, as in the other reply beans.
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
         * The six payment strings are stored verbatim with no trimming or conversion; timestamp is
         * text, not a number.
         */
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * An int flag that reads 0 unless set.
         */
        private int is_tantu;
        /**
         * Order, shop and group identifiers are strings, so a TextUtils.isEmpty check treats null
         * and empty alike as absent.
         */
        private String order_id;
        private String shop_id;
        private String group_number;
        /**
         * Both are text; the money value needs parsing before arithmetic, e.g.
         * Arith.round(Double.parseDouble("2.345"), 2) gives 2.35.
         */
        private String do_share_hanzhuan;
        private String hanzhuan_money;
        /**
         * Shop summary with id, title, price and image; null unless set.
         */
        private ShopBean shop;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getIs_tantu() {
            return is_tantu;
        }

        public void setIs_tantu(int is_tantu) {
            this.is_tantu = is_tantu;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getGroup_number() {
            return group_number;
        }

        public void setGroup_number(String group_number) {
            this.group_number = group_number;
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

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * Short product entry whose four fields are all strings, price included.
         */
        public static class ShopBean {

            private String id;
            private String title;
            private String price;
            /**
             * Image address string; nothing here checks that it is non-empty before loading.
             */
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
    }
}
