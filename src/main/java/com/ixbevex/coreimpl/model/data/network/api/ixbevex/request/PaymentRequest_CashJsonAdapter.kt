/*
 * Converts PaymentRequest.Cash to and from {"useWalletBalance": <boolean>}, the same shape as
 * Empty and BrasaFen, so the JSON alone does not tell these variants apart. toJson rejects a null
 * value and writes the single field. fromJson reads names until the object ends, keeps the
 * boolean, and skips other names and their values. It builds Cash only after endObject has
 * consumed the closing brace.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentRequest_CashJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentRequest.Cash>() {
  private val options: JsonReader.Options = JsonReader.Options.of("useWalletBalance")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isUseWalletBalance")

  override fun toJson(writer: JsonWriter, value: PaymentRequest.Cash?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("useWalletBalance")
    booleanAdapter.toJson(writer, value.isUseWalletBalance)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentRequest.Cash {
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
    return PaymentRequest.Cash(
        isUseWalletBalance = isUseWalletBalance ?: throw Util.missingProperty("isUseWalletBalance",
            "useWalletBalance", reader)
    )
  }

  /**
   * Capacity 41 is 21 for "GeneratedJsonAdapter(", 19 for "PaymentRequest.Cash" and 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentRequest.Cash").append(')')
  }
}
