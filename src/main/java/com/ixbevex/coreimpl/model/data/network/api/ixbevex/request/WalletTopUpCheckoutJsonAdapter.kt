/*
 * Converts WalletTopUpCheckout to and from a JSON object through Moshi, and both fields are
 * required. fromJson reads into local nullable variables, fails at once on an explicit null, and
 * checks for absent keys after the closing brace. toJson writes welleLor and then totalPayment.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class WalletTopUpCheckoutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalletTopUpCheckout>() {
  /**
   * Index order must match the when branches: 0 welleLor, 1 totalPayment.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("welleLor", "totalPayment")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "welleLor")

  /**
   * Moshi's built-in adapters do not cover BigDecimal, so the Moshi passed in needs one
   * registered, or this lookup throws while the adapter is being constructed. How the amount is
   * read and written depends on that registered adapter.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "totalPayment")

  override fun fromJson(reader: JsonReader): WalletTopUpCheckout {
    var welleLor: String? = null
    var totalPayment: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> welleLor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("welleLor", "welleLor", reader)
        1 -> totalPayment = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalPayment", "totalPayment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields must be present: {"welleLor":"x"} throws missingProperty for totalPayment.
    return WalletTopUpCheckout(
        welleLor = welleLor ?: throw Util.missingProperty("welleLor",
            "welleLor", reader),
        totalPayment = totalPayment ?: throw Util.missingProperty("totalPayment", "totalPayment",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WalletTopUpCheckout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("welleLor")
    stringAdapter.toJson(writer, value_.welleLor)
    writer.name("totalPayment")
    bigDecimalAdapter.toJson(writer, value_.totalPayment)
    writer.endObject()
  }

  /**
   * Capacity 41 is 21 prefix characters, 19 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WalletTopUpCheckout").append(')') }
}
