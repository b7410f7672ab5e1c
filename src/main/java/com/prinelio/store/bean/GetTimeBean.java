/*
 * Holds a result made of an int error_cord, a msg string and a DataBean whose times list carries
 * TimesBean entries. Each TimesBean holds three strings, an int and a boolean. Every field is set
 * only through its setter and returned exactly as stored, with no checks or copying, so unset ints
 * read 0, booleans read false and objects read null.
 */
package com.prinelio.store.bean;

import java.util.List;

public class GetTimeBean {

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
         * The list reference is stored and returned as given, so a change a caller makes to it
         * shows through getTimes; it stays null until setTimes is called.
         */
        private List<TimesBean> times;

        public List<TimesBean> getTimes() {
            return times;
        }

        public void setTimes(List<TimesBean> times) {
            this.times = times;
        }

        public static class TimesBean {

            private String times;
            private String title;
            private String price;
            /**
             * is_tui is an int rather than a boolean, so any int value can be held here; it reads
             * 0 until set.
             */
            private int is_tui;
            /**
             * selector starts false and changes only through setSelector.
             */
            private boolean selector;

            public String getTimes() {
                return times;
            }

            public void setTimes(String times) {
                this.times = times;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getIs_tui() {
                return is_tui;
            }

            public void setIs_tui(int is_tui) {
                this.is_tui = is_tui;
            }

            public boolean isSelector() {
                return selector;
            }

            public void setSelector(boolean selector) {
                this.selector = selector;
            }
        }
    }
}
