/*
 * Converts MerchantProductsRequestBody to and from a JSON object with the keys merchantId and
 * productIds. Each field goes through a Moshi adapter that is looked up once, in the constructor.
 * fromJson matches keys against a prebuilt options table and collects the values in nullable
 * locals. It builds the object only after the whole JSON object is read. Both fields are required:
 * an explicit null fails at its key, and an absent key fails after endObject.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MerchantProductsRequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<MerchantProductsRequestBody>() {
    /**
     * selectName returns the index in this order, so it must match the when branches below: 0 is
     * merchantId, 1 is productIds.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchantId", "productIds")
    private val merchantIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "merchantId")
    /**
     * Set<String> is a generic type, so it is described with Types.newParameterizedType instead of
     * a plain class.
     */
    private val productIdsAdapter: JsonAdapter<Set<String>> = moshi.adapter(
        Types.newParameterizedType(Set::class.java, String::class.java), emptySet(), "productIds")

    override fun fromJson(reader: JsonReader): MerchantProductsRequestBody {
        var merchantId: String? = null
        var productIds: Set<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and a JSON null throws here at
                // once.
                0 -> merchantId = merchantIdAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("merchantId", "merchantId", reader)
                1 -> productIds = productIdsAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("productIds", "productIds", reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MerchantProductsRequestBody(
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId",
                    reader),
            productIds = productIds ?: throw Util.missingProperty("productIds", "productIds",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MerchantProductsRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantId")
        merchantIdAdapter.toJson(writer, value.merchantId)
        writer.name("productIds")
        productIdsAdapter.toJson(writer, value.productIds)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MerchantProductsRequestBody").append(')')
    }
}
