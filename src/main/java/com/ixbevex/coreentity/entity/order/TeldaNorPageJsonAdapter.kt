/*
 * Maps a page object with a content list and a hasNext flag to TeldaNorPage and back. fromJson
 * reads keys in any order into locals, then builds the page, so both keys must be present and
 * non-null. The list items are decoded by whatever TeldaNor adapter Moshi resolves. toJson writes
 * content before hasNext.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes TeldaNorPage. The JSON key "content" maps to the Kotlin property orders.
 */
class TeldaNorPageJsonAdapter(moshi: Moshi) : JsonAdapter<TeldaNorPage>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "content",
        "hasNext"
    )
    /**
     * One failing TeldaNor inside the list fails the whole page.
     */
    private val ordersAdapter: JsonAdapter<List<TeldaNor>> = moshi.adapter(Types.newParameterizedType(List::class.java, TeldaNor::class.java), emptySet(), "orders")
    private val hasNextAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    override fun fromJson(reader: JsonReader): TeldaNorPage {
        var orders: List<TeldaNor>? = null
        var hasNext: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors name both the property orders and the JSON key content; an empty list
                    // is accepted, and only null is rejected.
                    orders = ordersAdapter.fromJson(reader) ?: throw unexpectedNull("orders", "content", reader)
                }
                1 -> {
                    hasNext = hasNextAdapter.fromJson(reader) ?: throw unexpectedNull("hasNext", "hasNext", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"hasNext":true} the orders check fails first, reporting the missing key as
        // content.
        return TeldaNorPage(
            orders = orders ?: throw missingProperty("orders", "content", reader),
            hasNext = hasNext ?: throw missingProperty("hasNext", "hasNext", reader)
        )
    }

    /**
     * Key names written here must match options above, or a written page won't read back.
     */
    override fun toJson(writer: JsonWriter, value: TeldaNorPage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        ordersAdapter.toJson(writer, value.orders)
        writer.name("hasNext")
        hasNextAdapter.toJson(writer, value.hasNext)
        writer.endObject()
    }

    /**
     * The capacity argument is a size hint only.
     */
    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(").append("TeldaNorPage").append(')') }
    }
}
