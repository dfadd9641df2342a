package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps OptionValueRequest to and from a JSON object with a string id and an integer quantity. The
 * locals start as null so fromJson can tell an absent key from a present one. After endObject, any
 * key still null raises missingProperty. Keys may arrive in any order, and unknown ones are
 * skipped.
 */
class OptionValueRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OptionValueRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "quantity")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id")
    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "quantity")

    override fun fromJson(reader: JsonReader): OptionValueRequest {
        var id: String? = null
        // quantity is held as Int? instead of starting at 0, so an omitted quantity is reported as
        // missing instead of silently becoming 0.
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> quantity = quantityAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OptionValueRequest(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OptionValueRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("quantity")
        // Fields are written in declaration order, id then quantity, for example
        // {"id":"a","quantity":2}.
        quantityAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OptionValueRequest").append(')') }
}
