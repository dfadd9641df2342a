/*
 * Reads and writes ProductCartItem as a JSON object with the keys "item" and "price", handing each
 * value to an adapter taken from Moshi at construction. Values are gathered in any key order. A
 * JSON null fails at once, while a missing key fails only after the whole object has been read.
 */
package com.ixbevex.core.cart.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.ixbevex.core.cart.CartItem

import java.math.BigDecimal

class ProductCartItemJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCartItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item", "price")

  private val itemAdapter: JsonAdapter<CartItem> =
    moshi.adapter(CartItem::class.java, emptySet(), "item")

  /**
   * Moshi supplies this BigDecimal adapter, so how a JSON number or string becomes a price is
   * decided there, not here.
   */
  private val priceAdapter: JsonAdapter<BigDecimal> =
    moshi.adapter(BigDecimal::class.java, emptySet(), "price")

  override fun fromJson(reader: JsonReader): ProductCartItem {
    var item: CartItem? = null
    var price: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // 0 is "item" and 1 is "price", following the order given to options; any other key gives -1
      // and is skipped.
      when (reader.selectName(options)) {
        0 ->
          item = itemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("item", "item", reader)
        1 ->
          price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductCartItem(
      item = item ?: throw Util.missingProperty("item", "item", reader),
      price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductCartItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item")
    itemAdapter.toJson(writer, value.item)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.endObject()
  }

  /**
   * 37 = 21 prefix characters + 15 for the name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ProductCartItem").append(')')
  }
}
