/*
 * Reads and writes OrderOverviewResponse as a JSON object whose single required key, orders, holds
 * a list that Moshi's adapter for List<OrderOverview> decodes element by element. fromJson ignores
 * every other key and fails if orders is null or absent. toJson emits only that key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.orderoverview.OrderOverview

internal class OrderOverviewResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderOverviewResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orders")

  private val ordersAdapter: JsonAdapter<List<OrderOverview>> = moshi.adapter(Types.newParameterizedType(List::class.java, OrderOverview::class.java), emptySet(),
      "orders")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OrderOverviewResponse").append(')') }

  public override fun fromJson(reader: JsonReader): OrderOverviewResponse {
    var orders: List<OrderOverview>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted as an empty list; only a JSON null is rejected here.
        0 -> orders = ordersAdapter.fromJson(reader) ?: throw unexpectedNull("orders", "orders",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"count":3} skips count, leaves orders null and throws missingProperty naming
    // orders.
    return OrderOverviewResponse(
        orders = orders ?: throw missingProperty("orders", "orders", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderOverviewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orders")
    ordersAdapter.toJson(writer, value_.orders)
    writer.endObject()
  }
}
