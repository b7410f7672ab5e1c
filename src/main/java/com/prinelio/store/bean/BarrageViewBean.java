/*
 * Holds error_cord, msg and a DataBean in two parts. One is a list of ListBean entries, each with
 * content, headimg and phone strings. The other is a single UserInfoBean that has only its own
 * headimg. Accessors do no checks, and references never set stay null.
 */
package com.prinelio.store.bean;

import java.util.List;

public class BarrageViewBean {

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
         * Stored and returned by reference; null when never set, so check it before iterating.
         */
        private List<ListBean> list;
        private UserInfoBean user_info;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Each entry keeps its content together with the headimg and phone that belong to it.
         */
        public static class ListBean {

            private String content;
            private String headimg;
            private String phone;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        /**
         * Kept apart from the list entries; nothing here copies headimg between user_info and any
         * ListBean.
         */
        public static class UserInfoBean {

            private String headimg;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }
    }
}
