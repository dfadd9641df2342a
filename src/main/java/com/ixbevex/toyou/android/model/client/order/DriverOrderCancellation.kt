/*
 * Carries optional cancellation settings for the pickup and the drop-off place of a driver order
 * and passes them through a Parcel as two nested Parcelables.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable

data class DriverOrderCancellation(

    val pickUp: DriverOrderCancellationPlace?,

    val dropOff: DriverOrderCancellationPlace?
) : Parcelable {

    /**
     * Both places are read with the class loader of DriverOrderCancellationPlace, in the same
     * order writeToParcel writes them, and either may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(DriverOrderCancellationPlace::class.java.classLoader),
        parcel.readParcelable(DriverOrderCancellationPlace::class.java.classLoader)
    )

    /**
     * writeParcelable records a null field as a null marker, so a missing place survives the round
     * trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(pickUp, 0)
        dest.writeParcelable(dropOff, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DriverOrderCancellation> = object : Parcelable.Creator<DriverOrderCancellation> {
            override fun createFromParcel(parcel: Parcel): DriverOrderCancellation =
                DriverOrderCancellation(parcel)

            override fun newArray(size: Int): Array<DriverOrderCancellation?> = arrayOfNulls(size)
        }
    }
}
