/*
 * Converts FormParameter to and from a JSON object with a title and a language, both required.
 * fromJson matches names against options, decodes title with the String adapter and hands language
 * to its own delegate, then builds the result after endObject. Unknown keys are skipped. toJson
 * writes title, then language.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.locale.Language

internal class FormParameterJsonAdapter(moshi: Moshi) : JsonAdapter<FormParameter>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "language")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Parsing Language is left to whatever adapter Moshi registers for that type.
   */
  private val languageAdapter: JsonAdapter<Language> =
      moshi.adapter(Language::class.java, emptySet(), "language")

  /**
   * 35 = 21 prefix characters + 13 for the class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FormParameter").append(')') }

  override fun fromJson(reader: JsonReader): FormParameter {
    var title: String? = null
    var language: Language? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // A null language throws at once with the field name and reader path, instead of waiting
        // until construction.
        1 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"title":"x"} passes the loop but throws missingProperty for language here.
    return FormParameter(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormParameter?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("language")
    languageAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
