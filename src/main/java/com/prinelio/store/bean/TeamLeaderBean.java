/*
 * Holds a response with an int error_cord, a msg and a DataBean. DataBean carries already_count
 * and need_count as strings, an int is_user_team_leader and a content string. Values are only
 * stored. The counts stay as text, so any progress figure needs both parsed by the caller first.
 */
package com.prinelio.store.bean;

public class TeamLeaderBean {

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
         * already_count and need_count are Strings, so values such as "3" and "5" must be parsed
         * before comparing. A null from a missing value would make Integer.parseInt throw.
         */
        private String already_count;
        private String need_count;
        /**
         * is_user_team_leader is an int rather than a boolean, and it reads as 0 when unset.
         */
        private int is_user_team_leader;
      private String  content;

        public String getAlready_count() {
            return already_count;
        }

        public void setAlready_count(String already_count) {
            this.already_count = already_count;
        }

        public String getNeed_count() {
            return need_count;
        }

        public void setNeed_count(String need_count) {
            this.need_count = need_count;
        }

        public int getIs_user_team_leader() {
            return is_user_team_leader;
        }

        public void setIs_user_team_leader(int is_user_team_leader) {
            this.is_user_team_leader = is_user_team_leader;
        }


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
