/*
 * Holds an order's payment status, its payment and tariff payment flows, and whether 3DS is
 * required, and moves them through Android Parcels. The enums are written with writeSerializable,
 * so the parcel constructor casts them back in the same order they were written.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable

data class PaymentInfo(
    val paymentStatus: PaymentStatus,
    val paymentFlow: PaymentFlow,
    val tariffPaymentFlow: PaymentFlow,
    val is3DSRequired: Boolean,
) : Parcelable {
    /**
     * If a value is null or of the wrong type, the cast throws, so this order must match
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as PaymentStatus,
        parcel.readSerializable() as PaymentFlow,
        parcel.readSerializable() as PaymentFlow,
        parcel.readByte() != 0.toByte(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(paymentStatus)
        parcel.writeSerializable(paymentFlow)
        parcel.writeSerializable(tariffPaymentFlow)
        // Stored as a byte; the constructor treats any nonzero value as true.
        parcel.writeByte((if (is3DSRequired) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
