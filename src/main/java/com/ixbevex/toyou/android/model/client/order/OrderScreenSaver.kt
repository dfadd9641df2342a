/*
 * Lets an order's screen-saver settings (optional video, optional interval, map flag) pass through
 * a Parcel, written and read back in the same field order.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable

class OrderScreenSaver(val orderVideo: OrderVideo?, val intervalToRequestShowMap: Long?, val canShowMap: Boolean) : Parcelable {
    /**
     * Must read fields in the same order writeToParcel writes them; a null interval is written as
     * a null value and comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(OrderVideo::class.java.classLoader),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(orderVideo, flags)
        parcel.writeValue(intervalToRequestShowMap)
        // Any nonzero byte reads back as true.
        parcel.writeByte(if (canShowMap) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderScreenSaver> {
        override fun createFromParcel(parcel: Parcel): OrderScreenSaver = OrderScreenSaver(parcel)
        override fun newArray(size: Int): Array<OrderScreenSaver?> = arrayOfNulls(size)
    }
}
