/*
 * Converts StompDriverLocation to and from a JSON object with lat, lon and heading keys. fromJson
 * gathers each value into a nullable local while reading, ignores unknown keys, and constructs the
 * location only after endObject. It throws if any of the three keys is missing or null. toJson
 * delegates to writeLocation, which emits all three keys in that order.
 */
package com.ixbevex.corestomp.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StompDriverLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StompDriverLocation>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "lat",
        "lon",
        "heading"
    )

    /**
     * lat and lon share this Double adapter; heading uses the Int adapter below.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "lat"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "heading"
    )

    override fun toJson(writer: JsonWriter, value: StompDriverLocation?) {
        writeLocation(writer, value)
    }

    override fun fromJson(reader: JsonReader): StompDriverLocation {
        var lat: Double? = null
        var lon: Double? = null
        var heading: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order; for {"heading":90,"lat":1.5,"lon":2.5} the branches
            // run 2, 0, 1 and produce lat 1.5, lon 2.5, heading 90.
            when (reader.selectName(options)) {
                0 -> {
                    lat = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lat", "lat", reader)
                }

                1 -> {
                    lon = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("lon", "lon", reader)
                }

                2 -> {
                    heading = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("heading", "heading", reader)
                }

                -1 -> {
                    // An unknown key such as "speed" returns -1 and is skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing-key checks run lat, lon, heading, so {"lon":2.5} reports lat as missing.
        return StompDriverLocation(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
            heading = heading ?: throw Util.missingProperty("heading", "heading", reader)
        )
    }

    fun writeLocation(writer: JsonWriter, location: StompDriverLocation?) {
        if (location == null) {
            // Refuses null; wrap with nullSafe() when null locations must be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, location.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, location.lon)
        writer.name("heading")
        intAdapter.toJson(writer, location.heading)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StompDriverLocation)"
}
