/*
 * Converts DirectionsStep to and from JSON with Moshi's streaming API. fromJson matches each key
 * against options and fills nullable locals. Only after the object ends does it check that both
 * locations arrived. toJson writes all three keys in a fixed order. Both location properties share
 * one OrderLocation delegate.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.geo.OrderLocation

class DirectionsStepJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DirectionsStep>() {
  /**
   * Option indexes 0, 1 and 2 map to endLocation, polyline and startLocation in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endLocation", "polyline",
      "startLocation")

  private val endLocationAdapter: JsonAdapter<OrderLocation> =
      moshi.adapter(OrderLocation::class.java, emptySet(), "endLocation")

  private val polylineAdapter: JsonAdapter<OverviewPolyline?> =
      moshi.adapter(OverviewPolyline::class.java, emptySet(), "polyline")

  override fun fromJson(reader: JsonReader): DirectionsStep {
    var endLocation: OrderLocation? = null
    var polyline: OverviewPolyline? = null
    var startLocation: OrderLocation? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          endLocation = endLocationAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("endLocation", "endLocation", reader)
        }
        1 -> polyline = polylineAdapter.fromJson(reader)
        2 -> {
          // startLocation reuses endLocationAdapter because both properties are OrderLocation, and
          // a JSON null here throws naming startLocation.
          startLocation = endLocationAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("startLocation", "startLocation", reader)
        }
        -1 -> {
          // Unmatched keys (-1) have their name and value skipped so parsing resumes at the next
          // key; if a key repeats, the last value wins.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent endLocation or startLocation throws missingProperty here, after endObject, while
    // an absent or null polyline stays null.
    return DirectionsStep(
        endLocation = endLocation ?: throw Util.missingProperty("endLocation", "endLocation", reader),
        polyline = polyline,
        startLocation = startLocation ?: throw Util.missingProperty("startLocation", "startLocation",
            reader),
        )
  }

  override fun toJson(writer: JsonWriter, value: DirectionsStep?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endLocation")
    endLocationAdapter.toJson(writer, value.endLocation)
    writer.name("polyline")
    polylineAdapter.toJson(writer, value.polyline)
    writer.name("startLocation")
    endLocationAdapter.toJson(writer, value.startLocation)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DirectionsStep").append(')')
      }
}
