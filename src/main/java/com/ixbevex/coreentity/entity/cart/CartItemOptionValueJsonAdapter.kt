/*
 * Converts CartItemOptionValue to and from JSON with Moshi, using a String adapter for id and an
 * Int adapter for quantity, both taken from the supplied Moshi. Reading collects the two fields in
 * any key order into nullable locals and builds the value only after the object closes, so both
 * keys are required. Writing emits id and then quantity.
 */
package com.ixbevex.coreentity.entity.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CartItemOptionValueJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemOptionValue>() {
    /**
     * Each name's index is the branch number in fromJson's when, so reordering these names means
     * reordering those branches.
     */
    private val options = JsonReader.Options.of("id", "quantity")
    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val quantityAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "quantity")
    override fun fromJson(reader: JsonReader): CartItemOptionValue {
        var id: String? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // An explicit JSON null quantity throws instead of defaulting to zero.
                1 -> quantity =
                    quantityAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "quantity",
                        "quantity",
                        reader
                    )
                -1 -> {
                    // Unknown keys, such as a stray "price", are skipped along with their values
                    // so that the reader stays on the next name.
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws, so {"id":"a"} fails on quantity.
        return CartItemOptionValue(
            id = id ?: throw missingProperty("id", "id", reader),
            quantity = quantity ?: throw missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartItemOptionValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("quantity")
        quantityAdapter.toJson(
            writer,
            value_.quantity)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(").append("CartItemOptionValue").append(')') }
}
