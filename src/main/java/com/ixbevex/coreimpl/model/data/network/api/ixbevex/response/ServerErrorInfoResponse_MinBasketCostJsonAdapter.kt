/*
 * Converts between MinBasketCost and a JSON object that must hold two decimal keys. Both keys go
 * through one shared BigDecimal adapter. fromJson accepts the keys in any order, lets a repeated
 * key overwrite the earlier value and skips unknown keys. It checks that both keys were present
 * only once the object is closed. toJson always writes minBasketCost before costToReachMinBasket.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ServerErrorInfoResponse_MinBasketCostJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServerErrorInfoResponse.MinBasketCost>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minBasketCost",
      "costToReachMinBasket")

  /**
   * Moshi's built-in adapters do not cover BigDecimal. The Moshi passed in must supply one, or
   * this lookup fails when the adapter is constructed.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "minBasketCost")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("ServerErrorInfoResponse.MinBasketCost").append(')')
  }

  override fun fromJson(reader: JsonReader): ServerErrorInfoResponse.MinBasketCost {
    var minBasketCost: BigDecimal? = null
    var costToReachMinBasket: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, 0 or 1. Any other key returns -1 and is
      // skipped together with its value.
      when (reader.selectName(options)) {
        0 -> {
            minBasketCost = bigDecimalAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("minBasketCost", "minBasketCost", reader)
        }
        1 -> {
            costToReachMinBasket = bigDecimalAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("costToReachMinBasket", "costToReachMinBasket", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws and names the first absent property. minBasketCost is checked before
    // costToReachMinBasket, so if both are absent, only minBasketCost is reported.
    return ServerErrorInfoResponse.MinBasketCost(
        minBasketCost = minBasketCost ?: throw Util.missingProperty("minBasketCost",
            "minBasketCost", reader), costToReachMinBasket = costToReachMinBasket ?: throw
        Util.missingProperty("costToReachMinBasket", "costToReachMinBasket", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ServerErrorInfoResponse.MinBasketCost?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minBasketCost")
    bigDecimalAdapter.toJson(writer, value.minBasketCost)
    writer.name("costToReachMinBasket")
    bigDecimalAdapter.toJson(writer, value.costToReachMinBasket)
    writer.endObject()
  }
}
