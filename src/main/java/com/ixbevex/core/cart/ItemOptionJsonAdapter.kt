/*
 * Converts ItemOption to and from a JSON object with the keys "id" and "count". Both keys are
 * required and non-null. Unknown keys are skipped, and writing always emits id before count.
 */
package com.ixbevex.core.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ItemOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ItemOption>() {
    /**
     * Indexes 0 and 1 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ItemOption").append(')')
    }

    override fun fromJson(reader: JsonReader): ItemOption {
        var id: String? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once. If a key repeats, the later value
                // wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing key throws; {"id":"x"} fails on count.
        return ItemOption(
            id = id ?: throw missingProperty("id", "id", reader),
            count = count ?: throw missingProperty("count", "count", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ItemOption?,
    ) {
        // Null values are handled only through a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
