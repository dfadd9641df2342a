/*
 * Reads and writes MissingItem as a flat JSON object with six keys, sending each key to a typed
 * adapter that the constructor gets once from Moshi. While fromJson walks the object, it gathers
 * values into nullable locals and builds MissingItem only after endObject. A required key that
 * never appeared is therefore reported as missing, while one given as JSON null is reported as
 * unexpected. toJson writes the keys in a fixed order and refuses a null MissingItem.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * Generated JsonAdapter for [MissingItem].
 *
 * @see MissingItem
 */
public class MissingItemJsonAdapter(moshi: Moshi) : JsonAdapter<MissingItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lineId", "productId", "name",
      "quantity", "price", "options")

  /**
   * This adapter is nullable because lineId is the only optional field, so a JSON null is stored
   * rather than rejected, and a null lineId goes back out through this adapter.
   */
  private val lineIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "lineId")

  /**
   * productId and name share this adapter, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

  private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  private val optionsAdapter: JsonAdapter<List<ProductOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductOption::class.java),
      emptySet(), "options")

  override fun toJson(writer: JsonWriter, value: MissingItem?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("lineId")
    lineIdAdapter.toJson(writer, value.lineId)
    writer.name("productId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("quantity")
    quantityAdapter.toJson(writer, value.quantity)
    writer.name("price")
    priceAdapter.toJson(writer, value.price)
    writer.name("options")
    optionsAdapter.toJson(writer, value.options)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): MissingItem {
    reader.beginObject()
    var lineId: String? = null
    var productId: String? = null
    var name: String? = null
    var quantity: Int? = null
    var price: BigDecimal? = null
    var options: List<ProductOption>? = null

    while (reader.hasNext()) {
      // The this. is needed because the local options list declared above shadows the Options
      // field.
      when (reader.selectName(this.options)) {
        0 -> lineId = lineIdAdapter.fromJson(reader)
        1 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        3 -> {
          quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
              "quantity", reader)
        }
        4 -> {
          price = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        5 -> {
          // Errors for this field name options_ as the property and options as the JSON key, and
          // the missing check below does the same.
          options = optionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_",
              "options", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats in the input, the later value overwrites the earlier one, so the last one
    // wins. Any required local that is still null at this point throws missingProperty.
    return MissingItem(
        lineId = lineId,
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        options = options ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  /**
   * 33 = 21 for "GeneratedJsonAdapter(" + 11 for "MissingItem" + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MissingItem").append(')') }
}
