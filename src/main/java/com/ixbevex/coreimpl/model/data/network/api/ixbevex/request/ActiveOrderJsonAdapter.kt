/*
 * Reads and writes ActiveOrder as a one-key JSON object, rejecting input where orderId is null or
 * absent; unknown keys are skipped.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActiveOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveOrder>() {
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    override fun toJson(writer: JsonWriter, value: ActiveOrder?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderId").apply {
            stringAdapter.toJson(writer, value.orderId)
        }
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): ActiveOrder? {
        var orderId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Moshi's String adapter returns null for JSON null, so a null orderId is rejected
                // here with a JsonDataException naming the key and the reader's path.
                0 -> orderId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderId", "orderId", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // If orderId never appeared, the local stays null and construction fails with a
        // missing-property error instead.
        return ActiveOrder(orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader))
    }

    /**
     * 33 is the exact result length: 21 for the prefix, 11 for ActiveOrder and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ActiveOrder").append(')')
    }

    companion object {
        private val options = JsonReader.Options.of("orderId")
    }
}
