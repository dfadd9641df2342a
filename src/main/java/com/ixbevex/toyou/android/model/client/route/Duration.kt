/*
 * Holds a duration as an optional display text and a whole number of seconds, Parcelable so it can
 * travel inside route objects.
 */
package com.ixbevex.toyou.android.model.client.route

import android.os.Parcel
import android.os.Parcelable

data class Duration(
    val humanReadable: String?,
    val inSeconds: Int
): Parcelable {
    /**
     * Reads the text and then the seconds, matching writeToParcel; a null text round-trips as
     * null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(humanReadable)
        dest.writeInt(inSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Duration> = object : Parcelable.Creator<Duration> {
            override fun createFromParcel(source: Parcel): Duration {
                return Duration(source)
            }

            override fun newArray(size: Int): Array<Duration?> {
                return arrayOfNulls(size)
            }
        }
    }

}
