/*
 * Reads and writes a SubscriptionPaymentRequired payload, a JSON object whose only known key is
 * paymentRequestId; other keys are skipped on read and never written.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_SubscriptionPaymentRequiredJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserTaskData.SubscriptionPaymentRequired>() {
  /**
   * Index 0 of this list is the branch that stores paymentRequestId; selectName yields -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentRequestId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentRequestId")

  /**
   * 21 + 40 + 1 = 62, the exact length of the label, so the builder never grows.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("UserTaskData.SubscriptionPaymentRequired")
      .append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.SubscriptionPaymentRequired {
    var paymentRequestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once and names the property, rather than falling through to the
        // missing-key check below.
        0 -> paymentRequestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentRequestId", "paymentRequestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskData.SubscriptionPaymentRequired(
        paymentRequestId = paymentRequestId ?: throw Util.missingProperty("paymentRequestId",
            "paymentRequestId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.SubscriptionPaymentRequired?) {
    // Only a non-null payload can be written; callers that need null output must wrap the adapter,
    // as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentRequestId")
    stringAdapter.toJson(writer, value.paymentRequestId)
    writer.endObject()
  }
}
