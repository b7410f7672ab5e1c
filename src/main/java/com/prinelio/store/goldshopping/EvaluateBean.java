/*
 * Data holder for a product-review response: a status code and message, plus a payload that wraps
 * a list of reviews. Each review carries the reviewer's phone, avatar path, text, time string and
 * a list of picture paths. Field and accessor names copy the snake_case response keys, so a binder
 * that matches by name depends on them as spelled. Missing objects and lists come back as null,
 * not empty, so each level needs a null check before use.
 */
package com.prinelio.store.goldshopping;

import java.util.List;

public class EvaluateBean {

    /**
     * Primitive status code, 0 when absent.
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
         * Null when the response has no comment key; an empty array gives an empty list instead.
         */
        private List<CommentBean> comment;

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        public static class CommentBean {

            private String phone;
            private String headimg;
            private String content;
            /**
             * Time is kept as the raw String the server sent; no parsing happens here.
             */
            private String addtime;
            /**
             * Picture paths for this review, null when there are none, as sent without a host
             * prefix.
             */
            private List<String> imgs;

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }
        }
    }
}
