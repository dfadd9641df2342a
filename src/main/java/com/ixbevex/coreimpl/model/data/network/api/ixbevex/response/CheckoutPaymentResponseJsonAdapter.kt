/*
 * Converts CheckoutPaymentResponse to and from JSON with Moshi's streaming reader and writer.
 * Known keys are looked up in an options table. Status is decoded by an adapter for UploadStatus
 * taken from Moshi, and both gateway strings share one nullable string adapter. Only status is
 * enforced: the gateway fields stay null when they are absent or null in the JSON.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.state2.UploadStatus

class CheckoutPaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutPaymentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "gatewayResponseCode", "gatewayResponseMessage")

  private val statusAdapter: JsonAdapter<UploadStatus> = moshi.adapter(UploadStatus::class.java,
      emptySet(), "status")

  /**
   * This adapter is typed String?, so one adapter serves both optional gateway fields and may
   * return null without throwing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "gatewayResponseCode")

  override fun fromJson(reader: JsonReader): CheckoutPaymentResponse {
    var status: UploadStatus? = null
    var gatewayResponseCode: String? = null
    var gatewayResponseMessage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        // There is no null check here, so a JSON null and a missing key both leave the field null.
        1 -> gatewayResponseCode = stringAdapter.fromJson(reader)
        2 -> gatewayResponseMessage = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutPaymentResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        gatewayResponseCode = gatewayResponseCode,
        gatewayResponseMessage = gatewayResponseMessage)
  }

  override fun toJson(writer: JsonWriter, response: CheckoutPaymentResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, response.status)
    writer.name("gatewayResponseCode")
    // Null gateway values go to the string adapter unchanged; whether the key then appears in the
    // output depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, response.gatewayResponseCode)
    writer.name("gatewayResponseMessage")
    stringAdapter.toJson(writer, response.gatewayResponseMessage)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CheckoutPaymentResponse").append(')')
    }
}
