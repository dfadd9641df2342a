/*
 * Converts between MerchantsData and a JSON object with the keys content and total. Both keys are
 * required. The Kotlin property merchants is bound to the JSON name content, so error messages
 * give both names. Values are read and written through two nested adapters that come from Moshi.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.catalog.Merchant

class MerchantsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "total")

    /**
     * The label passed here is the Kotlin property name merchants, not the JSON key content.
     */
    private val merchantsAdapter: JsonAdapter<List<Merchant>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Merchant::class.java
        ), emptySet(),
        "merchants"
    )

    /**
     * Int::class.java is the primitive int type in Kotlin, so Moshi returns its int adapter here.
     */
    private val totalAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "total"
    )

    /**
     * The capacity 35 is 21 for the prefix, plus 13 for the type name, plus 1.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("MerchantsData").append(')')
        }

    override fun fromJson(reader: JsonReader): MerchantsData {
        var merchants: List<Merchant>? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"content": null}, the error names the property merchants at the JSON path
                // of content.
                0 ->
                    merchants = merchantsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("merchants", "content", reader)
                1 ->
                    total = totalAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys such as a page number are skipped name first and then value,
                    // which leaves the reader ready for the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A payload with content but no total throws missingProperty for total even though the
        // list was read successfully.
        return MerchantsData(
            merchants = merchants ?: throw Util.missingProperty("merchants", "content", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MerchantsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Written under content to match what fromJson reads, so a write followed by a read gives
        // back the same keys.
        writer.name("content")
        merchantsAdapter.toJson(writer, value.merchants)
        writer.name("total")
        totalAdapter.toJson(writer, value.total)
        writer.endObject()
    }
}
