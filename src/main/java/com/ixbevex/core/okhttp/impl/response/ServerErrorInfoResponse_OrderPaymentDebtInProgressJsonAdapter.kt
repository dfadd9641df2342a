/*
 * Moshi converter between ServerErrorInfoResponse.OrderPaymentDebtInProgress and a JSON object
 * carrying a single required orderId string. fromJson loops over the object's names, stores
 * orderId, discards unknown names with their values, and checks for orderId only after the object
 * is closed; toJson emits exactly one name. One String adapter, taken from the Moshi given to the
 * constructor, serves both directions.
 */
package com.ixbevex.core.okhttp.impl.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ServerErrorInfoResponse_OrderPaymentDebtInProgressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServerErrorInfoResponse.OrderPaymentDebtInProgress>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  override fun fromJson(reader: JsonReader):
      ServerErrorInfoResponse.OrderPaymentDebtInProgress {
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for orderId, the only option, and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServerErrorInfoResponse.OrderPaymentDebtInProgress(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ServerErrorInfoResponse.OrderPaymentDebtInProgress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }

  /**
   * The capacity 72 only pre-sizes the builder; the returned string is the same at any capacity.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(")
      append("ServerErrorInfoResponse.OrderPaymentDebtInProgress")
      append(')')
  }
}
