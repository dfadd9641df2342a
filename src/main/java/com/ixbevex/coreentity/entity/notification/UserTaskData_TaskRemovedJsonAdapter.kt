/*
 * Converts a TaskRemoved payload to and from a JSON object with one required string key, taskId;
 * any other key is skipped on read.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_TaskRemovedJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserTaskData.TaskRemoved>() {
  private val options: JsonReader.Options = JsonReader.Options.of("taskId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "taskId")

  /**
   * 21 + 24 + 1 = 46, the exact label length.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserTaskData.TaskRemoved").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.TaskRemoved {
    var taskId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"taskId":null} fails here and names taskId; {} gets through the loop and fails at the
        // missing-property check instead.
        0 -> taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId",
            "taskId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the unknown key's whole value, so a nested object or array under an
          // unknown key is passed over in one call.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskData.TaskRemoved(
        taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.TaskRemoved?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taskId")
    stringAdapter.toJson(writer, value.taskId)
    writer.endObject()
  }
}
