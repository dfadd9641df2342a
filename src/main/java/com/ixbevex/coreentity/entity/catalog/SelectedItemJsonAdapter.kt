/*
 * Converts SelectedItem to and from a four-key JSON object, with a separate Moshi adapter for each
 * field. fromJson fills locals by key and then calls the constructor with four arguments, so
 * isRecommended always takes its default false and is never read or written. productId, quantity
 * and optionValues must be present and non-null, while note may be absent or null.
 */
package com.ixbevex.coreentity.entity.catalog

import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SelectedItemJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedItem>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("productId", "quantity", "note", "optionValues")

    private val productIdAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "productId")

    private val quantityAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "quantity")

    /**
     * This adapter is typed String?, so a JSON null for note is accepted and kept instead of
     * raising an error.
     */
    private val noteAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "note")

    /**
     * The Set type is parameterized with CartItemOptionValue so Moshi reads each array element
     * with that type's adapter.
     */
    private val optionValuesAdapter: JsonAdapter<Set<CartItemOptionValue>> =
        moshi.adapter<Set<CartItemOptionValue>>(
            Types.newParameterizedType(Set::class.java, CartItemOptionValue::class.java),
            emptySet(),
            "optionValues",
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SelectedItem)"
    }

    override fun fromJson(reader: JsonReader): SelectedItem {
        var productId: String? = null
        var quantity: Int? = null
        var note: String? = null
        var optionValues: Set<CartItemOptionValue>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> productId = this.productIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "productId",
                    "productId",
                    reader
                )

                1 -> quantity = this.quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "quantity",
                    "quantity",
                    reader
                )

                // There is no null check here. A missing note key leaves the local at null, and
                // that null goes straight to the constructor without a missingProperty error.
                2 -> note = this.noteAdapter.fromJson(reader)
                3 -> optionValues =
                    this.optionValuesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "optionValues",
                        "optionValues",
                        reader
                    )

                -1 -> {
                    // Any key not in options, including isRecommended, is dropped together with
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked only after endObject, so an error for a missing field comes
        // once the whole object has been consumed.
        return SelectedItem(
            productId ?: throw Util.missingProperty("productId", "productId", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            note,
            optionValues ?: throw Util.missingProperty("optionValues", "optionValues", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelectedItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, value_.productId)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value_.quantity)
        writer.name("note")
        noteAdapter.toJson(writer, value_.note)
        writer.name("optionValues")
        optionValuesAdapter.toJson(writer, value_.optionValues)
        writer.endObject()
    }
}
