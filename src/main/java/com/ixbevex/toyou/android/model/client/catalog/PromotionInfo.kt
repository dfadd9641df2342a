/*
 * Parcelable client form of a promotion, converted to and from the core entity in PromotionInfoKt.
 * The Parcel constructor reads fields in the order writeToParcel writes them, so the two must
 * change together.
 */
package com.ixbevex.toyou.android.model.client.catalog

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PromotionInfo(
        val type: PromotionType,
        val name: String,
        val description: String?,
        val promoCode: String?,
        val discountedDeliveryFee: BigDecimal?
) : Parcelable {

    /**
     * The type comes back by ordinal, so PromotionType declaration order must be the same when the
     * parcel is written and when it is read.
     */
    constructor(parcel: Parcel) : this(
            PromotionType.values()[parcel.readInt()],
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readSerializable() as BigDecimal?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type.ordinal)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(promoCode)
        // writeSerializable accepts null, so a missing fee comes back as null.
        parcel.writeSerializable(discountedDeliveryFee)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PromotionInfo> {
        override fun createFromParcel(parcel: Parcel): PromotionInfo = PromotionInfo(parcel)
        override fun newArray(size: Int): Array<PromotionInfo?> = arrayOfNulls(size)
    }
}
