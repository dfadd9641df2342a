/*
 * Holds a merchant point of sale as an Android Parcelable. writeToParcel writes the four fields in
 * declaration order, and CREATOR rebuilds the object through the Parcel constructor, which reads
 * them back in that same order.
 */
package com.ixbevex.toyou.android.model.client.order.orderplace

import android.os.Parcel
import android.os.Parcelable

class MerchantPos(
    val posId: String,
    val merchantId: String,
    val merchantName: String,
    val buildingPhotoUrl: String?): Parcelable {

    /**
     * The first three reads are asserted non-null, so a parcel holding null for posId, merchantId
     * or merchantName throws; only buildingPhotoUrl may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(posId)
        parcel.writeString(merchantId)
        parcel.writeString(merchantName)
        parcel.writeString(buildingPhotoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MerchantPos> = object : Parcelable.Creator<MerchantPos> {
            override fun createFromParcel(parcel: Parcel): MerchantPos {
                return MerchantPos(parcel)
            }

            override fun newArray(size: Int): Array<MerchantPos?> {
                return arrayOfNulls(size)
            }
        }
    }
}
