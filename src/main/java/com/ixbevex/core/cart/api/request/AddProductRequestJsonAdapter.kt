package com.ixbevex.core.cart.api.request

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshi.Types
import moshiinternal.Util
import app.cart2.CartSource
import com.ixbevex.core.cart.ItemOption

/**
 * One String adapter serves both productId and merchantId; the "productId" name given at creation
 * is only a label for errors.
 */
class AddProductRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddProductRequest>() {
    /**
     * Six names in this order give indexes 0 to 5 used by fromJson.
     */
    private val fieldOptions: JsonReader.Options =
        JsonReader.Options.of("productId", "merchantId", "options", "note", "source", "count")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * Element type is ItemOption, so the list adapter delegates each entry to whatever adapter
     * Moshi holds for that class.
     */
    private val cartItemOptionInfoListAdapter: JsonAdapter<List<ItemOption>> = moshi.adapter(
        Types.j(List::class.java, ItemOption::class.java),
        emptySet(),
        "options"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "note")
    private val cartSourceAdapter: JsonAdapter<CartSource> =
        moshi.adapter(CartSource::class.java, emptySet(), "source")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): AddProductRequest {
        reader.c()
        var productId: String? = null
        var merchantId: String? = null
        var options: List<ItemOption>? = null
        var note: String? = null
        var source: CartSource? = null

        var count: Int? = null

        while (reader.j()) {
            when (reader.a0(fieldOptions)) {
                0 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.x(
                            "productId",
                            "productId",
                            reader
                        )
                    }
                }

                1 -> {
                    merchantId = stringAdapter.fromJson(reader)
                    if (merchantId == null) {
                        throw Util.x(
                            "merchantId",
                            "merchantId",
                            reader
                        )
                    }
                }

                2 -> {
                    options = cartItemOptionInfoListAdapter.fromJson(reader)
                    // The property label in the error is "options_", not "options"; the JSON key
                    // is still "options".
                    if (options == null) throw Util.x(
                        "options_",
                        "options",
                        reader
                    )
                }

                3 -> {
                    // note is the only field allowed to be null or missing.
                    note = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    source = cartSourceAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.x(
                            "source",
                            "source",
                            reader
                        )
                    }
                }
                5 -> {
                    // An int outside the Int range or a fractional number makes the Int adapter
                    // throw rather than return a value.
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.x(
                            "count",
                            "count",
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
        // Each required field left unset because its key never appeared throws a missing-property
        // error; an empty options list is accepted.
        return AddProductRequest(
            productId = productId ?: throw Util.o(
                "productId",
                "productId",
                reader
            ),
            merchantId = merchantId ?: throw Util.o(
                "merchantId",
                "merchantId",
                reader
            ),
            options = options ?: throw Util.o(
                "options_",
                "options",
                reader
            ), note = note,
            source = source ?: throw Util.o(
                "source",
                "source",
                reader
            ),
            count = count ?: throw Util.o(
                "count",
                "count",
                reader
            )
        )
    }
    override fun toJson(writer: JsonWriter, value_: AddProductRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.z("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.z("merchantId")
        stringAdapter.toJson(writer, value_.merchantId)
        writer.z("options")
        cartItemOptionInfoListAdapter.toJson(writer, value_.options)
        writer.z("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.z("source")
        cartSourceAdapter.toJson(writer, value_.source)
        writer.z("count")
        intAdapter.toJson(writer, value_.count)
        writer.m()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("AddProductRequest")
        append(')')
    }
}
