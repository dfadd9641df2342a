/*
 * Converts UserTaskData.ClientBalanceChanged, which carries no fields, to and from JSON. Reading
 * accepts any object and discards all of its keys, and writing produces the empty object {}.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserTaskData_ClientBalanceChangedJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserTaskData.ClientBalanceChanged>() {
  /**
   * With no names in the table, selectName returns -1 for every key, so only the skip branch below
   * is ever taken.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UserTaskData.ClientBalanceChanged").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.ClientBalanceChanged {
    // The input must still be an object, so an array or a string fails here.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskData.ClientBalanceChanged(
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.ClientBalanceChanged?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
