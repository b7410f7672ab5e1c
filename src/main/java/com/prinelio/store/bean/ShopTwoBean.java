/*
 * Carries one shop item's nine string fields between screens as a Parcelable. The sending side
 * builds it with the no-argument constructor and the setters; writeToParcel flattens it, and
 * CREATOR rebuilds it through the Parcel constructor on the receiving side. Both halves share one
 * fixed field order, so adding, removing or reordering a field has to be done in both places.
 */
package com.prinelio.store.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The gift-pack item copied from a payment reply's shop, passed to NewHeHuoRenActivity in an Intent.
 */
public class ShopTwoBean implements Parcelable {

    private String id;
    private String title;
    private String price;
    private String imgurl;
    private String sell_num;
    private String stock;
    private String status;
    private String type;
    private String is_delete;

    /**
     * Leaves every field null; the sender fills it through the setters before the object is put
     * into the Intent.
     */
    public ShopTwoBean() {
    }

    /**
     * Reads the nine strings back in exactly the order writeToParcel wrote them. A Parcel carries
     * no field names, so a mismatch would silently shift values into the wrong fields. A null
     * written by writeString comes back as null.
     */
    protected ShopTwoBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        price = in.readString();
        imgurl = in.readString();
        sell_num = in.readString();
        stock = in.readString();
        status = in.readString();
        type = in.readString();
        is_delete = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from an Intent extra;
     * newArray serves array extras.
     */
    public static final Creator<ShopTwoBean> CREATOR = new Creator<ShopTwoBean>() {
        @Override
        public ShopTwoBean createFromParcel(Parcel in) {
            return new ShopTwoBean(in);
        }

        @Override
        public ShopTwoBean[] newArray(int size) {
            return new ShopTwoBean[size];
        }
    };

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

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as ShopTwoBean(Parcel).
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(imgurl);
        dest.writeString(sell_num);
        dest.writeString(stock);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeString(is_delete);
    }
}
