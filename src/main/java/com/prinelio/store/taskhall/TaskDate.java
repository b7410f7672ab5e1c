/*
 * Plain data holder for a task list reply: status code and message around a data section whose
 * task list holds summary entries with id, title, label, price, stock, sales count and image. It
 * is the list counterpart of DetailDateBean with fewer fields per task; nothing is validated and
 * the list stays null unless set.
 */
package com.prinelio.store.taskhall;

import java.util.List;

public class TaskDate {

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
         * Null until set rather than empty; DealRefreshHelper.dealDataToUI accepts such a list and
         * treats null the same as an empty page.
         */
        private List<TaskBean> task;

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        public static class TaskBean {

            /**
             * Id is a String here though DetailDateBean.TaskBean.id is an int, so handing it to
             * code expecting the detail's id needs a parse.
             */
            private String id;
            private String title;
            private String label;
            private String price;
            /**
             * stock and sell_num are ints, so they read 0 unless set.
             */
            private int stock;
            private int sell_num;
            private String imgurl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getSell_num() {
                return sell_num;
            }

            public void setSell_num(int sell_num) {
                this.sell_num = sell_num;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }
        }
    }
}
