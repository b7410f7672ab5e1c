/*
 * Holds error_cord, msg and a DataBean with int status, person and computer, plus score, its own
 * msg and headimg as strings. Unset ints read 0, so a missing status cannot be told apart from a
 * status of 0.
 */
package com.prinelio.store.bean;

public class GameBean {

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

        private int status;
        private int person;
        private int computer;
        /**
         * score is a string while person and computer are ints, so it needs parsing before any
         * arithmetic with them.
         */
        private String score;
        /**
         * Separate from the outer msg: getMsg() on the bean and getData().getMsg() return
         * different fields.
         */
        private String msg;
        private String headimg;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPerson() {
            return person;
        }

        public void setPerson(int person) {
            this.person = person;
        }

        public int getComputer() {
            return computer;
        }

        public void setComputer(int computer) {
            this.computer = computer;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }
    }
}
