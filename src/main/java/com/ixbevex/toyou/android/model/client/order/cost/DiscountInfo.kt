/*
 * Describes a discount as nullable amounts, a DiscontInfoType and an optional subscription, and
 * lets Android pass it as a Parcelable. writeToParcel and the Parcel constructor must keep the
 * same field order, because the reader takes values back by position only.
 */
package com.ixbevex.toyou.android.model.client.order.cost

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class DiscountInfo(
    val originalValue: BigDecimal?,
    val amount: BigDecimal?,
    val type: DiscontInfoType,
    val discountValue: BigDecimal?,
    val maxAvailableDiscountValue: BigDecimal?,
    val subscription: AppliedSubscriptionInfo?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeSerializable(originalValue)
            writeSerializable(amount)
            // Only the ordinal is stored, and the constructor indexes values() with it, so
            // reordering the enum changes what stored values mean.
            writeInt(type.ordinal)
            writeSerializable(discountValue)
            writeSerializable(maxAvailableDiscountValue)
            writeParcelable(subscription, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscountInfo> = object : Parcelable.Creator<DiscountInfo> {
            override fun createFromParcel(source: Parcel): DiscountInfo = DiscountInfo(source)
            override fun newArray(size: Int): Array<DiscountInfo?> = arrayOfNulls(size)
        }
    }

    constructor(source: Parcel) : this(
        source.readSerializable() as BigDecimal?,
        source.readSerializable() as BigDecimal?,
        DiscontInfoType.values()[source.readInt()],
        source.readSerializable() as BigDecimal?,
        source.readSerializable() as BigDecimal?,
        source.readParcelable<AppliedSubscriptionInfo?>(AppliedSubscriptionInfo::class.java.classLoader)
    )
}
