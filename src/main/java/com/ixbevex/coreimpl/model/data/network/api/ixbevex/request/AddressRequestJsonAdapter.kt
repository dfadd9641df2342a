package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.geo.Location

/**
 * Converts AddressRequest to and from a JSON object, using one shared nullable string adapter for
 * the ten text fields and Moshi's registered adapter for Location. Writing emits all eleven keys
 * in declaration order. Reading collects values into locals chosen by their position in the
 * options table, skips unknown keys and builds the object after endObject. The location, read from
 * key geoPoint, is the only field checked: JSON null fails while reading, and absence fails at
 * construction.
 */
class AddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddressRequest>() {
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "formattedAddress")

    /**
     * fromJson still checks this adapter's result for null, so a Location adapter that yields null
     * for JSON null raises an unexpectedNull error rather than leaving the property null.
     */
    private val locationAdapter: JsonAdapter<Location> =
        moshi.adapter(Location::class.java, emptySet(), "location")

    override fun toJson(writer: JsonWriter, value: AddressRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Each null string is written as JSON null or dropped with its key, according to the
        // writer's serializeNulls setting.
        writer.name("formattedAddress").apply {
            nullableStringAdapter.toJson(writer, value.formattedAddress)
        }
        writer.name("userAddressDetails").apply {
            nullableStringAdapter.toJson(writer, value.userAddressDetails)
        }
        writer.name("addressType").apply {
            nullableStringAdapter.toJson(writer, value.addressType)
        }

        writer.name("area").apply {
            nullableStringAdapter.toJson(writer, value.area)
        }
        writer.name("city").apply {
            nullableStringAdapter.toJson(writer, value.city)
        }
        writer.name("country").apply {
            nullableStringAdapter.toJson(writer, value.country)
        }
        writer.name("geoPoint").apply {
            locationAdapter.toJson(writer, value.location)
        }
        writer.name("note").apply {
            nullableStringAdapter.toJson(writer, value.note)
        }
        writer.name("placeName").apply {
            nullableStringAdapter.toJson(writer, value.placeName)
        }
        writer.name("state").apply {
            nullableStringAdapter.toJson(writer, value.state)
        }
        writer.name("zip").apply {
            nullableStringAdapter.toJson(writer, value.zip)
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AddressRequest? {
        var formattedAddress: String? = null
        var userAddressDetails: String? = null
        var addressType: String? = null
        var area: String? = null
        var city: String? = null
        var country: String? = null
        var location: Location? = null
        var note: String? = null
        var placeName: String? = null
        var state: String? = null
        var zip: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Branch order does not matter, but each index must equal the key's position in
            // options: 0 is formattedAddress, 6 is geoPoint and 10 is zip.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name is skipped first
                    // and then its whole value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> formattedAddress = nullableStringAdapter.fromJson(reader)
                1 -> userAddressDetails = nullableStringAdapter.fromJson(reader)
                2 -> addressType = nullableStringAdapter.fromJson(reader)
                3 -> area = nullableStringAdapter.fromJson(reader)
                4 -> city = nullableStringAdapter.fromJson(reader)
                5 -> country = nullableStringAdapter.fromJson(reader)
                // A geoPoint of JSON null throws at once with a JsonDataException naming location,
                // geoPoint and the reader's path.
                6 -> location = locationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("location", "geoPoint", reader)

                7 -> note = nullableStringAdapter.fromJson(reader)
                8 -> placeName = nullableStringAdapter.fromJson(reader)
                9 -> state = nullableStringAdapter.fromJson(reader)
                10 -> zip = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return AddressRequest(
            formattedAddress = formattedAddress,
            userAddressDetails = userAddressDetails,
            addressType = addressType,
            area = area,
            city = city,
            country = country,
            location = location ?: throw Util.missingProperty("location", "geoPoint", reader),
            note = note,
            placeName = placeName,
            state = state,
            zip = zip
        )
    }

    /**
     * 36 equals 21 prefix characters, 14 for AddressRequest and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AddressRequest").append(')')
    }

    companion object {
        /**
         * Built once for the class; selectName returns the index of the matching name, so this
         * order defines the numbering of the when branches in fromJson.
         */
        private val options = JsonReader.Options.of(
            "formattedAddress",
            "userAddressDetails",
            "addressType",
            "area",
            "city",
            "country",
            "geoPoint",
            "note",
            "placeName",
            "state",
            "zip"
        )
    }
}
