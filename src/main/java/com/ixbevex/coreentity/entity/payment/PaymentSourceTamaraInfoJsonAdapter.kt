/*
 * Converts PaymentSourceTamaraInfo to and from JSON through the adapter Moshi provides for
 * MerchantAvailability. Reading accepts extra keys in any order and builds the object after
 * endObject. It requires availability to be present and non-null. Writing emits only that one key.
 */
package com.ixbevex.coreentity.entity.payment

import app.checkout.model2.MerchantAvailability
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * `JsonAdapter` for [PaymentSourceTamaraInfo].
 * A [JsonClass]-generated code that specifies how the `fromJson` and `toJson` functions work
 * to convert a [PaymentSourceTamaraInfo] to-and-from JSON format.
 **/
@Suppress("unused")
class PaymentSourceTamaraInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSourceTamaraInfo>() {

  /**
   * Single-entry table: selectName returns 0 for availability and -1 for every other key.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("availability")

  private val availabilityAdapter: JsonAdapter<MerchantAvailability> =
    moshi.adapter(MerchantAvailability::class.java, emptySet(), "availability")

  override fun fromJson(reader: JsonReader): PaymentSourceTamaraInfo {
    var availability: MerchantAvailability? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If availability occurs twice, the second value replaces the first.
        0 -> availability = availabilityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availability", "availability", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local is still null here only when the key never appeared, because a null value has
    // already thrown inside the loop.
    return PaymentSourceTamaraInfo(
        availability = availability ?: throw Util.missingProperty("availability", "availability",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentSourceTamaraInfo?) {
    // Writing a null top-level value throws. Wrapping the adapter with nullSafe() is the way to
    // allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availability")
    availabilityAdapter.toJson(writer, value.availability)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentSourceTamaraInfo)"
}
