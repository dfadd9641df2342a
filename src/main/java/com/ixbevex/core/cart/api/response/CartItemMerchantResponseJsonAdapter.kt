/*
 * Reads and writes CartItemMerchantResponse as a JSON object with the keys item and
 * merchantCartInfo, handing each value to the adapter Moshi resolves for its type. Reading matches
 * keys by index against the options table and builds the response after the object closes. Writing
 * emits both keys in a fixed order.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.MerchantCartInfo

class CartItemMerchantResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItemMerchantResponse>() {

    /**
     * These indexes must match the when branches in fromJson: item is 0 and merchantCartInfo is 1.
     */
    private val options = JsonReader.Options.of("item", "merchantCartInfo")

    private val itemAdapter: JsonAdapter<CartItem> =
        moshi.adapter(CartItem::class.java, emptySet(), "item")

    private val merchantCartInfoAdapter: JsonAdapter<MerchantCartInfo> =
        moshi.adapter(MerchantCartInfo::class.java, emptySet(), "merchantCartInfo")

    override fun toJson(
        writer: JsonWriter,
        value_: CartItemMerchantResponse?,
    ) = writer.writeResponse(value_)

    override fun fromJson(
        reader: JsonReader
    ): CartItemMerchantResponse {
        reader.beginObject()
        var item: CartItem? = null
        var merchantCartInfo: MerchantCartInfo? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value. A JSON null throws rather than
                // being stored.
                0 -> item = itemAdapter.fromJson(reader)
                    ?: throw unexpectedNull("item", "item", reader)
                1 -> merchantCartInfo = merchantCartInfoAdapter.fromJson(reader)
                    ?: throw unexpectedNull("merchantCartInfo", "merchantCartInfo", reader)
                -1 -> {
                    // Unknown keys are skipped along with their whole value, so extra fields in
                    // the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A key absent from the input throws here. If both keys are absent, item is reported
        // because it is checked first.
        return CartItemMerchantResponse(
            item = item ?: throw missingProperty("item", "item", reader),
            merchantCartInfo = merchantCartInfo ?: throw missingProperty("merchantCartInfo", "merchantCartInfo", reader)
        )
    }

    private fun JsonWriter.writeResponse(response: CartItemMerchantResponse?) {
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        beginObject()
        name("item")
        itemAdapter.toJson(this, response.item)
        name("merchantCartInfo")
        merchantCartInfoAdapter.toJson(this, response.merchantCartInfo)
        endObject()
    }

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("CartItemMerchantResponse")
            append(')')
        }
}
