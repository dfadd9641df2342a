/*
 * Converts between OrderPaymentDebtFailed and a JSON object with one required string key, orderId.
 * Keys are read in any order, unknown keys are skipped, and a null or absent orderId is rejected.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerErrorInfoResponse_OrderPaymentDebtFailedJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServerErrorInfoResponse.OrderPaymentDebtFailed>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * 68 is the exact length of the output: a 21-character prefix, the 46-character type name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("ServerErrorInfoResponse.OrderPaymentDebtFailed").append(')')
  }

  override fun fromJson(reader: JsonReader): ServerErrorInfoResponse.OrderPaymentDebtFailed {
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null fails immediately. If orderId appears twice, the later value wins.
            orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                "orderId", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServerErrorInfoResponse.OrderPaymentDebtFailed(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ServerErrorInfoResponse.OrderPaymentDebtFailed?) {
    // A null input throws instead of writing JSON null. Callers that need nulls wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.endObject()
  }
}
