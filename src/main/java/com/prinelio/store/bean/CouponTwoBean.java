/*
 * Wraps a list of CouponBean items so it can pass between Android components as a Parcelable.
 * writeToParcel writes the list, and the Parcel constructor, reached through CREATOR, reads it
 * back in the same typed-list form.
 */
package com.prinelio.store.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponTwoBean implements Parcelable {
    private List<CouponBean> coupon;

    public CouponTwoBean() {}

    /**
     * Reads the list with CouponBean.CREATOR, which has to mirror writeTypedList in writeToParcel.
     * A null list written there comes back as null.
     */
    public CouponTwoBean(Parcel in) {
        coupon = in.createTypedArrayList(CouponBean.CREATOR);
    }

    public static final Creator<CouponTwoBean> CREATOR = new Creator<CouponTwoBean>() {
        @Override
        public CouponTwoBean createFromParcel(Parcel in) {
            return new CouponTwoBean(in);
        }

        @Override
        public CouponTwoBean[] newArray(int size) {
            return new CouponTwoBean[size];
        }
    };

    public List<CouponBean> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponBean> coupon) {
        this.coupon = coupon;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(coupon);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
