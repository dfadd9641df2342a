/*
 * Holds a merchant's schedule: names, an id and a list of product work times. Moshi builds it from
 * JSON through a generated adapter, and Android passes it between components as a Parcelable. The
 * Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantSchedule(val displayName: String, val id: Int, val name: String, val workTimes: List<ProductSchedule>): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. Each non-null assertion throws
     * if the parcel holds a null there.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readInt(),
            source.readString()!!,
            source.createTypedArrayList(ProductSchedule.CREATOR)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            this?.writeString(displayName)
            this?.writeInt(id)
            this?.writeString(name)
            // The work times are written as a typed list, which createTypedArrayList rebuilds
            // using ProductSchedule.CREATOR.
            this?.writeTypedList(workTimes)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantSchedule> = object : Parcelable.Creator<MerchantSchedule> {
            override fun createFromParcel(source: Parcel): MerchantSchedule = MerchantSchedule(source)
            override fun newArray(size: Int): Array<MerchantSchedule?> = arrayOfNulls(size)
        }
    }
}
