/*
 * Reads and writes a TimeSlot as a flat JSON object with id, date, startTime, endTime and
 * isAvailable. Reading first collects the raw values, skips unknown fields, and parses the dates
 * and times only after the object closes. Writing formats the values with the same companion
 * formatters that reading uses, so the text produced can be read back.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.delivery.TimeSlot
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

internal class TimeSlotAdapter : JsonAdapter<TimeSlot>() {

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): TimeSlot {
        var id: String? = null
        var date: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var isAvailable: Boolean? = null

        reader.obj {
            when (nextName()) {
                "id" -> id = nextString()
                "date" -> date = nextString()
                "startTime" -> startTime = nextString()
                "endTime" -> endTime = nextString()
                "isAvailable" -> isAvailable = nextBoolean()
                else -> skipValue()
            }
        }

        // A missing id or isAvailable throws a NullPointerException at the !!. A missing date or
        // time passes null to parse, which throws. Text that does not match the pattern throws
        // DateTimeParseException.
        return TimeSlot(
            id = id!!,
            date = LocalDate.parse(date, DATE_FORMATTER),
            startTime = LocalTime.parse(startTime, TIME_FORMATTER),
            endTime = LocalTime.parse(endTime, TIME_FORMATTER),
            isAvailable = isAvailable!!,
        )
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: JsonWriter, value: TimeSlot?) {
        // Throws instead of writing JSON null, so nullable slots must use an adapter wrapped with
        // nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.obj {
            name("id").value(value.id)
            name("date").value(value.date.format(DATE_FORMATTER))
            name("startTime").value(value.startTime.format(TIME_FORMATTER))
            name("endTime").value(value.endTime.format(TIME_FORMATTER))
            name("isAvailable").value(value.isAvailable)
        }
    }

    companion object {
        @Deprecated("")
        private val DATE_FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE

        /**
         * HH is the 24-hour clock, so "17:45" parses and "5:45 PM" fails. Writing with this
         * pattern drops any seconds.
         */
        @Deprecated("")
        private val TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")
    }
}
