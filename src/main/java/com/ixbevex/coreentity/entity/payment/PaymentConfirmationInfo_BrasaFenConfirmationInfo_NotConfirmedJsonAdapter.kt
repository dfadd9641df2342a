/*
 * Handles the NotConfirmed object nested inside BrasaFenConfirmationInfo. It carries two parts,
 * timeouts and otp, each converted by the adapter Moshi returns for BrasaFenTimeouts and
 * BrasaFenOtp. It has no optional field, so fromJson rejects both an explicit null and a missing
 * key for either part. toJson writes both keys in that order.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentConfirmationInfo_BrasaFenConfirmationInfo_NotConfirmedJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentConfirmationInfo.BrasaFenConfirmationInfo.NotConfirmed>() {
  /**
   * selectName maps timeouts to 0 and otp to 1, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeouts", "otp")

  private val timeoutsAdapter: JsonAdapter<BrasaFenTimeouts> =
      moshi.adapter(BrasaFenTimeouts::class.java, emptySet(), "timeouts")

  private val otpAdapter: JsonAdapter<BrasaFenOtp> = moshi.adapter(BrasaFenOtp::class.java, emptySet(),
      "otp")

  override fun toJson(writer: JsonWriter,
      value_: PaymentConfirmationInfo.BrasaFenConfirmationInfo.NotConfirmed?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeouts")
    timeoutsAdapter.toJson(writer, value_.timeouts)
    writer.name("otp")
    otpAdapter.toJson(writer, value_.otp)
    writer.endObject()
  }

  /**
   * Example: {"otp":…} alone passes the loop, then throws missingProperty for timeouts after
   * endObject. Unknown keys are skipped, and a repeated key keeps its last value.
   */
  override
      fun fromJson(reader: JsonReader): PaymentConfirmationInfo.BrasaFenConfirmationInfo.NotConfirmed
      {
    var timeouts: BrasaFenTimeouts? = null
    var otp: BrasaFenOtp? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> timeouts = timeoutsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timeouts", "timeouts", reader)
        1 -> otp = otpAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("otp", "otp", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentConfirmationInfo.BrasaFenConfirmationInfo.NotConfirmed(
        timeouts = timeouts ?: throw Util.missingProperty("timeouts", "timeouts",
            reader),
        otp = otp ?: throw Util.missingProperty("otp", "otp", reader)
    )
  }

  override fun toString(): String = buildString(81) {
      append("GeneratedJsonAdapter(").append("PaymentConfirmationInfo.BrasaFenConfirmationInfo.NotConfirmed").append(')') }
}
