/*
 * Reads and writes CashAvailability as a two-key JSON object, mapping the JSON key
 * cashAvailability to the property availabilityStatus. fromJson requires that key to be present
 * and non-null. maxAllowedCashPayment may be absent or null, and either way becomes null. toJson
 * writes both keys in the same order.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.checkout.model2.AvailabilityReason
import java.math.BigDecimal

public class CashAvailabilityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CashAvailability>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cashAvailability",
      "maxAllowedCashPayment")

  private val availabilityStatusAdapter: JsonAdapter<AvailabilityReason> =
      moshi.adapter(AvailabilityReason::class.java, emptySet(), "availabilityStatus")

  /**
   * Moshi has no built-in BigDecimal adapter, so the Moshi passed in must have one registered or
   * construction fails.
   */
  private val maxAllowedCashPaymentAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "maxAllowedCashPayment")

  public override fun fromJson(reader: JsonReader): CashAvailability {
    var availabilityStatus: AvailabilityReason? = null
    var maxAllowedCashPayment: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Errors name both the Kotlin property and the JSON key, availabilityStatus and
        // cashAvailability, because the two differ here.
        0 -> availabilityStatus = availabilityStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("availabilityStatus", "cashAvailability", reader)
        1 -> maxAllowedCashPayment = maxAllowedCashPaymentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing cashAvailability is reported only after the whole object, unknown keys included,
    // has been consumed.
    return CashAvailability(
        availabilityStatus = availabilityStatus ?: throw Util.missingProperty("availabilityStatus",
            "cashAvailability", reader),
        maxAllowedCashPayment = maxAllowedCashPayment
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CashAvailability?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cashAvailability")
    availabilityStatusAdapter.toJson(writer, value_.availabilityStatus)
    writer.name("maxAllowedCashPayment")
    maxAllowedCashPaymentAdapter.toJson(writer, value_.maxAllowedCashPayment)
    writer.endObject()
  }

  /**
   * 38 is 21 for the prefix, 16 for CashAvailability and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CashAvailability").append(')') }
}
