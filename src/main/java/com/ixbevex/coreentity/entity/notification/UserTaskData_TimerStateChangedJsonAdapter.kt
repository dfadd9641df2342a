/*
 * Turns a TimerStateChanged value into a one-field JSON object and back, with orderId as a
 * required string. fromJson walks the object's names in any order and keeps the value in a local.
 * The object is built only after endObject, so an absent or null orderId fails with an error that
 * names the property. toJson writes that one name back.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class UserTaskData_TimerStateChangedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskData.TimerStateChanged>() {
  /**
   * selectName returns 0 for "orderId" and -1 for any other name, which is what the when branches
   * in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UserTaskData.TimerStateChanged").append(')') }

  public override fun fromJson(reader: JsonReader): UserTaskData.TimerStateChanged {
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If orderId appears twice, the later value overwrites the earlier one. For example,
          // {"orderId":"a","orderId":"b"} yields orderId "b".
          orderId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orderId", "orderId",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskData.TimerStateChanged(
      orderId = orderId ?: throw missingProperty("orderId", "orderId", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserTaskData.TimerStateChanged?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
