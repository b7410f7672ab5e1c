/*
 * Plain data holder for a server reply: a numeric status code, a message, and a data section whose
 * nested user entry carries two balances, money and coin, both kept as text. Each level has only a
 * getter and setter per field with no checks, so data or user can be null when nothing set them.
 */
package com.prinelio.store.pintuan.my;

public class PinTuanMyBean {

    /**
     * Status number of the reply; as a primitive int it reads 0 unless set.
     */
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

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {

            /**
             * Both balances are strings, so callers must parse them before any arithmetic or
             * comparison.
             */
            private String money;
            private String coin;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }
        }
    }
}
