/*
 * Holds one route as a list of legs plus an optional encoded overview path, and turns it into a
 * list of map points. It is Parcelable, so it can be put in a Parcel. writeToParcel writes the
 * legs and then the overview, and the Parcel constructor reads them back in that same order.
 */
package com.ixbevex.toyou.android.model.client.route

import android.os.Parcel
import android.os.Parcelable
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.utils.PolyUtil

data class DirectionsRoute(
    val legs: List<DirectionsLeg>,
    val overviewPolyline: OverviewPolyline?
): Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; a null leg list fails at !!.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(DirectionsLeg.CREATOR)!!,
        source.readParcelable(OverviewPolyline::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(legs)
        dest.writeParcelable(overviewPolyline, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Prefers the encoded overview path; otherwise joins leg starts and step ends
    fun createPolyline(): List<LatLng> {
        val encodedPolyline = overviewPolyline?.encodedPath

        val polyline = mutableListOf<LatLng>()
        if (encodedPolyline != null) {
            polyline.addAll(PolyUtil.decode(encodedPolyline))
        } else {
            // Example: one leg starting at A, with steps ending at B and C, yields [A, B, C]; no
            // legs yields an empty list.
            legs.forEach { leg ->
                polyline.add(leg.startLocation)
                leg.steps.forEach { step ->
                    polyline.add(step.endLocation)
                }
            }
        }

        return polyline
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DirectionsRoute> = object : Parcelable.Creator<DirectionsRoute> {
            override fun createFromParcel(source: Parcel): DirectionsRoute {
                return DirectionsRoute(source)
            }

            override fun newArray(size: Int): Array<DirectionsRoute?> {
                return arrayOfNulls(size)
            }
        }
    }


}
