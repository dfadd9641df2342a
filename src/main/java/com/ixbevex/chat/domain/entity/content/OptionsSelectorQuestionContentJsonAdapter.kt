/*
 * Converts OptionsSelectorQuestionContent to and from a JSON object. fromJson fills one nullable
 * local per property, matching keys by index through options. It then checks required values after
 * endObject. The answers array is decoded element by element through whatever adapter the Moshi
 * instance holds for AnswerOption. toJson writes all seven keys in a fixed order. Nothing here
 * checks maxCountSelectedAnswers against the size of answers.
 */
package com.ixbevex.chat.domain.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class OptionsSelectorQuestionContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OptionsSelectorQuestionContent>() {
  /**
   * The indices 0 to 6 in fromJson follow this order, so adding or reordering a name means
   * updating the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle",
      "actionTitle", "maxCountSelectedAnswers", "answers", "disableInputFieldTtlSec",
      "statBotQuestionId")

  /**
   * This one String adapter serves title, subTitle and actionTitle.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxCountSelectedAnswers")

  /**
   * A single adapter for List<AnswerOption> that hands each array element to the AnswerOption
   * adapter.
   */
  private val answersAdapter: JsonAdapter<List<AnswerOption>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, AnswerOption::class.java), emptySet(), "answers")

  /**
   * javaObjectType asks for the boxed Long, so a JSON null decodes to null instead of failing as a
   * primitive long would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "disableInputFieldTtlSec")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "statBotQuestionId")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("OptionsSelectorQuestionContent").append(')') }

  public override fun fromJson(reader: JsonReader): OptionsSelectorQuestionContent {
    var title: String? = null
    var subTitle: String? = null
    var actionTitle: String? = null
    // Kept as Int? rather than Int, so a missing key can be told apart from a value of 0.
    var maxCountSelectedAnswers: Int? = null
    var answers: List<AnswerOption>? = null
    var disableInputFieldTtlSec: Long? = null
    var statBotQuestionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle",
            "subTitle", reader)
        2 -> actionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionTitle",
            "actionTitle", reader)
        // JSON null throws at once; a non-null number is read through Moshi's int adapter.
        3 -> maxCountSelectedAnswers = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("maxCountSelectedAnswers", "maxCountSelectedAnswers", reader)
        // An empty array is accepted and yields an empty list; only null or absence is an error.
        4 -> answers = answersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers",
            "answers", reader)
        5 -> disableInputFieldTtlSec = nullableLongAdapter.fromJson(reader)
        6 -> statBotQuestionId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are skipped with their whole value, including nested objects or
          // arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example,
    // {"title":"A","subTitle":"B","actionTitle":"C","maxCountSelectedAnswers":2,"answers":[]}
    // builds an entity with both optional fields null. Dropping "answers" from that input throws
    // missingProperty here.
    return OptionsSelectorQuestionContent(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader),
        actionTitle = actionTitle ?: throw Util.missingProperty("actionTitle", "actionTitle",
            reader),
        maxCountSelectedAnswers = maxCountSelectedAnswers ?: throw
            Util.missingProperty("maxCountSelectedAnswers", "maxCountSelectedAnswers", reader),
        answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
        disableInputFieldTtlSec = disableInputFieldTtlSec,
        statBotQuestionId = statBotQuestionId
    )
  }

  /**
   * A null value throws instead of being written; use nullSafe() when the value may be null.
   */
  public override fun toJson(writer: JsonWriter, value_: OptionsSelectorQuestionContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("actionTitle")
    stringAdapter.toJson(writer, value_.actionTitle)
    writer.name("maxCountSelectedAnswers")
    intAdapter.toJson(writer, value_.maxCountSelectedAnswers)
    writer.name("answers")
    answersAdapter.toJson(writer, value_.answers)
    writer.name("disableInputFieldTtlSec")
    nullableLongAdapter.toJson(writer, value_.disableInputFieldTtlSec)
    writer.name("statBotQuestionId")
    nullableStringAdapter.toJson(writer, value_.statBotQuestionId)
    writer.endObject()
  }
}
