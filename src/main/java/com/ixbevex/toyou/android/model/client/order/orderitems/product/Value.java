/*
 * Represents one selectable choice within an Option. It has a price that defaults to zero, an
 * availability status, and a mutable checked flag that records selection. Availability is derived
 * from the status on each call. Equality depends on both id and checked state. Parcel support
 * writes and reads fields in one shared order and maps a null status to a -1 sentinel.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixbevex.toyou.android.model.client.catalog.AvailabilityStatus;

import java.math.BigDecimal;

public class Value implements Parcelable {

    private final String mId;
    private final String mName;
    private final BigDecimal mPrice;
    private final String mCurrency;
    private final AvailabilityStatus mAvailabilityStatus;
    /**
     * The only mutable field; it takes part in equals and hashCode and is carried through
     * parceling.
     */
    private boolean mChecked;

    /**
     * Constructor for Product Value
     * @param id = Id of the value,
     * @param name = Value name
     * @param price = Price of the value, zero when null
     * @param availabilityStatus = Value availability status
     * @param currency = Currency of the price
     */
    public Value(final String id, final String name, BigDecimal price,
                 AvailabilityStatus availabilityStatus, final String currency) {
        mId = id;
        mName = name;
        mPrice = price != null ? price : BigDecimal.ZERO;
        mAvailabilityStatus = availabilityStatus;
        mCurrency = currency;
    }

    public AvailabilityStatus getAvailabilityStatus() {
        return mAvailabilityStatus;
    }

    /**
     * True only for AVAILABLE or SCHEDULED_AVAILABILITY, and a null status gives false. After a
     * parcel round trip, though, a null status reads back as AVAILABLE and this returns true.
     */
    public boolean isAvailable() {
        return mAvailabilityStatus == AvailabilityStatus.AVAILABLE
                || mAvailabilityStatus == AvailabilityStatus.SCHEDULED_AVAILABILITY;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public BigDecimal getPrice() {
        return mPrice;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public boolean isChecked() {
        return mChecked;
    }

    /**
     * Two values with the same id but different checked flags are unequal, which in turn makes
     * their enclosing Options unequal. mId must be non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Value value = (Value) o;

        if (mChecked != value.mChecked) {
            return false;
        }
        return mId.equals(value.mId);
    }

    @Override
    public int hashCode() {
        int result = mId.hashCode();
        result = 31 * result + (mChecked ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes must match the Parcel constructor. A null status is written as -1
     * because there is no ordinal to write for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
        dest.writeSerializable(mPrice);
        dest.writeString(mCurrency);
        dest.writeInt(mChecked ? 1 : 0);
        dest.writeInt(mAvailabilityStatus != null ? mAvailabilityStatus.ordinal() : -1);
    }

    protected Value(final Parcel pIn) {
        mId = pIn.readString();
        mName = pIn.readString();
        mPrice = (BigDecimal) pIn.readSerializable();
        mCurrency = pIn.readString();
        mChecked = pIn.readInt() == 1;
        // -1 marks a status that was null when written. It is restored as AVAILABLE rather than
        // null, so the rebuilt value reports isAvailable as true.
        final int availabilityStatusOrdinal = pIn.readInt();
        mAvailabilityStatus = availabilityStatusOrdinal == -1
                ? AvailabilityStatus.AVAILABLE : AvailabilityStatus.values()[availabilityStatusOrdinal];
    }

    public static final Creator<Value> CREATOR = new Creator<Value>() {
        @Override
        public Value createFromParcel(final Parcel pIn) {
            return new Value(pIn);
        }

        @Override
        public Value[] newArray(final int pSize) {
            return new Value[pSize];
        }
    };
}
