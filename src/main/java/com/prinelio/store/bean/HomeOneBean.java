/*
 * Holds an error_cord, a msg and one DataBean that gathers two icon strings, two int values and
 * ten lists, each list with its own nested item type. The item types overlap heavily in fields but
 * differ in details such as the type of id and the presence of stock, vip_price, sell_empty or
 * rebate_money, so each list must be read through its own class. Every getter returns the stored
 * reference and every setter replaces it. Nothing validates, copies or defaults a value, so a list
 * that was never set reads null rather than empty.
 */
package com.prinelio.store.bean;

import java.util.List;

public class HomeOneBean {

    /**
     * error_cord and msg sit beside data at the top level; nothing here ties a nonzero error_cord
     * to a null data, so a caller checks both independently.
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

    /**
     * None of DataBean's fields depend on each other in this code, so any subset may be set and
     * the rest stay 0 or null.
     */
    public static class DataBean {

        /**
         * icon_mfl and icon_partner are plain Strings, and no format is enforced on them.
         */
        private String icon_mfl;
        private String icon_partner;
        /**
         * free_shop_ac is an int returned as stored; it reads 0 both when unset and when
         * explicitly set to 0.
         */
        private int free_shop_ac;
        /**
         * This is one value on DataBean rather than a per-item field, and TimeLimitShopBean has no
         * time field of its own, so any countdown shown for time_limit_shop has only this single
         * number to draw on.
         */
        private int time_limit_down_second;
        /**
         * Each of the ten list fields has its own element type, even where two types share every
         * field, so a list can be assigned only to the field declared with its exact element type.
         */
        private List<AdvertBean> advert;
        private List<NoticeBean> notice;
        private List<FreeShopBean> free_shop;
        private List<FreeShopPartnerBean> free_shop_partner;
        private List<ShareShopBean> share_shop;
        private List<PartnerShopBean> partner_shop;
        private List<GoodShopBean> good_shop;
        private List<GroupShopBean> group_shop;
        private List<CoinShopBean> coin_shop;
        /**
         * time_limit_shop reads null until setTime_limit_shop runs, so iterating it needs a null
         * check first.
         */
        private List<TimeLimitShopBean> time_limit_shop;

        public String getIcon_mfl() {
            return icon_mfl;
        }

        public void setIcon_mfl(String icon_mfl) {
            this.icon_mfl = icon_mfl;
        }

        public String getIcon_partner() {
            return icon_partner;
        }

        public void setIcon_partner(String icon_partner) {
            this.icon_partner = icon_partner;
        }

        public int getFree_shop_ac() {
            return free_shop_ac;
        }

        public void setFree_shop_ac(int free_shop_ac) {
            this.free_shop_ac = free_shop_ac;
        }

        public int getTime_limit_down_second() {
            return time_limit_down_second;
        }

        public void setTime_limit_down_second(int time_limit_down_second) {
            this.time_limit_down_second = time_limit_down_second;
        }

        public List<AdvertBean> getAdvert() {
            return advert;
        }

        /**
         * setAdvert stores the caller's list itself, so later changes made through either
         * reference are visible through the other.
         */
        public void setAdvert(List<AdvertBean> advert) {
            this.advert = advert;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public List<FreeShopBean> getFree_shop() {
            return free_shop;
        }

        public void setFree_shop(List<FreeShopBean> free_shop) {
            this.free_shop = free_shop;
        }

        public List<FreeShopPartnerBean> getFree_shop_partner() {
            return free_shop_partner;
        }

        public void setFree_shop_partner(List<FreeShopPartnerBean> free_shop_partner) {
            this.free_shop_partner = free_shop_partner;
        }

        public List<ShareShopBean> getShare_shop() {
            return share_shop;
        }

        public void setShare_shop(List<ShareShopBean> share_shop) {
            this.share_shop = share_shop;
        }

        public List<PartnerShopBean> getPartner_shop() {
            return partner_shop;
        }

        public void setPartner_shop(List<PartnerShopBean> partner_shop) {
            this.partner_shop = partner_shop;
        }

        public List<GoodShopBean> getGood_shop() {
            return good_shop;
        }

        public void setGood_shop(List<GoodShopBean> good_shop) {
            this.good_shop = good_shop;
        }

        public List<GroupShopBean> getGroup_shop() {
            return group_shop;
        }

        public void setGroup_shop(List<GroupShopBean> group_shop) {
            this.group_shop = group_shop;
        }

        public List<CoinShopBean> getCoin_shop() {
            return coin_shop;
        }

        public void setCoin_shop(List<CoinShopBean> coin_shop) {
            this.coin_shop = coin_shop;
        }

        public List<TimeLimitShopBean> getTime_limit_shop() {
            return time_limit_shop;
        }

        public void setTime_limit_shop(List<TimeLimitShopBean> time_limit_shop) {
            this.time_limit_shop = time_limit_shop;
        }

        /**
         * In AdvertBean, cate and jump_id are ints, so a missing value and 0 look the same to a
         * caller, and detail is kept as an unparsed String.
         */
        public static class AdvertBean {

            private String imgurl;
            private int cate;
            private int jump_id;
            private String detail;

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public int getCate() {
                return cate;
            }

            public void setCate(int cate) {
                this.cate = cate;
            }

            public int getJump_id() {
                return jump_id;
            }

            public void setJump_id(int jump_id) {
                this.jump_id = jump_id;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }
        }

        /**
         * NoticeBean carries only title and headimg, with no id, so its entries can be told apart
         * only by position or content.
         */
        public static class NoticeBean {

            private String title;
            private String headimg;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }

        /**
         * FreeShopBean and FreeShopPartnerBean declare the same six String fields, id included,
         * but as separate classes. A List<FreeShopBean> can't be assigned to free_shop_partner, so
         * shared display code has to accept each type or copy the fields over.
         */
        public static class FreeShopBean {

            private String id;
            private String title;
            private String price;
            private String old_price;
            /**
             * stock is a String, so a test such as "stock is zero" needs parsing first. Comparing
             * the text to "0" would treat "00" as nonzero, while Integer.parseInt gives 0 for
             * both.
             */
            private String stock;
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

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * Its field names and types match FreeShopBean exactly, but a change made to one class is
         * not reflected in the other.
         */
        public static class FreeShopPartnerBean {

            private String id;
            private String title;
            private String price;
            private String old_price;
            private String stock;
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

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * ShareShopBean is the only item type here with share_money, share_title and share_url.
         * Its id is an int while FreeShopBean's id is a String, so ids from the two lists compare
         * only after conversion.
         */
        public static class ShareShopBean {

            private int id;
            private String title;
            private String price;
            private String old_price;
            /**
             * share_money stays a String like the prices, so summing it or comparing it with price
             * needs both values parsed.
             */
            private String share_money;
            private String share_title;
            /**
             * share_url is stored exactly as given; nothing here checks or encodes it.
             */
            private String share_url;
            private String imgurl;
            private String sell_num;
            private String stock;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public String getShare_money() {
                return share_money;
            }

            public void setShare_money(String share_money) {
                this.share_money = share_money;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getSell_num() {
                return sell_num;
            }

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }
        }

        /**
         * PartnerShopBean and GoodShopBean have the same eight fields with the same types,
         * including an int id and an int sell_empty, yet they remain separate classes.
         */
        public static class PartnerShopBean {

            private int id;
            private String title;
            private String price;
            private String old_price;
            /**
             * vip_price is a third String price beside price and old_price; nothing here relates
             * the three or checks their order.
             */
            private String vip_price;
            /**
             * sell_empty is an int rather than a boolean, so a check on it depends on the values
             * the data uses; it reads 0 until set.
             */
            private int sell_empty;
            private String sell_num;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public String getVip_price() {
                return vip_price;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }

            public int getSell_empty() {
                return sell_empty;
            }

            public void setSell_empty(int sell_empty) {
                this.sell_empty = sell_empty;
            }

            public String getSell_num() {
                return sell_num;
            }

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * Its fields match PartnerShopBean one for one, so code that treats the two alike relies
         * on both classes being changed together.
         */
        public static class GoodShopBean {

            private int id;
            private String title;
            private String price;
            private String old_price;
            private String vip_price;
            private int sell_empty;
            private String sell_num;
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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public String getVip_price() {
                return vip_price;
            }

            public void setVip_price(String vip_price) {
                this.vip_price = vip_price;
            }

            public int getSell_empty() {
                return sell_empty;
            }

            public void setSell_empty(int sell_empty) {
                this.sell_empty = sell_empty;
            }

            public String getSell_num() {
                return sell_num;
            }

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * GroupShopBean has rebate_money in place of stock and sell_num, and keeps id as a String,
         * unlike the int ids of ShareShopBean, PartnerShopBean and GoodShopBean.
         */
        public static class GroupShopBean {

            private String id;
            private String title;
            private String price;
            private String old_price;
            /**
             * rebate_money is an unparsed String, so arithmetic with price, such as price minus
             * rebate, needs both values parsed first.
             */
            private String rebate_money;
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

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public String getRebate_money() {
                return rebate_money;
            }

            public void setRebate_money(String rebate_money) {
                this.rebate_money = rebate_money;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * This CoinShopBean is nested in HomeOneBean.DataBean and has old_price but no sell_num,
         * while HeHuoRenBean's own CoinShopBean has sell_num and no old_price, so code importing
         * either one by its simple name gets only that shape.
         */
        public static class CoinShopBean {

            private String id;
            private String title;
            private String price;
            private String old_price;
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

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }

        /**
         * TimeLimitShopBean is the only list item type here with no id, so its entries can be told
         * apart only by position or by their other fields.
         */
        public static class TimeLimitShopBean {

            private String title;
            private String price;
            private String old_price;
            private String imgurl;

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

            public String getOld_price() {
                return old_price;
            }

            public void setOld_price(String old_price) {
                this.old_price = old_price;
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
