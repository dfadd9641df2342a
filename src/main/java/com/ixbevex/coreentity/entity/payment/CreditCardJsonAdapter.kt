/*
 * Converts CreditCard to and from an eight-key JSON object, reusing one adapter per value type.
 * The int adapter serves both exp_month and exp_year, one string adapter serves id and last4, and
 * a nullable one serves name and token. fromJson gathers values in any key order. It throws on
 * null for the six required keys and, once the object closes, on any that are missing. toJson
 * always writes all eight keys in list order.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.checkout.model2.CardBrand

public class CreditCardJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCard>() {
  /**
   * A key's position in this list is its branch number in fromJson's when, from 0 for brand
   * through 7 for token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "default_card",
      "exp_month", "exp_year", "id", "last4", "name", "token")

  private val brandAdapter: JsonAdapter<CardBrand> = moshi.adapter(CardBrand::class.java,
      emptySet(), "brand")

  /**
   * Boolean::class.java is the primitive boolean class, and its Moshi adapter itself rejects a
   * JSON null for default_card.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isDefaultCard")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "expMonth")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This adapter is looked up with the same String type as stringAdapter; the only difference is
   * in fromJson, where its values are stored without a null check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun fromJson(reader: JsonReader): CreditCard {
    var brand: CardBrand? = null
    var isDefaultCard: Boolean? = null
    var expMonth: Int? = null
    var expYear: Int? = null
    var id: String? = null
    var last4: String? = null
    var name: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brand = brandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
            reader)
        1 -> isDefaultCard = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isDefaultCard", "default_card", reader)
        2 -> expMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expMonth",
            "exp_month", reader)
        3 -> expYear = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expYear", "exp_year",
            reader)
        4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // last4 is kept as text, so a value such as "0042" keeps its leading zeros.
        5 -> last4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last4", "last4",
            reader)
        // name and token end up null both when the key is missing and when its value is JSON null.
        6 -> name = nullableStringAdapter.fromJson(reader)
        7 -> token = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If default_card is absent, reading still runs to the end, and then missingProperty names
    // isDefaultCard and default_card.
    return CreditCard(
        brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
        isDefaultCard = isDefaultCard ?: throw Util.missingProperty("isDefaultCard",
            "default_card", reader),
        expMonth = expMonth ?: throw Util.missingProperty("expMonth", "exp_month", reader),
        expYear = expYear ?: throw Util.missingProperty("expYear", "exp_year", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        last4 = last4 ?: throw Util.missingProperty("last4", "last4", reader),
        name = name,
        token = token
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreditCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    brandAdapter.toJson(writer, value_.brand)
    writer.name("default_card")
    booleanAdapter.toJson(writer, value_.isDefaultCard)
    writer.name("exp_month")
    intAdapter.toJson(writer, value_.expMonth)
    writer.name("exp_year")
    intAdapter.toJson(writer, value_.expYear)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("last4")
    stringAdapter.toJson(writer, value_.last4)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * 32 is 21 for the prefix, 10 for CreditCard and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CreditCard").append(')') }
}
