/*
 * Maps OrderDeclineReasonOption to and from JSON with a single non-null String adapter for all
 * three fields. Each field can fail in two ways: an explicit JSON null throws during the loop, and
 * an absent key throws after endObject, when the object is built.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderDeclineReasonOptionJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDeclineReasonOption>() {
  /**
   * Indices 0 to 2 here select the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "analyticsName", "name")

  private val stringAdapter: JsonAdapter<String>

  init {
    val types = emptySet<Annotation>()
    this.stringAdapter = moshi.adapter<String>(String::class.java, types, "id")
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("OrderDeclineReasonOption")
      append(')') }

  override fun fromJson(reader: JsonReader): OrderDeclineReasonOption {
    var id: String? = null
    var analyticsName: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, an object with "id":null stops at this branch through unexpectedNull before
        // any later keys are read.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> analyticsName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("analyticsName", "analyticsName", reader)
        2 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so when both id and name are absent, the error names id.
    return OrderDeclineReasonOption(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        analyticsName = analyticsName ?: throw Util.missingProperty("analyticsName", "analyticsName", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
}

  override fun toJson(writer: JsonWriter, value: OrderDeclineReasonOption?) {
      // Throws before beginObject, so nothing is written for a null value.
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value.id)
      writer.name("analyticsName")
      stringAdapter.toJson(writer, value.analyticsName)
      writer.name("name")
      stringAdapter.toJson(writer, value.name)
      writer.endObject()
  }
}
