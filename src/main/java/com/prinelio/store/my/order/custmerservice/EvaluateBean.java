package com.prinelio.store.my.order.custmerservice;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The reviews of one order, one DataBean per goods row. toString() is the text sent as the "data"
 * field of order/comment: a JSON array of {"id","shop_id","content","imgs"} objects.
 */
public class EvaluateBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The list's own toString joins the DataBean texts as "[a, b]", which is a JSON array.
     */
    @Override
    public String toString() {
        return String.valueOf(data);
    }

    public static class DataBean {

        private int id;
        private int shop_id;
        private String content;
        /**
         * Base64 pictures. The screens add each one already wrapped in double quotes, so the list's
         * toString is a JSON array of strings.
         */
        private List<String> imgs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getShop_id() {
            return shop_id;
        }

        public void setShop_id(int shop_id) {
            this.shop_id = shop_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        @Override
        public String toString() {
            // JSON.toJSONString quotes and escapes the typed text (null gives null).
            return "{\"id\":" + id
                    + ",\"shop_id\":" + shop_id
                    + ",\"content\":" + JSON.toJSONString(content)
                    + ",\"imgs\":" + imgs
                    + "}";
        }
    }
}
