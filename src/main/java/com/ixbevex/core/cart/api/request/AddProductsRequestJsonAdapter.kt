/*
 * Converts AddProductsRequest to and from a JSON object whose single key, products, holds an array
 * of product additions. Each array element goes through the AddProductRequest adapter, so every
 * element must meet that adapter's required-field rules.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddProductsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddProductsRequest>() {
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("products")
    /**
     * The list adapter is resolved once here and reused for both reading and writing.
     */
    private val productsAdapter: JsonAdapter<List<AddProductRequest>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AddProductRequest::class.java),
            emptySet(), "products"
        )

    override fun fromJson(reader: JsonReader): AddProductsRequest {
        reader.beginObject()
        var productsValue: List<AddProductRequest>? = null
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                0 -> {
                    productsValue = productsAdapter.fromJson(reader)
                    // An explicit null for products fails here; an empty array passes and gives an
                    // empty list.
                    if (productsValue == null) {
                        throw Util.unexpectedNull(
                            "products",
                            "products",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // productsValue is still null here only when the products key never appeared, which throws
        // a missing-property error, so an object holding only unknown keys also fails.
        return AddProductsRequest(
            products = productsValue ?: throw Util.missingProperty(
                "products",
                "products",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddProductsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    /**
     * 40 is 21 characters of prefix, 18 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("AddProductsRequest")
        append(')')
    }
}
