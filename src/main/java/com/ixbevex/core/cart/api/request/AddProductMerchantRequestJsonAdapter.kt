/*
 * Reads and writes AddProductMerchantRequest as a JSON object holding an addProduct object and a
 * welleLor string. The nested product is handled by the AddProductRequest adapter obtained from
 * Moshi, so that adapter's required-field rules apply inside this object. This adapter itself only
 * checks that addProduct is present and not null.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddProductMerchantRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddProductMerchantRequest>() {
    /**
     * Index 0 is addProduct and 1 is welleLor, matching the when branches below.
     */
    private val fieldOptions: JsonReader.Options =
        JsonReader.Options.of("addProduct", "welleLor")
    /**
     * The last argument names the Kotlin property addProductRequest, which differs from the JSON
     * key addProduct; the error calls below pass both names in the same way.
     */
    private val addProductRequestAdapter: JsonAdapter<AddProductRequest> =
        moshi.adapter(AddProductRequest::class.java, emptySet(), "addProductRequest")

    private val welleLorAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "welleLor")

    override fun fromJson(reader: JsonReader): AddProductMerchantRequest {
        reader.beginObject()
        var addProductRequest: AddProductRequest? = null
        var welleLor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                0 -> {
                    addProductRequest = addProductRequestAdapter.fromJson(reader)
                    // An explicit null addProduct fails here, inside the loop, rather than being
                    // reported as missing.
                    if (addProductRequest == null) {
                        throw Util.unexpectedNull(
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
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The elvis throw runs only when no addProduct key was seen, since an explicit null has
        // already failed inside the loop.
        return AddProductMerchantRequest(
            addProductRequest = addProductRequest ?: throw Util.missingProperty(
                "addProductRequest",
                "addProduct",
                reader
            ),
            welleLor = welleLor
        )
    }

    /**
     * A null request throws instead of writing JSON null; callers that need null output must use
     * the nullSafe wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value_: AddProductMerchantRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addProduct")
        addProductRequestAdapter.toJson(writer, value_.addProductRequest)
        writer.name("welleLor")
        welleLorAdapter.toJson(writer, value_.welleLor)
        writer.endObject()
    }

    /**
     * 47 is 21 characters of prefix, 25 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("AddProductMerchantRequest")
        append(')')
    }
}
