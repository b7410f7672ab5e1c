/*
 * Holds a status code and a message plus a data object with an int is_go flag and a message string
 * of its own.
 */
package com.prinelio.store.bean;

public class IsGoBean {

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

        private int is_go;
        /**
         * This msg is separate from the outer one of the same name, and the two are set and read
         * independently.
         */
        private String msg;

        public int getIs_go() {
            return is_go;
        }

        public void setIs_go(int is_go) {
            this.is_go = is_go;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
