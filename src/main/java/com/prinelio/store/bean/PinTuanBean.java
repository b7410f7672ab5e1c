/*
 * Holds a group-buy status reply. DataBean carries the int flags is_luck and is_join_group, the
 * text fields reward_score and yu_number, an int yu_time, and two member lists, luck_list and
 * list. LuckListBean and ListBean have the same two fields, headimg and phone, but are separate
 * types, so one cannot be passed where the other is expected without copying. All accessors store
 * and return values unchanged, and every field reads 0 or null until set.
 */
package com.prinelio.store.bean;

import java.util.List;

public class PinTuanBean {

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
         * These ints read 0 until set, so an absent flag and a flag sent as 0 look the same.
         */
        private int is_luck;
        private int is_join_group;
        private String reward_score;
        /**
         * Text, unlike yu_time, so arithmetic on it needs parsing first.
         */
        private String yu_number;
        /**
         * An int snapshot that does not count down by itself after it is set.
         */
        private int yu_time;
        private List<LuckListBean> luck_list;
        private List<ListBean> list;

        public int getIs_luck() {
            return is_luck;
        }

        public void setIs_luck(int is_luck) {
            this.is_luck = is_luck;
        }

        public int getIs_join_group() {
            return is_join_group;
        }

        public void setIs_join_group(int is_join_group) {
            this.is_join_group = is_join_group;
        }

        public String getReward_score() {
            return reward_score;
        }

        public void setReward_score(String reward_score) {
            this.reward_score = reward_score;
        }

        public String getYu_number() {
            return yu_number;
        }

        public void setYu_number(String yu_number) {
            this.yu_number = yu_number;
        }

        public int getYu_time() {
            return yu_time;
        }

        public void setYu_time(int yu_time) {
            this.yu_time = yu_time;
        }

        public List<LuckListBean> getLuck_list() {
            return luck_list;
        }

        public void setLuck_list(List<LuckListBean> luck_list) {
            this.luck_list = luck_list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class LuckListBean {

            private String headimg;
            /**
             * Stored exactly as given, so any masking for display must be done by the caller.
             */
            private String phone;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        public static class ListBean {

            private String headimg;
            private String phone;

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }
    }
}
