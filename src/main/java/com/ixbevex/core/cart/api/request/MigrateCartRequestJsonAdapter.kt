/*
 * Maps MigrateCartRequest to a JSON object that holds a required welleLor string and a required
 * items array. Because the items adapter is built for List<MobileCartItem>, every array element is
 * read and written by the adapter Moshi resolves for MobileCartItem. fromJson gathers both values
 * as it scans and ignores unknown keys. It checks for missing values only once the object is
 * closed, and writeRequest writes welleLor before items.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [MigrateCartRequest].
 */
class MigrateCartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MigrateCartRequest>() {

    /**
     * Positions here match the when branches in fromJson; welleLor is 0 and items is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "welleLor",
        "items"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "welleLor")

    /**
     * The parameterized type gives Moshi MobileCartItem as the element type to pick the element
     * adapter for. An empty array yields an empty list, and nothing here rejects it.
     */
    private val itemsAdapter: JsonAdapter<List<MobileCartItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MobileCartItem::class.java),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): MigrateCartRequest {
        var welleLor: String? = null
        var items: List<MobileCartItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> welleLor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "welleLor",
                        "welleLor",
                        reader
                    )

                // A JSON null for items throws unexpectedNull, while an error inside any element
                // comes from the element adapter and ends the whole read.
                1 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // When both keys are missing, the error names welleLor because it is checked first.
        return MigrateCartRequest(
            welleLor = welleLor
                ?: throw Util.missingProperty("welleLor", "welleLor", reader),
            items = items
                ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MigrateCartRequest?) = writeRequest(writer, value)

    fun writeRequest(writer: JsonWriter, request: MigrateCartRequest?) {
        if (request == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("welleLor")
        stringAdapter.toJson(writer, request.welleLor)
        writer.name("items")
        itemsAdapter.toJson(writer, request.items)
        writer.endObject()
    }

    /**
     * 40 equals 21 for the prefix, 18 for MigrateCartRequest and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MigrateCartRequest").append(')')
    }
}
