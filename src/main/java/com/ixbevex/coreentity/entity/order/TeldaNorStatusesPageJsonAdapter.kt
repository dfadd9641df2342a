/*
 * Converts TeldaNorStatusesPage to and from JSON with Moshi, mapping the JSON key "content" to the
 * orders property and keeping hasNext unchanged. Reading requires both keys with non-null values
 * and skips any others. Writing always emits content and then hasNext.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TeldaNorStatusesPageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeldaNorStatusesPage>() {
    /**
     * Index 0 is content and index 1 is hasNext in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "hasNext")

    /**
     * Decodes content as a list whose elements go through the TeldaNorStatusData adapter; an empty
     * array yields an empty list, not a missing property.
     */
    private val ordersAdapter: JsonAdapter<List<TeldaNorStatusData>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TeldaNorStatusData::class.java),
            emptySet(),
            "orders",
        )

    private val hasNextAdapter: JsonAdapter<Boolean> =
        moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "hasNext")

    override fun toJson(
        writer: JsonWriter,
        value: TeldaNorStatusesPage?,
    ) = writePage(writer, value)

    override fun fromJson(reader: JsonReader): TeldaNorStatusesPage? {
        reader.beginObject()
        var orders: List<TeldaNorStatusData>? = null
        var hasNext: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the property and its JSON key; for example, a null content
                // reports orders with the key content.
                0 ->
                    orders =
                        ordersAdapter.fromJson(reader)
                            ?: throw unexpectedNull("orders", "content", reader)
                1 -> hasNext = hasNextAdapter.fromJson(reader) ?: throw unexpectedNull("hasNext", "hasNext", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"content":[],"hasNext":false}, this builds a page with no orders and hasNext false;
        // dropping hasNext throws missingProperty.
        return TeldaNorStatusesPage(
            orders = orders ?: throw missingProperty("orders", "content", reader),
            hasNext = hasNext ?: throw missingProperty("hasNext", "hasNext", reader),
        )
    }

    fun writePage(
        writer: JsonWriter,
        page: TeldaNorStatusesPage?,
    ) {
        // A null page throws rather than writing JSON null.
        if (page == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("content")
        ordersAdapter.toJson(writer, page.orders)
        writer.name("hasNext")
        hasNextAdapter.toJson(writer, page.hasNext)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeldaNorStatusesPage)".let { buildString(46) { append(it) } }
}
