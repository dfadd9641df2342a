/*
 * Converts PaymentRequest.Empty to and from a JSON object holding only the boolean
 * useWalletBalance, stored in Kotlin as isUseWalletBalance. Even this variant must carry the flag:
 * {} throws a missing-property error, and a null flag throws an unexpected-null error. Unknown
 * names are skipped rather than rejected.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentRequest_EmptyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentRequest.Empty>() {
  private val options: JsonReader.Options = JsonReader.Options.of("useWalletBalance")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isUseWalletBalance")

  override fun toJson(writer: JsonWriter, value: PaymentRequest.Empty?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("useWalletBalance")
    booleanAdapter.toJson(writer, value.isUseWalletBalance)
    writer.endObject()
  }

  /**
   * Parsing needs the reader positioned at an object start, and beginObject throws otherwise.
   * endObject consumes the closing brace, so the reader is left just after this object.
   */
  override fun fromJson(reader: JsonReader): PaymentRequest.Empty {
    var isUseWalletBalance: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isUseWalletBalance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUseWalletBalance", "useWalletBalance", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentRequest.Empty(
        isUseWalletBalance = isUseWalletBalance ?: throw Util.missingProperty("isUseWalletBalance",
            "useWalletBalance", reader)
    )
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PaymentRequest.Empty").append(')')
  }
}
