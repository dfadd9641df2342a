/*
 * Converts OrderHistoryItem to and from JSON objects with Moshi, using one shared adapter per
 * value type. Reading matches each key against a fixed options table, stores the value in a local,
 * and builds the item only after the object ends. Writing emits all six keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.order.OrderStatus
import java.time.Instant

class OrderHistoryItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderHistoryItem>() {
  /**
   * The index order here must match the cases in fromJson. For example, index 0 is "date" and 5 is
   * "type", so reordering would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("date",
      "estimatedDate", "future", "imageUrl", "reason", "type")

  /**
   * Shared by date and estimatedDate.
   */
  private val instantAdapter: JsonAdapter<Instant?> = moshi.adapter(Instant::class.java,
      emptySet(), "date")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFuture")

  /**
   * Shared by imageUrl and reason.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  private val statusAdapter: JsonAdapter<OrderStatus> =
      moshi.adapter(OrderStatus::class.java, emptySet(), "status")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderHistoryItem").append(')') }

  override fun fromJson(reader: JsonReader): OrderHistoryItem {
    var date: Instant? = null
    var estimatedDate: Instant? = null
    var isFuture: Boolean? = null
    var imageUrl: String? = null
    var reason: String? = null
    var status: OrderStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = instantAdapter.fromJson(reader)
        1 -> estimatedDate = instantAdapter.fromJson(reader)
        2 -> isFuture = booleanAdapter.fromJson(reader)
        3 -> imageUrl = stringAdapter.fromJson(reader)
        4 -> reason = stringAdapter.fromJson(reader)
        // An explicit null for "type" fails at once, naming the property "status" and the key
        // "type".
        5 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value also discards nested objects or arrays, so unknown keys of any
          // shape are tolerated.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A status that is still null here means "type" never appeared, so missingProperty is thrown.
    // Any other absent key just leaves its field null.
    return OrderHistoryItem(
        date = date,
        estimatedDate = estimatedDate,
        isFuture = isFuture,
        imageUrl = imageUrl,
        reason = reason,
        status = status ?: throw Util.missingProperty("status", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderHistoryItem?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null fields are passed to their adapters unchanged, and "type" is always written last.
    writer.beginObject()
    writer.name("date")
    instantAdapter.toJson(writer, value.date)
    writer.name("estimatedDate")
    instantAdapter.toJson(writer, value.estimatedDate)
    writer.name("future")
    booleanAdapter.toJson(writer, value.isFuture)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("reason")
    stringAdapter.toJson(writer, value.reason)
    writer.name("type")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
