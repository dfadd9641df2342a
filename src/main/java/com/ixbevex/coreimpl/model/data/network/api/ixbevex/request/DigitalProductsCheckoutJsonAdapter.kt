/*
 * Converts DigitalProductsCheckout to and from a JSON object with the keys totalPayment, welleLor
 * and paymentContext. Each key has its own delegate adapter, fetched once from the Moshi instance
 * when this adapter is built. fromJson streams the object into local nullable variables and builds
 * the result only after endObject. toJson always emits the three names in a fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

/**
 * Moshi adapter for DigitalProductsCheckout; only welleLor is required, the other two fields
 * may be absent or null.
 */
class DigitalProductsCheckoutJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DigitalProductsCheckout>() {

    /**
     * Positions here are the indexes selectName returns, so the when branches in fromJson must
     * keep the same order: totalPayment is 0, welleLor is 1 and paymentContext is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalPayment", "welleLor",
            "paymentContext")

    /**
     * moshi.adapter throws if it cannot supply an adapter for BigDecimal, so that failure shows up
     * when this adapter is constructed, not on the first parse.
     */
    private val totalPaymentAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
            emptySet(), "totalPayment")

    private val welleLorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "welleLor")

    private val paymentContextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "paymentContext")

    /**
     * Capacity 45 is the exact result length: 21 for "GeneratedJsonAdapter(", 23 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("DigitalProductsCheckout").append(')') }

    override fun fromJson(reader: JsonReader): DigitalProductsCheckout {
        var totalPayment: BigDecimal? = null
        var welleLor: String? = null
        var paymentContext: String? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalPayment = totalPaymentAdapter.fromJson(reader)
                // An explicit JSON null for welleLor fails here, while a missing key fails
                // after the loop.
                1 -> welleLor = welleLorAdapter.fromJson(reader) ?: throw
                        unexpectedNull("welleLor", "welleLor", reader)
                // An absent key and an explicit null both leave totalPayment and paymentContext
                // null, so the built object cannot tell the two cases apart.
                2 -> paymentContext = paymentContextAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader lined up on the next
                    // name; a nested object or array is skipped whole.
                    reader.skipValue()
                }
            }
        }
        // The object must be fully consumed before the welleLor check below, so the missing-key
        // error is raised only after every key has been seen.
        reader.endObject()
        return DigitalProductsCheckout(
            totalPayment = totalPayment,
            welleLor = welleLor ?: throw missingProperty("welleLor", "welleLor", reader),
            paymentContext = paymentContext
        )
    }

    override fun toJson(writer: JsonWriter, value: DigitalProductsCheckout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written, but with a writer that does not serialize nulls, Moshi drops a
        // name whose value is null, so a null totalPayment or paymentContext is left out of the
        // output.
        writer.name("totalPayment")
        totalPaymentAdapter.toJson(writer, value.totalPayment)
        writer.name("welleLor")
        welleLorAdapter.toJson(writer, value.welleLor)
        writer.name("paymentContext")
        paymentContextAdapter.toJson(writer, value.paymentContext)
        writer.endObject()
    }
}
