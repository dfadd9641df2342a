/*
 * Maps a JSON object with "orderId" and "state" to UserTaskData.OrderStatusChanged and back. On
 * reading, each key is matched by its index in the options table and its value is handed to either
 * the String adapter or the OrderStatus adapter, with both parsed values held in locals until the
 * closing brace. The JSON key "state" feeds the Kotlin property orderStatus, so the name differs
 * between the two sides.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.order.OrderStatus

class UserTaskData_OrderStatusChangedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserTaskData.OrderStatusChanged>() {
  /**
   * Index 0 is orderId and index 1 is state, and the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "orderId")

  /**
   * Parses the "state" value, so this adapter decides which strings are valid statuses.
   */
  private val orderStatusAdapter: JsonAdapter<OrderStatus> =
      moshi.adapter<OrderStatus>(OrderStatus::class.java, emptySet(), "orderStatus")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UserTaskData.OrderStatusChanged").append(')') }

  override fun fromJson(reader: JsonReader): UserTaskData.OrderStatusChanged {
    var orderId: String? = null
    var orderStatus: OrderStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        // The error names both sides, orderStatus as the property and state as the JSON key, so a
        // null under "state" is reported under both names.
        1 -> orderStatus = orderStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "orderStatus", "state", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, and whichever is checked first without a value throws, so no
    // partial object is ever built.
    return UserTaskData.OrderStatusChanged(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserTaskData.OrderStatusChanged?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    // The property is written back under "state", which keeps the output readable by fromJson.
    writer.name("state")
    orderStatusAdapter.toJson(writer, value.orderStatus)
    writer.endObject()
  }
}
