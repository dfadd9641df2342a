/*
 * Reads and writes AnnouncementOrderHeader as a JSON object with five named properties through
 * Moshi. fromJson walks the object once, matches each name by its index in options, and decodes it
 * with one of three delegate adapters. It builds the header only after endObject. orderId,
 * orderStatus and merchantName must be present and non-null, while orderTotalCost and
 * merchantImageURL may be null or absent. toJson writes the same five names in a fixed order.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class AnnouncementOrderHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<AnnouncementOrderHeader>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "orderStatus",
      "orderTotalCost", "merchantName", "merchantImageURL")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "orderTotalCost")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "merchantImageURL")

  /**
   * The capacity 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AnnouncementOrderHeader").append(')') }

  override fun fromJson(reader: JsonReader): AnnouncementOrderHeader {
    var orderId: String? = null
    var orderStatus: String? = null
    var orderTotalCost: BigDecimal? = null
    var merchantName: String? = null
    var merchantImageURL: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here, while a missing key is caught later by missingProperty; if
        // a name repeats, the last value wins.
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderId",
            reader)
        1 -> orderStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderStatus",
            "orderStatus", reader)
        // Unlike the string fields, a null total is kept as null.
        2 -> orderTotalCost = bigDecimalAdapter.fromJson(reader)
        3 -> merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName",
            "merchantName", reader)
        4 -> merchantImageURL = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AnnouncementOrderHeader(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus", reader),
        orderTotalCost = orderTotalCost,
        merchantName = merchantName ?: throw Util.missingProperty("merchantName", "merchantName",
            reader),
        merchantImageURL = merchantImageURL
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnnouncementOrderHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("orderStatus")
    stringAdapter.toJson(writer, value_.orderStatus)
    writer.name("orderTotalCost")
    bigDecimalAdapter.toJson(writer, value_.orderTotalCost)
    writer.name("merchantName")
    stringAdapter.toJson(writer, value_.merchantName)
    writer.name("merchantImageURL")
    nullableStringAdapter.toJson(writer, value_.merchantImageURL)
    writer.endObject()
  }
}
