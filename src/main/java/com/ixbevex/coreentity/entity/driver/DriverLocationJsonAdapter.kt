/*
 * Converts DriverLocation to and from JSON with Moshi, using a double adapter for the coordinates
 * and a nullable integer adapter for the heading. fromJson gathers values by key index and then
 * calls the constructor directly, since no parameter has a default and no mask is needed.
 */
package com.ixbevex.coreentity.entity.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DriverLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DriverLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "orientation")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "lat")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "heading")

  /**
   * Capacity 36 is the length of "GeneratedJsonAdapter(DriverLocation)".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DriverLocation").append(')')
  }

  /**
   * lat and lon must be present and non-null: a JSON null throws during the loop and a missing key
   * throws after endObject, while heading may be absent or null.
   */
  override fun fromJson(reader: JsonReader): DriverLocation {
      var lat: Double? = null
      var lon: Double? = null
      var heading: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                      reader)
              1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
                      reader)
              2 -> heading = nullableIntAdapter.fromJson(reader)
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return DriverLocation(
          lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
          lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
          heading = heading
      )
  }

  /**
   * Writes the three keys in a fixed order with "orientation" last; a null value throws rather
   * than being written.
   */
  override fun toJson(writer: JsonWriter, value: DriverLocation?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("lat")
      doubleAdapter.toJson(writer, value.lat)
      writer.name("lon")
      doubleAdapter.toJson(writer, value.lon)
      writer.name("orientation")
      nullableIntAdapter.toJson(writer, value.heading)
      writer.endObject()
  }
}
