/*
 * Holds a summary response made of error_cord, msg and a data object with five nested sections:
 * shop, task, partner, team and group. Each section is a small set of String figures. Every figure
 * is kept as text, so callers must parse it before computing, and a missing section leaves its
 * getter returning null. Getters and setters follow JavaBean naming, so a property-based mapper
 * binds snake_case keys such as tui_rebate.
 */
package com.prinelio.store.my.hehuoren;

public class HehuorenBean {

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
     * The sections are independent, so a response can fill some and omit others. Check each
     * section getter for null, not only data.
     */
    public static class DataBean {

        private ShopBean shop;
        private TaskBean task;
        private PartnerBean partner;
        private TeamBean team;
        private GroupBean group;

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        public PartnerBean getPartner() {
            return partner;
        }

        public void setPartner(PartnerBean partner) {
            this.partner = partner;
        }

        public TeamBean getTeam() {
            return team;
        }

        public void setTeam(TeamBean team) {
            this.team = team;
        }

        public GroupBean getGroup() {
            return group;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        /**
         * ShopBean and TaskBean both carry total and ewai; TaskBean adds dianfu and jiesuan, and
         * ShopBean adds shouhuo.
         */
        public static class ShopBean {

            /**
             * Kept as a String, so "12.50" stays exactly as sent. Converting it to double and back
             * would print "12.5".
             */
            private String total;
            private String shouhuo;
            private String ewai;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getShouhuo() {
                return shouhuo;
            }

            public void setShouhuo(String shouhuo) {
                this.shouhuo = shouhuo;
            }

            public String getEwai() {
                return ewai;
            }

            public void setEwai(String ewai) {
                this.ewai = ewai;
            }
        }

        public static class TaskBean {

            /**
             * Every TaskBean figure is a String too, so summing total with ewai needs parsing
             * first; adding "10" and "5" as Strings gives "105".
             */
            private String total;
            private String dianfu;
            private String jiesuan;
            private String ewai;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getDianfu() {
                return dianfu;
            }

            public void setDianfu(String dianfu) {
                this.dianfu = dianfu;
            }

            public String getJiesuan() {
                return jiesuan;
            }

            public void setJiesuan(String jiesuan) {
                this.jiesuan = jiesuan;
            }

            public String getEwai() {
                return ewai;
            }

            public void setEwai(String ewai) {
                this.ewai = ewai;
            }
        }

        /**
         * PartnerBean and TeamBean have the same shape, total and count, but are separate types so
         * each binds its own key.
         */
        public static class PartnerBean {

            private String total;
            /**
             * Text as well, so Integer.parseInt on it throws NumberFormatException if the value is
             * empty or decimal.
             */
            private String count;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }

        public static class TeamBean {

            /**
             * Same shape as PartnerBean; team figures and partner figures never share an object.
             */
            private String total;
            private String count;

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }

        /**
         * Each field maps to the matching key, for example group_money through getGroup_money and
         * setGroup_money.
         */
        public static class GroupBean {

            /**
             * The three group figures are independent Strings; none is derived from the others in
             * this bean.
             */
            private String tui_rebate;
            private String group_money;
            private String group_rebate;

            public String getTui_rebate() {
                return tui_rebate;
            }

            public void setTui_rebate(String tui_rebate) {
                this.tui_rebate = tui_rebate;
            }

            public String getGroup_money() {
                return group_money;
            }

            public void setGroup_money(String group_money) {
                this.group_money = group_money;
            }

            public String getGroup_rebate() {
                return group_rebate;
            }

            public void setGroup_rebate(String group_rebate) {
                this.group_rebate = group_rebate;
            }
        }
    }
}
