/*
 * Converts TransactionOrder to and from a two-key JSON object using Moshi, with a String adapter
 * for id and an OrderServiceType adapter for type. fromJson reads the keys in any order, skips
 * unknown ones and requires both keys with non-null values. toJson writes id, then type.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TransactionOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionOrder>() {
    /**
     * Index 0 selects id and index 1 selects type in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "type")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val typeAdapter: JsonAdapter<OrderServiceType> =
            moshi.adapter(OrderServiceType::class.java, emptySet(), "type")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TransactionOrder").append(')') }

    /**
     * A repeated id or type key keeps the last value read, and each required key still needs one
     * non-null occurrence.
     */
    override fun fromJson(reader: JsonReader): TransactionOrder {
        var id: String? = null
        var type: OrderServiceType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                // A null type throws; only values the OrderServiceType adapter can decode are
                // accepted.
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only after endObject, so an absent key is reported once the whole object
        // has been read.
        return TransactionOrder(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Null input is rejected before anything is written, so the writer is left untouched.
     */
    override fun toJson(writer: JsonWriter, value_: TransactionOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
