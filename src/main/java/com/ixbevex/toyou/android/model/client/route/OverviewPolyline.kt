/*
 * Wraps one optional encoded path string as a Parcelable, so routes and steps can parcel their
 * paths; DirectionsRoute decodes it into points when present.
 */
package com.ixbevex.toyou.android.model.client.route

import android.os.Parcel
import android.os.Parcelable

data class OverviewPolyline(
    val encodedPath: String?
) : Parcelable {
    /**
     * A null path is written and read back as null, and DirectionsRoute treats that as no path.
     */
    constructor(source: Parcel) : this(
        source.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(encodedPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OverviewPolyline> = object : Parcelable.Creator<OverviewPolyline> {
            override fun createFromParcel(source: Parcel): OverviewPolyline {
                return OverviewPolyline(source)
            }

            override fun newArray(size: Int): Array<OverviewPolyline?> {
                return arrayOfNulls(size)
            }
        }
    }

}
