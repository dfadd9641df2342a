/*
 * Converts a SubscriptionProlongationRequiredForce payload to and from a JSON object with one
 * required string key, subscriptionId; unknown keys are skipped on read.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_SubscriptionProlongationRequiredForceJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserTaskData.SubscriptionProlongationRequiredForce>() {
  private val options: JsonReader.Options = JsonReader.Options.of("subscriptionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subscriptionId")

  /**
   * 21 + 50 + 1 = 72, the exact label length.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("UserTaskData.SubscriptionProlongationRequiredForce")
      .append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.SubscriptionProlongationRequiredForce {
    var subscriptionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null subscriptionId throws here; an absent one throws after the loop, so
        // both cases fail, but with different messages.
        0 -> subscriptionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "subscriptionId", "subscriptionId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has dropped the unknown key, and skipValue now drops its whole value, nested
          // objects included; without both calls the loop would fall out of step with the name and
          // value pairs.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskData.SubscriptionProlongationRequiredForce(
        subscriptionId = subscriptionId ?: throw Util.missingProperty("subscriptionId",
            "subscriptionId", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value: UserTaskData.SubscriptionProlongationRequiredForce?) {
    // Writing null is refused outright rather than emitting a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("subscriptionId")
    stringAdapter.toJson(writer, value.subscriptionId)
    writer.endObject()
  }
}
