/*
 * Converts a SubscriptionPaymentSuccess payload to and from a JSON object holding two required
 * strings, subscriptionId and paymentRequestId. Reading collects each known key into a local,
 * skips the rest, and builds the value only once the object is closed. Writing emits both keys in
 * the same order. One String adapter serves both fields.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_SubscriptionPaymentSuccessJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserTaskData.SubscriptionPaymentSuccess>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId",
      "paymentRequestId")

  /**
   * Named after subscriptionId but also used for paymentRequestId, since both fields are plain
   * strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionId")

  /**
   * 21 + 39 + 1 = 61 characters, the exact label length.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("UserTaskData.SubscriptionPaymentSuccess")
      .append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.SubscriptionPaymentSuccess {
    var subscriptionId: String? = null
    var paymentRequestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscriptionId", "subscriptionId", reader)
        // If paymentRequestId appears twice, the later value overwrites the earlier one.
        1 -> paymentRequestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentRequestId", "paymentRequestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-key checks, so the reader has left the object;
    // {"subscriptionId":"a"} gets this far and then throws for paymentRequestId.
    reader.endObject()
    return UserTaskData.SubscriptionPaymentSuccess(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscriptionId", reader),
        paymentRequestId = paymentRequestId ?: throw Util.missingProperty("paymentRequestId",
            "paymentRequestId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.SubscriptionPaymentSuccess?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value.subscriptionId)
    writer.name("paymentRequestId")
    stringAdapter.toJson(writer, value.paymentRequestId)
    writer.endObject()
  }
}
