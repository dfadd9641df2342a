/*
 * Defines the cart line sent with analytics events and a Moshi adapter that converts a list of
 * them to and from a JSON array of objects with productId, price and quantity keys. toJson writes
 * price as a plain-notation string and quantity as a number, and fromJson accepts that same shape,
 * so it can read back what toJson writes.
 */
package app.analytics.events

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

object AnalyticCartItems {
    data class AnalyticCartItem(
        val productId: String,
        val price: BigDecimal,
        val quantity: Int
    )

    class AnalyticCartItemListAdapter : JsonAdapter<List<AnalyticCartItem>>() {
        /**
         * Reads a JSON array of objects; values of unknown keys are skipped.
         */
        override fun fromJson(reader: JsonReader): List<AnalyticCartItem> {
            val list = mutableListOf<AnalyticCartItem>()
            reader.beginArray()
            while (reader.hasNext()) {
                reader.beginObject()
                var productId: String? = null
                var price: BigDecimal? = null
                var quantity: Int? = null

                while (reader.hasNext()) {
                    // Price is read with nextString, which also accepts a JSON number, so both
                    // "9.50" and 9.50 become BigDecimal 9.50.
                    when (reader.nextName()) {
                        "productId" -> productId = reader.readJsonValue() as String
                        "quantity" -> quantity = reader.nextInt()
                        "price" -> price = BigDecimal(reader.nextString())
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()

                // All three keys are required: a missing one leaves its variable null, the !!
                // throws, and the whole list fails to parse.
                list += AnalyticCartItem(productId!!, price!!, quantity!!)
            }
            reader.endArray()
            return list
        }

        override fun toJson(writer: JsonWriter, value: List<AnalyticCartItem>?) {
            if (value == null) return
            writer.beginArray()
            value.forEach { analyticCartItem ->
                writer.beginObject()
                writer.name("productId").value(analyticCartItem.productId)
                // toPlainString avoids exponent form, so a price of 1E+3 is written as "1000".
                writer.name("price").value(analyticCartItem.price.toPlainString())
                writer.name("quantity").value(analyticCartItem.quantity.toLong())
                writer.endObject()
            }
            writer.endArray()
        }

    }
}
