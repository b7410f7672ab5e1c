/*
 * Holds a status code, a message and a data object whose list holds records. Each record has an
 * icon, an add time, a source and a change amount, all kept as strings.
 */
package com.prinelio.store.bean;

import java.util.List;

public class JiFenJiLuBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String icon;
            /**
             * addtime is a string with no format enforced here, so sorting by it only gives time
             * order if its text sorts that way.
             */
            private String addtime;
            private String source;
            /**
             * change_money stays text, so parse it before summing, and expect null if the setter
             * was never called.
             */
            private String change_money;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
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
