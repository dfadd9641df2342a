package com.ixbevex.core.cart.api.request

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import moshiinternal.Util

/**
 * Delegates every element to the AddProductRequest adapter, so one bad entry fails the whole
 * batch.
 */
class AddProductsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddProductsRequest>() {
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("products")
    private val productsAdapter: JsonAdapter<List<AddProductRequest>> =
        moshi.adapter(
            Types.j(List::class.java, AddProductRequest::class.java),
            emptySet(), "products"
        )

    override fun fromJson(reader: JsonReader): AddProductsRequest {
        reader.c()
        var productsValue: List<AddProductRequest>? = null
        while (reader.j()) {
            when (reader.a0(fieldOptions)) {
                0 -> {
                    // A null products value throws immediately; a duplicate products key replaces
                    // the earlier list.
                    productsValue = productsAdapter.fromJson(reader)
                    if (productsValue == null) {
                        throw Util.x(
                            "products",
                            "products",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.v0()
                    reader.y0()
                }
            }
        }
        reader.f()
        // Missing products key throws after the object closes instead of yielding an empty list.
        return AddProductsRequest(
            products = productsValue ?: throw Util.o(
                "products",
                "products",
                reader
            )
        )
    }

    /**
     * Writes the single products key; nulls must be handled through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AddProductsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.z("products")
        productsAdapter.toJson(writer, value_.products)
        writer.m()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("AddProductsRequest")
        append(')')
    }
}
