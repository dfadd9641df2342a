/*
 * Reads and writes a LegacyGoogleLocation as a JSON object with required numeric lat and lng.
 * fromJson gathers both values in any order, skips unknown names, and only builds the object after
 * checking that each value was present and not null. toJson writes both numbers back under the
 * same names.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("FunctionName")
public class LegacyGoogleLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LegacyGoogleLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  /**
   * One Double adapter serves both coordinates; the lat name passed here is only a label.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")

  override fun fromJson(reader: JsonReader): LegacyGoogleLocation {
    var lat: Double? = null
    var lng: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"lat":null,"lng":2.0}, the lat branch throws unexpectedNull before lng is read.
        0 -> lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
        1 -> lng = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lng", "lng", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"lat":1.5}, lat is set but lng stays null, so the lng check throws missingProperty.
    return LegacyGoogleLocation(
        lat = lat ?: throw missingProperty("lat", "lat", reader),
        lng = lng ?: throw missingProperty("lng", "lng", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LegacyGoogleLocation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value.lng)
    writer.endObject()
  }

  /**
   * 42 is the length of "GeneratedJsonAdapter(LegacyGoogleLocation)": 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LegacyGoogleLocation").append(')') }
}
