/*
 * Converts BrasaFenConfirmRequest to and from a one-key JSON object through Moshi. fromJson walks
 * the object and matches each name against options by position. It decodes the matching value with
 * the String adapter, skips anything else, and builds the request only after endObject. toJson
 * writes that field back under the same key, so a written value reads back unchanged.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * Reads and writes BrasaFenConfirmRequest; otp is required and non-null.
 */
class BrasaFenConfirmRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BrasaFenConfirmRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("otp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "otp"
    )

    override fun fromJson(reader: JsonReader): BrasaFenConfirmRequest {
        var otp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null stops parsing here with the field named, instead of being
                // treated like an absent key.
                0 -> otp = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "otp",
                    "otp",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If otp never appeared it is still null here and missingProperty is thrown; a repeated
        // key keeps its last value.
        return BrasaFenConfirmRequest(
            otp = otp ?: throw missingProperty("otp", "otp", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BrasaFenConfirmRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("otp")
        stringAdapter.toJson(writer, value_.otp)
        writer.endObject()
    }

    /**
     * The capacity 42 fits "GeneratedJsonAdapter(BrasaFenConfirmRequest)".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BrasaFenConfirmRequest").append(')')
    }
}
