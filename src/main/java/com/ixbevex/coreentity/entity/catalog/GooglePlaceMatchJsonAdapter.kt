/*
 * Reads and writes GooglePlaceMatch as a JSON object through Moshi, handing each of its two
 * properties to an adapter obtained once from the Moshi instance. Neither property is required, so
 * fromJson needs no null or missing-key checks, and toJson emits merchant and then pos in a fixed
 * order.
 */
package com.ixbevex.coreentity.entity.catalog

import com.ixbevex.coreentity.entity.delivery.PointOfSales
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class GooglePlaceMatchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GooglePlaceMatch>() {
    private val options =
        JsonReader.Options.of(
            "merchant",
            "pos",
        )

    private val merchantAdapter =
        moshi.adapter<Merchant>(Merchant::class.java, emptySet(), "merchant")

    private val posAdapter =
        moshi.adapter<PointOfSales>(PointOfSales::class.java, emptySet(), "pos")

    /**
     * 38 is the exact length of GeneratedJsonAdapter(GooglePlaceMatch): 21 + 16 + 1 characters.
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(").append("GooglePlaceMatch").append(')')
    }

    override fun fromJson(reader: JsonReader): GooglePlaceMatch {
        var merchant: Merchant? = null
        var pos: PointOfSales? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped with their values, so an empty object, or one
            // with only unknown keys, yields GooglePlaceMatch(null, null).
            when (reader.selectName(options)) {
                0 -> merchant = merchantAdapter.fromJson(reader)
                1 -> pos = posAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GooglePlaceMatch(
            merchant = merchant,
            pos = pos,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GooglePlaceMatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchant")
        merchantAdapter.toJson(writer, value_.merchant)
        writer.name("pos")
        posAdapter.toJson(writer, value_.pos)
        writer.endObject()
    }
}
