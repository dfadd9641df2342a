/*
 * Reads and writes WalletBalanceChange as a JSON object with four keys. fromJson fills one
 * nullable local per key while scanning, skips keys it does not know and throws as soon as any
 * known key holds null. After the closing brace, it throws for the first required key that never
 * appeared. toJson writes the same four keys in the order of options.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import com.ixbevex.coreentity.entity.locale.Currency
import java.math.BigDecimal

class WalletBalanceChangeJsonAdapter(moshi: Moshi) : JsonAdapter<WalletBalanceChange>() {
  /**
   * Positions 0 to 3 in this list are the branch numbers in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oldBalance", "newBalance",
      "balanceDifference", "currency")

  /**
   * This adapter is shared by all three amounts; its label names oldBalance, though it also reads
   * newBalance and balanceDifference.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "oldBalance")

  private val currencyAdapter: JsonAdapter<Currency> =
      moshi.adapter(Currency::class.java, emptySet(), "currency")

  override fun toString(): String = "GeneratedJsonAdapter(${"WalletBalanceChange"})"

  override fun fromJson(reader: JsonReader): WalletBalanceChange? {
    var oldBalance: BigDecimal? = null
    var newBalance: BigDecimal? = null
    var balanceDifference: BigDecimal? = null
    var currency: Currency? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A body with an extra key such as "note" gets -1 here, and skipValue then discards its
      // whole value, nested objects included.
      when (reader.selectName(options)) {
        0 -> oldBalance = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("oldBalance",
            "oldBalance", reader)
        1 -> newBalance = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("newBalance",
            "newBalance", reader)
        2 -> balanceDifference = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull(
            "balanceDifference", "balanceDifference", reader)
        3 -> currency = currencyAdapter.fromJson(reader) ?: throw unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If newBalance and currency are both absent, newBalance is reported, because the arguments
    // are checked top to bottom.
    return WalletBalanceChange(
        oldBalance = oldBalance ?: throw missingProperty("oldBalance", "oldBalance", reader),
        newBalance = newBalance ?: throw missingProperty("newBalance", "newBalance", reader),
        balanceDifference = balanceDifference ?: throw missingProperty("balanceDifference",
            "balanceDifference", reader),
        currency = currency ?: throw missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WalletBalanceChange?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Amounts are written through the same BigDecimal adapter used for reading, so their text form
    // depends on that adapter.
    writer.beginObject()
    writer.name("oldBalance")
    bigDecimalAdapter.toJson(writer, value.oldBalance)
    writer.name("newBalance")
    bigDecimalAdapter.toJson(writer, value.newBalance)
    writer.name("balanceDifference")
    bigDecimalAdapter.toJson(writer, value.balanceDifference)
    writer.name("currency")
    currencyAdapter.toJson(writer, value.currency)
    writer.endObject()
  }
}
