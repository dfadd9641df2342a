/*
 * Converts OrderConfirmation to and from JSON with three delegate adapters, one per field. All
 * three fields are nullable, so reading accepts an object with any subset of the keys, even an
 * empty one. It skips unknown keys and never throws for a missing value. Writing emits the three
 * keys in declaration order.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.Eta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderConfirmationJsonAdapter(moshi: Moshi) : JsonAdapter<OrderConfirmation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("etaForTimeSlotsAndSuspendedOrders",
      "etaMultiplier", "etaForNow")

  private val nullableDeliveryEtaAdapter: JsonAdapter<DeliveryEta?> =
      moshi.adapter(DeliveryEta::class.java, emptySet(), "etaForTimeSlotsAndSuspendedOrders")

  /**
   * javaObjectType asks for the boxed Float adapter, which can yield null; the primitive float
   * adapter would reject a JSON null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "etaMultiplier")

  private val nullableEtaAdapter: JsonAdapter<Eta?> = moshi.adapter(Eta::class.java, emptySet(),
      "etaForNow")

  override fun fromJson(reader: JsonReader): OrderConfirmation {
    var etaForTimeSlotsAndSuspendedOrders: DeliveryEta? = null
    var etaMultiplier: Float? = null
    var etaForNow: Eta? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> etaForTimeSlotsAndSuspendedOrders = nullableDeliveryEtaAdapter.fromJson(reader)
        // A JSON null here stays null rather than defaulting to 0.
        1 -> etaMultiplier = nullableFloatAdapter.fromJson(reader)
        2 -> etaForNow = nullableEtaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderConfirmation(
        etaForTimeSlotsAndSuspendedOrders,
        etaMultiplier,
        etaForNow
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderConfirmation?) {
    // Without nullSafe(), a null OrderConfirmation fails here before anything is written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("etaForTimeSlotsAndSuspendedOrders")
    nullableDeliveryEtaAdapter.toJson(writer, value.etaForTimeSlotsAndSuspendedOrders)
    writer.name("etaMultiplier")
    nullableFloatAdapter.toJson(writer, value.etaMultiplier)
    writer.name("etaForNow")
    nullableEtaAdapter.toJson(writer, value.etaForNow)
    writer.endObject()
  }

  override fun toString(): String {
    // 39 = 21 prefix characters + 17 for the name + 1 for the parenthesis, which is the exact
    // output length.
    return StringBuilder(39).append("GeneratedJsonAdapter(").append("OrderConfirmation").append(')').toString()
  }
}
