/*
 * Holds the order id and state title of a widget tap, and writes them to an Android Parcel and
 * rebuilds them from one.
 */
package app.analytics.events

import android.os.Parcel
import android.os.Parcelable

data class LiveActivityTapOnWidgetEvent(
    val orderId: String,
    val stateTitle: String,
) : Parcelable {

    /**
     * Reads the two strings in the order writeToParcel writes them, so reordering either side
     * would swap the fields; the !! throws if a read returns null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(stateTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveActivityTapOnWidgetEvent> {

        override fun createFromParcel(parcel: Parcel) =
            LiveActivityTapOnWidgetEvent(parcel)

        override fun newArray(size: Int): Array<LiveActivityTapOnWidgetEvent?> =
            arrayOfNulls(size)
    }
}
