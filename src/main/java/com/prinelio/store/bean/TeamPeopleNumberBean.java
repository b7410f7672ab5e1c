/*
 * Holds one reply listing members: a code, a message, and data wrapping a list whose entries carry
 * a phone, a head image, an add time and a money total, all as strings.
 */
package com.prinelio.store.bean;

import java.util.List;

public class TeamPeopleNumberBean {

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
         * Null when the reply carries no list, so a missing list and an empty list are different
         * cases here.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Shares phone, headimg and addtime with YaoQingBean's entry but ends in total_task_money
         * instead of change_money. The two are separate nested types and cannot be passed in place
         * of one another.
         */
        public static class ListBean {

            private String phone;
            private String headimg;
            private String addtime;
            /**
             * This is a string, so formatting or summing it needs a parse first.
             */
            private String total_task_money;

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

            public String getTotal_task_money() {
                return total_task_money;
            }

            public void setTotal_task_money(String total_task_money) {
                this.total_task_money = total_task_money;
            }
        }
    }
}
