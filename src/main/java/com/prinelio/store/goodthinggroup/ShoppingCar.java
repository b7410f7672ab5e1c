/*
 * Response model for the cart: a status code, a message and a DataBean of six line lists. Each
 * list has its own element class, but all six are empty subclasses of CartLineBean. So every line
 * carries the same twelve properties, and the classes differ only in type. Every field is stored
 * and returned as given with no checks, and any list not set stays null.
 */
package com.prinelio.store.goodthinggroup;

import java.util.List;

/**
 * norms_did of each row is the chosen spec id, or null for goods without specs.
 */
public class ShoppingCar {

    /**
     * An int, so it reads 0 until set; nothing here interprets its values.
     */
    private int error_cord;
    private String msg;
    /**
     * Null until set; the six lists are reached only through it.
     */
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
         * Each of the six lists is null until its setter runs, so code reading a group has to
         * handle null as well as empty.
         */
        private List<GoldListBean> gold_list;
        private List<GoodListBean> good_list;
        private List<LoseListBean> lose_list;
        private List<NineShopListBean> nine_shop_list;
        private List<PartnerShopListBean> partner_shop_list;
        private List<ShareShopListBean> share_shop_list;

        public List<GoldListBean> getGold_list() {
            return gold_list;
        }

        public void setGold_list(List<GoldListBean> gold_list) {
            this.gold_list = gold_list;
        }

        public List<GoodListBean> getGood_list() {
            return good_list;
        }

        public void setGood_list(List<GoodListBean> good_list) {
            this.good_list = good_list;
        }

        public List<LoseListBean> getLose_list() {
            return lose_list;
        }

        public void setLose_list(List<LoseListBean> lose_list) {
            this.lose_list = lose_list;
        }

        public List<NineShopListBean> getNine_shop_list() {
            return nine_shop_list;
        }

        public void setNine_shop_list(List<NineShopListBean> nine_shop_list) {
            this.nine_shop_list = nine_shop_list;
        }

        public List<PartnerShopListBean> getPartner_shop_list() {
            return partner_shop_list;
        }

        public void setPartner_shop_list(List<PartnerShopListBean> partner_shop_list) {
            this.partner_shop_list = partner_shop_list;
        }

        public List<ShareShopListBean> getShare_shop_list() {
            return share_shop_list;
        }

        public void setShare_shop_list(List<ShareShopListBean> share_shop_list) {
            this.share_shop_list = share_shop_list;
        }

        /** One cart line; each group of the cart is its own type of line, as the screens name them. */
        public static class CartLineBean {

            private int id;
            private String uid;
            /**
             * The line id is an int, while uid and shop_id are kept as strings.
             */
            private String shop_id;
            /**
             * The line's own int type, stored separately from which of the six lists holds the
             * line.
             */
            private int type;
            private String title;
            /**
             * Price kept as text, so any arithmetic needs it parsed first.
             */
            private String price;
            /**
             * Quantity as an int, 0 until set; no range is enforced here.
             */
            private int amount;
            /**
             * A boxed Integer so that null can be told apart from 0. Unboxing a null value into an
             * int throws NullPointerException.
             */
            private Integer norms_did;
            private String norms_title;
            private String imgurl;
            private String shop_status;
            /**
             * Kept as the text it was set with; nothing here parses it.
             */
            private String addtime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            /**
             * May return null, so check for null before unboxing or comparing with ==.
             */
            public Integer getNorms_did() {
                return norms_did;
            }

            public void setNorms_did(Integer norms_did) {
                this.norms_did = norms_did;
            }

            public String getNorms_title() {
                return norms_title;
            }

            public void setNorms_title(String norms_title) {
                this.norms_title = norms_title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getShop_status() {
                return shop_status;
            }

            public void setShop_status(String shop_status) {
                this.shop_status = shop_status;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }

        /**
         * Adds nothing to CartLineBean, so a change to CartLineBean's fields changes all six line
         * classes at once.
         */
        public static class GoldListBean extends CartLineBean {
        }

        public static class GoodListBean extends CartLineBean {
        }

        public static class LoseListBean extends CartLineBean {
        }

        public static class NineShopListBean extends CartLineBean {
        }

        public static class PartnerShopListBean extends CartLineBean {
        }

        public static class ShareShopListBean extends CartLineBean {
        }
    }
}
