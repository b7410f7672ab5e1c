/*
 * Maps one reply about a group-buy order: a share_url, the product with its norms, the group's
 * state with a mine_info entry and the member list, plus the order id, paid amount and a norms
 * summary. Each nested class is a plain holder with getters and setters and no logic. A
 * JavaBean-style mapper fills it by property name, and absent keys leave null, 0 or false. Several
 * numeric-looking values, such as prices, need_people and down_second, are Strings, so code that
 * counts or compares them must parse them first and handle null.
 */
package com.prinelio.store.pintuan;

import java.util.List;

public class PinTuanOrderDetailsBean {

    /**
     * Reply status. It stays 0 when the key is absent.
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
         * Each part can be null on its own when the reply omits it, so reading order or shop_info
         * needs a null check first.
         */
        private String share_url;
        private ShopInfoBean shop_info;
        private GroupDetailInfoBean group_detail_info;
        private OrderBean order;
        private OrderListBean order_list;

        /**
         * Returned exactly as stored. No URL parsing or checking happens here.
         */
        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public ShopInfoBean getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoBean shop_info) {
            this.shop_info = shop_info;
        }

        public GroupDetailInfoBean getGroup_detail_info() {
            return group_detail_info;
        }

        public void setGroup_detail_info(GroupDetailInfoBean group_detail_info) {
            this.group_detail_info = group_detail_info;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public OrderListBean getOrder_list() {
            return order_list;
        }

        public void setOrder_list(OrderListBean order_list) {
            this.order_list = order_list;
        }

        /**
         * Product fields. type and shop_area are ints with no meaning attached in this class,
         * while all prices stay as text.
         */
        public static class ShopInfoBean {

            private String id;
            private int type;
            private int shop_area;
            private String title;
            private String share_title;
            private String price;
            private String old_price;
            /**
             * norms_title is a single String kept beside the norms list. Nothing here ties the two
             * together.
             */
            private String norms_title;
            private String imgurl;
            private String share_img;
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

            public int getShop_area() {
                return shop_area;
            }

            public void setShop_area(int shop_area) {
                this.shop_area = shop_area;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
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
             * One selectable norm of the product, with its own prices and image path as text.
             */
            public static class NormsBean {

                private String id;
                private String title;
                private String price;
                private String old_price;
                private String imgurl;
                /**
                 * This field is public and is also reachable through getIs_choosed and
                 * setIs_choosed. Both routes touch this one field, and it starts as false.
                 */
                public boolean is_choosed;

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

                /**
                 * Uses the get prefix instead of is. For a boolean both forms give the bean
                 * property name is_choosed.
                 */
                public boolean getIs_choosed() {
                    return is_choosed;
                }

                public void setIs_choosed(boolean is_choosed) {
                    this.is_choosed = is_choosed;
                }
            }
        }

        /**
         * State of the group: the id and counts as text, type and status as ints, the rule text,
         * one mine_info entry and the member list.
         */
        public static class GroupDetailInfoBean {

            private String group_shop_id;
            private int group_shop_type;
            private int status;
            /**
             * need_people and group_people are Strings. Comparing them with a count means parsing
             * first, and the string 0 is not the same as empty.
             */
            private String need_people;
            private String group_people;
            /**
             * down_second is text here, so a countdown must parse it before counting down. It is
             * null when absent.
             */
            private String down_second;
            private String rebate;
            private String rule_content;
            private MineInfoBean mine_info;
            private List<GroupUserListBean> group_user_list;

            public String getGroup_shop_id() {
                return group_shop_id;
            }

            public void setGroup_shop_id(String group_shop_id) {
                this.group_shop_id = group_shop_id;
            }

            public int getGroup_shop_type() {
                return group_shop_type;
            }

            public void setGroup_shop_type(int group_shop_type) {
                this.group_shop_type = group_shop_type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getNeed_people() {
                return need_people;
            }

            public void setNeed_people(String need_people) {
                this.need_people = need_people;
            }

            public String getGroup_people() {
                return group_people;
            }

            public void setGroup_people(String group_people) {
                this.group_people = group_people;
            }

            public String getDown_second() {
                return down_second;
            }

            public void setDown_second(String down_second) {
                this.down_second = down_second;
            }

            public String getRebate() {
                return rebate;
            }

            public void setRebate(String rebate) {
                this.rebate = rebate;
            }

            public String getRule_content() {
                return rule_content;
            }

            public void setRule_content(String rule_content) {
                this.rule_content = rule_content;
            }

            public MineInfoBean getMine_info() {
                return mine_info;
            }

            public void setMine_info(MineInfoBean mine_info) {
                this.mine_info = mine_info;
            }

            public List<GroupUserListBean> getGroup_user_list() {
                return group_user_list;
            }

            public void setGroup_user_list(List<GroupUserListBean> group_user_list) {
                this.group_user_list = group_user_list;
            }

            /**
             * Has the same four fields as GroupUserListBean but is a separate type. Moving data
             * between them means copying each field.
             */
            public static class MineInfoBean {

                private String uid;
                private int status;
                private boolean is_master;
                private String user_headimg;

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                /**
                 * The is prefix on a field already named is_master keeps the bean property name
                 * is_master.
                 */
                public boolean isIs_master() {
                    return is_master;
                }

                public void setIs_master(boolean is_master) {
                    this.is_master = is_master;
                }

                public String getUser_headimg() {
                    return user_headimg;
                }

                public void setUser_headimg(String user_headimg) {
                    this.user_headimg = user_headimg;
                }
            }

            /**
             * One member of the group. Nothing in this class limits how many members in a list
             * carry is_master true.
             */
            public static class GroupUserListBean {

                private String uid;
                private int status;
                private boolean is_master;
                private String user_headimg;

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public boolean isIs_master() {
                    return is_master;
                }

                public void setIs_master(boolean is_master) {
                    this.is_master = is_master;
                }

                public String getUser_headimg() {
                    return user_headimg;
                }

                public void setUser_headimg(String user_headimg) {
                    this.user_headimg = user_headimg;
                }
            }
        }

        /**
         * Order id and paid amount, both as text.
         */
        public static class OrderBean {

            private String id;
            private String pay_money;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPay_money() {
                return pay_money;
            }

            public void setPay_money(String pay_money) {
                this.pay_money = pay_money;
            }
        }

        /**
         * Here order_list is a single object whose norms is one String, not a list of line items.
         */
        public static class OrderListBean {

            private String norms;

            public String getNorms() {
                return norms;
            }

            public void setNorms(String norms) {
                this.norms = norms;
            }
        }
    }
}
