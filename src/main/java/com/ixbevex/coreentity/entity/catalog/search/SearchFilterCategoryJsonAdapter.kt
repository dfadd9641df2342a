/*
 * Converts SearchFilterCategory to and from a JSON object with keys categoryIds and categoryName,
 * using a list-of-strings adapter and a string adapter obtained from Moshi. Reading accepts the
 * keys in any order and skips unknown ones; writing emits categoryIds then categoryName. Both
 * fields are required, so the constructor runs only once each has a non-null value.
 */
package com.ixbevex.coreentity.entity.catalog.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SearchFilterCategoryJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchFilterCategory>() {

    /**
     * Positions 0 and 1 here are the numbers the when in fromJson dispatches on; reordering one
     * without the other swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryIds", "categoryName")

    private val categoryIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "categoryIds"
    )

    private val categoryNameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "categoryName")

    override fun fromJson(reader: JsonReader): SearchFilterCategory {
        var categoryIds: List<String>? = null
        var categoryName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws right away instead of leaving the local null.
                0 -> categoryIds = categoryIdsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("categoryIds", "categoryIds", reader)
                1 -> categoryName = categoryNameAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("categoryName", "categoryName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: input holding only categoryName reaches here with categoryIds null and fails on
        // categoryIds first, since arguments are evaluated left to right.
        return SearchFilterCategory(
            categoryIds ?: throw Util.missingProperty("categoryIds", "categoryIds", reader),
            categoryName ?: throw Util.missingProperty("categoryName", "categoryName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchFilterCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryIds")
        categoryIdsAdapter.toJson(writer, value_.categoryIds)
        writer.name("categoryName")
        categoryNameAdapter.toJson(writer, value_.categoryName)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(SearchFilterCategory)"
}
