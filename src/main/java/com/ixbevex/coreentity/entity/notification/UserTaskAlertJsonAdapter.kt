/*
 * Converts UserTaskAlert to and from a JSON object with the keys title, text and sound. Reading
 * matches each key to its index in the options table, skips unknown keys with their values, and
 * keeps the last value of a repeated key. Only title is required. A null title fails immediately
 * and a missing one fails after the object closes, while text and sound just stay null. Writing
 * names the keys in the order title, text, sound.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskAlertJsonAdapter(moshi: Moshi) : JsonAdapter<UserTaskAlert>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "text", "sound")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * One adapter serves both text and sound, since the two share the same type and nullability.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UserTaskAlert").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskAlert {
    var title: String? = null
    var text: String? = null
    var sound: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> sound = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskAlert(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        text = text,
        sound = sound
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskAlert?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("sound")
    nullableStringAdapter.toJson(writer, value.sound)
    writer.endObject()
  }
}
