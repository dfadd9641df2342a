/*
 * Reads and writes C3ItemAnalyticsSectionProperties as a JSON object with optional section and
 * position keys. Because both fields are nullable, any subset of those keys, including none, still
 * yields an instance, and toJson always writes both keys.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class C3ItemAnalyticsSectionPropertiesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<C3ItemAnalyticsSectionProperties>() {
    private val options =
        JsonReader.Options.of(
            "section",
            "position",
        )

    private val sectionAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "section")

    /**
     * The boxed Integer type is requested so that a JSON null for position comes back as null;
     * Moshi's adapter for primitive int would reject it.
     */
    private val positionAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    override fun toString(): String = "GeneratedJsonAdapter(${"C3ItemAnalyticsSectionProperties"})"

    /**
     * Example: an object with position 2 and an unknown key extra skips extra and returns section
     * null and position 2. If a key repeats, its last value is kept.
     */
    override fun fromJson(reader: JsonReader): C3ItemAnalyticsSectionProperties {
        var section: String? = null
        var position: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    section = sectionAdapter.fromJson(reader)
                }

                1 -> {
                    position = positionAdapter.fromJson(reader)
                }

                else -> Unit
            }
        }
        reader.endObject()

        return C3ItemAnalyticsSectionProperties(
            section = section,
            position = position,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: C3ItemAnalyticsSectionProperties?,
    ) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Both keys are written in the same order as options, so this output reads back through
        // fromJson; null values follow the writer's null handling.
        writer.beginObject()

        writer.name("section")
        sectionAdapter.toJson(writer, value.section)

        writer.name("position")
        positionAdapter.toJson(writer, value.position)

        writer.endObject()
    }
}
