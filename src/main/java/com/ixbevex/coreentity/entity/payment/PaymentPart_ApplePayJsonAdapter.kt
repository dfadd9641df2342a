/*
 * Reads and writes a PaymentPart.ApplePay as a JSON object whose only known key is "amount". The
 * amount is handed to a BigDecimal adapter that is fetched from the Moshi instance once, at
 * construction.
 */
package com.ixbevex.coreentity.entity.payment

import com.ixbevex.coreentity.entity.payment.PaymentPart.ApplePay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

public class PaymentPart_ApplePayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApplePay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  private val amountAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "amount")

  /**
   * Capacity 42 is the exact length of the result: 21 prefix characters, 20 for
   * PaymentPart.ApplePay and one closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentPart.ApplePay").append(')') }

  public override fun fromJson(reader: JsonReader): ApplePay {
    // Stays null if "amount" is absent, and a later duplicate key overwrites an earlier one.
    var amount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = amountAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApplePay(
        amount = amount,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: ApplePay?): Unit {
    // A null ApplePay is rejected instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
