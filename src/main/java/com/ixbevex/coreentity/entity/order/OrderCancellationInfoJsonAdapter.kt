/*
 * Maps OrderCancellationInfo to and from a JSON object with the single optional key
 * orderDeclineReason, and hands the value to the adapter Moshi supplies for
 * CustomerOrderDeclineReason. Reading never fails for a missing or null key; both yield a null
 * reason.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderCancellationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderCancellationInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderDeclineReason")

  private val nullableCustomerOrderDeclineReasonAdapter: JsonAdapter<CustomerOrderDeclineReason?> =
      moshi.adapter(CustomerOrderDeclineReason::class.java, emptySet(), "orderDeclineReason")

  override fun fromJson(reader: JsonReader): OrderCancellationInfo {
    var orderDeclineReason: CustomerOrderDeclineReason? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null from the delegate is stored as is, and a repeated key keeps the last value.
        0 -> orderDeclineReason = nullableCustomerOrderDeclineReasonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderCancellationInfo(
        orderDeclineReason
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderCancellationInfo?) {
    // The object itself must be non-null; only the field inside it may be null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderDeclineReason")
    nullableCustomerOrderDeclineReasonAdapter.toJson(writer, value.orderDeclineReason)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 43 is the exact result length: 21 for the prefix, 21 for the name and 1 for the
    // parenthesis.
    return StringBuilder(43).append("GeneratedJsonAdapter(").append("OrderCancellationInfo").append(')')
        .toString()
  }
}
