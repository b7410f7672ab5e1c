/*
 * Holds error_cord, msg and a DataBean with the int is_real_name and a NameInfoBean of six
 * strings: name, mobile, id_card, account_no, face_photo and back_photo. The flag and the details
 * are separate fields, and nothing here ties them together, so name_info can be null or filled
 * whatever is_real_name holds. No field is checked or formatted when set.
 */
package com.prinelio.store.bean;

public class GetShiMingInFoBean {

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
         * Reads 0 when never set, the same as an explicit 0.
         */
        private int is_real_name;
        /**
         * Null when never set; check before reading any of its fields.
         */
        private NameInfoBean name_info;

        public int getIs_real_name() {
            return is_real_name;
        }

        public void setIs_real_name(int is_real_name) {
            this.is_real_name = is_real_name;
        }

        public NameInfoBean getName_info() {
            return name_info;
        }

        public void setName_info(NameInfoBean name_info) {
            this.name_info = name_info;
        }

        public static class NameInfoBean {

            private String name;
            private String mobile;
            /**
             * Kept as strings, so leading zeros and any letters survive where a numeric type would
             * drop or reject them.
             */
            private String id_card;
            private String account_no;
            /**
             * Stored as given; nothing here loads, checks or parses these values.
             */
            private String face_photo;
            private String back_photo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getId_card() {
                return id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public String getAccount_no() {
                return account_no;
            }

            public void setAccount_no(String account_no) {
                this.account_no = account_no;
            }

            public String getFace_photo() {
                return face_photo;
            }

            public void setFace_photo(String face_photo) {
                this.face_photo = face_photo;
            }

            public String getBack_photo() {
                return back_photo;
            }

            public void setBack_photo(String back_photo) {
                this.back_photo = back_photo;
            }
        }
    }
}
