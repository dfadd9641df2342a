/*
 * Converts between OrderPaymentDebtInProgress and a JSON object. The one required string key,
 * orderId, is read while all other keys are skipped, and it is written back as the object's only
 * key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerErrorInfoResponse_OrderPaymentDebtInProgressJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServerErrorInfoResponse.OrderPaymentDebtInProgress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * 72 is the exact length of the output: a 21-character prefix, the 50-character type name and
   * one parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("ServerErrorInfoResponse.OrderPaymentDebtInProgress").append(')')
  }

  override fun fromJson(reader: JsonReader): ServerErrorInfoResponse.OrderPaymentDebtInProgress {
    var orderId: String? = null
    // beginObject throws if the value is not a JSON object, so an array or a primitive never
    // reaches the key loop.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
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
    // This is reached only after endObject, so a missing orderId is reported once the whole object
    // has been consumed.
    return ServerErrorInfoResponse.OrderPaymentDebtInProgress(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ServerErrorInfoResponse.OrderPaymentDebtInProgress?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.endObject()
  }
}
