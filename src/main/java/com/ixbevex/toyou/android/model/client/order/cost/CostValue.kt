package com.ixbevex.toyou.android.model.client.order.cost

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Contains data needed to show value including possible discount.
 *
 * [value] price value.
 * [displayType] defines the display type of cost value entity on the application.
 * [discount] discount information related to price value.
 */
data class CostValue(
    var value: BigDecimal?,
    val displayType: CostDisplayType,
    val discount: DiscountInfo?
) : Parcelable {
    constructor(source: Parcel) : this(
            source.readSerializable() as BigDecimal?,
            CostDisplayType.values()[source.readInt()],
            source.readParcelable<DiscountInfo>(DiscountInfo::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(value)
        // Storing the ordinal ties the parcel format to the declaration order of CostDisplayType.
        writeInt(displayType.ordinal)
        writeParcelable(discount, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CostValue> = object : Parcelable.Creator<CostValue> {
            override fun createFromParcel(source: Parcel): CostValue = CostValue(source)
            override fun newArray(size: Int): Array<CostValue?> = arrayOfNulls(size)
        }
    }
}
