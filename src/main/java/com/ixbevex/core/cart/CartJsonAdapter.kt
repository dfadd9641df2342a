/*
 * Converts Cart to and from a JSON object whose only known key is "items". It delegates each
 * element to the Moshi adapter for List<CartItem>, so each element follows CartItemJsonAdapter's
 * rules when that is the registered adapter. Unknown keys are skipped.
 */
package com.ixbevex.core.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CartJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Cart>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listAdapter: JsonAdapter<List<CartItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CartItem::class.java),
            emptySet(),
            "items",
        )

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Cart").append(')')
    }

    override fun fromJson(reader: JsonReader): Cart {
        var items: List<CartItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for items throws here, while an empty array gives an empty
                // list.
                0 -> items = listAdapter.fromJson(reader) ?: throw unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A Cart object with no "items" key throws instead of defaulting to an empty cart.
        return Cart(
            items = items ?: throw missingProperty("items", "items", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Cart?,
    ) {
        // A null Cart is rejected; callers wrap the adapter in nullSafe to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
