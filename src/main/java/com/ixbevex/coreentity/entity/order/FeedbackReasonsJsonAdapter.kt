/*
 * Converts FeedbackReasons to and from a JSON object whose five keys each hold a list of reasons.
 * Reading walks the object key by key, matches each name against a fixed option table, and parses
 * matched values with one shared list adapter. Every key must be present and non-null, or reading
 * fails. Writing emits all five keys in a fixed order through the same list adapter.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackReasonsJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackReasons>() {
  /**
   * selectName returns the position of the name in this table, so the when branches 0 to 4 in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oneStar", "twoStars",
      "threeStars", "fourStars", "fiveStars")

  /**
   * One adapter serves all five fields because they share the same type; the "oneStar" argument
   * only names the field in lookup errors.
   */
  private val listOfFeedbackReasonAdapter: JsonAdapter<List<FeedbackReason>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedbackReason::class.java),
      emptySet(), "oneStar")

  override fun fromJson(reader: JsonReader): FeedbackReasons {
    var oneStar: List<FeedbackReason>? = null
    var twoStars: List<FeedbackReason>? = null
    var threeStars: List<FeedbackReason>? = null
    var fourStars: List<FeedbackReason>? = null
    var fiveStars: List<FeedbackReason>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key throws right away; if a key repeats, the later value replaces
        // the earlier one.
        0 -> oneStar = listOfFeedbackReasonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("oneStar", "oneStar", reader)
        1 -> twoStars = listOfFeedbackReasonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("twoStars", "twoStars", reader)
        2 -> threeStars = listOfFeedbackReasonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("threeStars", "threeStars", reader)
        3 -> fourStars = listOfFeedbackReasonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fourStars", "fourStars", reader)
        4 -> fiveStars = listOfFeedbackReasonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fiveStars", "fiveStars", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name is consumed first, then the whole value including any nested objects, so the
          // loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the object closes, so a missing key is caught even when the
    // other keys parsed; for example, an object without "fiveStars" throws here.
    return FeedbackReasons(
        oneStar ?: throw Util.missingProperty("oneStar", "oneStar", reader),
        twoStars ?: throw Util.missingProperty("twoStars", "twoStars", reader),
        threeStars ?: throw Util.missingProperty("threeStars", "threeStars", reader),
        fourStars ?: throw Util.missingProperty("fourStars", "fourStars", reader),
        fiveStars ?: throw Util.missingProperty("fiveStars", "fiveStars", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: FeedbackReasons?) {
    // Null values are refused here; wrapping this adapter with nullSafe() writes them as JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oneStar")
    listOfFeedbackReasonAdapter.toJson(writer, value.oneStar)
    writer.name("twoStars")
    listOfFeedbackReasonAdapter.toJson(writer, value.twoStars)
    writer.name("threeStars")
    listOfFeedbackReasonAdapter.toJson(writer, value.threeStars)
    writer.name("fourStars")
    listOfFeedbackReasonAdapter.toJson(writer, value.fourStars)
    writer.name("fiveStars")
    listOfFeedbackReasonAdapter.toJson(writer, value.fiveStars)
    writer.endObject()
  }

  override fun toString(): String {
    // The capacity 37 equals the output length: 21 characters of prefix, 15 of the class name and
    // one closing parenthesis.
    return StringBuilder(37).append("GeneratedJsonAdapter(").append("FeedbackReasons").append(')').toString()
  }
}
