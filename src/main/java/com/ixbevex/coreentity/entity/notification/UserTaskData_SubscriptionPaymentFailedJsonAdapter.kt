/*
 * Reads and writes a SubscriptionPaymentFailed task payload as a JSON object with the keys
 * subscriptionId, paymentRequestId and failedReason. fromJson walks the object and stores each
 * known key in its own local, then checks the two ids and builds the value. toJson writes the
 * three keys back in a fixed order. Both directions share one String adapter and one reason
 * adapter, looked up from the Moshi instance once, when this adapter is built.
 */
package com.ixbevex.coreentity.entity.notification

import com.ixbevex.coreentity.entity.wallet.SubscriptionPaymentFailedReason

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_SubscriptionPaymentFailedJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserTaskData.SubscriptionPaymentFailed>() {
  /**
   * selectName returns the index of the matched key in this list, so this order must match the 0,
   * 1 and 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId",
      "paymentRequestId", "failedReason")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionId")

  private val failedReasonAdapter: JsonAdapter<SubscriptionPaymentFailedReason> =
      moshi.adapter(SubscriptionPaymentFailedReason::class.java, emptySet(), "failedReason")

  /**
   * The capacity is the exact length of the result: 21 + 38 + 1 = 60 characters.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("UserTaskData.SubscriptionPaymentFailed").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.SubscriptionPaymentFailed {
    var subscriptionId: String? = null
    var paymentRequestId: String? = null
    var failedReason: SubscriptionPaymentFailedReason? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscriptionId", "subscriptionId", reader)
        1 -> paymentRequestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentRequestId", "paymentRequestId", reader)
        // Unlike the ids, an explicit null is kept here, and an absent key also leaves
        // failedReason null, so this field is optional.
        2 -> failedReason = failedReasonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, after the whole object is consumed; a key that
    // appeared with null already threw inside the loop. A repeated key keeps its last value.
    return UserTaskData.SubscriptionPaymentFailed(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscriptionId", reader),
        paymentRequestId = paymentRequestId ?: throw Util.missingProperty("paymentRequestId",
            "paymentRequestId", reader),
        failedReason = failedReason
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.SubscriptionPaymentFailed?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value.subscriptionId)
    writer.name("paymentRequestId")
    stringAdapter.toJson(writer, value.paymentRequestId)
    writer.name("failedReason")
    failedReasonAdapter.toJson(writer, value.failedReason)
    writer.endObject()
  }
}
