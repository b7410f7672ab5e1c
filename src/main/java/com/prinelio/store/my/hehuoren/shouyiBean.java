/*
 * Holds a response made of error_cord, msg and a data object with a url String and a list of
 * ListBean entries. Each entry has name, headimg, change_money, a long addtime and an is_partner
 * int. Getters and setters follow JavaBean naming, so a property-based mapper binds the snake_case
 * keys.
 */
package com.prinelio.store.my.hehuoren;

import java.util.List;

public class shouyiBean {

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
         * Sits beside the list in data, so there is one url per response rather than one per
         * entry.
         */
        private String url;
        /**
         * Null when the key is absent, so check before iterating.
         */
        private List<ListBean> list;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String name;
            private String headimg;
            /**
             * Kept as text, so any sign or formatting the server includes is preserved.
             */
            private String change_money;
            /**
             * A long, like addtime in hehuorenDetailBean, and unlike the String addtime in
             * HeHuoRenOrderBean.
             */
            private long addtime;
            /**
             * An int rather than a boolean; when it is absent from the JSON it reads as 0.
             */
            private int is_partner;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getChange_money() {
                return change_money;
            }

            public void setChange_money(String change_money) {
                this.change_money = change_money;
            }

            public long getAddtime() {
                return addtime;
            }

            public void setAddtime(long addtime) {
                this.addtime = addtime;
            }

            public int getIs_partner() {
                return is_partner;
            }

            public void setIs_partner(int is_partner) {
                this.is_partner = is_partner;
            }
        }
    }
}
