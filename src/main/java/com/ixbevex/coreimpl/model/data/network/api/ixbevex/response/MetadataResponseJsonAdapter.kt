/*
 * Converts MetadataResponse to and from a JSON object with the keys recommendedProductIds and
 * experimentInfo. Each value is handed to an adapter that the given Moshi supplies for its type.
 * Both properties are nullable and neither is required, so a missing key, a JSON null or an empty
 * object all leave the property null. fromJson reads keys in any order and drops unrecognised
 * ones, while toJson always writes both keys in a fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MetadataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MetadataResponse>() {
  /**
   * Position in this list is the value selectName returns: 0 for recommendedProductIds and 1 for
   * experimentInfo, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recommendedProductIds", "experimentInfo")

  private val recommendedProductIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "recommendedProductIds")

  private val experimentInfoAdapter: JsonAdapter<ExperimentInfoResponse?> = moshi.adapter(ExperimentInfoResponse::class.java,
      emptySet(), "experimentInfo")

  /**
   * The initial capacity of 38 equals the length of GeneratedJsonAdapter(MetadataResponse): 21 +
   * 16 + 1 characters.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MetadataResponse").append(')') }

  public override fun fromJson(reader: JsonReader): MetadataResponse {
    var recommendedProductIds: List<String>? = null
    var experimentInfo: ExperimentInfoResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the object is read again, and its later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> recommendedProductIds = recommendedProductIdsAdapter.fromJson(reader)
        1 -> experimentInfo = experimentInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MetadataResponse(
        recommendedProductIds = recommendedProductIds,
        experimentInfo = experimentInfo,
    )
  }

  /**
   * Null properties are still passed to their adapters; whether "key":null then appears in the
   * output depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: MetadataResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendedProductIds")
    recommendedProductIdsAdapter.toJson(writer, value_.recommendedProductIds)
    writer.name("experimentInfo")
    experimentInfoAdapter.toJson(writer, value_.experimentInfo)
    writer.endObject()
  }
}
