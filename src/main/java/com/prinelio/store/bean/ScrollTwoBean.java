package com.prinelio.store.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of the category grid: either a header carrying a category title, or an item whose data is
 * in t.
 */
public class ScrollTwoBean extends SectionEntity<ScrollTwoBean.ScrollItemBean> {

    public ScrollTwoBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ScrollTwoBean(ScrollItemBean t) {
        super(t);
    }

    public static class ScrollItemBean {

        /** Title of the category the item belongs to. */
        private String type;
        private int id;
        private String title;
        private String imgurl;

        public ScrollItemBean(String type, int id, String title, String imgurl) {
            this.type = type;
            this.id = id;
            this.title = title;
            this.imgurl = imgurl;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
