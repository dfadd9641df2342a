/*
 * Holds a distance as an optional display text and a whole number of meters, Parcelable so it can
 * travel inside route objects.
 */
package com.ixbevex.toyou.android.model.client.route

import android.os.Parcel
import android.os.Parcelable

data class Distance(
    val humanReadable: String?,
    val inMeters: Int
): Parcelable {
    /**
     * Reads the text and then the meters, matching writeToParcel; a null text round-trips as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(humanReadable)
        dest.writeInt(inMeters)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Distance> = object : Parcelable.Creator<Distance> {
            override fun createFromParcel(source: Parcel): Distance {
                return Distance(source)
            }

            override fun newArray(size: Int): Array<Distance?> {
                return arrayOfNulls(size)
            }
        }
    }

}
