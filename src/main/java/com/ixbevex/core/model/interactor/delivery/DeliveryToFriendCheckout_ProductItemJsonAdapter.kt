/*
 * Reads and writes one product item as a JSON object with a required cartItem and a required
 * product, each handled by the adapter Moshi supplies for its type. Reading accepts keys in any
 * order and skips unknown ones, and writing always emits cartItem then product.
 */
package com.ixbevex.core.model.interactor.delivery

import com.ixbevex.core.cart.CartItem
import com.ixbevex.coreentity.entity.Product
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class DeliveryToFriendCheckout_ProductItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<DeliveryToFriendCheckout.ProductItem>() {
    /**
     * Index 0 is cartItem and index 1 is product, matching the branches in fromJson, so reordering
     * this list means reordering them too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cartItem", "product")

    private val cartItemAdapter: JsonAdapter<CartItem> =
        moshi.adapter(CartItem::class.java, emptySet(), "cartItem")

    private val productAdapter: JsonAdapter<Product> =
        moshi.adapter(Product::class.java, emptySet(), "product")

    override fun toJson(writer: JsonWriter, value: DeliveryToFriendCheckout.ProductItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cartItem")
        cartItemAdapter.toJson(writer, value.cartItem)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): DeliveryToFriendCheckout.ProductItem {
        var cartItem: CartItem? = null
        var product: Product? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value for either key throws at once, while an absent key is only detected
                // after endObject. A repeated key keeps its last value.
                0 -> cartItem =
                    cartItemAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cartItem", "cartItem", reader)
                1 -> product =
                    productAdapter.fromJson(reader)
                        ?: throw unexpectedNull("product", "product", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unmatched name and its value are skipped, since selectName does not
                    // consume a name it fails to match.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // cartItem is checked first, so input lacking both keys reports cartItem.
        return DeliveryToFriendCheckout.ProductItem(
                cartItem = cartItem ?: throw missingProperty("cartItem", "cartItem", reader),
                product = product ?: throw missingProperty("product", "product", reader),
            )
    }

    /**
     * Capacity 58 is the exact length of the result: 21 for the prefix, 36 for the nested class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(58) {
            append("GeneratedJsonAdapter(").append("DeliveryToFriendCheckout.ProductItem").append(')')
        }
}
