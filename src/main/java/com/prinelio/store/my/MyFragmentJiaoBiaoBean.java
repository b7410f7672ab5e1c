/*
 * Holds a response made of error_cord, msg and a data object whose only field, count, is a String.
 * Getters and setters follow JavaBean naming, so the property names match the snake_case fields.
 */
package com.prinelio.store.my;

public class MyFragmentJiaoBiaoBean {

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
         * Text, not a number, so a caller doing arithmetic must parse it first.
         */
        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
