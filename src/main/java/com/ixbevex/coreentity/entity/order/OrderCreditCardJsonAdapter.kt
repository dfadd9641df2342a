/*
 * Reads and writes OrderCreditCard as a JSON object using three shared Moshi adapters: one for the
 * brand, one for all the strings and one for the two expiry integers. fromJson never throws for a
 * missing key, since each field defaults to null, so an empty object yields a card whose isEmpty
 * is true.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.checkout.model2.CardBrand

class OrderCreditCardJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCreditCard>() {
  /**
   * This order must match the when indices in fromJson. The JSON names differ from the property
   * names for cardId, exp_month and exp_year.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "cardId", "last4",
      "exp_month", "exp_year", "name")

  private val brandAdapter: JsonAdapter<CardBrand?>

  private val stringAdapter: JsonAdapter<String?>

  private val integerAdapter: JsonAdapter<Int?>

  init {
    val types = emptySet<Annotation>()
    this.brandAdapter = moshi.adapter<CardBrand?>(CardBrand::class.java, types, "brand")
    this.stringAdapter = moshi.adapter<String?>(String::class.java, types, "id")
    // javaObjectType selects the boxed Integer, so the adapter can return null for a JSON null;
    // the primitive int type would reject it.
    this.integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, types, "expMonth")
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("OrderCreditCard")
      append(')') }

  override fun fromJson(reader: JsonReader): OrderCreditCard {
    var brand: CardBrand? = null
    var cardId: String? = null
    var last4: String? = null
    var expMonth: Int? = null
    var expYear: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brand = brandAdapter.fromJson(reader)
        // The single string adapter reads cardId, last4 and name alike.
        1 -> cardId = stringAdapter.fromJson(reader)
        2 -> last4 = stringAdapter.fromJson(reader)
        3 -> expMonth = integerAdapter.fromJson(reader)
        4 -> expYear = integerAdapter.fromJson(reader)
        5 -> name = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderCreditCard(
        brand = brand,
        id = cardId,
        last4 = last4,
        expMonth = expMonth,
        expYear = expYear,
        name = name
    )
}

  override fun toJson(writer: JsonWriter, value: OrderCreditCard?) {
      if (value == null) {
          // Throws before beginObject, so nothing is written for a null card.
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("brand")
      brandAdapter.toJson(writer, value.brand)
      writer.name("cardId")
      stringAdapter.toJson(writer, value.id)
      writer.name("last4")
      stringAdapter.toJson(writer, value.last4)
      // Written under the snake_case keys so the output reads back through fromJson.
      writer.name("exp_month")
      integerAdapter.toJson(writer, value.expMonth)
      writer.name("exp_year")
      integerAdapter.toJson(writer, value.expYear)
      writer.name("name")
      stringAdapter.toJson(writer, value.name)
      writer.endObject()
  }
}
