/*
 * Carries a merchant's id, name and optional logo URL as an Android Parcelable. writeToParcel
 * writes the three strings in declaration order, and the Parcel constructor, called by CREATOR,
 * reads them back in that order. id and name are asserted non-null on read, so a parcel holding
 * null in either throws.
 */
package com.ixbevex.toyou.android.model.client.order.orderplace

import android.os.Parcel
import android.os.Parcelable

class OrderMerchant(
    val id: String,
    val name: String,
    val logoUrl: String?) : Parcelable {

    constructor(
        parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(logoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderMerchant> = object : Parcelable.Creator<OrderMerchant> {
            override fun createFromParcel(parcel: Parcel): OrderMerchant {
                return OrderMerchant(parcel)
            }

            override fun newArray(size: Int): Array<OrderMerchant?> {
                return arrayOfNulls(size)
            }
        }
    }
}
