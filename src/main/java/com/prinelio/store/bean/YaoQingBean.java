/*
 * Holds one reply with a url, a partner_tg, an invite code and a list of entries, each with a
 * phone, a head image, an add time and change_money, all as strings. url and partner_tg repeat the
 * two string fields of TeamLeaderRuleBean's data, but the types are separate.
 */
package com.prinelio.store.bean;

import java.util.List;

public class YaoQingBean {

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

        private String url;
        private String partner_tg;
        /**
         * Kept as a string; an absent code reads as null, not as an empty string.
         */
        private String invite_code;
        /**
         * Null when the reply has no list, and it may also be empty; callers have to handle both
         * cases before showing entries.
         */
        private List<ListBean> list;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPartner_tg() {
            return partner_tg;
        }

        public void setPartner_tg(String partner_tg) {
            this.partner_tg = partner_tg;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public void setInvite_code(String invite_code) {
            this.invite_code = invite_code;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Mirrors TeamPeopleNumberBean's entry except for its last field, change_money.
         */
        public static class ListBean {

            private String phone;
            private String headimg;
            private String addtime;
            /**
             * A string amount; summing or sorting by it needs a parse, and a null has to be
             * handled first.
             */
            private String change_money;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getChange_money() {
                return change_money;
            }

            public void setChange_money(String change_money) {
                this.change_money = change_money;
            }
        }
    }
}
