/*
 * Turns a PaymentPart.Wallet into a JSON object with a single "amount" field and back. Reading
 * accepts keys in any order, ignores unknown ones and leaves amount null when it is absent.
 * Writing rejects a null Wallet.
 */
package com.ixbevex.coreentity.entity.payment

import com.ixbevex.coreentity.entity.payment.PaymentPart.Wallet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal

public class PaymentPart_WalletJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Wallet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount")

  private val amountAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "amount")

  /**
   * 40 = 21 prefix characters + 18 for PaymentPart.Wallet + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PaymentPart.Wallet").append(')') }

  public override fun fromJson(reader: JsonReader): Wallet {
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
    // Example: {"amount": 5, "x": 1} yields a Wallet holding whatever amountAdapter parsed from 5,
    // after "x" has been skipped.
    return Wallet(
        amount = amount,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Wallet?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
