/*
 * Converts PaymentConfirmationInfo to and from a JSON object. Each field is handed to an adapter
 * that Moshi supplies for its type, so the Payment and BrasaFenConfirmationInfo objects are read
 * and written by their own adapters, nested inside this one. The three field adapters are fetched
 * once in the constructor and reused by every call. Reading accepts keys in any order and checks
 * required fields only after the closing brace, while writing emits all three keys in a fixed
 * order.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for PaymentConfirmationInfo; confirmationType and paymentInfo are required, brasaFen
 * may be absent or null.
 */
class PaymentConfirmationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentConfirmationInfo>() {
  /**
   * Keep this list in step with fromJson: selectName returns the index of the matched string, so
   * 0, 1 and 2 there depend on this order, and any other name gives -1.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("confirmationType", "paymentInfo", "brasaFen")

  private val confirmationTypeAdapter:
      JsonAdapter<PaymentConfirmationInfo.ConfirmationType> =
      moshi.adapter(PaymentConfirmationInfo.ConfirmationType::class.java, emptySet(),
      "confirmationType")

  private val paymentInfoAdapter: JsonAdapter<PaymentConfirmationInfo.Payment> =
      moshi.adapter(PaymentConfirmationInfo.Payment::class.java, emptySet(), "paymentInfo")

  private val brasaFenAdapter:
      JsonAdapter<PaymentConfirmationInfo.BrasaFenConfirmationInfo> =
      moshi.adapter(PaymentConfirmationInfo.BrasaFenConfirmationInfo::class.java, emptySet(),
      "brasaFen")

  /**
   * A null root throws instead of writing JSON null; callers that need a nullable value use the
   * nullSafe() wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: PaymentConfirmationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmationType")
    confirmationTypeAdapter.toJson(writer, value_.confirmationType)
    writer.name("paymentInfo")
    paymentInfoAdapter.toJson(writer, value_.paymentInfo)
    // brasaFen is always written, so a null value is emitted as an explicit JSON null rather than
    // left out.
    writer.name("brasaFen")
    brasaFenAdapter.toJson(writer, value_.brasaFen)
    writer.endObject()
  }

  /**
   * If a key repeats, the later value overwrites the earlier one. An explicit null for a required
   * field fails at once through unexpectedNull, while a missing one fails through missingProperty
   * only after the whole object has been consumed; both report the reader's path.
   */
  override fun fromJson(reader: JsonReader): PaymentConfirmationInfo {
    var confirmationType: PaymentConfirmationInfo.ConfirmationType? = null
    var paymentInfo: PaymentConfirmationInfo.Payment? = null
    var brasaFen: PaymentConfirmationInfo.BrasaFenConfirmationInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          confirmationType = confirmationTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("confirmationType", "confirmationType", reader)
        }
        1 -> {
          paymentInfo = paymentInfoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentInfo", "paymentInfo", reader)
        }
        // A null or absent brasaFen is accepted and passed through as null.
        2 -> brasaFen = brasaFenAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName drops the unmatched key and skipValue drops its entire
          // value, nested objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentConfirmationInfo(
        confirmationType = confirmationType ?: throw
            Util.missingProperty("confirmationType", "confirmationType", reader),
        paymentInfo = paymentInfo ?: throw
            Util.missingProperty("paymentInfo", "paymentInfo", reader),
        brasaFen = brasaFen
    )
  }

  /**
   * The capacity of 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PaymentConfirmationInfo").append(')') }
}
