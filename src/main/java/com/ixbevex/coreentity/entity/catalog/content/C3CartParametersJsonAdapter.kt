/*
 * Reads and writes C3CartParameters as a JSON object with the single key priceUnknown. fromJson
 * skips other keys and rejects an explicit null at once. It rejects a missing key after the object
 * closes. toJson writes the flag back through the same boolean adapter.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class C3CartParametersJsonAdapter(moshi: Moshi) : JsonAdapter<C3CartParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("priceUnknown")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPriceUnknown")

    override fun fromJson(reader: JsonReader): C3CartParameters {
        reader.beginObject()

        // This is nullable so that the code after the loop can tell a key that never appeared from
        // one that was read.
        var isPriceUnknown: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isPriceUnknown = booleanAdapter.fromJson(reader)
                    // An explicit JSON null fails here with an error that names both the property
                    // and its key.
                    if (isPriceUnknown == null) {
                        throw Util.unexpectedNull(
                            "isPriceUnknown",
                            "priceUnknown",
                            reader
                        )
                    }
                }
            }
        }

        reader.endObject()

        // This is null only when priceUnknown never appeared, since a null value has already
        // thrown inside the loop.
        return C3CartParameters(
            isPriceUnknown = isPriceUnknown ?: throw Util.missingProperty(
                "isPriceUnknown",
                "priceUnknown",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: C3CartParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("priceUnknown")
        booleanAdapter.toJson(writer, value_.isPriceUnknown)

        writer.endObject()
    }

    /**
     * A capacity of 38 matches the result: 21 characters of prefix, 16 of the class name and 1
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(")
            append("C3CartParameters")
            append(')')
        }
}
