/*
 * Converts Feedback to and from a JSON object in which only rating is required and reasons and
 * comment may be absent or null. fromJson reads keys in any order, skips unknown ones and checks
 * for rating after the closing brace, and toJson writes all three keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Feedback>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "reasons", "comment")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "rating")

  private val reasonsAdapter: JsonAdapter<Set<String>> = moshi.adapter<Set<String>>(Types.newParameterizedType(Set::class.java, String::class.java),
      emptySet(), "reasons")

  private val commentAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "comment")

  /**
   * The capacity 30 is the exact length: 21 prefix characters, 8 for Feedback and 1 parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Feedback").append(')') }

  override fun fromJson(reader: JsonReader): Feedback {
    var rating: Int? = null
    var reasons: Set<String>? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Only rating rejects null; for reasons and comment, a null or missing key leaves the
        // value null.
        0 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating",
            reader)
        1 -> reasons = reasonsAdapter.fromJson(reader)
        2 -> comment = commentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Feedback(
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        reasons = reasons,
        comment = comment
        )
  }

  override fun toJson(writer: JsonWriter, value_: Feedback?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    intAdapter.toJson(writer, value_.rating)
    // A null reasons or comment is passed through as a JSON null, and the writer's serializeNulls
    // setting decides whether the key appears at all.
    writer.name("reasons")
    reasonsAdapter.toJson(writer, value_.reasons)
    writer.name("comment")
    commentAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
