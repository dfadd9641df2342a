/*
 * Converts UserTaskData.OrderCancelled to and from a JSON object whose only required field is the
 * string orderId. fromJson ignores any other key and toJson emits just orderId, so fromJson can
 * read back what toJson writes.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_OrderCancelledJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskData.OrderCancelled>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * Capacity 49 covers the 21-character prefix, the 27-character type name and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UserTaskData.OrderCancelled").append(')') }

  public override fun fromJson(reader: JsonReader): UserTaskData.OrderCancelled {
    var orderId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null orderId is rejected here, inside the loop, instead of being left
          // for the missingProperty check below.
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserTaskData.OrderCancelled(
      orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserTaskData.OrderCancelled?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.endObject()
  }
}
