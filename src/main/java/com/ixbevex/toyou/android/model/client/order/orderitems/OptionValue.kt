/*
 * One selectable option value, made Parcelable so Android can pass it in a Parcel. writeToParcel
 * and the Parcel constructor must keep the same field order. availabilityStatus travels as its
 * constant name and is rebuilt with valueOf.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems

import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.toyou.android.model.client.catalog.AvailabilityStatus
import java.math.BigDecimal

data class OptionValue(
    val id: String,
    val name: String,
    val price: BigDecimal,
    val availabilityStatus: AvailabilityStatus,
    val quantity: Int,
    val currency: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        parcel.readString()!!.let { AvailabilityStatus.valueOf(it) },
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel!!.writeString(id)
        parcel.writeString(name)
        // Written with writeValue so that the constructor's readValue and its cast back to
        // BigDecimal match.
        parcel.writeValue(price)
        parcel.writeString(availabilityStatus.name)
        parcel.writeInt(quantity)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OptionValue> {
        override fun createFromParcel(parcel: Parcel): OptionValue {
            return OptionValue(parcel)
        }

        override fun newArray(size: Int): Array<OptionValue?> {
            return arrayOfNulls(size)
        }
    }
}
