/*
 * Reads and writes AllPaymentMethods as a JSON object with the single required string welleLor,
 * matching keys by their index in the options list.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AllPaymentMethodsJsonAdapter(moshi: Moshi) : JsonAdapter<AllPaymentMethods>() {
    /**
     * Moshi's String adapter tolerates JSON null, so fromJson checks the result itself to keep
     * welleLor non-null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "welleLor")

    override fun toJson(writer: JsonWriter, value: AllPaymentMethods?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // welleLor is a non-null property, so a string value is always written here.
        writer.name("welleLor").apply {
            stringAdapter.toJson(writer, value.welleLor)
        }
        writer.endObject()
    }

    /**
     * A null welleLor fails during the read, and a missing one fails once the object ends.
     * Unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): AllPaymentMethods? {
        var welleLor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is welleLor, the only entry in options; a repeated key keeps the last value.
            when (reader.selectName(options)) {
                0 -> welleLor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("welleLor", "welleLor", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return AllPaymentMethods(welleLor = welleLor ?: throw Util.missingProperty("welleLor", "welleLor", reader))
    }

    /**
     * 39 is the exact length: 21 prefix characters, 17 for AllPaymentMethods and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AllPaymentMethods").append(')')
    }

    companion object {
        private val options = JsonReader.Options.of("welleLor")
    }
}
