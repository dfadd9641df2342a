/*
 * Parcelable form of an order's cancellation data: an optional free period in seconds and an
 * optional status, written and read in the same field order.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable

data class OrderCancellation(
    val freePeriodSec: Int?,
    val state: CancellationStatus?
) : Parcelable {
    constructor(source: Parcel) : this(
        freePeriodSec = source.readValue(Int::class.java.classLoader) as Int?,
        state = CancellationStatus.values().getOrNull(source.readInt())
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(freePeriodSec)
        if (state == null) {
            writeInt(-1)
        } else {
            writeInt(state.ordinal)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderCancellation> = object : Parcelable.Creator<OrderCancellation> {
            override fun createFromParcel(source: Parcel): OrderCancellation = OrderCancellation(source)
            override fun newArray(size: Int): Array<OrderCancellation?> = arrayOfNulls(size)
        }
    }
}
