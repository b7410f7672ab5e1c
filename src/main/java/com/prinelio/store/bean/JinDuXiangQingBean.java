/*
 * Holds a response with an int error_cord, a msg and a DataBean. DataBean carries several summary
 * values as strings plus a list of ListBean entries, each with a money amount, an l_time and
 * profile fields such as headimg and wx_nickname. Nothing here parses or converts anything. Every
 * value apart from error_cord is a String, so callers that do arithmetic must parse the values
 * themselves and handle null or malformed text.
 */
package com.prinelio.store.bean;

import java.util.List;

public class JinDuXiangQingBean {

    private int error_cord;
    /**
     * error_cord, msg and data are stored independently. Nothing here ties one to another or
     * checks that data is non-null when error_cord is set.
     */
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
     * All summary fields are Strings, so a missing value arrives as null rather than 0.
     * has_han_number, total_red_packet_money, bili and bili_cha each need parsing before any
     * comparison or sum.
     */
    public static class DataBean {

        private String has_han_number;
        private String shop_id;
        private String total_red_packet_money;
        private String bili;
        private String bili_cha;
        /**
         * Keeps the entries in the order they were set. The getter returns this same list object,
         * so changes a caller makes through it show up here too. The list stays null until set.
         */
        private List<ListBean> list;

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

        public String getBili_cha() {
            return bili_cha;
        }

        public void setBili_cha(String bili_cha) {
            this.bili_cha = bili_cha;
        }

        public String getHas_han_number() {
            return has_han_number;
        }

        public void setHas_han_number(String has_han_number) {
            this.has_han_number = has_han_number;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the list. id and order_list_id are held as text, and money, l_wxgz_openid,
         * luck_dog and l_time are stored unchanged, with no check of their format.
         */
        public static class ListBean {

            private String id;
            private String money;
            private String l_wxgz_openid;
            private String l_time;
            private String luck_dog;
            private String order_list_id;
            private String headimg;
            private String wx_nickname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_list_id() {
                return order_list_id;
            }

            public void setOrder_list_id(String order_list_id) {
                this.order_list_id = order_list_id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getL_wxgz_openid() {
                return l_wxgz_openid;
            }

            public void setL_wxgz_openid(String l_wxgz_openid) {
                this.l_wxgz_openid = l_wxgz_openid;
            }

            public String getL_time() {
                return l_time;
            }

            public void setL_time(String l_time) {
                this.l_time = l_time;
            }

            public String getLuck_dog() {
                return luck_dog;
            }

            public void setLuck_dog(String luck_dog) {
                this.luck_dog = luck_dog;
            }


            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getWx_nickname() {
                return wx_nickname;
            }

            public void setWx_nickname(String wx_nickname) {
                this.wx_nickname = wx_nickname;
            }
        }
    }
}
