/*
 * Converts DeliveryAddress to and from JSON by hand-written streaming over Moshi's reader and
 * writer. Keys are matched by their JSON names, not the Kotlin property names. Six nullable
 * strings share one String adapter, and the nested "geoPoint" object is delegated to whatever
 * adapter Moshi supplies for Location. Only "geoPoint" is required. toJson emits all seven keys in
 * the same order as the options table.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.geo.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryAddress>() {
    /**
     * Indices 0 to 6 here drive the when branches in fromJson, so this list and those branches
     * must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "addressType",
            "area",
            "formattedAddress",
            "userAddressDetails",
            "geoPoint",
            "note",
            "placeName"
        )

    /**
     * A single nullable String adapter serves every text field. Each of those fields accepts a
     * missing key, a JSON null or a string.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addressType")

    private val locationAdapter: JsonAdapter<Location> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    override fun fromJson(reader: JsonReader): DeliveryAddress {
        var addressType: String? = null
        var area: String? = null
        var address: String? = null
        var apartment: String? = null
        var location: Location? = null
        var note: String? = null
        var placeName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch simply overwrites its variable, so if a key appears twice the later
                // value wins.
                0 -> addressType = stringAdapter.fromJson(reader)
                1 -> area = stringAdapter.fromJson(reader)
                2 -> address = stringAdapter.fromJson(reader)
                3 -> apartment = stringAdapter.fromJson(reader)
                4 -> {
                    location = locationAdapter.fromJson(reader)
                    // A "geoPoint": null is rejected here. The error names both the Kotlin
                    // property "location" and the JSON key "geoPoint".
                    if (location == null) {
                        throw Util.unexpectedNull("location", "geoPoint", reader)
                    }
                }
                5 -> note = stringAdapter.fromJson(reader)
                6 -> placeName = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped together with their full value so the reader stays
                    // aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The string fields fall back to null when absent. A missing "geoPoint" throws
        // missingProperty instead, because location cannot be null.
        return DeliveryAddress(
            addressType = addressType,
            area = area,
            address = address,
            apartment = apartment,
            location = location ?: throw Util.missingProperty("location", "geoPoint", reader),
            note = note,
            placeName = placeName
        )
    }

    /**
     * Writes the JSON names, so address, apartment and location go back out as "formattedAddress",
     * "userAddressDetails" and "geoPoint". Null strings are passed to stringAdapter, which decides
     * how they are written.
     */
    override fun toJson(writer: JsonWriter, value: DeliveryAddress?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("addressType")
        stringAdapter.toJson(writer, value.addressType)

        writer.name("area")
        stringAdapter.toJson(writer, value.area)

        writer.name("formattedAddress")
        stringAdapter.toJson(writer, value.address)

        writer.name("userAddressDetails")
        stringAdapter.toJson(writer, value.apartment)

        writer.name("geoPoint")
        locationAdapter.toJson(writer, value.location)

        writer.name("note")
        stringAdapter.toJson(writer, value.note)

        writer.name("placeName")
        stringAdapter.toJson(writer, value.placeName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryAddress)"
}
