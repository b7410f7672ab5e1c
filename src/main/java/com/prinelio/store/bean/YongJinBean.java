/*
 * Holds one reply listing per-date rows, each with three money strings, inside the usual code,
 * message and data wrapper. No field is derived; every value is stored as the reply gives it.
 */
package com.prinelio.store.bean;

import java.util.List;

public class YongJinBean {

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
         * Null when absent; each element is one row.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The date is a plain string, and nothing here sorts the rows, so their order is the
             * order in which the list arrives.
             */
            private String date;
            /**
             * The three amounts are separate strings and no total is stored, so summing a row
             * means parsing and adding them, with nulls handled.
             */
            private String invite_money;
            private String user_team_leader_money;
            private String group_money;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getInvite_money() {
                return invite_money;
            }

            public void setInvite_money(String invite_money) {
                this.invite_money = invite_money;
            }

            public String getUser_team_leader_money() {
                return user_team_leader_money;
            }

            public void setUser_team_leader_money(String user_team_leader_money) {
                this.user_team_leader_money = user_team_leader_money;
            }

            public String getGroup_money() {
                return group_money;
            }

            public void setGroup_money(String group_money) {
                this.group_money = group_money;
            }
        }
    }
}
