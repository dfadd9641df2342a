/*
 * Converts a VAT entry between a JSON object and PaymentConfirmationInfo.VatInfo, delegating each
 * field to the adapter Moshi returns for its type. type must be present and non-null. value may be
 * missing or null and then stays null, so a VatInfo can carry a type with no amount.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PaymentConfirmationInfo_VatInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentConfirmationInfo.VatInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val typeAdapter: JsonAdapter<PaymentConfirmationInfo.VatInfo.VatType> =
      moshi.adapter(PaymentConfirmationInfo.VatInfo.VatType::class.java, emptySet(), "type")

  /**
   * Declared as nullable because value is optional; its result is assigned without a null check.
   */
  private val valueAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "value")

  override fun toJson(writer: JsonWriter, value_: PaymentConfirmationInfo.VatInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  /**
   * Example: {"value":…} alone fails with missingProperty for type after endObject, while
   * {"type":…} alone yields value = null.
   */
  override fun fromJson(reader: JsonReader): PaymentConfirmationInfo.VatInfo {
    var type: PaymentConfirmationInfo.VatInfo.VatType? = null
    var value: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "type", reader)
        }
        1 -> value = valueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentConfirmationInfo.VatInfo(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value
    )
  }

  /**
   * 53 is the exact length: 21 for the prefix, 31 for PaymentConfirmationInfo.VatInfo and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("PaymentConfirmationInfo.VatInfo").append(')') }
}
