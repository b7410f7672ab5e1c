/*
 * Holds a response with an int error_cord, a msg and a DataBean of three strings: profit_message,
 * notice_message and total_message.
 */
package com.prinelio.store.bean;

public class XiaoXiJiaoBiaoBean {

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

    /**
     * The three values are stored as text with no link between them. total_message is not computed
     * from the other two, so they can disagree, and each stays null until set. Any parsing into a
     * number is left to the caller.
     */
    public static class DataBean {

        private String profit_message;
        private String notice_message;
        private String total_message;

        public String getProfit_message() {
            return profit_message;
        }

        public void setProfit_message(String profit_message) {
            this.profit_message = profit_message;
        }

        public String getNotice_message() {
            return notice_message;
        }

        public void setNotice_message(String notice_message) {
            this.notice_message = notice_message;
        }

        public String getTotal_message() {
            return total_message;
        }

        public void setTotal_message(String total_message) {
            this.total_message = total_message;
        }
    }
}
