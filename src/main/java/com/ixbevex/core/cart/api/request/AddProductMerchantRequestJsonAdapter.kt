package com.ixbevex.core.cart.api.request

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi
import moshiinternal.Util

/**
 * Maps the JSON key addProduct onto the property addProductRequest; both names appear in error
 * messages so either can be traced.
 */
class AddProductMerchantRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddProductMerchantRequest>() {
    /**
     * Index 0 is addProduct and 1 is welleLor, matching the when branches below.
     */
    private val fieldOptions: JsonReader.Options =
        JsonReader.Options.of("addProduct", "welleLor")
    private val addProductRequestAdapter: JsonAdapter<AddProductRequest> =
        moshi.adapter(AddProductRequest::class.java, emptySet(), "addProductRequest")

    private val welleLorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "welleLor")

    override fun fromJson(reader: JsonReader): AddProductMerchantRequest {
        reader.c()
        var addProductRequest: AddProductRequest? = null
        var welleLor: String? = null
        while (reader.j()) {
            when (reader.a0(fieldOptions)) {
                0 -> {
                    addProductRequest = addProductRequestAdapter.fromJson(reader)
                    // Error names the Kotlin property first and the JSON key second, so
                    // "addProductRequest" and "addProduct" differ here.
                    if (addProductRequest == null) {
                        throw Util.x(
                            "addProductRequest",
                            "addProduct",
                            reader
                        )
                    }
                }

                // A null or missing welleLor is accepted and passed through as null.
                1 -> welleLor = welleLorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.v0()
                    reader.y0()
                }
            }
        }
        // Missing-key checks follow the end of the object, since a key may appear in any order.
        reader.f()

        return AddProductMerchantRequest(
            addProductRequest = addProductRequest ?: throw Util.o(
                "addProductRequest",
                "addProduct",
                reader
            ),
            welleLor = welleLor
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddProductMerchantRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.e()
        writer.z("addProduct")
        addProductRequestAdapter.toJson(writer, value_.addProductRequest)
        writer.z("welleLor")
        welleLorAdapter.toJson(writer, value_.welleLor)
        writer.m()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("AddProductMerchantRequest")
        append(')')
    }
}
