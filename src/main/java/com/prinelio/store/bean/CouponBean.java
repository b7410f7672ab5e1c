/*
 * Carries seven coupon fields and packs them into a Parcel and back. writeToParcel writes id,
 * status, title, price, man, jian and date_limit in one fixed order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Adding or moving a field means
 * changing both sides together, or values land in the wrong fields.
 */
package com.prinelio.store.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One coupon of the partner gift pack; Parcelable so a list of them can travel in an Intent.
 */
public class CouponBean implements Parcelable {

    private String id;
    private int status;
    private String title;
    private String price;
    private String man;
    private String jian;
    private String date_limit;

    /**
     * Builds an empty coupon to be filled through the setters.
     */
    public CouponBean() {
    }

    /**
     * Reached through CREATOR; each read must match the type and position of the matching write.
     */
    protected CouponBean(Parcel in) {
        id = in.readString();
        status = in.readInt();
        title = in.readString();
        price = in.readString();
        man = in.readString();
        jian = in.readString();
        date_limit = in.readString();
    }

    /**
     * Parcelable needs a static field named CREATOR to rebuild objects; newArray gives a typed
     * array when a list or array of coupons is read.
     */
    public static final Creator<CouponBean> CREATOR = new Creator<CouponBean>() {
        @Override
        public CouponBean createFromParcel(Parcel in) {
            return new CouponBean(in);
        }

        @Override
        public CouponBean[] newArray(int size) {
            return new CouponBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getMan() {
        return man;
    }

    public void setMan(String man) {
        this.man = man;
    }

    public String getJian() {
        return jian;
    }

    public void setJian(String jian) {
        this.jian = jian;
    }

    public String getDate_limit() {
        return date_limit;
    }

    public void setDate_limit(String date_limit) {
        this.date_limit = date_limit;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as CouponBean(Parcel).
        dest.writeString(id);
        // status is the only int, so it is the only field written with writeInt and read back with
        // readInt.
        dest.writeInt(status);
        dest.writeString(title);
        dest.writeString(price);
        dest.writeString(man);
        dest.writeString(jian);
        dest.writeString(date_limit);
    }
}
