/*
 * Maps the Payment object between JSON and PaymentConfirmationInfo.Payment. totalAmount goes
 * through Moshi's adapter for BigDecimal, vat through the adapter for VatInfo, and paymentParts
 * through a list adapter built for List<PaymentPart>. totalAmount and paymentParts must be present
 * and non-null, while vat may be absent or null and is stored as read.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PaymentConfirmationInfo_PaymentJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentConfirmationInfo.Payment>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("totalAmount", "vat", "paymentParts")

  private val totalAmountAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "totalAmount")

  /**
   * Typed as nullable because vat is optional; a null from it is kept as it is rather than
   * rejected.
   */
  private val vatAdapter: JsonAdapter<PaymentConfirmationInfo.VatInfo?> =
      moshi.adapter(PaymentConfirmationInfo.VatInfo::class.java, emptySet(), "vat")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi returns a List adapter that
   * converts each element with the PaymentPart adapter rather than as an untyped value.
   */
  private val paymentPartsAdapter: JsonAdapter<List<PaymentPart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaymentPart::class.java),
      emptySet(), "paymentParts")

  override fun toJson(writer: JsonWriter, value_: PaymentConfirmationInfo.Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalAmount")
    totalAmountAdapter.toJson(writer, value_.totalAmount)
    writer.name("vat")
    vatAdapter.toJson(writer, value_.vat)
    writer.name("paymentParts")
    paymentPartsAdapter.toJson(writer, value_.paymentParts)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentConfirmationInfo.Payment {
    var totalAmount: BigDecimal? = null
    var vat: PaymentConfirmationInfo.VatInfo? = null
    var paymentParts: List<PaymentPart>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalAmount = totalAmountAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalAmount", "totalAmount", reader)
        }
        1 -> vat = vatAdapter.fromJson(reader)
        2 -> {
          // An empty JSON array becomes an empty list and passes this check; only null or a
          // missing key is rejected.
          paymentParts = paymentPartsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paymentParts", "paymentParts", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentConfirmationInfo.Payment(
        totalAmount = totalAmount ?: throw
            Util.missingProperty("totalAmount", "totalAmount", reader),
        vat = vat,
        paymentParts = paymentParts ?: throw
            Util.missingProperty("paymentParts", "paymentParts", reader)
    )
  }

  /**
   * 53 is the exact length: 21 for the prefix, 31 for PaymentConfirmationInfo.Payment and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PaymentConfirmationInfo.Payment").append(')') }
}
