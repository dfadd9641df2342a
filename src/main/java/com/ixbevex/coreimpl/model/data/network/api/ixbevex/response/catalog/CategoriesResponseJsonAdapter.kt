/*
 * Converts between CategoriesResponse and a JSON object with the keys category and sections. The
 * two values are handed to nested adapters that come from the Moshi instance. Only sections is
 * required; category may be null or absent.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.catalog.Category
import com.ixbevex.coreentity.entity.catalog.Section

class CategoriesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoriesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category", "sections")

    /**
     * The type is declared nullable, so fromJson stores whatever this adapter returns without a
     * null check.
     */
    private val categoryAdapter: JsonAdapter<Category?> = moshi.adapter(
        Category::class.java, emptySet(),
        "category"
    )

    private val sectionsAdapter: JsonAdapter<List<Section>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Section::class.java
        ), emptySet(),
        "sections"
    )

    /**
     * The capacity 40 equals the label length: 21 for the prefix, 18 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CategoriesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CategoriesResponse {
        var category: Category? = null
        var sections: List<Section>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null and a missing key both leave category null, so the result cannot
                // tell the two cases apart.
                0 -> category = categoryAdapter.fromJson(reader)
                // An explicit null for sections is rejected, but an empty array is accepted.
                1 ->
                    sections = sectionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sections", "sections", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped along with the name so the reader stays on a key
                    // boundary.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only sections is checked here; a payload such as {"category": null} throws
        // missingProperty for sections.
        return CategoriesResponse(
            category = category,
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoriesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        // The name is written even when category is null; whether a null value shows up in the
        // output depends on the writer's serializeNulls setting.
        categoryAdapter.toJson(writer, value.category)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value.sections)
        writer.endObject()
    }
}
