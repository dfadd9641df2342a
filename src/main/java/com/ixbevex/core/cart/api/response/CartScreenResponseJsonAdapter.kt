/*
 * Reads and writes CartScreenResponse as a JSON object with items, hasMore and totalItems, all
 * required. Items go through a list adapter for MerchantCartItem, which in turn uses that type's
 * own adapter. The flag and the count use Moshi's adapters for Java's primitive boolean and int.
 * Fields are collected in any key order and checked for presence only after the object closes.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CartScreenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartScreenResponse>() {

    private val options = JsonReader.Options.of("items", "hasMore", "totalItems")

    private val itemsAdapter: JsonAdapter<List<MerchantCartItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MerchantCartItem::class.java),
            emptySet(),
            "items"
        )

    /**
     * javaPrimitiveType is never null for Boolean or Int, so these !! calls cannot throw.
     */
    private val hasMoreAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore")

    /**
     * The int adapter rejects a count such as 2.5 or 3000000000 instead of truncating it.
     */
    private val totalItemsAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalItems")

    override fun toJson(
        writer: JsonWriter,
        value_: CartScreenResponse?,
    ) = writer.writeResponse(value_)

    override fun fromJson(
        reader: JsonReader
    ): CartScreenResponse {
        reader.beginObject()
        var items: List<MerchantCartItem>? = null
        var hasMore: Boolean? = null
        var totalItems: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("items", "items", reader)
                1 -> hasMore = hasMoreAdapter.fromJson(reader)
                    ?: throw unexpectedNull("hasMore", "hasMore", reader)
                // totalItems is stored as read. Nothing here compares it with the size of items.
                2 -> totalItems = totalItemsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("totalItems", "totalItems", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Constructor arguments are checked in order, so input with only totalItems reports items
        // as the missing property.
        return CartScreenResponse(
            items = items ?: throw missingProperty("items", "items", reader),
            hasMore = hasMore ?: throw missingProperty("hasMore", "hasMore", reader),
            totalItems = totalItems ?: throw missingProperty("totalItems", "totalItems", reader),
        )
    }

    private fun JsonWriter.writeResponse(response: CartScreenResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        beginObject()
        name("items")
        itemsAdapter.toJson(this, response.items)
        name("hasMore")
        // hasMore and totalItems are non-null properties, so they are always written as a boolean
        // and a number.
        hasMoreAdapter.toJson(this, response.hasMore)
        name("totalItems")
        totalItemsAdapter.toJson(this, response.totalItems)
        endObject()
    }

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("CartScreenResponse")
            append(')')
        }
}
