/*
 * Converts SearchFilters to and from a JSON object with keys sortBy and categories. Each list goes
 * through a Moshi list adapter whose element type is Sort or SearchFilterCategory, so elements are
 * decoded by those types' own adapters in turn. Unknown keys are skipped; both lists are required
 * but may be empty.
 */
package com.ixbevex.coreentity.entity.catalog.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SearchFiltersJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchFilters>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sortBy", "categories")

    /**
     * Resolved once in the constructor and reused for every read and write.
     */
    private val sortByAdapter: JsonAdapter<List<Sort>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Sort::class.java),
        emptySet(),
        "sortBy"
    )

    private val categoriesAdapter: JsonAdapter<List<SearchFilterCategory>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SearchFilterCategory::class.java),
        emptySet(),
        "categories"
    )

    override fun fromJson(reader: JsonReader): SearchFilters {
        var sortBy: List<Sort>? = null
        var categories: List<SearchFilterCategory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An element that fails to decode, such as a Sort without a title, throws out of
                // this call and aborts the whole SearchFilters read.
                0 -> sortBy = sortByAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("sortBy", "sortBy", reader)
                1 -> categories = categoriesAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("categories", "categories", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchFilters(
            sortBy ?: throw Util.missingProperty("sortBy", "sortBy", reader),
            categories ?: throw Util.missingProperty("categories", "categories", reader)
        )
    }

    /**
     * Throws for a null value instead of writing JSON null; callers needing nulls must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SearchFilters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sortBy")
        sortByAdapter.toJson(writer, value_.sortBy)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(SearchFilters)"
}
