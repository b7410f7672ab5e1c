/*
 * ScrollBean has no members of its own. Its nested ScrollItemBean holds an id, a type string and a
 * spec list, and stores and returns each as given.
 */
package com.prinelio.store.goodthinggroup;

import java.util.List;

/**
 * Holder of ScrollItemBean, the item a spec-picking dialog is opened for.
 */
public class ScrollBean {

    public static class ScrollItemBean {

        private int id;
        private String type;
        /**
         * Null until setNorms is called; the getter returns the same list object, not a copy.
         */
        private List<GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean> norms;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean> getNorms() {
            return norms;
        }

        public void setNorms(List<GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean> norms) {
            this.norms = norms;
        }
    }
}
