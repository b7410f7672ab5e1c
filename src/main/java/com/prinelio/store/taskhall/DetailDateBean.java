/*
 * Plain data holder for a task detail reply: status code and message around a data section holding
 * one task with id, title, label, price, profit, stock, sales count, source, days, detail text,
 * cover image, video and an image list. Each level is a getter/setter bean without checks, and
 * nested objects and the list stay null unless set.
 */
package com.prinelio.store.taskhall;

import java.util.List;

public class DetailDateBean {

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
         * A single task here, unlike the list of tasks in TaskDate.DataBean.
         */
        private TaskBean task;

        public TaskBean getTask() {
            return task;
        }

        public void setTask(TaskBean task) {
            this.task = task;
        }

        public static class TaskBean {

            /**
             * Numeric id here, while TaskDate.TaskBean keeps its id as a String, so code moving
             * ids between the two must convert.
             */
            private int id;
            private String title;
            private String label;
            /**
             * Price is text but profit is a double; mixing them needs price parsed first, and
             * Arith.round can tidy the double for display, e.g. round(3.14159, 2) gives 3.14.
             */
            private String price;
            private double profit;
            /**
             * stock and sell_num are ints that read 0 unless set, so a missing value looks the
             * same as zero.
             */
            private int stock;
            private int sell_num;
            private String source;
            private String days;
            private String detail;
            private String imgurl;
            /**
             * video and imgurl are address strings that nothing here checks, so callers should
             * test for null or empty before loading them.
             */
            private String video;
            /**
             * Null until set, not an empty list, so iterate only after a null check.
             */
            private List<String> imgs;

            public int getId() {
                return id;
            }

            public void setId(int id) {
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

            public double getProfit() {
                return profit;
            }

            public void setProfit(double profit) {
                this.profit = profit;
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

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public String getDays() {
                return days;
            }

            public void setDays(String days) {
                this.days = days;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getVideo() {
                return video;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }
        }
    }
}
