/*
 * Converts FeedbackReason to and from a JSON object with three required string keys, all handled
 * by a single string adapter. fromJson reads keys in any order, skips unknown ones and checks for
 * missing keys after the closing brace, and toJson writes id, name and analyticsName in that
 * order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedbackReasonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackReason>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "analyticsName")

  /**
   * Shared by all three fields, since they have the same type and no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * The capacity 36 is the exact length: 21 prefix characters, 14 for FeedbackReason and 1
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FeedbackReason").append(')') }

  override fun fromJson(reader: JsonReader): FeedbackReason {
    var id: String? = null
    var name: String? = null
    var analyticsName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        2 -> analyticsName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("analyticsName", "analyticsName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"a","name":"b"} is read to the end and then throws missingProperty for
    // analyticsName; "analyticsName": null would already have thrown inside the loop.
    return FeedbackReason(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        analyticsName = analyticsName ?:
            throw Util.missingProperty("analyticsName", "analyticsName", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackReason?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("analyticsName")
    stringAdapter.toJson(writer, value_.analyticsName)
    writer.endObject()
  }
}
