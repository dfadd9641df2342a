/*
 * Converts CustomMerchant to and from a JSON object with the keys name, addressInput and comment.
 * Only name is required; the other two go through one shared nullable string adapter, so either
 * may be absent or explicitly null and then becomes null. Unknown keys are skipped on reading, and
 * writing passes all three fields to their adapters in a fixed order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CustomMerchantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomMerchant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "addressInput", "comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * Reused for both addressInput and comment, as the reads at indices 1 and 2 show.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "addressInput")

    override fun fromJson(reader: JsonReader): CustomMerchant {
        var _reader: JsonReader = reader
        var name: String? = null
        var addressInput: String? = null
        var comment: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // Indices follow options: 0 is name, 1 is addressInput and 2 is comment; when a key is
            // duplicated, the last value read is kept.
            when (_reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(_reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", _reader)
                    }
                }
                1 -> {
                    addressInput = nullableStringAdapter.fromJson(_reader)
                }
                2 -> {
                    comment = nullableStringAdapter.fromJson(_reader)
                }
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Only name needs the missing-property check; an input such as {"name":"A"} yields null
        // addressInput and null comment.
        return CustomMerchant(
                name = name ?: throw Util.missingProperty("name", "name", _reader),
                addressInput = addressInput,
                comment = comment
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomMerchant?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("addressInput")
        nullableStringAdapter.toJson(writer, value.addressInput)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CustomMerchant").append(')')
    }
}
