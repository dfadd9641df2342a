/*
 * Converts PaymentRequest.BrasaFen to and from a JSON object with one boolean, useWalletBalance,
 * which maps to the Kotlin property isUseWalletBalance. The boolean adapter comes from Moshi at
 * construction with the primitive Boolean type. Reading skips unknown names and throws if the flag
 * is missing or null, so false must be sent explicitly rather than omitted.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentRequest_BrasaFenJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentRequest.BrasaFen>() {
  private val options: JsonReader.Options = JsonReader.Options.of("useWalletBalance")

  /**
   * The last argument names the Kotlin property, isUseWalletBalance, while the JSON key stays
   * useWalletBalance.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isUseWalletBalance")

  override fun toJson(writer: JsonWriter, value: PaymentRequest.BrasaFen?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("useWalletBalance")
    booleanAdapter.toJson(writer, value.isUseWalletBalance)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentRequest.BrasaFen {
    var isUseWalletBalance: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // unexpectedNull gets both names, the Kotlin property and the JSON key, so an input of
        // {"useWalletBalance": null} fails here.
        0 -> isUseWalletBalance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUseWalletBalance", "useWalletBalance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentRequest.BrasaFen(
        isUseWalletBalance = isUseWalletBalance ?: throw Util.missingProperty("isUseWalletBalance",
            "useWalletBalance", reader)
    )
  }

  /**
   * 43 is the exact length of "GeneratedJsonAdapter(PaymentRequest.BrasaFen)".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PaymentRequest.BrasaFen").append(')')
  }
}
