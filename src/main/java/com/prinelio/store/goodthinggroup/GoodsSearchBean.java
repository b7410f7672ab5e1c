/*
 * Holds a goods search reply: code, msg and a DataBean whose list has one ListBean per goods
 * entry, and each entry has its own list of NormsBean specs. Each level can be null until set, so
 * a reader has to check data, then list, then each entry's norms. This is the same guard
 * NewGoodsFragment applies to data and list before copying. Prices are text at both the goods
 * level and the spec level.
 */
package com.prinelio.store.goodthinggroup;

import java.util.List;

public class GoodsSearchBean {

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

            private int id;
            private int type;
            private String title;
            private String label;
            /**
             * Stored as text like the spec prices, so comparing them without parsing is a string
             * comparison. For example, "10.00" sorts before "9.50" as text but is larger as a
             * number.
             */
            private String price;
            private String imgurl;
            /**
             * Can be null or empty, so a spec picker built on it has to handle zero entries.
             */
            private List<NormsBean> norms;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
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

            public List<NormsBean> getNorms() {
                return norms;
            }

            public void setNorms(List<NormsBean> norms) {
                this.norms = norms;
            }

            public static class NormsBean {

                /**
                 * Same fields as the NormsBean in GoodShopListBean, but a separate class, so
                 * values pass between the two only by copying each field.
                 */
                private int id;
                private String title;
                private String price;
                private String imgurl;
                /**
                 * Public and mutable so a picker can toggle it in place. Nothing here stops more
                 * than one NormsBean of a list from being true at once, so the caller has to keep
                 * a single choice, for example by clearing all the others before setting one.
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
