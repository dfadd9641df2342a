/*
 * Converts SelectorAnswerContent to and from a JSON object holding one answers array. fromJson
 * reads the array through a list adapter that decodes each element as an AnswerOption. It throws
 * if the key is null or never appears. toJson writes the same single key back.
 */
package com.ixbevex.chat.domain.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class SelectorAnswerContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelectorAnswerContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("answers")

  /**
   * Each element goes through the AnswerOption adapter from the same Moshi instance, so element
   * rules apply here too, such as a required id and text.
   */
  private val answersAdapter: JsonAdapter<List<AnswerOption>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, AnswerOption::class.java), emptySet(), "answers")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SelectorAnswerContent").append(')') }

  public override fun fromJson(reader: JsonReader): SelectorAnswerContent {
    var answers: List<AnswerOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here; if the key appears twice, the last array wins.
        0 -> answers = answersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
            "answers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with answers still null only when the key was absent, as in {} which throws
    // missingProperty.
    return SelectorAnswerContent(
        answers = answers ?: throw Util.missingProperty("answers", "answers", reader)
    )
  }

  /**
   * A null value is rejected; nullSafe() is the way to allow it.
   */
  public override fun toJson(writer: JsonWriter, value_: SelectorAnswerContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answers")
    answersAdapter.toJson(writer, value_.answers)
    writer.endObject()
  }
}
