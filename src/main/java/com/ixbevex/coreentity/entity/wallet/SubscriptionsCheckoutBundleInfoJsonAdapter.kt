/*
 * Reads and writes SubscriptionsCheckoutBundleInfo as a JSON object with Moshi. Keys are matched
 * by index into options, values are kept in locals, and the object is built only after endObject.
 * price, pricePerPeriod and periods must be present and non-null; remainingDays may be null or
 * missing. toJson always writes all four keys.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class SubscriptionsCheckoutBundleInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionsCheckoutBundleInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("price", "pricePerPeriod",
      "periods", "remainingDays")

  /**
   * Shared by price and pricePerPeriod.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "price")

  /**
   * Int::class.java is the primitive int, used for the required periods, while integerAdapter
   * below uses the boxed Integer so a JSON null for remainingDays can be read as null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "periods")

  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "remainingDays")

  /**
   * 53 = 21 for the prefix with its parenthesis, 31 for the type name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SubscriptionsCheckoutBundleInfo")
      .append(')')
      }


  override fun fromJson(reader: JsonReader): SubscriptionsCheckoutBundleInfo {
    var price: BigDecimal? = null
    var pricePerPeriod: BigDecimal? = null
    var periods: Int? = null
    var remainingDays: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        1 -> pricePerPeriod = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pricePerPeriod",
            "pricePerPeriod", reader)
        2 -> periods = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("periods",
            "periods", reader)
        3 -> remainingDays = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys fail in argument order: for {"price":1} the error names pricePerPeriod.
    return SubscriptionsCheckoutBundleInfo(
        price = price ?: throw Util.missingProperty("price", "price", reader),
        pricePerPeriod = pricePerPeriod ?: throw Util.missingProperty("pricePerPeriod",
            "pricePerPeriod", reader),
        periods = periods ?: throw Util.missingProperty("periods", "periods", reader),
        remainingDays = remainingDays,
    )
  }


  override fun toJson(writer: JsonWriter, value: SubscriptionsCheckoutBundleInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value.price)
    writer.name("pricePerPeriod")
    bigDecimalAdapter.toJson(writer, value.pricePerPeriod)
    writer.name("periods")
    intAdapter.toJson(writer, value.periods)
    writer.name("remainingDays")
    integerAdapter.toJson(writer, value.remainingDays)
    writer.endObject()
  }
}
