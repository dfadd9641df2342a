/*
 * Reads and writes CreateOrderResult as a JSON object with the keys order and ordinal, using
 * delegate adapters fetched from Moshi at construction. Both fields are required: an explicit null
 * fails at once with an unexpected-null error, and a key that never appears fails after the object
 * closes with a missing-property error.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class CreateOrderResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateOrderResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order", "ordinal")

    private val orderAdapter: JsonAdapter<Order> = moshi.adapter(Order::class.java, emptySet(),
            "order")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "ordinal")

    override fun fromJson(reader: JsonReader): CreateOrderResult {
        var _reader: JsonReader = reader
        var order: Order? = null
        var ordinal: Int? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // selectName yields 0 for order and 1 for ordinal by their position in options; any
            // other key gives -1 and is skipped with its value, so extra fields are tolerated.
            when (_reader.selectName(options)) {
                0 -> {
                    order = orderAdapter.fromJson(_reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", _reader)
                    }
                }
                1 -> {
                    ordinal = intAdapter.fromJson(_reader)
                    if (ordinal == null) {
                        throw Util.unexpectedNull("ordinal", "ordinal", _reader)
                    }
                }
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        // The object is closed before the result is built, so the reader sits just past it when
        // this method returns.
        _reader.endObject()
        return CreateOrderResult(
                order = order ?: throw Util.missingProperty("order", "order", _reader),
                ordinal = ordinal ?: throw Util.missingProperty("ordinal", "ordinal", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateOrderResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value.order)
        writer.name("ordinal")
        intAdapter.toJson(writer, value.ordinal)
        writer.endObject()
    }

    /**
     * Capacity 39 is the 21-character prefix, plus 17 for the class name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CreateOrderResult").append(')')
    }
}
