/*
 * Reads and writes GeocodingPlaceDetails as a JSON object, matching each JSON name to a
 * constructor argument. fromJson collects fields into local nullable variables while walking the
 * object, then builds the data class once the object is closed. Only place_id is checked: an
 * explicit null or a missing key throws, while the other five fields may be null or absent. Nested
 * geometry objects go to the Geometry adapter that Moshi supplies.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("FunctionName")
public class GeocodingPlaceDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeocodingPlaceDetails>() {
  /**
   * Order matters: selectName returns the index of the matched name here, and the when branches in
   * fromJson rely on these exact positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "formatted_address",
      "vicinity", "name", "geometry", "place_id")

  /**
   * Shared by id, formatted_address, vicinity and name, which all accept null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val geometryAdapter: JsonAdapter<Geometry?> = moshi.adapter(Geometry::class.java,
      emptySet(), "geometry")

  /**
   * Typed as non-null, yet fromJson can still return null for a JSON null, so the caller checks
   * it.
   */
  private val placeIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "placeId")

  override fun fromJson(reader: JsonReader): GeocodingPlaceDetails {
    var id: String? = null
    var formattedAddress: String? = null
    var vicinity: String? = null
    var name: String? = null
    var geometry: Geometry? = null
    var placeId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not in options.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> formattedAddress = stringAdapter.fromJson(reader)
        2 -> vicinity = stringAdapter.fromJson(reader)
        3 -> name = stringAdapter.fromJson(reader)
        4 -> geometry = geometryAdapter.fromJson(reader)
        // A present but null place_id fails here with unexpectedNull; a place_id that never
        // appears is caught after the loop instead.
        5 -> placeId = placeIdAdapter.fromJson(reader) ?: throw unexpectedNull("placeId",
            "place_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed as well, or the next hasNext and selectName would read it
          // as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a"} has no place_id, so placeId is still null here and missingProperty
    // is thrown.
    return GeocodingPlaceDetails(
        id = id,
        formattedAddress = formattedAddress,
        vicinity = vicinity,
        name = name,
        geometry = geometry,
        placeId = placeId ?: throw missingProperty("placeId", "place_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GeocodingPlaceDetails?) {
    // This adapter never writes null itself; nullSafe() is the wrapper that handles a null value.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("formatted_address")
    stringAdapter.toJson(writer, value.formattedAddress)
    writer.name("vicinity")
    stringAdapter.toJson(writer, value.vicinity)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("geometry")
    geometryAdapter.toJson(writer, value.geometry)
    writer.name("place_id")
    placeIdAdapter.toJson(writer, value.placeId)
    writer.endObject()
  }

  /**
   * 43 is the exact length of "GeneratedJsonAdapter(GeocodingPlaceDetails)": 21 + 21 + 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GeocodingPlaceDetails").append(')') }
}
