/*
 * Holds a video URL and its thumbnail URL and lets Android pass them through a Parcel.
 * writeToParcel writes both strings and the Parcel constructor reads them back in that same order;
 * a null read throws.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable

class OrderVideo(
    val videoUrl: String,
    val thumbnailUrl: String
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeString(thumbnailUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderVideo> {
        override fun createFromParcel(parcel: Parcel): OrderVideo {
            return OrderVideo(parcel)
        }

        override fun newArray(size: Int): Array<OrderVideo?> {
            return arrayOfNulls(size)
        }
    }
}
