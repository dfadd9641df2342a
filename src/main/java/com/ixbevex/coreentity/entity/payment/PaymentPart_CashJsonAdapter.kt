/*
 * Reads and writes a PaymentPart.Cash as a JSON object with the single key "amount", and skips any
 * other keys on read. The BigDecimal adapter comes from the Moshi instance once, at construction.
 */
package com.ixbevex.coreentity.entity.payment

import com.ixbevex.coreentity.entity.payment.PaymentPart.Cash
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

public class PaymentPart_CashJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Cash>() {
  /**
   * selectName gives 0 for "amount" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  private val amountAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "amount")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PaymentPart.Cash").append(')') }

  public override fun fromJson(reader: JsonReader): Cash {
    var amount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = amountAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the key, and skipValue then drops its value, including
          // any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Cash(
        amount = amount,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Cash?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    // The "amount" key is written even when amount is null, and what follows it is up to
    // amountAdapter.
    amountAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
