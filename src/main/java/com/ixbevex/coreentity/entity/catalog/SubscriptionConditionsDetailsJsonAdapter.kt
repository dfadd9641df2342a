/*
 * Reads and writes SubscriptionConditionsDetails as a JSON object with three required fields.
 * fromJson collects discountType, discountAmount and minBasketCost into nullable locals in
 * whatever order they arrive and skips unknown names. It builds the object only after endObject
 * and throws if any field is null or absent. toJson writes the same three names in a fixed order.
 * The Moshi instance passed to the constructor must supply adapters for the enum and for
 * BigDecimal, because both are looked up once here.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SubscriptionConditionsDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionConditionsDetails>() {
  /**
   * selectName returns the index of the matched name in this list (0 discountType, 1
   * discountAmount, 2 minBasketCost) or -1, so this order must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("discountType", "discountAmount",
      "minBasketCost")

  private val discountTypeAdapter: JsonAdapter<SubscriptionConditionsDetails.DiscountType> =
      moshi.adapter(SubscriptionConditionsDetails.DiscountType::class.java, emptySet(),
      "discountType")

  /**
   * One BigDecimal adapter serves both amount fields.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "discountAmount")

  public override fun toString(): String = buildString(capacity = 51) {
      append("GeneratedJsonAdapter(").append("SubscriptionConditionsDetails").append(')') }

  public override fun fromJson(reader: JsonReader): SubscriptionConditionsDetails {
    var discountType: SubscriptionConditionsDetails.DiscountType? = null
    var discountAmount: BigDecimal? = null
    var minBasketCost: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"discountType":"PERCENTAGE","discountAmount":10} leaves minBasketCost null, so
        // the loop ends normally and missingProperty throws at the build step below.
        0 -> discountType = discountTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("discountType", "discountType", reader)
        1 -> discountAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountAmount",
            "discountAmount", reader)
        2 -> minBasketCost = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minBasketCost",
            "minBasketCost", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionConditionsDetails(
        discountType = discountType ?: throw Util.missingProperty("discountType", "discountType",
            reader),
        discountAmount = discountAmount ?: throw Util.missingProperty("discountAmount",
            "discountAmount", reader),
        minBasketCost = minBasketCost ?: throw Util.missingProperty("minBasketCost", "minBasketCost",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SubscriptionConditionsDetails?) {
    // To write a null, wrap the adapter with nullSafe(), which handles null before this method is
    // reached.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("discountType")
    discountTypeAdapter.toJson(writer, value.discountType)
    writer.name("discountAmount")
    bigDecimalAdapter.toJson(writer, value.discountAmount)
    writer.name("minBasketCost")
    bigDecimalAdapter.toJson(writer, value.minBasketCost)
    writer.endObject()
  }
}
