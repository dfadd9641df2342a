/*
 * Converts CreateTeldaNorResult to and from a JSON object holding a single orderId string,
 * fetching the string adapter from Moshi once at construction. Any other keys are skipped when
 * reading, and orderId must be present and non-null or reading throws.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CreateTeldaNorResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateTeldaNorResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "orderId"
    )

    override fun fromJson(reader: JsonReader): CreateTeldaNorResult {
        var _reader: JsonReader = reader
        var orderId: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // Index 0 is the only possible match, since options lists just orderId; -1 covers
            // every other key.
            when (_reader.selectName(options)) {
                0 -> {
                    orderId = stringAdapter.fromJson(_reader)
                    if (orderId == null) {
                        throw Util.unexpectedNull("orderId", "orderId",
                                _reader)
                    }
                }
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Reaching here with orderId still null means the key was absent, because an explicit null
        // already threw inside the loop.
        return CreateTeldaNorResult(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateTeldaNorResult?) {
        // A null value is refused rather than written as JSON null, so callers need nullSafe() to
        // handle it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.endObject()
    }

    /**
     * The capacity 46 matches the length of "GeneratedJsonAdapter(CreateTeldaNorResult)".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CreateTeldaNorResult").append(')')
    }
}
