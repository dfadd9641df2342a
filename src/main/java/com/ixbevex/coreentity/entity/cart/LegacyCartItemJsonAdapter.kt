/*
 * Converts LegacyCartItem to and from JSON with Moshi, building one adapter per field type from
 * the supplied Moshi. Reading fills nullable locals in any key order and then constructs the item.
 * The keys id, productId, count, optionValues and date must be present and non-null, while note
 * and merchantId may be absent or null. Writing emits all seven keys in a fixed order, and
 * isRecommended is neither read nor written, so decoded items get false.
 */
package com.ixbevex.coreentity.entity.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class LegacyCartItemJsonAdapter(moshi: Moshi) : JsonAdapter<LegacyCartItem>() {
    /**
     * Each name's index is the branch number in fromJson's when, and the JSON key optionValues
     * feeds the options property.
     */
    private val options =
        JsonReader.Options.of("id", "productId", "count", "note", "optionValues", "date", "merchantId")
    /**
     * Shared by id and productId, since both are non-null strings.
     */
    private val idAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val countAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "count")
    /**
     * A nullable string adapter reused for both note and merchantId, so their nulls pass through
     * without the unexpectedNull check.
     */
    private val noteAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "note")
    private val optionValuesAdapter =
        moshi.adapter<Set<CartItemOptionValue>>(
            Types.newParameterizedType(
                Set::class.java,
                CartItemOptionValue::class.java,
            ),
            emptySet(), "options",
        )
    private val dateAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "date")
    override fun fromJson(reader: JsonReader): LegacyCartItem {
        var id: String? = null
        var productId: String? = null
        var count: Int? = null
        var note: String? = null
        var optionValues: Set<com.ixbevex.coreentity.entity.cart.CartItemOptionValue>? = null
        var date: Long? = null
        var merchantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id", reader
                )
                1 -> productId = idAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "productId", "productId", reader
                )
                2 -> count = countAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "count", "count", reader
                )
                // A null or absent note simply stays null.
                3 -> note = noteAdapter.fromJson(reader)
                // The decoded collection is a Set, so entries that are equal in both id and
                // quantity collapse into one.
                4 -> optionValues =
                    optionValuesAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "options_", "optionValues", reader
                    )
                5 -> date = dateAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "date", "date", reader
                )
                6 -> merchantId = noteAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"1","productId":"p","count":2,"optionValues":[],"date":0} gives null note
        // and merchantId and an isRecommended of false, while leaving out date throws
        // missingProperty.
        return LegacyCartItem(
            id = id ?: throw missingProperty("id", "id", reader),
            productId = productId ?: throw missingProperty("productId", "productId", reader),
            count = count ?: throw missingProperty("count", "count", reader),
            note = note,
            options = optionValues
                ?: throw missingProperty("options_", "optionValues", reader),
            date = date ?: throw missingProperty("date", "date", reader),
            merchantId = merchantId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LegacyCartItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("productId")
        idAdapter.toJson(writer, value_.productId)
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.name("note")
        // A null note is passed to the writer as null, and whether the key appears in the output
        // depends on the writer's serializeNulls setting.
        noteAdapter.toJson(writer, value_.note)
        writer.name("optionValues")
        optionValuesAdapter.toJson(writer, value_.options)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("merchantId")
        // merchantId is written through the same nullable adapter as note, so the same null
        // handling applies.
        noteAdapter.toJson(writer, value_.merchantId)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(").append("LegacyCartItem").append(')') }
}
