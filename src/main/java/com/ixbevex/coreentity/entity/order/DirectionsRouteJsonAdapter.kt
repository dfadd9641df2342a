/*
 * Converts DirectionsRoute to and from JSON objects with Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per property from the given Moshi instance. fromJson
 * matches each key against options and stores values in locals before building the route. toJson
 * writes both keys in a fixed order through the same delegates.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DirectionsRouteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DirectionsRoute>() {
  /**
   * The index order here fixes the when branches in fromJson: 0 is legs and 1 is overviewPolyline.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("legs", "overviewPolyline")

  private val legsAdapter: JsonAdapter<List<DirectionsLeg>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DirectionsLeg::class.java),
      emptySet(), "legs")

  private val overviewPolylineAdapter: JsonAdapter<OverviewPolyline?> =
      moshi.adapter(OverviewPolyline::class.java, emptySet(), "overviewPolyline")

  override fun fromJson(reader: JsonReader): DirectionsRoute {
    var legs: List<DirectionsLeg>? = null
    var overviewPolyline: OverviewPolyline? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for legs fails at once, while a missing legs key fails only after the
          // whole object has been read.
          legs = legsAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("legs", "legs", reader)
        }
        1 -> overviewPolyline = overviewPolylineAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys return -1, and both the name and the value must be skipped to keep the
          // reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DirectionsRoute(
        legs = legs ?: throw Util.missingProperty("legs", "legs", reader),
        overviewPolyline = overviewPolyline
        )
  }

  override fun toJson(writer: JsonWriter, value: DirectionsRoute?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("legs")
    legsAdapter.toJson(writer, value.legs)
    writer.name("overviewPolyline")
    overviewPolylineAdapter.toJson(writer, value.overviewPolyline)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DirectionsRoute").append(')')
      }
}
