/*
 * Reads and writes C3ItemAnalyticsData as a JSON object with one optional sectionProperties key,
 * handing the nested value to an adapter taken from Moshi.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class C3ItemAnalyticsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<C3ItemAnalyticsData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sectionProperties",
        )

    private val sectionPropertiesAdapter: JsonAdapter<C3ItemAnalyticsSectionProperties?> =
        moshi.adapter(C3ItemAnalyticsSectionProperties::class.java, emptySet(), "sectionProperties")

    override fun toString(): String = "GeneratedJsonAdapter(${"C3ItemAnalyticsData"})"

    /**
     * No key is required: an empty object, an absent key or an explicit null all yield
     * sectionProperties null, and any other key is skipped. If the key repeats, its last
     * occurrence wins.
     */
    override fun fromJson(reader: JsonReader): C3ItemAnalyticsData {
        var sectionProperties: C3ItemAnalyticsSectionProperties? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    sectionProperties = sectionPropertiesAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The plain constructor is enough because the only parameter declares no default, so
        // unlike the adapters with an id this one needs no reflective lookup.
        return C3ItemAnalyticsData(
            sectionProperties = sectionProperties,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: C3ItemAnalyticsData?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The sectionProperties key is always written. Whether a null value then appears in the
        // output depends on the writer's null handling.
        writer.beginObject()
        writer.name("sectionProperties")
        sectionPropertiesAdapter.toJson(writer, value.sectionProperties)
        writer.endObject()
    }
}
