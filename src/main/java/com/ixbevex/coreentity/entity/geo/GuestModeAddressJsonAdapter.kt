/*
 * Converts GuestModeAddress to and from a JSON object with five required keys using Moshi.
 * fromJson walks the object's keys and matches each against options by position. It hands each
 * value to the String, FavoriteType or AddressPlace adapter and builds the object only after
 * endObject. toJson writes all five keys in a fixed order through the same adapters. The three
 * adapters are created once in the constructor from the given Moshi and reused on every call.
 */
package com.ixbevex.coreentity.entity.geo

import app.availability.LocationSelection
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GuestModeAddressJsonAdapter(moshi: Moshi) : JsonAdapter<GuestModeAddress>() {
    /**
     * The order of these names sets the indexes 0 to 4 that selectName returns in fromJson, so
     * reordering them without changing the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "type", "welleLorId", "welleLorName", "addressPlace")

    /**
     * One String adapter serves name, welleLorId and welleLorName; the "name" argument
     * only labels the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val addressTypeAdapter: JsonAdapter<LocationSelection.SavedLocation.FavoriteType> = moshi.adapter<LocationSelection.SavedLocation.FavoriteType>(LocationSelection.SavedLocation.FavoriteType::class.java, emptySet(), "type")

    private val addressPlaceAdapter: JsonAdapter<AddressPlace> = moshi.adapter<AddressPlace>(AddressPlace::class.java, emptySet(), "addressPlace")

    /**
     * Every key is required and non-null. An explicit JSON null throws unexpectedNull at once,
     * while a key that never appears throws missingProperty only after the object is closed. If a
     * key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): GuestModeAddress {
        reader.beginObject()
        var name: String? = null
        var type: LocationSelection.SavedLocation.FavoriteType? = null
        var welleLorId: String? = null
        var welleLorName: String? = null
        var addressPlace: AddressPlace? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input don't fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = stringAdapter.fromJson(reader@ reader) ?: throw Util.unexpectedNull("name", "name", reader)

                1 -> type = addressTypeAdapter.fromJson(reader@ reader) ?: throw Util.unexpectedNull("type", "type", reader)

                2 -> welleLorId =
                    stringAdapter.fromJson(reader@ reader) ?: throw Util.unexpectedNull("welleLorId", "welleLorId", reader)

                3 -> welleLorName =
                    stringAdapter.fromJson(reader@ reader) ?: throw Util.unexpectedNull("welleLorName", "welleLorName", reader)

                4 -> addressPlace =
                    addressPlaceAdapter.fromJson(reader@ reader) ?: throw Util.unexpectedNull("addressPlace", "addressPlace", reader)
            }
        }
        reader.endObject()
        // The checks run left to right, so when several keys are missing, only "name" (or the
        // first missing one) is reported.
        return GuestModeAddress(name ?: throw Util.missingProperty("name", "name", reader), type ?:
                throw Util.missingProperty("type", "type", reader), welleLorId ?: throw Util.missingProperty("welleLorId", "welleLorId",
                reader), welleLorName ?: throw Util.missingProperty("welleLorName", "welleLorName", reader), addressPlace ?:
                throw Util.missingProperty("addressPlace", "addressPlace", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GuestModeAddress?) {
        // A null value is rejected rather than written; to emit JSON null, callers wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        addressTypeAdapter.toJson(writer, value_.type)
        writer.name("welleLorId")
        stringAdapter.toJson(writer, value_.welleLorId)
        writer.name("welleLorName")
        stringAdapter.toJson(writer, value_.welleLorName)
        writer.name("addressPlace")
        addressPlaceAdapter.toJson(writer, value_.addressPlace)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 38 is the exact text length: 21 for "GeneratedJsonAdapter(", 16 for
        // "GuestModeAddress" and 1 for ')'.
        val sb=StringBuilder(38)
        sb.append("GeneratedJsonAdapter(").append("GuestModeAddress").append(')')
        return sb.toString()
    }
}
