/*
 * A latitude and longitude pair that can be written to an Android Parcel and read back from it.
 */
package app.map.model

import android.os.Parcel
import android.os.Parcelable

class LatLng2(
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    class LatLngCreator : Parcelable.Creator<LatLng2> {
        /**
         * The reads must follow the write order, latitude first and then longitude. Kotlin
         * evaluates the arguments left to right.
         */
        override fun createFromParcel(parcel: Parcel): LatLng2 =
            LatLng2(parcel.readDouble(), parcel.readDouble())

        override fun newArray(size: Int): Array<LatLng2?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng2> = LatLngCreator()
    }
}
