/*
 * Maps AddProductRequest to and from a six-key JSON object. fromJson accepts the keys in any
 * order, routes each through a delegate adapter chosen by its index in fieldOptions, and builds
 * the request after the closing brace. Five keys are required; only note may be null or absent.
 * toJson writes all six keys back in declaration order through the same adapters.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.cart2.CartSource
import com.ixbevex.core.cart.ItemOption

class AddProductRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddProductRequest>() {
    private val fieldOptions: JsonReader.Options =
        JsonReader.Options.of("productId", "merchantId", "options", "note", "source", "count")
    /**
     * One adapter serves both productId and merchantId, which are required strings; the
     * "productId" label only names the property used in the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * Types.newParameterizedType builds the List<ItemOption> type, so Moshi returns a list adapter
     * that reads each element with the ItemOption adapter.
     */
    private val cartItemOptionInfoListAdapter: JsonAdapter<List<ItemOption>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ItemOption::class.java),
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
        reader.beginObject()
        // Every local is nullable, count included, so a key that never appears stays null and can
        // be reported as missing after the loop; a repeated key keeps its last value.
        var productId: String? = null
        var merchantId: String? = null
        var options: List<ItemOption>? = null
        var note: String? = null
        var source: CartSource? = null

        var count: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                0 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull(
                            "productId",
                            "productId",
                            reader
                        )
                    }
                }

                1 -> {
                    merchantId = stringAdapter.fromJson(reader)
                    if (merchantId == null) {
                        throw Util.unexpectedNull(
                            "merchantId",
                            "merchantId",
                            reader
                        )
                    }
                }

                2 -> {
                    options = cartItemOptionInfoListAdapter.fromJson(reader)
                    // Error messages name this property options_, while the JSON key stays
                    // options.
                    if (options == null) throw Util.unexpectedNull(
                        "options_",
                        "options",
                        reader
                    )
                }

                // note is the only field without a null check, so a JSON null and an absent key
                // both leave it null.
                3 -> {
                    note = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    source = cartSourceAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull(
                            "source",
                            "source",
                            reader
                        )
                    }
                }
                5 -> {
                    // A count that is present must decode to a non-null Int; an absent count is
                    // reported as missing after the loop instead.
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull(
                            "count",
                            "count",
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
        // The arguments are checked in the order written. When several required keys are missing,
        // the exception names the first one in the order productId, merchantId, options, source,
        // count. For example, an object holding only productId and count fails on merchantId.
        return AddProductRequest(
            productId = productId ?: throw Util.missingProperty(
                "productId",
                "productId",
                reader
            ),
            merchantId = merchantId ?: throw Util.missingProperty(
                "merchantId",
                "merchantId",
                reader
            ),
            options = options ?: throw Util.missingProperty(
                "options_",
                "options",
                reader
            ), note = note,
            source = source ?: throw Util.missingProperty(
                "source",
                "source",
                reader
            ),
            count = count ?: throw Util.missingProperty(
                "count",
                "count",
                reader
            )
        )
    }
    /**
     * Every key is written, including note, and a null request throws instead of producing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: AddProductRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value_.merchantId)
        writer.name("options")
        cartItemOptionInfoListAdapter.toJson(writer, value_.options)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("source")
        cartSourceAdapter.toJson(writer, value_.source)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }

    /**
     * 39 is 21 characters of prefix, 17 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("AddProductRequest")
        append(')')
    }
}
