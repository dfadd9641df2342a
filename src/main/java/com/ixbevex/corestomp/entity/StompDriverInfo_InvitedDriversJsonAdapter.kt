/*
 * Maps StompDriverInfo.InvitedDrivers to JSON whose keys differ from the Kotlin names:
 * invitedDriversCount fills driversCount and lookupDistanceMeters fills lookupDistance. fromJson
 * accepts the keys in any order, skips unknown ones and requires both. toJson delegates to
 * writeDrivers, which writes both keys.
 */
package com.ixbevex.corestomp.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StompDriverInfo_InvitedDriversJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StompDriverInfo.InvitedDrivers>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "invitedDriversCount",
        "lookupDistanceMeters"
    )

    /**
     * A single Int adapter reads and writes both fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "driversCount"
    )

    override fun toJson(writer: JsonWriter, value: StompDriverInfo.InvitedDrivers?) {
        writeDrivers(writer, value)
    }

    override fun fromJson(reader: JsonReader): StompDriverInfo.InvitedDrivers {
        var driversCount: Int? = null
        var lookupDistanceMeters: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 or 1 follows the order in options; for
            // {"lookupDistanceMeters":500,"invitedDriversCount":3} the loop sees 1 then 0 and
            // yields InvitedDrivers(3, 500).
            when (reader.selectName(options)) {
                0 -> {
                    // The error helpers take the Kotlin property name first and the JSON key
                    // second, so their messages name both.
                    driversCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("driversCount", "invitedDriversCount", reader)
                }

                1 -> {
                    lookupDistanceMeters = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "lookupDistance",
                            "lookupDistanceMeters",
                            reader
                        )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An object that has only invitedDriversCount fails here on lookupDistance.
        return StompDriverInfo.InvitedDrivers(
            driversCount = driversCount ?: throw Util.missingProperty(
                "driversCount",
                "invitedDriversCount",
                reader
            ),
            lookupDistance = lookupDistanceMeters ?: throw Util.missingProperty(
                "lookupDistance",
                "lookupDistanceMeters",
                reader
            )
        )
    }

    fun writeDrivers(writer: JsonWriter, drivers: StompDriverInfo.InvitedDrivers?) {
        if (drivers == null) {
            // Null is rejected; callers must wrap this adapter with nullSafe() to write nullable
            // values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invitedDriversCount")
        intAdapter.toJson(writer, drivers.driversCount)
        writer.name("lookupDistanceMeters")
        // Keys are written in the same order as options, with the count first.
        intAdapter.toJson(writer, drivers.lookupDistance)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StompDriverInfo.InvitedDrivers)"
}
