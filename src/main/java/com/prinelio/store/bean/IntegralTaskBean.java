/*
 * Holds one response made of a status code, a message and a data object that groups link strings,
 * sign-in info and two task lists. SignInfoBean gives today's flag and two day counts.
 * ScoreTaskBean describes a task with a status and two image links, and ScoreTaskListBean
 * describes an entry with a type, a score, progress counts and a show flag. Each class only stores
 * what its setters are given, and none checks a value or derives one field from another. Nested
 * objects and lists stay null until set.
 */
package com.prinelio.store.bean;

import java.util.List;

public class IntegralTaskBean {

    /**
     * An int, so it reads 0 before setError_cord is called.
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

        /**
         * The url, partner_tg and download_app_url strings are kept as given; nothing here checks
         * that they are well-formed links.
         */
        private String url;
        private String partner_tg;
        private String download_app_url;
        private SignInfoBean sign_info;
        /**
         * score_task_ac is an int and defaults to 0, while the two lists beside it default to
         * null; no code here ties its value to the size of either list.
         */
        private int score_task_ac;
        /**
         * getScore_task returns this list by reference, so a caller that adds or removes entries
         * changes what this bean holds.
         */
        private List<ScoreTaskBean> score_task;
        private List<ScoreTaskListBean> score_task_list;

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

        public String getDownload_app_url() {
            return download_app_url;
        }

        public void setDownload_app_url(String download_app_url) {
            this.download_app_url = download_app_url;
        }

        public SignInfoBean getSign_info() {
            return sign_info;
        }

        public void setSign_info(SignInfoBean sign_info) {
            this.sign_info = sign_info;
        }

        public int getScore_task_ac() {
            return score_task_ac;
        }

        public void setScore_task_ac(int score_task_ac) {
            this.score_task_ac = score_task_ac;
        }

        public List<ScoreTaskBean> getScore_task() {
            return score_task;
        }

        public void setScore_task(List<ScoreTaskBean> score_task) {
            this.score_task = score_task;
        }

        public List<ScoreTaskListBean> getScore_task_list() {
            return score_task_list;
        }

        public void setScore_task_list(List<ScoreTaskListBean> score_task_list) {
            this.score_task_list = score_task_list;
        }

        public static class SignInfoBean {

            /**
             * sign_today is an int holding whatever the setter gets, and it is 0 before any set.
             * sign_day and sign_total_day are strings, and compared as text "10" sorts before "9",
             * so parse them before comparing.
             */
            private int sign_today;
            private String sign_day;
            private String sign_total_day;

            public int getSign_today() {
                return sign_today;
            }

            public void setSign_today(int sign_today) {
                this.sign_today = sign_today;
            }

            public String getSign_day() {
                return sign_day;
            }

            public void setSign_day(String sign_day) {
                this.sign_day = sign_day;
            }

            public String getSign_total_day() {
                return sign_total_day;
            }

            public void setSign_total_day(String sign_total_day) {
                this.sign_total_day = sign_total_day;
            }
        }

        public static class ScoreTaskBean {

            private String id;
            private String title;
            private String detail;
            private String alias_title;
            /**
             * status is an int and this class defines no named values for it, so callers compare
             * raw numbers, and an unset status reads 0.
             */
            private int status;
            /**
             * red_money, score_number and bili are strings; parse them before arithmetic, since a
             * null or empty value makes a number parse throw.
             */
            private String red_money;
            private String score_number;
            private String bili;
            /**
             * The two image links are kept separately, and either can be null on its own.
             */
            private String imgurl1;
            private String imgurl2;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getAlias_title() {
                return alias_title;
            }

            public void setAlias_title(String alias_title) {
                this.alias_title = alias_title;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getRed_money() {
                return red_money;
            }

            public void setRed_money(String red_money) {
                this.red_money = red_money;
            }

            public String getScore_number() {
                return score_number;
            }

            public void setScore_number(String score_number) {
                this.score_number = score_number;
            }

            public String getBili() {
                return bili;
            }

            public void setBili(String bili) {
                this.bili = bili;
            }

            public String getImgurl1() {
                return imgurl1;
            }

            public void setImgurl1(String imgurl1) {
                this.imgurl1 = imgurl1;
            }

            public String getImgurl2() {
                return imgurl2;
            }

            public void setImgurl2(String imgurl2) {
                this.imgurl2 = imgurl2;
            }
        }

        public static class ScoreTaskListBean {

            /**
             * type and is_show are ints that default to 0, so an entry whose setters were never
             * called looks like type 0 with is_show 0.
             */
            private int type;
            private String title;
            private String score;
            private String content;
            /**
             * go_number and total_number are strings; to get a fraction such as 3 of 10, parse
             * both and check that the total is not zero before dividing.
             */
            private String go_number;
            private String total_number;
            private int is_show;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getGo_number() {
                return go_number;
            }

            public void setGo_number(String go_number) {
                this.go_number = go_number;
            }

            public String getTotal_number() {
                return total_number;
            }

            public void setTotal_number(String total_number) {
                this.total_number = total_number;
            }

            public int getIs_show() {
                return is_show;
            }

            public void setIs_show(int is_show) {
                this.is_show = is_show;
            }
        }
    }
}
