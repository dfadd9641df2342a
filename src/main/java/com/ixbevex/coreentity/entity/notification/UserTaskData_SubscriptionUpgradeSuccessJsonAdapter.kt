/*
 * Converts a SubscriptionUpgradeSuccess payload to and from a JSON object with three required
 * strings: oldSubscriptionId, newSubscriptionId and paymentRequestId. Reading stores each known
 * key in its own local and skips unknown keys. It constructs the value only after the object
 * closes and all three keys are present and non-null. Writing emits the three keys in that order
 * through the single shared String adapter.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_SubscriptionUpgradeSuccessJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserTaskData.SubscriptionUpgradeSuccess>() {
  /**
   * selectName maps these keys to 0, 1 and 2 in this order, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oldSubscriptionId",
      "newSubscriptionId", "paymentRequestId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oldSubscriptionId")

  /**
   * 21 + 39 + 1 = 61, the exact label length.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("UserTaskData.SubscriptionUpgradeSuccess")
      .append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.SubscriptionUpgradeSuccess {
    var oldSubscriptionId: String? = null
    var newSubscriptionId: String? = null
    var paymentRequestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> oldSubscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "oldSubscriptionId", "oldSubscriptionId", reader)
        1 -> newSubscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "newSubscriptionId", "newSubscriptionId", reader)
        2 -> paymentRequestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "paymentRequestId", "paymentRequestId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so when several keys are absent the error names
    // oldSubscriptionId first.
    return UserTaskData.SubscriptionUpgradeSuccess(
        oldSubscriptionId = oldSubscriptionId ?: throw Util.missingProperty("oldSubscriptionId",
            "oldSubscriptionId", reader),
        newSubscriptionId = newSubscriptionId ?: throw Util.missingProperty("newSubscriptionId",
            "newSubscriptionId", reader),
        paymentRequestId = paymentRequestId ?: throw Util.missingProperty("paymentRequestId",
            "paymentRequestId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.SubscriptionUpgradeSuccess?) {
    // Throws rather than writing a JSON null for the whole payload.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oldSubscriptionId")
    stringAdapter.toJson(writer, value.oldSubscriptionId)
    writer.name("newSubscriptionId")
    stringAdapter.toJson(writer, value.newSubscriptionId)
    writer.name("paymentRequestId")
    stringAdapter.toJson(writer, value.paymentRequestId)
    writer.endObject()
  }
}
