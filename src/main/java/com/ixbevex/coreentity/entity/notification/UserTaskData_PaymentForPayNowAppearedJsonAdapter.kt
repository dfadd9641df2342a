/*
 * Reads and writes UserTaskData.PaymentForPayNowAppeared as a JSON object with one string key,
 * "orderId". The options table drives the matching of names during reading, the String adapter
 * parses and emits the value, and unknown keys are dropped without error.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_PaymentForPayNowAppearedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserTaskData.PaymentForPayNowAppeared>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  /**
   * The third argument names the field for Moshi's error messages if this adapter lookup fails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "orderId")

  /**
   * Sized for 21 prefix characters, 37 type-name characters and the closing parenthesis, 59 in
   * all.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("UserTaskData.PaymentForPayNowAppeared").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.PaymentForPayNowAppeared {
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "orderId" appears twice, each value passes this null check and the last one wins.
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
    // With an empty object {} the loop never runs and this throws as a missing property.
    return UserTaskData.PaymentForPayNowAppeared(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  /**
   * Null input throws, so callers that may pass null need the nullSafe wrapper named in the
   * message.
   */
  override fun toJson(writer: JsonWriter, value: UserTaskData.PaymentForPayNowAppeared?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.endObject()
  }
}
