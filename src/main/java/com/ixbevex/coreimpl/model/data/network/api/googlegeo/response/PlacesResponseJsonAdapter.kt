/*
 * Reads and writes a PlacesResponse, the top-level reply object. The results array is parsed
 * element by element with the GeocodingPlaceDetails adapter, and the status string is read as it
 * is. Both keys are required, and unknown keys are skipped.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("FunctionName")
public class PlacesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PlacesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results", "status")

  /**
   * The parameterized List type makes Moshi parse each array element with the
   * GeocodingPlaceDetails adapter.
   */
  private val resultsAdapter: JsonAdapter<List<GeocodingPlaceDetails>> = moshi.adapter(Types.newParameterizedType(List::class.java, GeocodingPlaceDetails::class.java), emptySet(), "results")

  private val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  override fun fromJson(reader: JsonReader): PlacesResponse {
    var results: List<GeocodingPlaceDetails>? = null
    var status: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A results key holding null throws; an empty array is accepted and gives an empty list.
        0 -> results = resultsAdapter.fromJson(reader) ?: throw unexpectedNull("results",
            "results", reader)
        1 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown names are skipped together with their values.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both checks run only after endObject, so {"status":"OK"} fails here on the missing results.
    return PlacesResponse(
        results = results ?: throw missingProperty("results", "results", reader),
        status = status ?: throw missingProperty("status", "status", reader)
    )
  }

  /**
   * Writes results before status, matching the order of the fields in the data class.
   */
  override fun toJson(writer: JsonWriter, value: PlacesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    resultsAdapter.toJson(writer, value.results)
    writer.name("status")
    statusAdapter.toJson(writer, value.status)
    writer.endObject()
  }

  /**
   * 36 is the length of "GeneratedJsonAdapter(PlacesResponse)": 21 + 14 + 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PlacesResponse").append(')') }
}
