/*
 * Converts ProductOption to and from JSON, mapping optionId and optionName to id and name. Both
 * strings go through one String delegate, and the list goes through a delegate for
 * List<ProductOptionValue>, which relies on whatever adapter Moshi supplies for the element type.
 * Fields gather in nullable locals during one pass and are checked after endObject.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductOptionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOption>() {

    private val options: JsonReader.Options = JsonReader.Options.of("optionId", "optionName", "values")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi can pick a list adapter that
     * decodes each element as ProductOptionValue instead of as an untyped map.
     */
    private val listAdapter: JsonAdapter<List<ProductOptionValue>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductOptionValue::class.java),
        emptySet(),
        "values"
    )

    override fun fromJson(reader: JsonReader): ProductOption {
        var id: String? = null
        var name: String? = null
        var values: List<ProductOptionValue>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "optionId", reader)
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "optionName", reader)
                }

                2 -> {
                    // An empty JSON array is accepted and yields an empty list; only a null value
                    // or a missing key fails.
                    values = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Errors name both the Kotlin property and the JSON key, for example id together with
        // optionId.
        return ProductOption(
            id = id ?: throw Util.missingProperty("id", "optionId", reader),
            name = name ?: throw Util.missingProperty("name", "optionName", reader),
            values = values ?: throw Util.missingProperty("values", "values", reader)
        )
    }

    override fun toJson(writer: JsonWriter, option: ProductOption?) {
        // Null input throws rather than being written as JSON null.
        if (option == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optionId")
        stringAdapter.toJson(writer, option.id)
        writer.name("optionName")
        stringAdapter.toJson(writer, option.name)
        writer.name("values")
        listAdapter.toJson(writer, option.values)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("ProductOption")
            append(')')
        }
    }
}
