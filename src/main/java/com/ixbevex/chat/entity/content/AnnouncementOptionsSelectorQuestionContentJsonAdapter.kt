/*
 * Maps AnnouncementOptionsSelectorQuestionContent to and from a flat JSON object. fromJson fills
 * one local per key while it streams the object and skips unknown keys. Once the object ends, it
 * builds the instance and throws for any required field left unset. toJson writes all ten keys in
 * the fixed order of the options list. Adapters are reused across fields of the same type, for
 * example one String adapter serves all three titles.
 */
package com.ixbevex.chat.entity.content

import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.chat.domain.entity.content.AnswerOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AnnouncementOptionsSelectorQuestionContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AnnouncementOptionsSelectorQuestionContent>() {
  /**
   * Positions in this list are the branch numbers in fromJson, so reordering the names means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle",
      "actionTitle", "maxCountSelectedAnswers", "answers", "header", "language",
      "announcementTtlSec", "disableInputFieldTtlSec", "statBotQuestionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Shared by maxCountSelectedAnswers and announcementTtlSec.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxCountSelectedAnswers")

  /**
   * Asks Moshi for an adapter of the parameterized type List<AnswerOption>, so each element goes
   * through the AnswerOption adapter that Moshi resolves.
   */
  private val answersAdapter: JsonAdapter<List<AnswerOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnswerOption::class.java,
      ), emptySet(), "answers")

  private val headerAdapter: JsonAdapter<AnnouncementOrderHeader?> =
      moshi.adapter(AnnouncementOrderHeader::class.java, emptySet(), "header")

  private val languageAdapter: JsonAdapter<Language> = moshi.adapter(Language::class.java,
      emptySet(), "language")

  /**
   * javaObjectType requests the boxed Long, which is what allows the value to be null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "disableInputFieldTtlSec")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "statBotQuestionId")

  /**
   * Each local starts as null, so after the loop a null means the key never appeared. A repeated
   * key simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): AnnouncementOptionsSelectorQuestionContent {
    var title: String? = null
    var subTitle: String? = null
    var actionTitle: String? = null
    var maxCountSelectedAnswers: Int? = null
    var answers: List<AnswerOption>? = null
    var header: AnnouncementOrderHeader? = null
    var language: Language? = null
    var announcementTtlSec: Int? = null
    var disableInputFieldTtlSec: Long? = null
    var statBotQuestionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields reject an explicit JSON null here with unexpectedNull. An absent key is
        // caught later with missingProperty.
        0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
            reader)
        1 -> subTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subTitle",
            "subTitle", reader)
        2 -> actionTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("actionTitle",
            "actionTitle", reader)
        3 -> maxCountSelectedAnswers = intAdapter.fromJson(reader) ?:
            throw unexpectedNull("maxCountSelectedAnswers", "maxCountSelectedAnswers", reader)
        4 -> answers = answersAdapter.fromJson(reader) ?: throw unexpectedNull("answers", "answers",
            reader)
        // The three nullable fields accept a JSON null and stay null when absent, without any
        // error.
        5 -> header = headerAdapter.fromJson(reader)
        6 -> language = languageAdapter.fromJson(reader) ?: throw unexpectedNull("language",
            "language", reader)
        7 -> announcementTtlSec = intAdapter.fromJson(reader) ?: throw unexpectedNull(
            "announcementTtlSec", "announcementTtlSec", reader)
        8 -> disableInputFieldTtlSec = nullableLongAdapter.fromJson(reader)
        9 -> statBotQuestionId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in parameter order, so the first missing field in this list is
    // the one reported.
    return AnnouncementOptionsSelectorQuestionContent(
        title = title ?: throw missingProperty("title", "title", reader),
        subTitle = subTitle ?: throw missingProperty("subTitle", "subTitle", reader),
        actionTitle = actionTitle ?: throw missingProperty("actionTitle", "actionTitle", reader),
        maxCountSelectedAnswers = maxCountSelectedAnswers ?: throw missingProperty(
            "maxCountSelectedAnswers", "maxCountSelectedAnswers", reader),
        answers = answers ?: throw missingProperty("answers", "answers", reader),
        header = header,
        language = language ?: throw missingProperty("language", "language", reader),
        announcementTtlSec = announcementTtlSec ?: throw missingProperty("announcementTtlSec",
            "announcementTtlSec", reader),
        disableInputFieldTtlSec = disableInputFieldTtlSec,
        statBotQuestionId = statBotQuestionId
    )
  }

  /**
   * A null value throws instead of writing JSON null. The nullable fields still hand their nulls
   * to their own adapters.
   */
  override fun toJson(writer: JsonWriter, value: AnnouncementOptionsSelectorQuestionContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value.subTitle)
    writer.name("actionTitle")
    stringAdapter.toJson(writer, value.actionTitle)
    writer.name("maxCountSelectedAnswers")
    intAdapter.toJson(writer, value.maxCountSelectedAnswers)
    writer.name("answers")
    answersAdapter.toJson(writer, value.answers)
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.name("language")
    languageAdapter.toJson(writer, value.language)
    writer.name("announcementTtlSec")
    intAdapter.toJson(writer, value.announcementTtlSec)
    writer.name("disableInputFieldTtlSec")
    nullableLongAdapter.toJson(writer, value.disableInputFieldTtlSec)
    writer.name("statBotQuestionId")
    nullableStringAdapter.toJson(writer, value.statBotQuestionId)
    writer.endObject()
  }

  /**
   * 64 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AnnouncementOptionsSelectorQuestionContent").append(')')
       }
}
