/*
 * Converts AnswerOption to and from a JSON object. fromJson reads each recognised key into a local
 * variable and builds the entity only after endObject, so a required field that never appears is
 * reported at the end, not mid-stream. toJson writes the three keys in a fixed order. action is
 * neither read nor written, so a decoded option always has action set to null.
 */
package com.ixbevex.chat.domain.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class AnswerOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnswerOption>() {
  /**
   * selectName returns an index into this list, and the when branches in fromJson depend on that
   * order: 0 is id, 1 is text, 2 is statBotAnswerId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "statBotAnswerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "statBotAnswerId")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AnswerOption").append(')') }

  public override fun fromJson(reader: JsonReader): AnswerOption {
    var id: String? = null
    var text: String? = null
    var statBotAnswerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws here at once, while a key that never appears is
        // caught only after the loop; a repeated key overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        // Both a JSON null and an absent key leave this as null, with no error.
        2 -> statBotAnswerId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AnswerOption(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        statBotAnswerId = statBotAnswerId
    )
  }

  /**
   * A null value is rejected instead of being written as JSON null; callers who need null support
   * wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: AnswerOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("statBotAnswerId")
    nullableStringAdapter.toJson(writer, value_.statBotAnswerId)
    writer.endObject()
  }
}
