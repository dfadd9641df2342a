/*
 * Turns a JSON object holding an "orderId" string into UserTaskData.OrderCompleted and back, using
 * Moshi's streaming reader and writer. Reading matches each name against the options table and
 * hands the value to the String adapter; the object is built only after the closing brace.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_OrderCompletedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserTaskData.OrderCompleted>() {
  /**
   * Index 0 of this table selects the orderId branch in fromJson, and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "orderId")

  /**
   * Capacity 49 is the 21-character prefix plus the 27-character type name plus one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserTaskData.OrderCompleted").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.OrderCompleted {
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here rather than leaving orderId unset, and a repeated key overwrites
        // the earlier value.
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
    // Runs only after the whole object is read, so a key that never appeared fails here as a
    // missing property.
    return UserTaskData.OrderCompleted(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.OrderCompleted?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.endObject()
  }
}
