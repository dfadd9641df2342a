/*
 * Reads and writes GetMerchantCartRequest as a JSON object with two required string keys,
 * merchantId and welleLor. fromJson collects both into nullable locals as it scans and skips any
 * other keys. It checks that each key was present only after endObject. writeRequest always writes
 * merchantId first and welleLor second.
 */
package com.ixbevex.core.cart.api.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [GetMerchantCartRequest].
 */
class GetMerchantCartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetMerchantCartRequest>() {

    /**
     * Order fixes the branch numbers in fromJson: merchantId is 0 and welleLor is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "merchantId",
        "welleLor"
    )

    /**
     * One non-null String adapter serves both merchantId and welleLor, for reading as well as
     * writing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "merchantId")

    override fun fromJson(reader: JsonReader): GetMerchantCartRequest {
        var merchantId: String? = null
        var welleLor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws unexpectedNull at once, and if a key is repeated
                // its last value is kept.
                0 -> merchantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)

                1 -> welleLor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "welleLor",
                        "welleLor",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Presence is checked in argument order, so when both keys are absent the missingProperty
        // error names merchantId.
        return GetMerchantCartRequest(
            merchantId = merchantId
                ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            welleLor = welleLor
                ?: throw Util.missingProperty("welleLor", "welleLor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetMerchantCartRequest?) = writeRequest(writer, value)

    fun writeRequest(writer: JsonWriter, request: GetMerchantCartRequest?) {
        if (request == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("merchantId")
        stringAdapter.toJson(writer, request.merchantId)
        writer.name("welleLor")
        stringAdapter.toJson(writer, request.welleLor)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the result: 21 for the prefix, 22 for GetMerchantCartRequest and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetMerchantCartRequest").append(')')
    }
}
