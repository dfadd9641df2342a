/*
 * Converts a time slot to and from a JSON object whose date is an ISO local date string and whose
 * start and end times are hour-minute strings. Reading collects each known key into a local, skips
 * unknown keys and builds the slot only after the object closes, so key order does not matter.
 * Writing emits the same five keys with the same shared formatters, so a slot read back matches
 * the one written when its times carry no seconds.
 */
package app.payment.json

import app.availability.TimeSlot
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.callbacks4.readObject
import app.callbacks4.writeObject
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

internal class AvailabilitySlotAdapter : JsonAdapter<TimeSlot>() {

    override fun fromJson(reader: JsonReader): TimeSlot? {
        var id: String? = null
        var date: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var isAvailable: Boolean? = null

        reader.readObject {
            when (nextName()) {
                "startTime" -> {
                    startTime = nextString()
                }
                "endTime" -> {
                    endTime = nextString()
                }
                "id" -> {
                    id = nextString()
                }
                "date" -> {
                    date = nextString()
                }
                "isAvailable" -> {
                    isAvailable = nextBoolean()
                }
                else -> skipValue()
            }
        }

        // A missing id or isAvailable fails on the non-null assertion, and a missing date or time
        // passes null text to parse, which throws.
        return TimeSlot(
            id = id!!,
            date = LocalDate.parse(date, dateFormatter),
            startTime = LocalTime.parse(startTime, timeFormatter),
            endTime = LocalTime.parse(endTime, timeFormatter),
            isAvailable = isAvailable!!
        )
    }

    override fun toJson(writer: JsonWriter, value: TimeSlot?) {
        // Following Moshi's convention, nulls are left to a nullSafe wrapper rather than written
        // here.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.writeObject {
            name("id").value(value.id)
            name("date").value(value.date.format(dateFormatter))
            name("startTime").value(value.startTime.format(timeFormatter))
            name("endTime").value(value.endTime.format(timeFormatter))
            name("isAvailable").value(value.isAvailable)
        }
    }

    companion object {
        private val dateFormatter = DateTimeFormatter.ISO_LOCAL_DATE
        /**
         * Two-digit 24-hour fields: "09:30" parses, while "9:30" and "09:30:00" fail, and
         * formatting 09:30:15 writes "09:30".
         */
        private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    }

}
