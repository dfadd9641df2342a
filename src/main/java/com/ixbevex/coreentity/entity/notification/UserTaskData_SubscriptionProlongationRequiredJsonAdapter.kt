/*
 * Converts a SubscriptionProlongationRequired payload to and from a JSON object with two required
 * strings, subscriptionId and bundleId. fromJson gathers both keys in any order, ignores unknown
 * ones, and rejects the object if either key is null or absent. toJson writes subscriptionId
 * first, then bundleId.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_SubscriptionProlongationRequiredJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserTaskData.SubscriptionProlongationRequired>() {
  /**
   * Position in this list is the branch index: subscriptionId is 0 and bundleId is 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId", "bundleId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionId")

  /**
   * 21 + 45 + 1 = 67, the exact label length.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("UserTaskData.SubscriptionProlongationRequired")
      .append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.SubscriptionProlongationRequired {
    var subscriptionId: String? = null
    var bundleId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscriptionId", "subscriptionId", reader)
        // For {"bundleId":"b","subscriptionId":"s"} the loop takes branch 1 and then branch 0,
        // giving the same value as the opposite order.
        1 -> bundleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleId",
            "bundleId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"subscriptionId":"s"} reaches this point with bundleId still null and throws the
    // missing-property error for bundleId.
    return UserTaskData.SubscriptionProlongationRequired(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscriptionId", reader),
        bundleId = bundleId ?: throw Util.missingProperty("bundleId", "bundleId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.SubscriptionProlongationRequired?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value.subscriptionId)
    writer.name("bundleId")
    stringAdapter.toJson(writer, value.bundleId)
    writer.endObject()
  }
}
