/*
 * Holds, for one place, a client call count and a timer length in seconds, written to a Parcel as
 * an Int followed by a Long.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable

data class DriverOrderCancellationPlace(

    val requiredClientCallCount: Int,

    val timerValueSeconds: Long
) : Parcelable {

    /**
     * Reads must follow the write order, Int then Long; swapping either side misreads both values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requiredClientCallCount)
        dest.writeLong(timerValueSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverOrderCancellationPlace> = object : Parcelable.Creator<DriverOrderCancellationPlace> {
            override fun createFromParcel(parcel: Parcel): DriverOrderCancellationPlace =
                DriverOrderCancellationPlace(parcel)

            override fun newArray(size: Int): Array<DriverOrderCancellationPlace?> = arrayOfNulls(size)
        }
    }
}
