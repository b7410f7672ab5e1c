/*
 * Holds a reply whose data wraps one FeedbackBean with content, a numeric status, addtime, image
 * strings and reply text; the classes only store and return these values.
 */
package com.prinelio.store.my.order.custmerservice;

import java.util.List;

public class WentJiluBean {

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
         * A single object rather than a list, and null until set, so readers check it before
         * reading content or reply.
         */
        private FeedbackBean feedback;

        public FeedbackBean getFeedback() {
            return feedback;
        }

        public void setFeedback(FeedbackBean feedback) {
            this.feedback = feedback;
        }

        public static class FeedbackBean {

            private String content;
            /**
             * An int here, while the list entries in WentiFankuiBean keep status as a String, so
             * the two cannot be compared without a conversion.
             */
            private int status;
            private String addtime;
            /**
             * One String per image; null when unset, so a loop over getImgs() needs a check first.
             */
            private List<String> imgs;
            /**
             * Null until set, so text built from it needs a null check.
             */
            private String reply;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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

            public String getReply() {
                return reply;
            }

            public void setReply(String reply) {
                this.reply = reply;
            }
        }
    }
}
