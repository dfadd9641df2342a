/*
 * Reads and writes a ProductOption as a JSON object with Moshi, through delegate adapters built
 * once in the constructor. fromJson matches keys by their index in jsonOptions, collects values in
 * nullable locals and builds the ProductOption only after the object is closed. All six of its
 * properties are required. toJson writes the same six keys in the same order, using
 * "enableOptionValueQuantity" as the key for isOptionValueQuantityEnabled.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductOption>() {
    /**
     * Positions 0 to 5 are the branch numbers in fromJson, so the list and the when must change
     * together. Position 4, "enableOptionValueQuantity", is the only key that differs from its
     * property name.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "minTotalOptionValueQuantity",
        "maxTotalOptionValueQuantity",
        "enableOptionValueQuantity",
        "values"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Shared by the minimum and maximum quantities. fromJson takes both as read and does not
     * compare them, so a minimum above the maximum is passed on unchanged.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "minTotalOptionValueQuantity")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isOptionValueQuantityEnabled")
    private val productOptionValueListAdapter: JsonAdapter<List<ProductOptionValue>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductOptionValue::class.java),
        emptySet(),
        "values"
    )

    /**
     * 35 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 13 for
     * "ProductOption" and 1 for ')'.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ProductOption").append(')')
    }

    /**
     * An explicit null fails at once via unexpectedNull, and an absent key fails after endObject
     * via missingProperty. Unknown keys are skipped, and a repeated key keeps its last value.
     * Example: {"id":"o","name":"Size"} is read to its end and then fails on
     * minTotalOptionValueQuantity, the first missing property in constructor order.
     */
    override fun fromJson(reader: JsonReader): ProductOption {
        var id: String? = null
        var name: String? = null
        var minTotalOptionValueQuantity: Int? = null
        var maxTotalOptionValueQuantity: Int? = null
        var isOptionValueQuantityEnabled: Boolean? = null
        var values: List<ProductOptionValue>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                2 -> minTotalOptionValueQuantity =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minTotalOptionValueQuantity",
                        "minTotalOptionValueQuantity",
                        reader
                    )
                3 -> maxTotalOptionValueQuantity =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "maxTotalOptionValueQuantity",
                        "maxTotalOptionValueQuantity",
                        reader
                    )
                // The error messages here name both the property isOptionValueQuantityEnabled and
                // the JSON key enableOptionValueQuantity, since the two differ.
                4 -> isOptionValueQuantityEnabled =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isOptionValueQuantityEnabled",
                        "enableOptionValueQuantity",
                        reader
                    )
                5 -> values = productOptionValueListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "values",
                        "values",
                        reader
                    )
            }
        }
        reader.endObject()
        return ProductOption(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            minTotalOptionValueQuantity = minTotalOptionValueQuantity ?: throw Util.missingProperty(
                "minTotalOptionValueQuantity",
                "minTotalOptionValueQuantity",
                reader
            ),
            maxTotalOptionValueQuantity = maxTotalOptionValueQuantity ?: throw Util.missingProperty(
                "maxTotalOptionValueQuantity",
                "maxTotalOptionValueQuantity",
                reader
            ),
            isOptionValueQuantityEnabled = isOptionValueQuantityEnabled ?: throw Util.missingProperty(
                "isOptionValueQuantityEnabled",
                "enableOptionValueQuantity",
                reader
            ),
            values = values ?: throw Util.missingProperty("values", "values", reader)
        )
    }

    /**
     * Throws NullPointerException for a null value instead of writing a JSON null, so wrap this
     * adapter with nullSafe() for nullable use. The values list goes through
     * productOptionValueListAdapter, so each entry is written by whatever adapter Moshi supplies
     * for ProductOptionValue.
     */
    override fun toJson(writer: JsonWriter, productOption: ProductOption?) {
        if (productOption == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("id")
            stringAdapter.toJson(writer, productOption.id)
            writer.name("name")
            stringAdapter.toJson(writer, productOption.name)
            writer.name("minTotalOptionValueQuantity")
            intAdapter.toJson(writer, productOption.minTotalOptionValueQuantity)
            writer.name("maxTotalOptionValueQuantity")
            intAdapter.toJson(writer, productOption.maxTotalOptionValueQuantity)
            writer.name("enableOptionValueQuantity")
            booleanAdapter.toJson(writer, productOption.isOptionValueQuantityEnabled)
            writer.name("values")
            productOptionValueListAdapter.toJson(writer, productOption.values)
            writer.endObject()
        }
    }
}
