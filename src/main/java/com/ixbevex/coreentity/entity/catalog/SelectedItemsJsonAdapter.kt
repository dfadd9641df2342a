/*
 * Converts SelectedItems to and from a JSON object with merchantId and selectedItems keys, handing
 * the list to the adapter Moshi supplies for List<SelectedItem>. fromJson accepts the keys in any
 * order, skips others, and fails if either key is missing or null. toJson writes both keys in that
 * order and rejects a null value.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SelectedItemsJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedItems>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("merchantId", "selectedItems")

    private val merchantIdAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "merchantId")

    /**
     * This adapter is requested under the property name items, while options and toJson use the
     * JSON key selectedItems.
     */
    private val itemsAdapter: JsonAdapter<List<SelectedItem>> =
        moshi.adapter<List<SelectedItem>>(
            Types.newParameterizedType(List::class.java, SelectedItem::class.java),
            emptySet(),
            "items",
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(SelectedItems)"
    }

    override fun fromJson(reader: JsonReader): SelectedItems {
        var merchantId: String? = null
        var items: List<SelectedItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> merchantId =
                    this.merchantIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "merchantId",
                        "merchantId",
                        reader
                    )

                // Moshi's error helpers take the Kotlin property name first and the JSON key
                // second, so a null or missing list is reported with both items and selectedItems.
                1 -> items =
                    this.itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "selectedItems",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelectedItems(
            merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            items ?: throw Util.missingProperty("items", "selectedItems", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelectedItems?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantId")
        merchantIdAdapter.toJson(writer, value_.merchantId)
        writer.name("selectedItems")
        itemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
