/*
 * Parcelable pairing a CashNotAllowedReason with an optional BigDecimal limit; both fields go
 * through writeSerializable and are read back in the same order.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CashNotAllowedInfo(
        val reason: CashNotAllowedReason,
        val maxAllowedCashPayment: BigDecimal?
) : Parcelable {
    /**
     * The reason cast throws if null was written, while a null limit reads back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as CashNotAllowedReason,
            parcel.readSerializable() as BigDecimal?)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(reason)
        parcel.writeSerializable(maxAllowedCashPayment)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<CashNotAllowedInfo> {
        override fun createFromParcel(parcel: Parcel): CashNotAllowedInfo {
            return CashNotAllowedInfo(parcel)
        }

        override fun newArray(size: Int): Array<CashNotAllowedInfo?> {
            return arrayOfNulls(size)
        }
    }
}
