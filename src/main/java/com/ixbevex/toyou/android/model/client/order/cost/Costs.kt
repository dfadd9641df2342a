/*
 * Holds an order's price breakdown as nullable fee and discount amounts, a required total and a
 * VAT figure, and lets Android pass it between components as a Parcelable. The secondary
 * constructor rebuilds the object from a Parcel, reading the fields in the same order that
 * writeToParcel writes them, so the two lists must change together.
 */
package com.ixbevex.toyou.android.model.client.order.cost

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class Costs(
    val cancellationFee : CostValue?,
    val cost: CostValue?,
    val deliveryFee: CostValue?,
    val discount: CostValue?,
    val orderTotal : CostValue,
    val serviceFee : CostValue?,
    val vat: BigDecimal,
) : Parcelable {
    /**
     * orderTotal is the only fee that cannot be null, so a parcel that holds null in its slot
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CostValue::class.java.classLoader),
        parcel.readParcelable(CostValue::class.java.classLoader),
        parcel.readParcelable(CostValue::class.java.classLoader),
        parcel.readParcelable(CostValue::class.java.classLoader),
        parcel.readParcelable(CostValue::class.java.classLoader)!!,
        parcel.readParcelable(CostValue::class.java.classLoader),
        parcel.readSerializable() as BigDecimal
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cancellationFee, flags)
        parcel.writeParcelable(cost, flags)
        parcel.writeParcelable(deliveryFee, flags)
        parcel.writeParcelable(discount, flags)
        parcel.writeParcelable(orderTotal, flags)
        parcel.writeParcelable(serviceFee, flags)
        // vat is a BigDecimal, not a Parcelable, so it goes through Java serialization and is cast
        // back on read.
        parcel.writeSerializable(vat)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Costs> {
        override fun createFromParcel(parcel: Parcel): Costs {
            return Costs(parcel)
        }

        override fun newArray(size: Int): Array<Costs?> {
            return arrayOfNulls(size)
        }
    }
}
