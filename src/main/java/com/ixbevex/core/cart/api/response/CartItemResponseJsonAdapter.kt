/*
 * Reads and writes CartItemResponse as a JSON object holding a single required item key, with the
 * item itself handled by Moshi's adapter for CartItem. Reading scans every key, keeps the last
 * item value, skips the rest, and fails if item never appears or is null. Writing refuses a null
 * response.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.core.cart.CartItem

class CartItemResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemResponse>() {

    /**
     * Index 0 is the only known name, so every other key takes the -1 branch.
     */
    private val options = JsonReader.Options.of("item")

    private val itemAdapter: JsonAdapter<CartItem> =
        moshi.adapter(CartItem::class.java, emptySet(), "item")

    override fun toJson(
        writer: JsonWriter,
        value_: CartItemResponse?,
    ) = writer.writeResponse(value_)

    override fun fromJson(
        reader: JsonReader
    ): CartItemResponse {
        reader.beginObject()
        var item: CartItem? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> item = itemAdapter.fromJson(reader)
                    ?: throw unexpectedNull("item", "item", reader)
                -1 -> {
                    // skipName is needed because selectName leaves an unmatched name unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Input {} reaches here with item still null and throws a missing-property error.
        return CartItemResponse(
            item = item ?: throw missingProperty("item", "item", reader),
        )
    }

    private fun JsonWriter.writeResponse(response: CartItemResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        beginObject()
        name("item")
        itemAdapter.toJson(this, response.item)
        endObject()
    }

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("CartItemResponse")
            append(')')
        }
}
