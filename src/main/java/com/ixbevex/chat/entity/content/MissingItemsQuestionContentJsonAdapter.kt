/*
 * Converts MissingItemsQuestionContent to and from a JSON object with Moshi. Reading stores each
 * of the four keys in a nullable local, chosen by its index in the options table. The object is
 * built only after the reader leaves the JSON object. Writing emits all four keys in a fixed
 * order. The three string fields share one delegate adapter, and the language field uses Moshi's
 * adapter for Language.
 */
package com.ixbevex.chat.entity.content

import com.ixbevex.coreentity.entity.locale.Language
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MissingItemsQuestionContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<MissingItemsQuestionContent>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is title, 1 is actionTitle, 2 is
   * orderId and 3 is language.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "actionTitle", "orderId",
      "language")

  /**
   * This one String adapter serves title, actionTitle and orderId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
      emptySet(), "language")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("MissingItemsQuestionContent").append(')') }

  public override fun fromJson(reader: JsonReader): MissingItemsQuestionContent {
    var title: String? = null
    var actionTitle: String? = null
    var orderId: String? = null
    var language: Language? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, and a key that appears twice keeps its last value.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> actionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionTitle",
            "actionTitle", reader)
        2 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        3 -> language = languageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws a missing-property error, so a partial payload is rejected.
    return MissingItemsQuestionContent(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        actionTitle = actionTitle ?: throw Util.missingProperty("actionTitle", "actionTitle",
            reader),
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MissingItemsQuestionContent?): Unit {
    // Null input throws, so callers writing nullable values must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("actionTitle")
    stringAdapter.toJson(writer, value_.actionTitle)
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("language")
    languageAdapter.toJson(writer, value_.language)
    writer.endObject()
  }
}
