/*
 * Carries a deep link's URI, whether the app issued it itself, and an optional analytics source,
 * packed into a Parcel so it can travel in an Intent extra.
 */
package com.ixbevex.toyou.android.ui.screens.deeplinks

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.ixbevex.analytics.events.DeepLinkEvents

data class DeepLinkIntentParams(
    val uri: Uri,
    val isInternal: Boolean,
    val source: DeepLinkEvents.Source?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader)!!,
        parcel.readByte() != 0.toByte(),
        parcel.readInt().run { if (this < 0) null else DeepLinkEvents.Source.values()[this] }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeByte(if (isInternal) 1 else 0)
        parcel.writeInt(source?.ordinal ?: -1)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeepLinkIntentParams> {
        override fun createFromParcel(parcel: Parcel): DeepLinkIntentParams = DeepLinkIntentParams(parcel)
        override fun newArray(size: Int): Array<DeepLinkIntentParams?> = arrayOfNulls(size)
    }
}
