/*
 * Reads and writes MinBasketCost as a JSON object with two required BigDecimal keys, minBasketCost
 * and costToReachMinBasket, both handled by one adapter fetched from Moshi. fromJson accepts the
 * keys in any order, skips unknown ones, and throws if either key is absent or null. toJson always
 * writes minBasketCost before costToReachMinBasket.
 */
package com.ixbevex.core.okhttp.impl.response

import com.ixbevex.core.okhttp.impl.response.ServerErrorInfoResponse.MinBasketCost
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class ServerErrorInfoResponse_MinBasketCostJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MinBasketCost>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minBasketCost",
      "costToReachMinBasket")

  /**
   * One adapter serves both fields because they share a type, even though the field name given to
   * Moshi is only the first field's.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
    moshi.adapter(BigDecimal::class.java, emptySet(), "minBasketCost")

  public override fun toString(): String =
      "GeneratedJsonAdapter(ServerErrorInfoResponse.MinBasketCost)"

  override fun fromJson(reader: JsonReader): MinBasketCost {
    var minBasketCost: BigDecimal? = null
    var costToReachMinBasket: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"costToReachMinBasket":5.5,"minBasketCost":20} matches index 1 and then index 0,
      // giving MinBasketCost(20, 5.5).
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 ->
          minBasketCost = bigDecimalAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("minBasketCost", "minBasketCost", reader)
        1 ->
          costToReachMinBasket = bigDecimalAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("costToReachMinBasket", "costToReachMinBasket", reader)
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is read, so a missing key fails here rather
    // than inside the loop.
    return MinBasketCost(
        minBasketCost = minBasketCost ?: throw Util.missingProperty("minBasketCost", "minBasketCost", reader),
        costToReachMinBasket = costToReachMinBasket ?:
            throw Util.missingProperty("costToReachMinBasket", "costToReachMinBasket", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MinBasketCost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minBasketCost")
    bigDecimalAdapter.toJson(writer, value_.minBasketCost)
    writer.name("costToReachMinBasket")
    bigDecimalAdapter.toJson(writer, value_.costToReachMinBasket)
    writer.endObject()
  }
}
