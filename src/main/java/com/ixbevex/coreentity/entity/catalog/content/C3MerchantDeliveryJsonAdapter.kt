/*
 * Reads and writes C3MerchantDelivery JSON with two delegate adapters: one for distance and one
 * shared by both ETA fields. Every field is optional, so a missing key or a JSON null leaves it
 * null. Unknown keys are skipped, and the constructor is called directly because no field has a
 * default.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class C3MerchantDeliveryJsonAdapter(moshi: Moshi) : JsonAdapter<C3MerchantDelivery>() {

    private val options = JsonReader.Options.of("distance", "etaMax", "etaMin")
    private val distanceAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")
    /**
     * Shared by etaMax and etaMin, which are both nullable boxed longs.
     */
    private val etaAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "etaMax")

    override fun fromJson(reader: JsonReader): C3MerchantDelivery {
        reader.beginObject()
        var distance: Double? = null
        var etaMax: Long? = null
        var etaMin: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> distance = distanceAdapter.fromJson(reader)
                1 -> etaMax = etaAdapter.fromJson(reader)
                2 -> etaMin = etaAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return C3MerchantDelivery(distance, etaMax, etaMin)
    }

    /**
     * A null value throws, so callers that want null output must wrap the adapter with nullSafe().
     * Keys are written in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: C3MerchantDelivery?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance")
        distanceAdapter.toJson(writer, value.distance)
        writer.name("etaMax")
        etaAdapter.toJson(writer, value.etaMax)
        writer.name("etaMin")
        etaAdapter.toJson(writer, value.etaMin)
        writer.endObject()
    }

    /**
     * The capacity of 40 matches the length of the produced text.
     */
    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("C3MerchantDelivery").append(')') }
}
