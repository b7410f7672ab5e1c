/*
 * Holds a reply whose data carries a list of ListBean rows, each with two identifiers, bank text
 * fields, two image strings and a selection flag. The reply values are only stored and returned.
 * mBoolean is the one field that starts with a value, false.
 */
package com.prinelio.store.my.tixian;

import java.util.List;

public class MyBlankBean {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            // Returns the stored list itself, so flags set on its rows stay with this bean.
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * mBoolean is the screen's own selection flag, not a reply value. It starts false because
         * the adapter unboxes it.
         */
        public static class ListBean {

            /**
             * id is a String while bank_id is an int, so the two cannot be compared without a
             * conversion.
             */
            private String id;
            private int bank_id;
            private String bank_title;
            /**
             * Stored as given; nothing here masks or trims it.
             */
            private String bank_number;
            /**
             * imgurl and logo are separate Strings, each null when unset.
             */
            private String imgurl;
            private String logo;
            /**
             * A boxed Boolean, so setmBoolean(null) would store null, and unboxing that throws a
             * NullPointerException; callers pass true or false only.
             */
            private Boolean mBoolean = false;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getBank_id() {
                return bank_id;
            }

            public void setBank_id(int bank_id) {
                this.bank_id = bank_id;
            }

            public String getBank_title() {
                return bank_title;
            }

            public void setBank_title(String bank_title) {
                this.bank_title = bank_title;
            }

            public String getBank_number() {
                return bank_number;
            }

            public void setBank_number(String bank_number) {
                this.bank_number = bank_number;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public Boolean getmBoolean() {
                return mBoolean;
            }

            public void setmBoolean(Boolean mBoolean) {
                this.mBoolean = mBoolean;
            }
        }
    }
}
