/*
 * Turns BrasaFenInitRequest into the JSON object {"phoneNumber": ...} and back with Moshi. The
 * String adapter obtained at construction decodes and encodes the value. fromJson uses options to
 * recognize the key by position and ignores every other member of the object. Validation happens
 * in two places: null values fail as they are read, and absent keys fail after the object closes.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Reads and writes BrasaFenInitRequest; phoneNumber is the single required key.
 */
class BrasaFenInitRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrasaFenInitRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "phoneNumber"
    )

    override fun fromJson(reader: JsonReader): BrasaFenInitRequest {
        var phoneNumber: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "phoneNumber",
                    "phoneNumber",
                    reader
                )

                -1 -> {
                    // selectName gave -1, so both the unknown name and its entire value, nested or
                    // not, are consumed to keep the reader in step with the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} reaches here with phoneNumber still null and throws missingProperty.
        return BrasaFenInitRequest(
            phoneNumber = phoneNumber ?: throw missingProperty("phoneNumber", "phoneNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrasaFenInitRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BrasaFenInitRequest").append(')')
    }
}
