/*
 * Converts SubscriptionCheckout to and from a JSON object with Moshi, using a String adapter for
 * welleLor and a BigDecimal adapter for totalPayment, both fetched once when this adapter is
 * built. Reading matches keys through a prebuilt options table. Writing emits both keys in a fixed
 * order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * Reads and writes SubscriptionCheckout as a JSON object with exactly the two keys "welleLor"
 * and "totalPayment".
 */
class SubscriptionCheckoutJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionCheckout>() { 
    /**
     * selectName returns each key's position here, 0 or 1, and fromJson branches on those numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("welleLor",
            "totalPayment")
    
    private val welleLorAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "welleLor")
    
    private val totalPaymentAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "totalPayment")
    
    override fun fromJson(reader: JsonReader): SubscriptionCheckout {
        var welleLor: String? = null
        var totalPayment: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null is rejected here. An absent key is caught later, after
                // endObject; a repeated key overwrites the earlier value.
                0 -> welleLor = this.welleLorAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("welleLor", "welleLor", reader)
                1 -> totalPayment = this.totalPaymentAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalPayment", "totalPayment", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built only after endObject, so a missing key throws missingProperty instead of producing
        // a partial object.
        return SubscriptionCheckout(
                welleLor = welleLor ?: throw Util.missingProperty("welleLor",
                        "welleLor", reader),
                totalPayment = totalPayment ?: throw Util.missingProperty("totalPayment",
                        "totalPayment", reader)
        )
    }
    
    override fun toJson(writer: JsonWriter, value: SubscriptionCheckout?) {
        writeValue(writer, value)
    }
    
    /**
     * toJson only forwards here; a null value throws instead of writing JSON null.
     */
    fun writeValue(writer: JsonWriter, value: SubscriptionCheckout?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welleLor")
        this.welleLorAdapter.toJson(writer, value.welleLor)
        writer.name("totalPayment")
        this.totalPaymentAdapter.toJson(writer, value.totalPayment)
        writer.endObject()
    }
    
    /**
     * Capacity 42 is the exact length of the result: 21 for the prefix, 20 for the class name, 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("SubscriptionCheckout").append(')') }
}
