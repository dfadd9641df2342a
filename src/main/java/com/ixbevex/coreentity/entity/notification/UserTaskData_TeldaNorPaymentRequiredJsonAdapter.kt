/*
 * Reads and writes UserTaskData.TeldaNorPaymentRequired as a JSON object with two required string
 * fields, orderId and paymentRequestId. Both fields go through one String adapter obtained from
 * Moshi at construction. fromJson collects the two values in any key order, skips unknown keys and
 * checks for absent ones only after the object is closed. toJson writes both keys in a fixed
 * order.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_TeldaNorPaymentRequiredJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskData.TeldaNorPaymentRequired>() {
  /**
   * orderId maps to index 0 and paymentRequestId to index 1 in the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "paymentRequestId")

  /**
   * Shared by both fields even though it is registered under orderId, since both are non-null
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("UserTaskData.TeldaNorPaymentRequired")
      .append(')') }

  public override fun fromJson(reader: JsonReader): UserTaskData.TeldaNorPaymentRequired {
    var orderId: String? = null
    var paymentRequestId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }
        1 -> {
          paymentRequestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentRequestId",
              "paymentRequestId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required: {"orderId":"a"} fails here with missingProperty for
    // paymentRequestId.
    return UserTaskData.TeldaNorPaymentRequired(
      orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
      paymentRequestId = paymentRequestId ?: throw Util.missingProperty("paymentRequestId",
          "paymentRequestId", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: UserTaskData.TeldaNorPaymentRequired?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("paymentRequestId")
    stringAdapter.toJson(writer, value.paymentRequestId)
    writer.endObject()
  }
}
