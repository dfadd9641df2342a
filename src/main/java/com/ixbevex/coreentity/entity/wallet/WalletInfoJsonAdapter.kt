/*
 * Maps WalletInfo to and from a JSON object with two keys, passing the nested balance object to
 * whichever Balance adapter the Moshi instance supplies. Reading rejects a null for either key at
 * once, and a missing key only after the object closes; unknown keys are skipped. Writing always
 * emits balance and then hasAvailableSubscriptions.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class WalletInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WalletInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("balance",
      "hasAvailableSubscriptions")

  private val balanceAdapter: JsonAdapter<Balance> = moshi.adapter(Balance::class.java, emptySet(),
      "balance")

  /**
   * This adapter is requested for the primitive boolean type, so the value must be a JSON true or
   * false rather than null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasAvailableSubscriptions")

  override fun toString(): String = "GeneratedJsonAdapter(${"WalletInfo"})"

  override fun fromJson(reader: JsonReader): WalletInfo? {
    var balance: Balance? = null
    var hasAvailableSubscriptions: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> balance = balanceAdapter.fromJson(reader) ?: throw unexpectedNull("balance", "balance",
            reader)
        // A hasAvailableSubscriptions of false is a real value and is kept; only a JSON null
        // throws.
        1 -> hasAvailableSubscriptions = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
            "hasAvailableSubscriptions", "hasAvailableSubscriptions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // balance is checked first, so an empty object {} reports balance as the missing key.
    return WalletInfo(
        balance = balance ?: throw missingProperty("balance", "balance", reader),
        hasAvailableSubscriptions = hasAvailableSubscriptions ?: throw missingProperty(
            "hasAvailableSubscriptions", "hasAvailableSubscriptions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: WalletInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    balanceAdapter.toJson(writer, value.balance)
    writer.name("hasAvailableSubscriptions")
    booleanAdapter.toJson(writer, value.hasAvailableSubscriptions)
    writer.endObject()
  }
}
