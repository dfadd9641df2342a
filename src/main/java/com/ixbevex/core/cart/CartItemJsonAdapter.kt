/*
 * Converts CartItem to and from a JSON object. It gets one Moshi adapter per field type at
 * construction and reuses them on every call. Reading puts keys into nullable locals in any order
 * and skips unknown keys, then builds the item and throws if a required key never appeared.
 * Writing emits all eight keys in a fixed order.
 */
package com.ixbevex.core.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.cart2.CartSource

class CartItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartItem>() {
    /**
     * selectName returns the index of the matched key in this list, so the order must match the
     * when branches in fromJson; for example, "count" gives 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "merchantId",
        "productId",
        "options",
        "count",
        "note",
        "source",
        "updatedAt",
    )

    /**
     * One String adapter serves id, merchantId and productId. The last argument is only the field
     * name used to label errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val listAdapter: JsonAdapter<List<ItemOption>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ItemOption::class.java),
            emptySet(),
            "options",
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")
    /**
     * Same lookup as stringAdapter, but typed as nullable so that a JSON null for note is kept
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "note")
    private val sourceAdapter: JsonAdapter<CartSource> =
        moshi.adapter(CartSource::class.java, emptySet(), "source")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "updatedAt")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CartItem").append(')')
    }

    override fun fromJson(reader: JsonReader): CartItem {
        // Every local starts as null, so after the loop a null means the key was never read.
        // options_ avoids a clash with the options property.
        var id: String? = null
        var merchantId: String? = null
        var productId: String? = null
        var options_: List<ItemOption>? = null
        var count: Int? = null
        var note: String? = null
        var source: CartSource? = null
        var updatedAt: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws at once, with both the property name and
                // the JSON name. If a key repeats, the later value overwrites the earlier one.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> merchantId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("merchantId", "merchantId", reader)
                2 -> productId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("productId", "productId", reader)
                3 -> options_ = listAdapter.fromJson(reader) ?: throw unexpectedNull("options_", "options", reader)
                4 -> count = intAdapter.fromJson(reader) ?: throw unexpectedNull("count", "count", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // note as null.
                5 -> note = nullableStringAdapter.fromJson(reader)
                6 -> source = sourceAdapter.fromJson(reader) ?: throw unexpectedNull("source", "source", reader)
                7 -> updatedAt = longAdapter.fromJson(reader) ?: throw unexpectedNull("updatedAt", "updatedAt", reader)
                -1 -> {
                    // Unknown key: skipping both name and value keeps the reader lined up for the
                    // next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in argument order, so {"id":"a"} fails on merchantId first.
        return CartItem(
            id = id ?: throw missingProperty("id", "id", reader),
            merchantId = merchantId ?: throw missingProperty("merchantId", "merchantId", reader),
            productId = productId ?: throw missingProperty("productId", "productId", reader),
            options = options_ ?: throw missingProperty("options_", "options", reader),
            count = count ?: throw missingProperty("count", "count", reader),
            note = note,
            source = source ?: throw missingProperty("source", "source", reader),
            updatedAt = updatedAt ?: throw missingProperty("updatedAt", "updatedAt", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CartItem?,
    ) {
        // This adapter never writes null itself; a nullSafe wrapper has to handle that case before
        // this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("merchantId")
        stringAdapter.toJson(writer, value_.merchantId)
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("options")
        listAdapter.toJson(writer, value_.options)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.name("note")
        // The key is always written, but a null note is dropped unless the writer has
        // serializeNulls turned on.
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("source")
        sourceAdapter.toJson(writer, value_.source)
        writer.name("updatedAt")
        longAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
