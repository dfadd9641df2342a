/*
 * Reads and writes a Geometry object whose single location field is required. Unknown names are
 * skipped, and the nested location object is handed to the LegacyGoogleLocation adapter from
 * Moshi.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("FunctionName")
public class GeometryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Geometry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val locationAdapter: JsonAdapter<LegacyGoogleLocation> =
      moshi.adapter(LegacyGoogleLocation::class.java, emptySet(), "location")

  override fun fromJson(reader: JsonReader): Geometry {
    var location: LegacyGoogleLocation? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A location key holding JSON null throws here rather than leaving location unset.
        0 -> location = locationAdapter.fromJson(reader) ?: throw unexpectedNull("location",
            "location", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the value paired with the skipped name so that parsing stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no location key, such as {}, reaches this point with location null and throws
    // missingProperty.
    return Geometry(
        location = location ?: throw missingProperty("location", "location", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Geometry?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value.location)
    writer.endObject()
  }

  /**
   * 30 is the length of "GeneratedJsonAdapter(Geometry)": 21 + 8 + 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Geometry").append(')') }
}
