/*
 * Converts PaymentRequest.CreditCard to and from a JSON object with a boolean useWalletBalance and
 * a string cardId, each through its own Moshi adapter. Writing always emits useWalletBalance
 * before cardId, while reading accepts either order and skips other names. Both fields are
 * required: a missing or null value throws, so {"useWalletBalance": true} alone fails with a
 * missing cardId.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentRequest_CreditCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentRequest.CreditCard>() {
  /**
   * Index 0 is useWalletBalance and index 1 is cardId, matching the two branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("useWalletBalance", "cardId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isUseWalletBalance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardId")

  override fun toJson(writer: JsonWriter, value: PaymentRequest.CreditCard?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("useWalletBalance")
    booleanAdapter.toJson(writer, value.isUseWalletBalance)
    writer.name("cardId")
    stringAdapter.toJson(writer, value.cardId)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): PaymentRequest.CreditCard {
    var isUseWalletBalance: Boolean? = null
    var cardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isUseWalletBalance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUseWalletBalance", "useWalletBalance", reader)
        // A null cardId throws here, and a repeated key keeps the last value read.
        1 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId", "cardId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so when both fields are absent the error
    // names useWalletBalance.
    return PaymentRequest.CreditCard(
        isUseWalletBalance = isUseWalletBalance ?: throw Util.missingProperty("isUseWalletBalance",
            "useWalletBalance", reader),
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader)
    )
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PaymentRequest.CreditCard").append(')')
  }
}
