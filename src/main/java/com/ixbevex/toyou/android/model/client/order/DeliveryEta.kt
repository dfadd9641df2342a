/*
 * Holds a delivery window as two epoch-second bounds, turns them into local dates and times for a
 * caller-given zone, and passes them between Android components through a Parcel.
 */
package com.ixbevex.toyou.android.model.client.order

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

data class DeliveryEta(
    val maximumTime: Long,
    val minimumTime: Long,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    )

    /**
     * The date is taken from minimumTime alone, so a window from 23:30 to 00:30 local time reports
     * the day it opens.
     */
    fun getLocalDate(zoneId: ZoneId): LocalDate =
        ZonedDateTime.ofInstant(Instant.ofEpochSecond(minimumTime), zoneId).toLocalDate()

    fun minimumToLocalTime(zoneId: ZoneId): LocalTime =
        ZonedDateTime.ofInstant(Instant.ofEpochSecond(minimumTime), zoneId).toLocalTime()

    fun maximumToLocalTime(zoneId: ZoneId): LocalTime =
        ZonedDateTime.ofInstant(Instant.ofEpochSecond(maximumTime), zoneId).toLocalTime()

    /**
     * Order matters: maximumTime goes first, matching the read order in the Parcel constructor, so
     * swapping either side swaps the two bounds.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(maximumTime)
        parcel.writeLong(minimumTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryEta> {
        override fun createFromParcel(parcel: Parcel): DeliveryEta {
            return DeliveryEta(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryEta?> {
            return arrayOfNulls(size)
        }
    }
}
