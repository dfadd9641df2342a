/*
 * Reads and writes MerchantCartItem as a JSON object with four required keys: merchant, cartItems,
 * products and merchantCartInfo. Each value is handed to an adapter that Moshi resolves once at
 * construction; two of these are list adapters built from parameterized types so the element types
 * survive erasure. Reading gathers values in any key order, skips unknown keys, and builds the
 * item after the object closes. Writing emits the four keys in declaration order. A null anywhere,
 * for the whole item or for a field, throws.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.core.cart.MerchantCartInfo
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant

class MerchantCartItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantCartItem>() {

    /**
     * Option indexes 0 to 3 follow this order and must stay in step with the when branches in
     * fromJson.
     */
    private val options = JsonReader.Options.of("merchant", "cartItems", "products", "merchantCartInfo")

    private val merchantAdapter: JsonAdapter<Merchant> =
        moshi.adapter(Merchant::class.java, emptySet(), "merchant")

    /**
     * cartItems and products are separate arrays. The adapter reads each one independently and
     * does not pair their entries.
     */
    private val cartItemsAdapter: JsonAdapter<List<ProductCartItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductCartItem::class.java),
            emptySet(),
            "cartItems"
        )

    private val productsAdapter: JsonAdapter<List<Product>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Product::class.java),
            emptySet(),
            "products"
        )

    private val merchantCartInfoAdapter: JsonAdapter<MerchantCartInfo> =
        moshi.adapter(MerchantCartInfo::class.java, emptySet(), "merchantCartInfo")

    override fun toJson(
        writer: JsonWriter,
        value_: MerchantCartItem?,
    ) = writer.writeItem(value_)

    override fun fromJson(
        reader: JsonReader
    ): MerchantCartItem {
        reader.beginObject()
        var merchant: Merchant? = null
        var cartItems: List<ProductCartItem>? = null
        var products: List<Product>? = null
        var merchantCartInfo: MerchantCartInfo? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> merchant = merchantAdapter.fromJson(reader)
                    ?: throw unexpectedNull("merchant", "merchant", reader)
                // An empty array is a valid value here. Only an absent key or a JSON null fails.
                1 -> cartItems = cartItemsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("cartItems", "cartItems", reader)
                2 -> products = productsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("products", "products", reader)
                3 -> merchantCartInfo = merchantCartInfoAdapter.fromJson(reader)
                    ?: throw unexpectedNull("merchantCartInfo", "merchantCartInfo", reader)
                -1 -> {
                    // An unknown key is consumed whole by skipValue, even when its value is a
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // With only merchant and cartItems present, the missing-property error names products, the
        // first absent argument.
        return MerchantCartItem(
            merchant = merchant ?: throw missingProperty("merchant", "merchant", reader),
            cartItems = cartItems ?: throw missingProperty("cartItems", "cartItems", reader),
            products = products ?: throw missingProperty("products", "products", reader),
            merchantCartInfo = merchantCartInfo ?: throw missingProperty("merchantCartInfo", "merchantCartInfo", reader),
        )
    }

    private fun JsonWriter.writeItem(item: MerchantCartItem?) {
        if (item == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writing needs no presence checks because every property of the data class is non-null.
        beginObject()
        name("merchant")
        merchantAdapter.toJson(this, item.merchant)
        name("cartItems")
        cartItemsAdapter.toJson(this, item.cartItems)
        name("products")
        productsAdapter.toJson(this, item.products)
        name("merchantCartInfo")
        merchantCartInfoAdapter.toJson(this, item.merchantCartInfo)
        endObject()
    }

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("MerchantCartItem")
            append(')')
        }
}
