/*
 * Converts ProductOptionValue to and from a JSON object with Moshi. The constructor asks the given
 * Moshi for one adapter per field type, and both directions hand each value to those adapters.
 * fromJson gathers values into nullable locals while scanning keys in any order, then builds the
 * object after the object ends, rejecting missing or null required fields. toJson writes all five
 * keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import media.ProductAvailability

import java.math.BigDecimal

/**
 * Automatically created for data class ProductOptionValue by Moshi.
 */
class ProductOptionValueJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOptionValue>() {
    /**
     * Names are matched by position: selectName returns the index in this list, so the when
     * branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "price", "availabilityStatus", "quantity")

    /**
     * Shared by id and name, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
        moshi.adapter(BigDecimal::class.java, emptySet(), "price")

    private val availabilityStatusAdapter: JsonAdapter<ProductAvailability?> =
        moshi.adapter(ProductAvailability::class.java, emptySet(), "availabilityStatus")

    private val quantityAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "quantity")

    override fun fromJson(reader: JsonReader): ProductOptionValue {
        var id: String? = null
        var name: String? = null
        var price: BigDecimal? = null
        var availabilityStatus: ProductAvailability? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each key's value lands in a local, and a repeated key overwrites the earlier value.
            // A JSON null for id, name or quantity throws at once, while price and
            // availabilityStatus accept null.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                2 -> price = bigDecimalAdapter.fromJson(reader)
                3 -> availabilityStatus = availabilityStatusAdapter.fromJson(reader)
                4 -> quantity = quantityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that never appeared leaves its local null and raises a missing-property
        // error here. An absent price and an explicit null price both end up as null, so the two
        // cases cannot be told apart.
        return ProductOptionValue(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            price = price,
            availabilityStatus = availabilityStatus,
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    /**
     * Every key is written, including a null price or availabilityStatus, whose output is left to
     * the nested adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value: ProductOptionValue?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("price")
        bigDecimalAdapter.toJson(writer, value.price)
        writer.name("availabilityStatus")
        availabilityStatusAdapter.toJson(writer, value.availabilityStatus)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    /**
     * Capacity 40 fits the result exactly: 21 characters for the prefix, 18 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("ProductOptionValue").append(')')
        }
}
