/*
 * Describes one leg of a route as a Parcelable data class: distance, duration, start and end
 * locations with optional addresses, eta, a forecast flag, a kind and the list of steps. The
 * Parcel constructor reads fields in exactly the order writeToParcel writes them, so changing one
 * side without the other misreads every later field.
 */
package com.ixbevex.toyou.android.model.client.route

import android.os.Parcel
import android.os.Parcelable

import com.ixbevex.toyou.android.model.client.order.DirectionsLegKind
import com.ixbevex.universalmap.entity.LatLng

data class DirectionsLeg(
    val distance: Distance,
    val duration: Duration,
    val endAddress: String?,
    val endLocation: LatLng,
    val eta: Int,
    val forecast: Boolean,
    val kind: DirectionsLegKind,
    val startAddress: String?,
    val startLocation: LatLng,
    val steps: List<DirectionsStep>
): Parcelable {

    /**
     * Each nested Parcelable is read with its own class's loader. The !! assertions make a missing
     * distance, duration, location or step list throw instead of producing a partial leg.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Distance::class.java.classLoader)!!,
        parcel.readParcelable(Duration::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readParcelable(LatLng::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt() == 1,
        DirectionsLegKind.values()[parcel.readInt()],
        parcel.readString(),
        parcel.readParcelable(LatLng::class.java.classLoader)!!,
        parcel.createTypedArrayList(DirectionsStep.CREATOR)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(distance, 0)
        parcel.writeParcelable(duration, 0)
        parcel.writeString(endAddress)
        parcel.writeParcelable(endLocation, 0)
        parcel.writeInt(eta)
        // forecast is stored as an int, and the reader treats only 1 as true, so any other value
        // reads back as false.
        parcel.writeInt(if (forecast) 1 else 0)
        // kind is stored by ordinal, so reordering DirectionsLegKind's constants changes what an
        // existing parcel decodes to, and an out-of-range ordinal throws on read.
        parcel.writeInt(kind.ordinal)
        parcel.writeString(startAddress)
        parcel.writeParcelable(startLocation, 0)
        parcel.writeTypedList(steps)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectionsLeg> = object : Parcelable.Creator<DirectionsLeg> {
            override fun createFromParcel(parcel: Parcel): DirectionsLeg {
                return DirectionsLeg(parcel)
            }

            override fun newArray(size: Int): Array<DirectionsLeg?> {
                return arrayOfNulls(size)
            }
        }
    }
}
