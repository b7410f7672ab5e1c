/*
 * DataBean, ListBean and ShopBean hold no fields of their own and only nest NormsBean, which is
 * therefore reached as GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean.
 */
package com.prinelio.store.goodthinggroup;

/**
 * Only NormsBean is used, by a spec-picking dialog; no reply is parsed into this tree.
 */
public class GoodShopListBean {

    public static class DataBean {

        public static class ListBean {

            public static class ShopBean {

                /**
                 * Every level is a static nested class, so new
                 * GoodShopListBean.DataBean.ListBean.ShopBean.NormsBean() works without any outer
                 * instance.
                 */
                public static class NormsBean {

                    private int id;
                    private String title;
                    private String price;
                    private String imgurl;
                    /**
                     * The only public field, so it can be set directly or through setIs_choosed.
                     * It starts false, so a spec is unselected until a caller marks it.
                     */
                    public boolean is_choosed;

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

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getImgurl() {
                        return imgurl;
                    }

                    public void setImgurl(String imgurl) {
                        this.imgurl = imgurl;
                    }

                    public boolean getIs_choosed() {
                        return is_choosed;
                    }

                    public void setIs_choosed(boolean is_choosed) {
                        this.is_choosed = is_choosed;
                    }
                }
            }
        }
    }
}
