/*
 * Maps TopUpPaymentRequired to and from a JSON object with one required string, topUpRequestId.
 * fromJson skips unknown names and stores the matched value in a local. After the closing brace it
 * rejects a missing key. A null value is rejected earlier, as soon as it is read. toJson emits the
 * single field. Both methods rely on one String adapter obtained at construction.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class UserTaskData_TopUpPaymentRequiredJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskData.TopUpPaymentRequired>() {
  /**
   * A match on "topUpRequestId" gives index 0; every other name gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("topUpRequestId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "topUpRequestId")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UserTaskData.TopUpPaymentRequired").append(')') }

  public override fun fromJson(reader: JsonReader): UserTaskData.TopUpPaymentRequired {
    var topUpRequestId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The null check happens at read time, so {"topUpRequestId":null} fails here rather than
          // at construction below.
          topUpRequestId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("topUpRequestId",
              "topUpRequestId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is reached only when the key never appeared. For example, {} throws missingProperty for
    // topUpRequestId.
    return UserTaskData.TopUpPaymentRequired(
      topUpRequestId = topUpRequestId ?: throw missingProperty("topUpRequestId", "topUpRequestId",
          reader),
    )
  }

  /**
   * A null value is refused, so callers needing null output must wrap this adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: UserTaskData.TopUpPaymentRequired?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("topUpRequestId")
    stringAdapter.toJson(writer, value_.topUpRequestId)
    writer.endObject()
  }
}
