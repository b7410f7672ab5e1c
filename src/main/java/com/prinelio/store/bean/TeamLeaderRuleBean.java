/*
 * Holds one reply about team leader status: a code, a message, and data with an int status flag, a
 * count, a url and a partner_tg string. It has only plain accessors and no logic.
 */
package com.prinelio.store.bean;

public class TeamLeaderRuleBean {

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
         * This int defaults to 0 when the reply omits it, so a missing value cannot be told apart
         * from an explicit 0.
         */
        private int is_user_team_leader;
        /**
         * Kept as a string, not a number; any arithmetic on it needs the caller to parse it first.
         */
        private String need_count;
        private String url;
        private String partner_tg;

        public int getIs_user_team_leader() {
            return is_user_team_leader;
        }

        public void setIs_user_team_leader(int is_user_team_leader) {
            this.is_user_team_leader = is_user_team_leader;
        }

        public String getNeed_count() {
            return need_count;
        }

        public void setNeed_count(String need_count) {
            this.need_count = need_count;
        }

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
    }
}
