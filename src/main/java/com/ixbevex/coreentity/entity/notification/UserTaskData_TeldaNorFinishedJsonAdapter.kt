/*
 * Converts UserTaskData.TeldaNorFinished in both directions with a String adapter obtained from
 * Moshi once, at construction. fromJson collects orderId wherever it sits among the keys and skips
 * all others. It raises an error at the end if orderId never appeared. toJson refuses a null value
 * and otherwise writes a one-key object.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes TeldaNorFinished as a JSON object with a single required string field,
 * orderId.
 */
class UserTaskData_TeldaNorFinishedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskData.TeldaNorFinished>() {
  /**
   * orderId is the only registered name, so selectName yields 0 for it and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UserTaskData.TeldaNorFinished").append(')') }

  public override fun fromJson(reader: JsonReader): UserTaskData.TeldaNorFinished {
    var orderId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws unexpectedNull, so a TeldaNorFinished is never built with a
          // null orderId.
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskData.TeldaNorFinished(
      orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserTaskData.TeldaNorFinished?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.endObject()
  }
}
