/*
 * Turns a JSON object with "categoryIds" (an array of strings) and "categoryName" (a string) into
 * SearchFilterCategory and back. fromJson fills both locals in whatever order the keys arrive and
 * skips unknown names. After closing the object it insists that both keys were seen.
 * writeCategory, reached through toJson, emits the keys in a fixed order. Both child adapters are
 * looked up once at construction and reused on every call.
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
public class SearchFilterCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchFilterCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categoryIds", "categoryName")

  /**
   * The type is built with Types.newParameterizedType because List::class.java alone would lose
   * the String element type to erasure.
   */
  private val categoryIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "categoryIds")

  private val categoryNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "categoryName")

  public override fun toJson(writer: JsonWriter, value: SearchFilterCategory?): Unit =
      writeCategory(writer, value)

  public override fun fromJson(reader: JsonReader): SearchFilterCategory {
    var categoryIds: List<String>? = null
    var categoryName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null array or null name throws at once, while an empty array is accepted as
        // an empty list.
        0 -> categoryIds = categoryIdsAdapter.fromJson(reader) ?: throw unexpectedNull("categoryIds",
            "categoryIds", reader)
        1 -> categoryName = categoryNameAdapter.fromJson(reader) ?: throw unexpectedNull("categoryName",
            "categoryName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so when both keys are absent the error names
    // categoryIds.
    return SearchFilterCategory(
        categoryIds = categoryIds ?: throw missingProperty("categoryIds", "categoryIds", reader),
        categoryName = categoryName ?: throw missingProperty("categoryName", "categoryName", reader)
    )
  }

  /**
   * Throws on a null category, and otherwise always writes both keys with the ids first.
   */
  fun writeCategory(writer: JsonWriter, category: SearchFilterCategory?) {
    if (category == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryIds")
    categoryIdsAdapter.toJson(writer, category.categoryIds)
    writer.name("categoryName")
    categoryNameAdapter.toJson(writer, category.categoryName)
    writer.endObject()
  }

  /**
   * 42 = 21 for the prefix + 20 for the class name + 1 for the closing paren.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SearchFilterCategory").append(')')
  }
}
