/*
 * Converts a PaymentPart.Card to and from a JSON object with the keys "amount" and "card", using
 * BigDecimal and CreditCard adapters fetched from Moshi at construction. Reading fills local
 * variables key by key and builds the Card only after the closing brace, so a missing or null card
 * fails while a missing amount does not.
 */
package com.ixbevex.coreentity.entity.payment

import com.ixbevex.coreentity.entity.payment.PaymentPart.Card
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.math.BigDecimal

public class PaymentPart_CardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Card>() {
  /**
   * selectName returns 0 for "amount", 1 for "card" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "card")

  private val amountAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter<BigDecimal?>(BigDecimal::class.java, emptySet(), "amount")

  private val cardAdapter: JsonAdapter<CreditCard?> =
      moshi.adapter<CreditCard?>(CreditCard::class.java, emptySet(), "card")

  /**
   * Capacity 38 matches the text: 21 prefix characters, 16 for PaymentPart.Card and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PaymentPart.Card").append(')') }

  public override fun fromJson(reader: JsonReader): Card {
    var amount: BigDecimal? = null
    var card: CreditCard? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = amountAdapter.fromJson(reader)
        // An explicit JSON null under "card" throws at once, and both names in the error are
        // "card".
        1 -> card = cardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("card", "card",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Card(
        amount = amount,
        card = card ?: throw Util.missingProperty("card", "card", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: Card?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value.amount)
    writer.name("card")
    cardAdapter.toJson(writer, value.card)
    writer.endObject()
  }
}
