/*
 * Converts DiscountInfo to and from JSON with Moshi's streaming API. fromJson walks the object,
 * matching keys against options and storing each value in a nullable local. After endObject it
 * rejects any of the four required properties that never appeared. toJson writes all six keys in
 * the order of options. Delegate adapters are resolved once in the constructor and reused on every
 * call.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.catalog.SubscriptionConditionsDetails.DiscountType
import java.math.BigDecimal

class DiscountInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiscountInfo>() {
  /**
   * These are the JSON names, not the property names: index 1 fills maxAvailableDiscountValue,
   * index 2 fills originalValue and index 5 fills discountValue.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "maxAvailableValue",
      "originalCost", "subscription", "type", "value")

  /**
   * This non-null BigDecimal delegate is shared by amount, originalValue and discountValue.
   */
  private val amountAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  /**
   * It uses the same BigDecimal lookup as amountAdapter but is typed nullable, and its result is
   * stored without a null check.
   */
  private val maxAvailableDiscountValueAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "maxAvailableDiscountValue")

  private val subscriptionAdapter: JsonAdapter<AppliedSubscriptionInfo?> =
      moshi.adapter(AppliedSubscriptionInfo::class.java, emptySet(), "subscription")

  private val typeAdapter: JsonAdapter<DiscountType> =
      moshi.adapter(DiscountType::class.java, emptySet(), "type")

  override fun fromJson(reader: JsonReader): DiscountInfo {
    var amount: BigDecimal? = null
    var maxAvailableDiscountValue: BigDecimal? = null
    var originalValue: BigDecimal? = null
    var subscription: AppliedSubscriptionInfo? = null
    var type: DiscountType? = null
    var discountValue: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
        1 -> maxAvailableDiscountValue = maxAvailableDiscountValueAdapter.fromJson(reader)
        2 -> {
          // Errors report both names. For example, a null originalCost value throws naming
          // property originalValue and JSON key originalCost.
          originalValue = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalValue",
              "originalCost", reader)
        }
        3 -> subscription = subscriptionAdapter.fromJson(reader)
        4 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        5 -> {
          discountValue = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountValue",
              "value", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required checks run in constructor-argument order, so an object missing both amount and
    // type reports amount first.
    return DiscountInfo(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        maxAvailableDiscountValue = maxAvailableDiscountValue,
        originalValue = originalValue ?: throw Util.missingProperty("originalValue", "originalCost",
            reader),
        subscription = subscription,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        discountValue = discountValue ?: throw Util.missingProperty("discountValue", "value", reader),
        )
  }

  override fun toJson(writer: JsonWriter, value: DiscountInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("maxAvailableValue")
    // A null maxAvailableDiscountValue or subscription is still passed to its delegate; whether
    // the key then appears depends on the writer's null-serialization setting.
    maxAvailableDiscountValueAdapter.toJson(writer, value.maxAvailableDiscountValue)
    writer.name("originalCost")
    amountAdapter.toJson(writer, value.originalValue)
    writer.name("subscription")
    subscriptionAdapter.toJson(writer, value.subscription)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("value")
    amountAdapter.toJson(writer, value.discountValue)
    writer.endObject()
  }

  /**
   * Capacity 34 is the label's exact length: 21 characters of prefix, 12 for the class name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("DiscountInfo").append(')')
      }
}
