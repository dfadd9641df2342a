/*
 * Holds an optional amount and two yes/no flags and passes them between Android components as a
 * Parcelable. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so the two must change together.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class MerchantParameters(
    val amount: BigDecimal?,
    val askCost: Boolean,
    val askReceipt: Boolean
): Parcelable {
    /**
     * A boolean reads back as true only when its stored int is 1, which matches the 1/0 encoding
     * below.
     */
    constructor(source: Parcel) : this(
        source.readSerializable() as BigDecimal?,
        1 == source.readInt(),
        1 == source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(amount)
        writeInt((if (askCost) 1 else 0))
        writeInt((if (askReceipt) 1 else 0))
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantParameters> = object : Parcelable.Creator<MerchantParameters> {
            override fun createFromParcel(source: Parcel): MerchantParameters = MerchantParameters(source)
            override fun newArray(size: Int): Array<MerchantParameters?> = arrayOfNulls(size)
        }
    }
}
