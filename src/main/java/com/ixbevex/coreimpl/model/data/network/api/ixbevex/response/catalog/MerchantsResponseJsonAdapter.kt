/*
 * Converts between MerchantsResponse and a JSON object with the keys category and merchants. The
 * merchants value is a nested object that is handed to the MerchantsData adapter from Moshi, which
 * reads its content and total. Only merchants is required; category may be missing or null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.catalog.Category

class MerchantsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MerchantsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category", "merchants")

    private val categoryAdapter: JsonAdapter<Category?> = moshi.adapter(
        Category::class.java, emptySet(),
        "category"
    )

    /**
     * Moshi resolves this to the adapter for MerchantsData, so any error in content or total
     * inside the nested object is raised by that adapter.
     */
    private val merchantsDataAdapter: JsonAdapter<MerchantsData> = moshi.adapter(
        MerchantsData::class.java, emptySet(),
        "merchantsData"
    )

    /**
     * The capacity 39 is 21 for the prefix, plus 17 for the type name, plus 1.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("MerchantsResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): MerchantsResponse {
        var category: Category? = null
        var merchantsData: MerchantsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result is kept, so a missing category and a JSON null category end the
                // same way.
                0 -> category = categoryAdapter.fromJson(reader)
                1 ->
                    merchantsData = merchantsDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("merchantsData", "merchants", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value lets unknown keys come before or after
                    // the known ones.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // merchantsData is the only property that can fail here; the JSON key merchants is
        // reported next to the property name.
        return MerchantsResponse(
            category = category,
            merchantsData = merchantsData
                ?: throw Util.missingProperty("merchantsData", "merchants", reader)
        )
    }

    /**
     * Passing null throws at once; a nullSafe() wrapper writes JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: MerchantsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        categoryAdapter.toJson(writer, value.category)
        writer.name("merchants")
        merchantsDataAdapter.toJson(writer, value.merchantsData)
        writer.endObject()
    }
}
