/*
 * Reads and writes UserTaskData.OrderAcceptedByDriver as a JSON object with one required string
 * field, orderId. It uses a String adapter taken from Moshi at construction. Other keys are
 * skipped on read, and only orderId is written.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserTaskData_OrderAcceptedByDriverJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserTaskData.OrderAcceptedByDriver>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * Capacity 56 is 21 prefix characters plus 34 for the type name and one parenthesis.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("UserTaskData.OrderAcceptedByDriver")
      .append(')') }

  public override fun fromJson(reader: JsonReader): UserTaskData.OrderAcceptedByDriver {
    var orderId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // orderId is required: {} fails here with missingProperty, while {"orderId":null} has already
    // failed inside the loop with unexpectedNull.
    return UserTaskData.OrderAcceptedByDriver(
      orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter, value: UserTaskData.OrderAcceptedByDriver?): Unit {
    // A null input throws instead of writing JSON null; wrap this adapter with nullSafe() to allow
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.endObject()
  }
}
