/*
 * Converts PaymentSourceBrasaFenInfo to and from JSON, passing the availability value to whichever
 * adapter Moshi supplies for SimpleAvailability. fromJson scans the object and keeps the last
 * availability it sees, skipping every other key. It fails if the key was missing or null. toJson
 * writes that single field inside an object.
 */
package com.ixbevex.coreentity.entity.payment

import app.checkout.model2.SimpleAvailability
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * `JsonAdapter` for [PaymentSourceBrasaFenInfo].
 * A [JsonClass]-generated code that specifies how the `fromJson` and `toJson` functions work
 * to convert a [PaymentSourceBrasaFenInfo] to-and-from JSON format.
 **/
@Suppress("unused")
class PaymentSourceBrasaFenInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentSourceBrasaFenInfo>() {

  private val options: JsonReader.Options =
    JsonReader.Options.of("availability")

  private val availabilityAdapter: JsonAdapter<SimpleAvailability> =
    moshi.adapter(SimpleAvailability::class.java, emptySet(), "availability")

  /**
   * An empty object {} passes through the loop unchanged and then throws a missing-property error
   * for availability after endObject.
   */
  override fun fromJson(reader: JsonReader): PaymentSourceBrasaFenInfo {
    var availability: SimpleAvailability? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, instead of waiting for the presence check after the loop.
        0 -> availability = availabilityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availability", "availability", reader)
        -1 -> {
          // The unknown name and its entire value are both consumed, so the next hasNext call sees
          // the following key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentSourceBrasaFenInfo(
        availability = availability ?: throw Util.missingProperty("availability", "availability",
        reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentSourceBrasaFenInfo?) {
    // A null top-level value cannot be written. Callers that need it must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availability")
    availabilityAdapter.toJson(writer, value.availability)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PaymentSourceBrasaFenInfo)"
}
