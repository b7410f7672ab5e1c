/*
 * Holds error_cord, msg and a DataBean with a list of ListBean entries. Each entry carries the
 * text fields id, title and alias_title, an image as the string imgurl, a separate int imgurl_1
 * and a selector flag. Entries come either from the no-arg constructor plus setters or from the
 * three-argument constructor, which fills only title, imgurl_1 and id.
 */
package com.prinelio.store.bean;

import java.util.List;

public class FenLeiBean {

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
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String id;
            private String title;
            private String alias_title;
            private String imgurl;
            /**
             * An int kept apart from the string imgurl; setting one never changes the other.
             */
            private int imgurl_1;
            /**
             * Starts false and changes only through setSelector; nothing here keeps it in step
             * with other entries in the list.
             */
            private boolean selector;

            /**
             * Leaves every field at its default: null strings, imgurl_1 0, selector false.
             */
            public ListBean() {
            }

            /**
             * Takes arguments in the order title, imgurl_1, id. alias_title and imgurl stay null
             * and selector stays false.
             */
            public ListBean(String title, int imgurl_1, String id) {
                this.title = title;
                this.imgurl_1 = imgurl_1;
                this.id = id;
            }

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

            public String getAlias_title() {
                return alias_title;
            }

            public void setAlias_title(String alias_title) {
                this.alias_title = alias_title;
            }

            public String getImgurl() {
                return imgurl;
            }

            public void setImgurl(String imgurl) {
                this.imgurl = imgurl;
            }

            public int getImgurl_1() {
                return imgurl_1;
            }

            public void setImgurl_1(int imgurl_1) {
                this.imgurl_1 = imgurl_1;
            }

            public boolean isSelector() {
                return selector;
            }

            public void setSelector(boolean selector) {
                this.selector = selector;
            }
        }
    }
}
