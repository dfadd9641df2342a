/*
 * Holds the immutable name, address and comment of a merchant entered by the user. It is passed
 * between components as a Parcelable and converted to the core entity CustomMerchant by toNew. The
 * Parcel constructor reads the three strings in the order writeToParcel writes them.
 */
package com.ixbevex.toyou.android.model.client.order.orderplace;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomMerchant implements Parcelable {

    private final String mName;
    private final String mAddress;
    private final String mComment;

    public CustomMerchant(String name,String address,String comment){
        mName = name;
        mAddress = address ;
        mComment = comment ;
    }

    /**
     * Throws NullPointerException on a null merchant, which is why OrderPlace.toNew checks for
     * null before calling it.
     */
    public static com.ixbevex.coreentity.entity.order.CustomMerchant toNew(CustomMerchant merchant){
        return new com.ixbevex.coreentity.entity.order.CustomMerchant(merchant.getName(), merchant.getAddress(), merchant.getComment());
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getComment() {
        return mComment;
    }

    /**
     * The read order of name, address and comment must match writeToParcel; swapping either side
     * would silently swap field values.
     */
    protected CustomMerchant(Parcel in) {
        mName = in.readString();
        mAddress = in.readString();
        mComment = in.readString();
    }

    public static final Creator<CustomMerchant> CREATOR = new Creator<CustomMerchant>() {
        @Override
        public CustomMerchant createFromParcel(Parcel in) {
            return new CustomMerchant(in);
        }

        @Override
        public CustomMerchant[] newArray(int size) {
            return new CustomMerchant[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
        dest.writeString(mAddress);
        dest.writeString(mComment);
    }
}
