/*
 * Holds an order's rating value and optional comment as a Parcelable. The value is written before
 * the comment, and the Parcel constructor must read them in that same order.
 */
package com.ixbevex.toyou.android.model.client.order;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderRating implements Parcelable {

    private Float mValue;

    private String mComment;

    /**
     * The comment stays null until setComment is called.
     */
    public OrderRating(Float value) {
        this.mValue = value;
    }

    public Float getValue() {
        return mValue;
    }

    public void setValue(Float value) {
        this.mValue = value;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        this.mComment = comment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed Float so that a null rating survives the round trip;
        // the reader casts it back to Float.
        dest.writeValue(this.mValue);
        dest.writeString(this.mComment);
    }

    protected OrderRating(Parcel in) {
        this.mValue = (Float) in.readValue(Float.class.getClassLoader());
        this.mComment = in.readString();
    }

    public static final Parcelable.Creator<OrderRating> CREATOR = new Parcelable.Creator<OrderRating>() {
        @Override
        public OrderRating createFromParcel(Parcel source) {
            return new OrderRating(source);
        }

        @Override
        public OrderRating[] newArray(int size) {
            return new OrderRating[size];
        }
    };
}
