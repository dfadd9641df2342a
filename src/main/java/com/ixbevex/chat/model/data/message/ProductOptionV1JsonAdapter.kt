/*
 * Reads and writes ProductOptionV1 as a JSON object through Moshi. All five fields are required,
 * so fromJson gathers them in any order into nullable locals and skips unknown names. Once the
 * object ends, it builds the result with the primary constructor, so no default mask is needed.
 * toJson writes the fields back in a fixed order under their JSON names.
 */
package com.ixbevex.chat.model.data.message

import com.ixbevex.coreentity.entity.ProductOptionValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductOptionV1JsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductOptionV1>() {
    /**
     * Indices returned by selectName follow this order and pick the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "required",
            "multiple", "values")

    /**
     * One String adapter serves both id and name, since both share the type and carry no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * A primitive boolean adapter, shared by required and multiple.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isRequired")

    private val valuesAdapter: JsonAdapter<List<ProductOptionValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProductOptionValue::class.java),
            emptySet(), "values")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProductOptionV1").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductOptionV1 {
        var id: String? = null
        var name: String? = null
        var isRequired: Boolean? = null
        var isMultiple: Boolean? = null
        var values: List<ProductOptionValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws unexpectedNull, which names the Kotlin property
                // and then the JSON key, for example isRequired and required.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> name =
                        stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                2 -> isRequired =
                        booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isRequired", "required",
                            reader)
                3 -> isMultiple =
                        booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isMultiple", "multiple",
                            reader)
                4 -> values =
                        valuesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("values", "values", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field never seen leaves its local null and throws missingProperty; the checks run in
        // parameter order, so the first absent field is the one reported.
        return ProductOptionV1(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                isRequired = isRequired ?: throw Util.missingProperty("isRequired",
                    "required", reader),
                isMultiple = isMultiple ?: throw Util.missingProperty("isMultiple",
                    "multiple", reader),
                values = values ?: throw Util.missingProperty("values", "values",
                    reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: ProductOptionV1?) {
        // Callers that need to write null must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("required")
        booleanAdapter.toJson(writer, value_.isRequired)
        writer.name("multiple")
        booleanAdapter.toJson(writer, value_.isMultiple)
        writer.name("values")
        valuesAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
