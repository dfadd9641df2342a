/*
 * Maps UserTaskData.LoyaltyLevelHasChanged, which carries no fields, to and from an empty JSON
 * object. fromJson accepts any object and ignores every key in it, and toJson always writes {}.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserTaskData_LoyaltyLevelHasChangedJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserTaskData.LoyaltyLevelHasChanged>() {
  /**
   * No names are registered, so selectName returns -1 for every key and each one is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("UserTaskData.LoyaltyLevelHasChanged").append(')') }

  public override fun fromJson(reader: JsonReader): UserTaskData.LoyaltyLevelHasChanged {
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
    // A new instance is built on every read, since nothing read from the JSON goes into it.
    return UserTaskData.LoyaltyLevelHasChanged()
  }

  public override fun toJson(writer: JsonWriter, value: UserTaskData.LoyaltyLevelHasChanged?): Unit
      {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
