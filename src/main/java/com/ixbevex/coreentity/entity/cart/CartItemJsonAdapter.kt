/*
 * Converts CartItem to and from a JSON object with Moshi. The constructor looks up one Moshi
 * adapter per value type, and fromJson and toJson reuse them on every call. fromJson reads keys in
 * any order into nullable locals, then checks that every required key was found before building
 * the item. toJson writes all seven keys in a fixed order. The key names here must stay in step
 * with the @Json names on CartItem.
 */
package com.ixbevex.coreentity.entity.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CartItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CartItem>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "productId", "count", "note",
            "optionValues", "date", "merchantId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "note")

    private val optionsAdapter: JsonAdapter<Set<CartItemOptionValue>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java, CartItemOptionValue::class.java), emptySet(),
                    "options")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "date")

    override fun toString() = buildString(30) {
        append("GeneratedJsonAdapter(").append("CartItem").append(')')
    }

    override fun fromJson(reader: JsonReader): CartItem {
        reader.beginObject()

        var id: String? = null
        var productId: String? = null
        var count: Int? = null
        var note: String? = null
        var options: Set<CartItemOptionValue>? = null
        var date: Long? = null
        var merchantId: String? = null
        // A key seen twice keeps its last value, since each branch just reassigns its local.
        while (reader.hasNext()) {
            // The local options declared above shadows this field, so the lookup table must be
            // reached through this.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A key present with a JSON null fails here with unexpectedNull, while a key
                    // left out entirely is caught after the loop by missingProperty.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        throw Util.unexpectedNull("productId", "productId",
                                reader)
                    }
                }
                2 -> {
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }
                // note and merchantId may be null or absent; either way the local stays null and
                // the item gets null.
                3 -> note = nullableStringAdapter.fromJson(reader)
                4 -> {
                    options = optionsAdapter.fromJson(reader)
                    if (options == null) {
                        throw Util.unexpectedNull("options_", "optionValues",
                                reader)
                    }
                }
                5 -> {
                    date = longAdapter.fromJson(reader)
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader)
                    }
                }
                6 -> merchantId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys are checked only after endObject, in this order, so only the first missing
        // one is reported.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (productId == null) {
            throw Util.missingProperty("productId", "productId", reader)
        }
        if (count == null) {
            throw Util.missingProperty("count", "count", reader)
        }
        if (options == null) {
            throw Util.missingProperty("options_", "optionValues", reader)
        }
        if (date == null) {
            throw Util.missingProperty("date", "date", reader)
        }

        // isRecommended is not passed, so parsed items always get false; e.g.
        // {"id":"a","productId":"p","count":2,"optionValues":[],"date":5} gives an item with note
        // and merchantId null.
        return CartItem(
                id = id,
                productId = productId,
                count = count,
                note = note,
                options = options,
                date = date,
                merchantId = merchantId
        )
    }

    override fun toJson(writer: JsonWriter, value: CartItem?) {
        // Writing a null item throws instead of emitting a JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)

        writer.name("count")
        intAdapter.toJson(writer, value.count)

        writer.name("note")
        // A null note or merchantId is still handed to the writer, so whether the key appears with
        // null depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.note)

        writer.name("optionValues")
        optionsAdapter.toJson(writer, value.options)

        writer.name("date")
        longAdapter.toJson(writer, value.date)

        writer.name("merchantId")
        nullableStringAdapter.toJson(writer, value.merchantId)

        writer.endObject()
    }
}
