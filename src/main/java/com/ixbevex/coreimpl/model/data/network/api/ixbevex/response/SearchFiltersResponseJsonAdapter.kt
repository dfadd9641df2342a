/*
 * Maps a JSON object with "sortBy" and "categories" arrays onto SearchFiltersResponse and back.
 * Each array goes through a list adapter obtained from Moshi, so every element is read or written
 * by the adapter registered for Sort or SearchFilterCategory. fromJson accepts the keys in any
 * order, skips others and checks at the end that both were present. toJson delegates to
 * writeResponse.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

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
public class SearchFiltersResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchFiltersResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sortBy", "categories")

  /**
   * Parameterized types keep the element classes, so Moshi returns list adapters whose elements
   * use the Sort and SearchFilterCategory adapters.
   */
  private val sortByAdapter: JsonAdapter<List<Sort>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Sort::class.java), emptySet(),
      "sortBy")

  private val categoriesAdapter: JsonAdapter<List<SearchFilterCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchFilterCategory::class.java),
      emptySet(), "categories")

  public override fun toJson(writer: JsonWriter, value: SearchFiltersResponse?): Unit =
      writeResponse(writer, value)

  public override fun fromJson(reader: JsonReader): SearchFiltersResponse {
    var sortBy: List<Sort>? = null
    var categories: List<SearchFilterCategory>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null array throws here, and a failure inside any element propagates out of the list
        // adapter and aborts the whole read.
        0 -> sortBy = sortByAdapter.fromJson(reader) ?: throw unexpectedNull("sortBy", "sortBy",
            reader)
        1 -> categories = categoriesAdapter.fromJson(reader) ?: throw unexpectedNull("categories",
            "categories", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys missing the error names sortBy, because it is checked first.
    return SearchFiltersResponse(
        sortBy = sortBy ?: throw missingProperty("sortBy", "sortBy", reader),
        categories = categories ?: throw missingProperty("categories", "categories", reader)
    )
  }

  /**
   * Writes sortBy and then categories, whatever order they were read in; a null response throws.
   */
  fun writeResponse(writer: JsonWriter, response: SearchFiltersResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sortBy")
    sortByAdapter.toJson(writer, response.sortBy)
    writer.name("categories")
    categoriesAdapter.toJson(writer, response.categories)
    writer.endObject()
  }

  /**
   * 43 = 21 for the prefix + 21 for the class name + 1 for the closing paren.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SearchFiltersResponse").append(')')
  }
}
