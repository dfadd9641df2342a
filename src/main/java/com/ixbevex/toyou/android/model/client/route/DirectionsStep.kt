/*
 * Holds one step of a leg: its end point, an optional encoded path and its start point. It is
 * Parcelable so it can be parceled along with the route. The Parcel constructor and writeToParcel
 * must keep the same field order.
 */
package com.ixbevex.toyou.android.model.client.route

import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.universalmap.entity.LatLng

data class DirectionsStep(
    val endLocation: LatLng,
    val polyline: OverviewPolyline?,
    val startLocation: LatLng
) : Parcelable {

    /**
     * Both locations must be present in the Parcel; a null read fails at !!.
     */
    constructor(source: Parcel) : this(
        source.readParcelable<LatLng>(LatLng::class.java.classLoader)!!,
        source.readParcelable<OverviewPolyline>(OverviewPolyline::class.java.classLoader),
        source.readParcelable<LatLng>(LatLng::class.java.classLoader)!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(endLocation, 0)
        dest.writeParcelable(polyline, 0)
        dest.writeParcelable(startLocation, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectionsStep> = object : Parcelable.Creator<DirectionsStep> {
            override fun createFromParcel(source: Parcel): DirectionsStep {
                return DirectionsStep(source)
            }

            override fun newArray(size: Int): Array<DirectionsStep?> {
                return arrayOfNulls(size)
            }
        }
    }

}
