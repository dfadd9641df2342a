/*
 * Reads and writes FeedbackData as a JSON object with the keys merchantFeedback, driverFeedback
 * and isDriverPreferred. Nested Feedback objects and the Boolean flag go to adapters fetched once
 * from Moshi at construction. fromJson loops over the keys in any order, skips unknown names, and
 * collects values into local nullables. It checks driverFeedback only when building the result.
 * toJson writes all three keys every time, including null values.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FeedbackDataJsonAdapter(
  moshi: Moshi,
  ) : JsonAdapter<FeedbackData>() {
  /**
   * The when in fromJson depends on this order: 0 is merchantFeedback, 1 is driverFeedback and 2
   * is isDriverPreferred.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("merchantFeedback",
      "driverFeedback", "isDriverPreferred")

  private val nullableFeedbackAdapter: JsonAdapter<Feedback?> = moshi.adapter(Feedback::class.java,
      emptySet(), "merchantFeedback")

  /**
   * This second Feedback adapter is typed non-null because driverFeedback is required, but its
   * read result is still checked for null where it is used.
   */
  private val feedbackAdapter: JsonAdapter<Feedback> = moshi.adapter(Feedback::class.java,
      emptySet(), "driverFeedback")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null can become a Kotlin null instead of
   * failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDriverPreferred")

  public override fun toJson(writer: JsonWriter, value_: FeedbackData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("merchantFeedback")
    nullableFeedbackAdapter.toJson(writer, value_.merchantFeedback)
    writer.name("driverFeedback")
    feedbackAdapter.toJson(writer, value_.driverFeedback)
    writer.name("isDriverPreferred")
    nullableBooleanAdapter.toJson(writer, value_.isDriverPreferred)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): FeedbackData {
    var merchantFeedback: Feedback? = null
    var driverFeedback: Feedback? = null
    var isDriverPreferred: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> merchantFeedback = nullableFeedbackAdapter.fromJson(reader)
        1 -> driverFeedback = feedbackAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("driverFeedback", "driverFeedback", reader)
        2 -> isDriverPreferred = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If driverFeedback never appeared, missingProperty throws here. A repeated key simply
    // overwrites the earlier value during the loop.
    return FeedbackData(
        merchantFeedback = merchantFeedback,
        driverFeedback = driverFeedback ?: throw Util.missingProperty("driverFeedback",
            "driverFeedback", reader),
        isDriverPreferred = isDriverPreferred
    )
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FeedbackData").append(')') }
}
