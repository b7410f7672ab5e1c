/*
 * Holds a reply whose data carries several single values and a list of ListBean rows; the classes
 * only store and return values.
 */
package com.prinelio.store.my.tixian;

import java.util.List;

public class ZhuanghuyueBean {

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
         * money and count are Strings, so any sum or comparison needs the caller to parse them,
         * e.g. "10.5" via new BigDecimal.
         */
        private String money;
        private String count;
        private String link_tel;
        /**
         * The only int among these fields; it reads 0 when the reply leaves it out, the same as a
         * sent 0.
         */
        private int tixian_limit;
        /**
         * tixian_num and tixian_sxf stay as text beside the int tixian_limit, so comparing them
         * needs a conversion first.
         */
        private String tixian_num;
        private String tixian_sxf;
        /**
         * Null until set, so readers check it before iterating.
         */
        private List<ListBean> list;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getLink_tel() {
            return link_tel;
        }

        public void setLink_tel(String link_tel) {
            this.link_tel = link_tel;
        }

        public int getTixian_limit() {
            return tixian_limit;
        }

        public void setTixian_limit(int tixian_limit) {
            this.tixian_limit = tixian_limit;
        }

        public String getTixian_num() {
            return tixian_num;
        }

        public void setTixian_num(String tixian_num) {
            this.tixian_num = tixian_num;
        }

        public String getTixian_sxf() {
            return tixian_sxf;
        }

        public void setTixian_sxf(String tixian_sxf) {
            this.tixian_sxf = tixian_sxf;
        }

        public List<ListBean> getList() {
            // Returns the stored list itself, not a copy.
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * Text, so any sign or decimal part is kept as sent and parsed by the caller.
             */
            private String change_money;
            private String source;
            /**
             * A long here, while the other beans keep addtime as a String; values above
             * 2,147,483,647 fit without overflow.
             */
            private long addtime;
            private String icon;

            public String getChange_money() {
                return change_money;
            }

            public void setChange_money(String change_money) {
                this.change_money = change_money;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public long getAddtime() {
                return addtime;
            }

            public void setAddtime(long addtime) {
                this.addtime = addtime;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
