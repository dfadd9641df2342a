/*
 * Reads and writes MerchantRequest as a JSON object with one required string key, merchantId,
 * using a Moshi string adapter fetched once at construction. fromJson scans every key, keeps the
 * last merchantId it sees and skips the rest. toJson always writes the key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MerchantRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("merchantId")
    private val merchantIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "merchantId")

    override fun fromJson(reader: JsonReader): MerchantRequest {
        var merchantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"merchantId": null} fails here with unexpectedNull, while an object that lacks
                // the key reaches missingProperty below.
                0 -> merchantId = merchantIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("merchantId", "merchantId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantRequest(
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MerchantRequest?) {
        // Only non-null values are accepted; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantId")
        merchantIdAdapter.toJson(writer, value.merchantId)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MerchantRequest").append(')') }
}
