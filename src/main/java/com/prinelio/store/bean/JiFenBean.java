/*
 * Holds a response with a status code, a message and a data object. The data object carries two
 * link strings, a user info object with a score, a list of notice entries that each hold one
 * content string, and four count strings. Every class only stores what is set and returns it
 * unchanged.
 */
package com.prinelio.store.bean;

import java.util.List;

public class JiFenBean {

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

        private String url;
        private String partner_tg;
        /**
         * Null until setUser_info runs, so check it for null before reading
         * getUser_info().getScore().
         */
        private UserInfoBean user_info;
        /**
         * The notice list is handed out by reference, so changes made through getNotice affect
         * this bean.
         */
        private List<NoticeBean> notice;
        /**
         * These four counts are strings, not ints; parse them before arithmetic and handle null,
         * since Integer.parseInt(null) throws NumberFormatException.
         */
        private String game_num;
        private String fa_fu_num;
        private String sign_num;
        private String share_goods_num;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPartner_tg() {
            return partner_tg;
        }

        public void setPartner_tg(String partner_tg) {
            this.partner_tg = partner_tg;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public List<NoticeBean> getNotice() {
            return notice;
        }

        public void setNotice(List<NoticeBean> notice) {
            this.notice = notice;
        }

        public String getGame_num() {
            return game_num;
        }

        public void setGame_num(String game_num) {
            this.game_num = game_num;
        }

        public String getFa_fu_num() {
            return fa_fu_num;
        }

        public void setFa_fu_num(String fa_fu_num) {
            this.fa_fu_num = fa_fu_num;
        }

        public String getSign_num() {
            return sign_num;
        }

        public void setSign_num(String sign_num) {
            this.sign_num = sign_num;
        }

        public String getShare_goods_num() {
            return share_goods_num;
        }

        public void setShare_goods_num(String share_goods_num) {
            this.share_goods_num = share_goods_num;
        }

        public static class UserInfoBean {

            /**
             * The score is a string as well, and compared as text "100" sorts before "99", so
             * parse it before comparing.
             */
            private String score;

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }

        public static class NoticeBean {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
