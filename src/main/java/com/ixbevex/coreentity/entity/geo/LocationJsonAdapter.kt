/*
 * Reads and writes Location as JSON with the keys lat, lon, geoLocationType and
 * geoLocationAccuracyType. The coordinates are required and passed to the constructor. The two
 * mode values are optional and nullable, and they are assigned as properties after construction.
 * One Double adapter serves both coordinates.
 */
package com.ixbevex.coreentity.entity.geo

import app.location.LocationMode
import app.location.Priority
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    /**
     * The positions here map to the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "geoLocationType", "geoLocationAccuracyType")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "lat")

    private val geoLocationTypeAdapter: JsonAdapter<LocationMode> = moshi.adapter<LocationMode>(LocationMode::class.java, emptySet(), "geoLocationType")

    private val geoLocationAccuracyTypeAdapter: JsonAdapter<Priority> = moshi.adapter<Priority>(Priority::class.java, emptySet(), "geoLocationAccuracyType")

    override fun fromJson(reader: JsonReader): Location {
        reader.beginObject()
        // These flags record whether a key appeared. A missing key leaves the property as the
        // constructor set it, while an explicit JSON null is still assigned.
        var geoLocationTypeSet: Boolean = false
        var geoLocationAccuracyTypeSet: Boolean = false
        var lat: Double? = null
        var lng: Double? = null
        var geoLocationType: LocationMode? = null
        var geoLocationAccuracyType: Priority? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> lat = doubleAdapter.fromJson(reader@ reader) ?: throw Util.unexpectedNull("lat", "lat", reader)

                // The Kotlin property is lng but the JSON key is "lon", and the error messages
                // name both.
                1 -> lng = doubleAdapter.fromJson(reader@ reader) ?: throw Util.unexpectedNull("lng", "lon", reader)

                2 -> {
                    // There is no null check here, so a JSON null for the mode is accepted and
                    // stored.
                    geoLocationType = geoLocationTypeAdapter.fromJson(reader@ reader)
                    geoLocationTypeSet = true
                }

                3 -> {
                    geoLocationAccuracyType = geoLocationAccuracyTypeAdapter.fromJson(reader@ reader)
                    geoLocationAccuracyTypeSet = true
                }
            }
        }
        reader.endObject()
        // Only lat and lon are required, and a missing one throws missingProperty with the JSON
        // key.
        val result_: Location = Location(lat ?: throw Util.missingProperty("lat", "lat", reader), lng ?: throw Util.missingProperty("lng", "lon",
                reader))
        if (geoLocationTypeSet) {
            result_.geoLocationType=geoLocationType
        }
        if (geoLocationAccuracyTypeSet) {
            result_.geoLocationAccuracyType = geoLocationAccuracyType
        }
        return result_
    }

    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lng)
        // Both mode keys are always named. A null mode goes through the adapter as a null value,
        // and whether the key then appears in the output depends on the writer's serializeNulls
        // setting.
        writer.name("geoLocationType")
        geoLocationTypeAdapter.toJson(writer, value_.geoLocationType)
        writer.name("geoLocationAccuracyType")
        geoLocationAccuracyTypeAdapter.toJson(writer, value_.geoLocationAccuracyType)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 30 is 21 for "GeneratedJsonAdapter(", plus 8 for "Location", plus 1 for
        // ')'.
        val sb=StringBuilder(30)
        sb.append("GeneratedJsonAdapter(").append("Location").append(')')
        return sb.toString()
    }
}
