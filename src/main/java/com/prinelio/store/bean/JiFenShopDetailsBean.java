/*
 * Holds one goods-detail reply as a tree of plain objects. The top level carries error_cord, msg
 * and a DataBean. DataBean carries one ShopBean, a CommentBean, comment_count and kefu_url, and
 * ShopBean carries the goods fields, an image list and a NormsBean list. No method computes
 * anything: each getter returns the field as last set and each setter overwrites it. Until set,
 * int fields read 0, the boolean false, and Strings, lists and nested beans null, so a caller
 * walking data.getShop().getNorms() must check each step for null.
 */
package com.prinelio.store.bean;

import java.util.List;

public class JiFenShopDetailsBean {

    /**
     * Reads 0 until set, so a reply that carried no code and one that carried 0 look the same
     * here.
     */
    private int error_cord;
    private String msg;
    /**
     * getData() returns this same object rather than a copy, so changes made through it are seen
     * by every holder of this bean.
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

        private ShopBean shop;
        private CommentBean comment;
        /**
         * Kept as text, so a caller wanting a number must parse it, and Integer.parseInt throws on
         * a null or non-numeric value.
         */
        private String comment_count;
        /**
         * Stored as given with no format check, so code that opens it has to guard against null
         * itself.
         */
        private String kefu_url;

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public CommentBean getComment() {
            return comment;
        }

        public void setComment(CommentBean comment) {
            this.comment = comment;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getKefu_url() {
            return kefu_url;
        }

        public void setKefu_url(String kefu_url) {
            this.kefu_url = kefu_url;
        }

        /**
         * The reply's comment object; getComment() is called but nothing is read from it.
         */
        public static class CommentBean {
        }

        /**
         * Goods record whose price, old_price and sell_num are Strings, so comparing them needs
         * parsing first: as text "9.90" sorts after "12.00" because '9' is greater than '1',
         * though 9.90 is the smaller value.
         */
        public static class ShopBean {

            private String id;
            private int type;
            private String title;
            private String label;
            private String price;
            private String old_price;
            private String sell_num;
            /**
             * int flag that reads 0 until set, so an absent value and an explicit 0 cannot be told
             * apart.
             */
            private int sell_empty;
            private String imgurl;
            /**
             * setImgs keeps the caller's list and getImgs hands the same list back, so editing the
             * returned list edits this bean.
             */
            private List<String> imgs;
            private String video;
            private String detail;
            private String service_phone;
            private String share_img;
            /**
             * Each entry is one option with its own price, old_price and image, held by reference
             * like imgs; null until set, which differs from an empty list.
             */
            private List<NormsBean> norms;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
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

            public String getSell_num() {
                return sell_num;
            }

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
            }

            public int getSell_empty() {
                return sell_empty;
            }

            public void setSell_empty(int sell_empty) {
                this.sell_empty = sell_empty;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getService_phone() {
                return service_phone;
            }

            public void setService_phone(String service_phone) {
                this.service_phone = service_phone;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public List<NormsBean> getNorms() {
                return norms;
            }

            public void setNorms(List<NormsBean> norms) {
                this.norms = norms;
            }

            /**
             * id is an int here while ShopBean.id is a String, so the two must be converted before
             * they can be compared.
             */
            public static class NormsBean {

                private int id;
                private String title;
                private String price;
                private String old_price;
                private String imgurl;
                /**
                 * Starts false. Nothing in this class keeps only one entry of norms chosen, so a
                 * caller that changes the selection must clear the other entries itself.
                 */
                private boolean is_choosed;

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

                public String getImgurl() {
                    return imgurl;
                }

                public void setImgurl(String imgurl) {
                    this.imgurl = imgurl;
                }

                public boolean isIs_choosed() {
                    return is_choosed;
                }

                public void setIs_choosed(boolean is_choosed) {
                    this.is_choosed = is_choosed;
                }
            }
        }
    }
}
