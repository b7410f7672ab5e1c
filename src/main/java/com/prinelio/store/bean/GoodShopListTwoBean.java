/*
 * Holds a two-level category tree made of error_cord, msg and a DataBean that lists ListBean
 * entries. Each ListBean has an id, a title, a selector flag and a list of ErListBean children,
 * which carry id, title and imgurl. Both levels implement Parcelable: writeToParcel writes fields
 * in a fixed order, and the protected Parcel constructor, reached through CREATOR, reads them back
 * in that same order. The outer classes are not Parcelable, so only ListBean objects and their
 * children can go into a Parcel.
 */
package com.prinelio.store.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GoodShopListTwoBean {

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

        /**
         * A first-level category with its second-level ones. Parcelable because the whole list is
         * passed on to HaoWuErJiActivity in an Intent.
         */
        public static class ListBean implements Parcelable {

            private int id;
            private String title;
            private boolean selector;
            private List<ErListBean> er_list;

            /**
             * Leaves every field at its default (0, null, false) for code that fills the bean
             * through setters.
             */
            public ListBean() {
            }

            /**
             * Reads exactly the sequence writeToParcel wrote: int, String, byte, typed list.
             * Adding, removing or reordering a field on one side without the other shifts every
             * later read and yields wrong values or a failed read.
             */
            protected ListBean(Parcel in) {
                id = in.readInt();
                title = in.readString();
                // The flag travels as a byte, written as 1 for true and 0 for false; any nonzero
                // byte maps back to true.
                selector = in.readByte() != 0;
                // createTypedArrayList builds each child with ErListBean.CREATOR, and it returns
                // null when the writer passed a null list, so er_list can come back null rather
                // than empty.
                er_list = in.createTypedArrayList(ErListBean.CREATOR);
            }

            /**
             * Parcel rebuilds ListBean objects through this public static field named CREATOR,
             * including when a List<ListBean> is read back as a whole.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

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

            public boolean isSelector() {
                return selector;
            }

            public void setSelector(boolean selector) {
                this.selector = selector;
            }

            public List<ErListBean> getEr_list() {
                return er_list;
            }

            public void setEr_list(List<ErListBean> er_list) {
                this.er_list = er_list;
            }

            /**
             * Returning 0 declares that the parceled data holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as ListBean(Parcel).
                dest.writeInt(id);
                dest.writeString(title);
                dest.writeByte((byte) (selector ? 1 : 0));
                // writeTypedList calls each child's writeToParcel in turn; a null er_list is
                // written as a -1 length and is read back as null.
                dest.writeTypedList(er_list);
            }

            public static class ErListBean implements Parcelable {

                private int id;
                private String title;
                private String imgurl;

                public ErListBean() {
                }

                /**
                 * Reads an int and then two Strings. Because title and imgurl are both Strings,
                 * swapping their order on only one side would not fail but would silently exchange
                 * the two values.
                 */
                protected ErListBean(Parcel in) {
                    id = in.readInt();
                    title = in.readString();
                    imgurl = in.readString();
                }

                /**
                 * ListBean(Parcel) uses this to build each child of er_list.
                 */
                public static final Creator<ErListBean> CREATOR = new Creator<ErListBean>() {
                    @Override
                    public ErListBean createFromParcel(Parcel in) {
                        return new ErListBean(in);
                    }

                    @Override
                    public ErListBean[] newArray(int size) {
                        return new ErListBean[size];
                    }
                };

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

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Same order as ErListBean(Parcel).
                    dest.writeInt(id);
                    dest.writeString(title);
                    dest.writeString(imgurl);
                }
            }
        }
    }
}
