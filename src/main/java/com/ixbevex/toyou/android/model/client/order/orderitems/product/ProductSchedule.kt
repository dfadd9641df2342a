/*
 * Holds one weekday's opening window for a product as "HH:mm" start and end strings and reports
 * whether that window covers the whole day. Moshi generates its JSON adapter, and the Parcel
 * constructor reads the fields in the same order that writeToParcel writes them. is24Open places
 * both times on today's date, then compares them.
 */
package com.ixbevex.toyou.android.model.client.order.orderitems.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.LocalTime

@JsonClass(generateAdapter = true)
data class ProductSchedule(
    val startTime: String,  // HH:mm
    val endTime: String, // HH:mm
    val type: String,
    val weekday: Int,
) : Parcelable {
    /**
     * The read order must match writeToParcel, and each !! throws if a string was written as null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(startTime)
        writeString(endTime)
        writeString(type)
        writeInt(weekday)
    }

    override fun describeContents() = 0

    /**
     * True when start equals end, or when start is 00:00 and end is 23:59; for example "00:00" to
     * "24:00" turns 24 into 0, so both times are midnight and the result is true. A string without
     * a colon, or with non-numeric parts, throws.
     */
    val is24Open: Boolean
        get() = run {
            val startHour = lead24to0IfNeeded(startTime.split(":")[0].toInt())
            val startMinute = startTime.split(":")[1].toInt()
            val startDateTime = DateTime.now().withTime(LocalTime(startHour, startMinute))

            val endHour = lead24to0IfNeeded(endTime.split(":")[0].toInt())
            val endMinute = endTime.split(":")[1].toInt()
            val endDateTime = DateTime.now().withTime(LocalTime(endHour, endMinute))

            startDateTime.isEqual(endDateTime) || isWholeDay(startDateTime, endDateTime)
        }

    /**
     * Compares hour and minute fields only, so the date that is24Open attached plays no part.
     */
    private fun isWholeDay(startDateTime: DateTime, endDateTime: DateTime) =
        startDateTime.hourOfDay == 0 &&
                startDateTime.minuteOfHour == 0 &&
                endDateTime.hourOfDay == 23 &&
                endDateTime.minuteOfHour == 59

    // LocalTime does not accept hour 24, so it is mapped to midnight
    private fun lead24to0IfNeeded(hours: Int) = if (hours == 24) 0 else hours

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductSchedule> =
            object : Parcelable.Creator<ProductSchedule> {
                override fun createFromParcel(source: Parcel): ProductSchedule = ProductSchedule(source)
                override fun newArray(size: Int): Array<ProductSchedule?> = arrayOfNulls(size)
            }
    }
}
