/*
 * Reads and writes CartItemsResponse as a JSON object whose required items key holds an array of
 * cart items. The list adapter is resolved once from the parameterized type List<CartItem> and
 * delegates each element to CartItem's adapter. A missing or null items value throws, while an
 * empty array is accepted.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.core.cart.CartItem

class CartItemsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemsResponse>() {

    private val options = JsonReader.Options.of("items")

    /**
     * Types.newParameterizedType keeps the element type, which List::class.java alone would lose
     * to erasure.
     */
    private val itemsAdapter: JsonAdapter<List<CartItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CartItem::class.java),
            emptySet(),
            "items"
        )

    override fun toJson(
        writer: JsonWriter,
        value_: CartItemsResponse?,
    ) = writer.writeResponse(value_)

    override fun fromJson(
        reader: JsonReader
    ): CartItemsResponse {
        reader.beginObject()
        var items: List<CartItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // [] yields an empty list, which passes the null check. Only a JSON null for items
                // throws here.
                0 -> items = itemsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CartItemsResponse(
            items = items ?: throw missingProperty("items", "items", reader),
        )
    }

    private fun JsonWriter.writeResponse(response: CartItemsResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        beginObject()
        name("items")
        // Elements are written in list order through the same list adapter used for reading.
        itemsAdapter.toJson(this, response.items)
        endObject()
    }

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("CartItemsResponse")
            append(')')
        }
}
