/*
 * Holds one product option: its id, name, minimum and maximum total option value quantities, the
 * option-value-quantity-enabled flag, and the list of Value choices. Options are passed between
 * Android components as Parcelables. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order and rebuilds the values
 * through Value.CREATOR.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Option implements Parcelable {

    private String mId;
    private Integer mMinTotalOptionValueQuantity;
    private Integer mMaxTotalOptionValueQuantity;
    private Boolean mIsOptionValueQuantityEnabled;
    private String mName;
    private List<Value> mValues;

    public Option(String id, Integer minTotalOptionValueQuantity, Integer maxTotalOptionValueQuantity,
                  Boolean isOptionValueQuantityEnabled, String name, List<Value> values) {
        mId = id;
        mMinTotalOptionValueQuantity = minTotalOptionValueQuantity;
        mMaxTotalOptionValueQuantity = maxTotalOptionValueQuantity;
        mIsOptionValueQuantityEnabled = isOptionValueQuantityEnabled;
        mName = name;
        mValues = values;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public Integer getMinTotalOptionValueQuantity() {
        return mMinTotalOptionValueQuantity;
    }

    public void setMinTotalOptionValueQuantity(Integer minTotalOptionValueQuantity) {
        mMinTotalOptionValueQuantity = minTotalOptionValueQuantity;
    }

    public Integer getMaxTotalOptionValueQuantity() {
        return mMaxTotalOptionValueQuantity;
    }

    public void setMaxTotalOptionValueQuantity(Integer maxTotalOptionValueQuantity) {
        mMaxTotalOptionValueQuantity = maxTotalOptionValueQuantity;
    }

    public Boolean getIsOptionValueQuantityEnabled() {
        return mIsOptionValueQuantityEnabled;
    }

    public void setIsOptionValueQuantityEnabled(Boolean isOptionValueQuantityEnabled) {
        mIsOptionValueQuantityEnabled = isOptionValueQuantityEnabled;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public List<Value> getValues() {
        return mValues;
    }

    public void setValues(List<Value> values) {
        mValues = values;
    }

    /**
     * Compares only mId and mValues; name, quantities and the flag are ignored. Value.equals
     * includes the checked flag, so an option whose selection has changed no longer equals its
     * earlier state. Both fields are dereferenced directly, so they must be non-null here.
     */
    @Override
    public boolean equals(final Object pO) {
        if (this == pO) {
            return true;
        }
        if (pO == null || getClass() != pO.getClass()) {
            return false;
        }
        final Option option = (Option) pO;
        if (!mId.equals(option.mId)) {
            return false;
        }
        return mValues.equals(option.mValues);
    }

    /**
     * Hashes the same two fields as equals, so equal options hash alike. Toggling a value's
     * checked flag changes the hash, so an Option should not be mutated while it sits in a
     * hash-based collection.
     */
    @Override
    public int hashCode() {
        int result = mId.hashCode();
        result = 31 * result + mValues.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes is the wire format and must match the Parcel constructor exactly. The
     * two quantities go through writeInt, which unboxes them, so both must be non-null. The
     * Boolean uses writeValue, which can carry a null.
     */
    @Override
    public void writeToParcel(final Parcel pParcel, final int pI) {
        pParcel.writeString(mId);
        pParcel.writeInt(mMinTotalOptionValueQuantity);
        pParcel.writeInt(mMaxTotalOptionValueQuantity);
        pParcel.writeValue(mIsOptionValueQuantityEnabled);
        pParcel.writeString(mName);
        pParcel.writeTypedList(mValues);
    }

    /**
     * Reads in the order writeToParcel wrote. The quantities come back boxed from readInt, so they
     * are never null after a round trip. The values list is rebuilt as new Value objects.
     */
    protected Option(final Parcel pIn) {
        mId = pIn.readString();
        mMinTotalOptionValueQuantity = pIn.readInt();
        mMaxTotalOptionValueQuantity = pIn.readInt();
        mIsOptionValueQuantityEnabled = (Boolean) pIn.readValue(Boolean.class.getClassLoader());
        mName = pIn.readString();
        mValues = pIn.createTypedArrayList(Value.CREATOR);
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(final Parcel pIn) {
            return new Option(pIn);
        }

        @Override
        public Option[] newArray(final int pSize) {
            return new Option[pSize];
        }
    };
}
