/*
 * Holds the shopping cart event names and property keys, and a Moshi adapter that converts a list
 * of cart items to and from a JSON array. Each AnalyticCartItem carries a product id, a unit price
 * and a quantity. The adapter writes each item as one JSON object whose keys are the property
 * names, with the price as a plain decimal string. It reads that same shape back.
 */
package com.ixbevex.analytics.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

object ShoppingCartEvents {
    const val DELIVER_TO_ME_SELECTED = "\"Deliver to me\" selected"
    const val DELIVER_TO_FRIEND_SELECTED = "\"Deliver to a friend\" selected"

    const val CART_VIEWED = "Cart viewed"
    internal const val CATALOG_ITEMS_PRICE = "Catalogue items price"
    internal const val CATALOG_ITEMS_QUANTITY_DISTINCT = "Quantity: catalogue items (distinct)"
    internal const val TOTAL_QUANTITY = "Total quantity"
    internal const val CART = "Cart"

    const val CART_SELECTED_DISABLED_MINUS = "Cart: selected disabled minus"
    const val CART_SELECTED_TO_REMOVE_PRODUCT = "Cart: selected to remove product"

    const val CART_ALSALOR_BAR_SHOWN = "Cart: alsalor bar shown"
    const val CART_ALSALOR_BAR_TAP = "Cart: tapped upon alsalor bar"

    internal const val MERCHANT_ID = "Merchant id"
    internal const val MERCHANT_NAME = "Merchant name"

    /**
     * One cart line as reported to analytics; price is the price of a single unit, and quantity is
     * the number of units.
     */
    internal data class AnalyticCartItem(
        val productId: String,
        val price: BigDecimal,
        val quantity: Int
    )

    internal class AnalyticCartItemsJsonAdapter : JsonAdapter<List<AnalyticCartItem>>() {
        /**
         * A null list writes nothing at all, not even a JSON null.
         */
        override fun toJson(writer: JsonWriter, value: List<AnalyticCartItem>?) {
            value?.let {
                writer.beginArray()
                it.forEach {
                    writer.beginObject()
                    // Keys come from the property names, so renaming a field of AnalyticCartItem
                    // changes both the written JSON and the keys fromJson accepts.
                    writer.name(AnalyticCartItem::productId.name).value(it.productId)
                    writer
                        .name(AnalyticCartItem::price.name)
                        .value(it.price.toPlainString())
                    writer
                        .name(AnalyticCartItem::quantity.name)
                        .value(it.quantity)
                    writer.endObject()
                }
                writer.endArray()
            }
        }

        /**
         * Expects an array at the current position; an empty array gives an empty list, and this
         * method never returns null.
         */
        override fun fromJson(reader: JsonReader): List<AnalyticCartItem>? {
            val result = mutableListOf<AnalyticCartItem>()

            reader.beginArray()

            while (reader.hasNext()) {
                reader.beginObject()

                // Reset for every object, so a value from one item can't carry over into the next.
                var tmpProductId: String? = null
                var tmpPrice: BigDecimal? = null
                var tmpQuantity: Int? = null

                while (reader.hasNext()) {
                    // Values of unknown keys are skipped.
                    when (reader.nextName()) {
                        // A productId value that is not a JSON string makes this cast throw.
                        AnalyticCartItem::productId.name -> tmpProductId = reader.readJsonValue() as String
                        // The price is read as a string to match toJson and avoid double rounding;
                        // a non-numeric string throws NumberFormatException.
                        AnalyticCartItem::price.name -> tmpPrice = BigDecimal(reader.nextString())
                        AnalyticCartItem::quantity.name -> tmpQuantity = reader.nextInt()
                        else -> reader.skipValue()
                    }
                }

                reader.endObject()

                // An object missing any of the three keys fails at the !! checks instead of adding
                // a partial item.
                result.add(
                    AnalyticCartItem(
                        productId = tmpProductId!!,
                        price = tmpPrice!!,
                        quantity = tmpQuantity!!
                    )
                )
            }

            reader.endArray()

            return result
        }
    }
}
