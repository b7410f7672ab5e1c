/*
 * Holds the parsed form of a response that carries an error code, a message and a nested data
 * object. DataBean groups order counts, income figures and group counters, plus a nested
 * UserInfoBean for the account, which holds profile, balance and membership fields. The classes
 * have no behavior beyond getter and setter pairs. Each property name follows its field name,
 * underscores included, so a bean-based mapper reads and writes keys spelled exactly like the
 * fields.
 */
package com.prinelio.store.my.tixian;

public class MyBean {

    /**
     * This is a primitive int, so an absent code reads as 0 rather than null.
     */
    private int error_cord;
    private String msg;
    /**
     * Can be null when nothing was set; callers reach the counts and user info through it and must
     * check it first.
     */
    private DataBean data;

    /**
     * The getter is named after the field with its underscore, so the JavaBeans property is
     * error_cord, matching the field.
     */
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

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing MyBean, which a
     * reflection-based mapper needs.
     */
    public static class DataBean {

        private UserInfoBean user_info;
        /**
         * The five order counts and the group and free-shop counters are primitive ints and
         * default to 0 when never set.
         */
        private int dfk_count;
        private int dfh_count;
        private int dsh_count;
        private int dpj_count;
        private int dtk_count;
        /**
         * The income figures are boxed Double, so an unset value stays null and can be told apart
         * from 0.0. Unboxing one of them into a double while it is null throws
         * NullPointerException.
         */
        private Double new_income;
        private Double today_income;
        private Double month_income;
        private int group_in;
        private int group_success;
        private int group_fail;
        private int free_shop_ac;

        public int getDfk_count() {
            return dfk_count;
        }

        public void setDfk_count(int dfk_count) {
            this.dfk_count = dfk_count;
        }

        public int getDfh_count() {
            return dfh_count;
        }

        public void setDfh_count(int dfh_count) {
            this.dfh_count = dfh_count;
        }

        public int getDsh_count() {
            return dsh_count;
        }

        public void setDsh_count(int dsh_count) {
            this.dsh_count = dsh_count;
        }

        public int getDpj_count() {
            return dpj_count;
        }

        public void setDpj_count(int dpj_count) {
            this.dpj_count = dpj_count;
        }

        public int getDtk_count() {
            return dtk_count;
        }

        public void setDtk_count(int dtk_count) {
            this.dtk_count = dtk_count;
        }

        /**
         * Returns the nested account record, which is null until setUser_info is called with a
         * value.
         */
        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public Double getNew_income() {
            return new_income;
        }

        public void setNew_income(Double new_income) {
            this.new_income = new_income;
        }

        public Double getToday_income() {
            return today_income;
        }

        public void setToday_income(Double today_income) {
            this.today_income = today_income;
        }

        public Double getMonth_income() {
            return month_income;
        }

        public void setMonth_income(Double month_income) {
            this.month_income = month_income;
        }

        public int getGroup_in() {
            return group_in;
        }

        public void setGroup_in(int group_in) {
            this.group_in = group_in;
        }

        public int getGroup_success() {
            return group_success;
        }

        public void setGroup_success(int group_success) {
            this.group_success = group_success;
        }

        public int getGroup_fail() {
            return group_fail;
        }

        public void setGroup_fail(int group_fail) {
            this.group_fail = group_fail;
        }

        public int getFree_shop_ac() {
            return free_shop_ac;
        }

        public void setFree_shop_ac(int free_shop_ac) {
            this.free_shop_ac = free_shop_ac;
        }

        /**
         * Also static nested, for the same reason as DataBean; it holds one account's fields.
         */
        public static class UserInfoBean {

            private String name;
            private String phone;
            private String headimg;
            /**
             * Balances are kept as Strings, not numbers, so callers must parse them before any
             * arithmetic and must handle a null or non-numeric value themselves.
             */
            private String coin;
            private String money;
            /**
             * Flag and type fields are ints that default to 0 when never set, so a 0 cannot be
             * told apart from an absent value.
             */
            private int is_partner;
            private int is_gold_partner;
            private int partner_time;
            private String invite_code;
            private int user_team_leader;
            private int user_type;
            /**
             * A second pair of balance Strings kept beside coin and money; the two pairs are
             * stored independently and nothing here keeps them in step.
             */
            private String coin_app;
            private String money_app;
            private int is_expire;

            public int getIs_expire() {
                return is_expire;
            }

            public void setIs_expire(int is_expire) {
                this.is_expire = is_expire;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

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

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public int getIs_partner() {
                return is_partner;
            }

            public void setIs_partner(int is_partner) {
                this.is_partner = is_partner;
            }

            public int getIs_gold_partner() {
                return is_gold_partner;
            }

            public void setIs_gold_partner(int is_gold_partner) {
                this.is_gold_partner = is_gold_partner;
            }

            public int getPartner_time() {
                return partner_time;
            }

            public void setPartner_time(int partner_time) {
                this.partner_time = partner_time;
            }

            /**
             * invite_code is a String, so leading zeros or letters in it are kept exactly as
             * given.
             */
            public String getInvite_code() {
                return invite_code;
            }

            public void setInvite_code(String invite_code) {
                this.invite_code = invite_code;
            }

            public int getUser_team_leader() {
                return user_team_leader;
            }

            public void setUser_team_leader(int user_team_leader) {
                this.user_team_leader = user_team_leader;
            }

            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public String getCoin_app() {
                return coin_app;
            }

            public void setCoin_app(String coin_app) {
                this.coin_app = coin_app;
            }

            public String getMoney_app() {
                return money_app;
            }

            public void setMoney_app(String money_app) {
                this.money_app = money_app;
            }
        }
    }
}
