/*
 * Converts one cart line, MobileCartItem, to and from a JSON object with five keys. productId,
 * count and options are required, while note and merchantId are optional. fromJson fills a
 * nullable local for each key as it scans and skips unknown keys. After endObject it checks the
 * required ones and builds the item. writeItem writes all five names in a fixed order through the
 * same adapters, so a nested options array uses whatever adapter Moshi resolves for ItemOption.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.core.cart.ItemOption

/**
 * Moshi adapter for [MobileCartItem]; all properties are written, including null ones.
 */
class MobileCartItemJsonAdapter(moshi: Moshi) : JsonAdapter<MobileCartItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId",
        "count",
        "note",
        "options",
        "merchantId"
    )

    private val productIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "productId")

    /**
     * The adapter is built for the primitive int type, and a JSON null for count is still caught
     * by the elvis in fromJson.
     */
    private val countAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    /**
     * This nullable String adapter is shared by note and merchantId, so neither of those fields
     * gets a null check when read.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "note")

    private val optionsAdapter: JsonAdapter<List<ItemOption>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ItemOption::class.java),
        emptySet(),
        "options"
    )

    override fun fromJson(reader: JsonReader): MobileCartItem {
        var productId: String? = null
        var count: Int? = null
        var note: String? = null
        // The local is named itemOptions because a local called options would shadow the Options
        // field that selectName uses.
        var itemOptions: List<ItemOption>? = null
        var merchantId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productId = productIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productId", "productId", reader)

                1 -> count = countAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("count", "count", reader)

                2 -> note = stringAdapter.fromJson(reader)
                // Errors for this key report options_ as the property name and options as the JSON
                // name.
                3 -> itemOptions = optionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("options_", "options", reader)

                4 -> merchantId = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in the order productId, count, options, so the first one
        // missing is the one reported, and note and merchantId stay null when absent.
        return MobileCartItem(
            productId = productId
                ?: throw Util.missingProperty("productId", "productId", reader),
            count = count
                ?: throw Util.missingProperty("count", "count", reader),
            note = note,
            options = itemOptions
                ?: throw Util.missingProperty("options_", "options", reader),
            merchantId = merchantId
        )
    }

    override fun toJson(writer: JsonWriter, value: MobileCartItem?) = writeItem(writer, value)

    fun writeItem(writer: JsonWriter, item: MobileCartItem?) {
        if (item == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("productId")
        productIdAdapter.toJson(writer, item.productId)
        writer.name("count")
        countAdapter.toJson(writer, item.count)
        writer.name("note")
        stringAdapter.toJson(writer, item.note)
        writer.name("options")
        optionsAdapter.toJson(writer, item.options)
        writer.name("merchantId")
        stringAdapter.toJson(writer, item.merchantId)
        writer.endObject()
    }

    /**
     * 36 equals 21 for the prefix, 14 for MobileCartItem and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MobileCartItem").append(')')
    }
}
