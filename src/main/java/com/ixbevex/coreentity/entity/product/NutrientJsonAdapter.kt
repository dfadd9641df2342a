/*
 * Converts Nutrient to and from JSON, where typeName and unit must be present and non-null but
 * measurement and value may be null or missing. fromJson fills four nullable locals from keys in
 * any order and skips unknown keys. It enforces only the two required keys after the object
 * closes. toJson writes all four keys in declaration order.
 */
package com.ixbevex.coreentity.entity.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NutrientJsonAdapter(moshi: Moshi) : JsonAdapter<Nutrient>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "typeName",
        "unit",
        "measurement",
        "value"
    )

    /**
     * Used only for the two required properties; a JSON null read through it for those keys ends
     * in unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "typeName")

    /**
     * A separate adapter for the optional properties, whose null results are stored as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "measurement")

    override fun fromJson(reader: JsonReader): Nutrient {
        reader.beginObject()
        var typeName: String? = null
        var unit: String? = null
        var measurement: String? = null
        var value: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    typeName = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("typeName", "typeName", reader)
                }

                1 -> {
                    unit = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("unit", "unit", reader)
                }

                // There is no null check here. {"typeName":"Fat","unit":"g","measurement":null}
                // yields measurement = null, and value = null because its key never appears.
                2 -> measurement = nullableStringAdapter.fromJson(reader)

                3 -> value = nullableStringAdapter.fromJson( reader)

                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Optional values pass through unchecked; only the two required ones can throw
        // missingProperty.
        return Nutrient(
            typeName
                ?: throw missingProperty("typeName", "typeName", reader),
            unit
                ?: throw missingProperty("unit", "unit", reader),
            measurement,
            value
        )
    }

    override fun toJson(writer: JsonWriter, value: Nutrient?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("typeName")
        stringAdapter.toJson(writer, value.typeName)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.name("measurement")
        // A null measurement or value is handed to the writer, whose serializeNulls setting
        // decides whether the key appears in the output.
        nullableStringAdapter.toJson(writer, value.measurement)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString() =
        StringBuilder(30).append("GeneratedJsonAdapter(").append("Nutrient").append(')').toString()
}
