/*
 * Converts between a JSON array of order item objects and a list of AnalyticOrderItem using Moshi.
 * Reading collects each object's three fields and builds an item only when all are present.
 * Writing emits the same three keys, with price as a string.
 */
package app.analytics.events

import app.callbacks4.readArray
import app.callbacks4.readObject
import app.callbacks4.writeArray
import app.callbacks4.writeObject
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException
import java.math.BigDecimal

object AnalyticOrderItemAdapters {
    class AnalyticOrderItemListAdapter : JsonAdapter<List<AnalyticOrderItem>?>() {

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader): List<AnalyticOrderItem> {
            val result = mutableListOf<AnalyticOrderItem>()
            reader.readArray {
                // These are declared inside the per-element block, so each object starts with all
                // three unset; a key repeated within one object keeps its last value.
                var productId: String? = null
                var price: BigDecimal? = null
                var quantity: Int? = null
                readObject {
                    // Price arrives as a JSON string parsed by BigDecimal, so "12.50" keeps its
                    // scale, while a non-numeric string throws NumberFormatException.
                    when (nextName()) {
                        "productId" -> productId = nextString()
                        "price" -> price = BigDecimal(nextString())
                        "quantity" -> quantity = nextInt()
                        else -> Unit
                    }
                }
                // A single missing key fails the whole list with a JsonDataException naming that
                // field; the item is not skipped.
                result += AnalyticOrderItem(
                    productId = productId ?: throw JsonDataException("productId is null"),
                    price = price ?: throw JsonDataException("price is null"),
                    quantity = quantity ?: throw JsonDataException("quantity is null")
                )
            }
            return result
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, value: List<AnalyticOrderItem>?) {
            value?.also {
                writer.writeArray {
                    it.forEach { item ->
                        writeObject {
                            name("productId").value(item.productId)
                            // toPlainString avoids exponent notation, so a price of 1E+2 is
                            // written as "100", which the reader parses back to the same numeric
                            // value.
                            name("price").value(item.price.toPlainString())
                            name("quantity").value(item.quantity)
                        }
                    }
                }
            }
        }
    }

    data class AnalyticOrderItem(val productId: String, val price: BigDecimal, val quantity: Int)
}
