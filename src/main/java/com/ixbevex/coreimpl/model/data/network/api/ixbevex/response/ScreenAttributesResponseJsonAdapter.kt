/*
 * Reads and writes ScreenAttributesResponse as a JSON object with "title" and "searchAttributes"
 * keys, handing each value to the adapter Moshi supplies for its type. Both fields are nullable,
 * so fromJson never throws for a missing or null key and just leaves that field null. toJson goes
 * through writeResponse, which writes both keys every time.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "DEPRECATION",
    "DEPRECATION_ERROR",
    "KotlinRedundantDiagnosticSuppress",
    "LocalVariableName",
    "MemberVisibilityCanBePrivate",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
    "RedundantExplicitType",
    "RedundantVisibilityModifier",
    "UNCHECKED_CAST",
    "UnusedImport",
)
public class ScreenAttributesResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScreenAttributesResponse>() {
  /**
   * selectName returns 0 for "title", 1 for "searchAttributes" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "searchAttributes")

  private val titleAdapter: JsonAdapter<TitleResponse?> = moshi.adapter(TitleResponse::class.java,
      emptySet(), "title")

  private val searchAttributesAdapter: JsonAdapter<SearchAttributesResponse?> =
      moshi.adapter(SearchAttributesResponse::class.java, emptySet(), "searchAttributes")

  public override fun toJson(writer: JsonWriter, value: ScreenAttributesResponse?): Unit =
      writeResponse(writer, value)

  public override fun fromJson(reader: JsonReader): ScreenAttributesResponse {
    var title: TitleResponse? = null
    var searchAttributes: SearchAttributesResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so an explicit null and an absent key both end as null, and a
        // repeated key keeps the last value read.
        0 -> title = titleAdapter.fromJson(reader)
        1 -> searchAttributes = searchAttributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScreenAttributesResponse(
        title = title,
        searchAttributes = searchAttributes
    )
  }

  /**
   * Both names are written even when a field is null, which leaves that null to the field's own
   * adapter; a null response throws.
   */
  fun writeResponse(writer: JsonWriter, response: ScreenAttributesResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, response.title)
    writer.name("searchAttributes")
    searchAttributesAdapter.toJson(writer, response.searchAttributes)
    writer.endObject()
  }

  /**
   * 46 = 21 for the prefix + 24 for the class name + 1 for the closing paren.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ScreenAttributesResponse").append(')')
  }
}
