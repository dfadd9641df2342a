/*
 * Converts between JSON and PayNowResponse with Moshi, using one field adapter for the "orders"
 * list of PayNowOrderInfo, built once from the Moshi instance passed to the constructor. fromJson
 * scans the object's keys in any order, skips unknown ones, and rejects a missing or null
 * "orders". toJson writes that single key back inside one object.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo

/**
 * GeneratedJsonAdapter for [PayNowResponse].
 */
@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "UNUSED_EXPRESSION",
  "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier"
)
public class PayNowResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayNowResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orders")

  private val ordersAdapter: JsonAdapter<List<PayNowOrderInfo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PayNowOrderInfo::class.java),
      emptySet(), "orders")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PayNowResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PayNowResponse {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var orders: List<PayNowOrderInfo>? = null
    while (_reader.hasNext()) {
      // selectName returns 0 for "orders" and -1 for any other key. On -1 the name has not been
      // consumed, so both skipName and skipValue must run to reach the next key.
      val _selectedName: Int = _reader.selectName(options)
      when (_selectedName) {
        -1 -> {
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> {
          val _result: List<PayNowOrderInfo>? = ordersAdapter.fromJson(_reader)
          if (_result == null) {
            throw Util.unexpectedNull("orders", "orders", _reader)
          }
          // A repeated "orders" key overwrites the list read earlier.
          orders = _result
        }
      }
    }
    _reader.endObject()
    return PayNowResponse(
      orders = orders ?: throw Util.missingProperty("orders", "orders", _reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PayNowResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("orders")
    ordersAdapter.toJson(writer, value.orders)

    writer.endObject()
  }
}
