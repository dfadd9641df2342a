/*
 * Converts CreateTeldaNorRequest to and from a JSON object with the keys welleLor, productId,
 * merchantId and paymentParts. fromJson gathers values into locals while walking the keys and
 * builds the request only after the closing brace, so absent keys are reported at the end. toJson
 * writes the four keys in the same order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.payment.InboundPaymentPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes CreateTeldaNorRequest by hand. All four properties are required and
 * non-null. Decoding fails if any is missing or given as JSON null.
 */
class CreateTeldaNorRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateTeldaNorRequest>() {

    /**
     * Positions in this list are the indexes 0 to 3 matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "welleLor",
        "productId",
        "merchantId",
        "paymentParts"
    )
    /**
     * One string adapter serves welleLor, productId and merchantId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "welleLor"
    )
    private val paymentPartsAdapter: JsonAdapter<List<InboundPaymentPart>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InboundPaymentPart::class.java),
        emptySet(),
        "paymentParts"
    )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CreateTeldaNorRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateTeldaNorRequest {
        reader.beginObject()
        var welleLor: String? = null
        var productId: String? = null
        var merchantId: String? = null
        var paymentParts: List<InboundPaymentPart>? = null
        
        // A repeated key keeps the later value. No mask is kept, because every value is passed to
        // the constructor directly.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any key fails at once with unexpectedNull naming that property.
                0 -> welleLor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("welleLor", "welleLor", reader)
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "productId", reader)
                2 -> merchantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantId", "merchantId", reader)
                3 -> paymentParts = paymentPartsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentParts", "paymentParts", reader)
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only keys never seen are still null here, and each raises missingProperty. The first
        // missing one in this argument order is reported, so lacking both productId and
        // paymentParts reports productId.
        return CreateTeldaNorRequest(
            welleLor = welleLor ?: throw Util.missingProperty("welleLor", "welleLor", reader),
            productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
            merchantId = merchantId ?: throw Util.missingProperty("merchantId", "merchantId", reader),
            paymentParts = paymentParts ?: throw Util.missingProperty("paymentParts", "paymentParts", reader)
        )
    }

    /**
     * A null request throws instead of writing JSON null; wrap with nullSafe() to allow it.
     */
    override fun toJson(writer: JsonWriter, request: CreateTeldaNorRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welleLor")
        stringAdapter.toJson(writer, request.welleLor)
        writer.name("productId")
        stringAdapter.toJson(writer, request.productId)
        writer.name("merchantId")
        stringAdapter.toJson(writer, request.merchantId)
        writer.name("paymentParts")
        paymentPartsAdapter.toJson(writer, request.paymentParts)
        writer.endObject()
    }

}
