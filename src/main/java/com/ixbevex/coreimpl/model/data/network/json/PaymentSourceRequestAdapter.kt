/*
 * Serializes a PaymentSourcesInfo into one flat JSON object. It picks the Moshi adapter that
 * matches the value's runtime subtype and lets that adapter write its fields inside a single
 * wrapping object; reading is not supported.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.payment.PaymentSourcesInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class PaymentSourceRequestAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentSourcesInfo>() {

    private val orderAdapter = moshi.adapter(PaymentSourcesInfo.Order::class.java)
    private val checkoutAdapter = moshi.adapter(PaymentSourcesInfo.Checkout::class.java)
    private val allPaymentMethodsAdapter = moshi.adapter(PaymentSourcesInfo.AllPaymentMethods::class.java)

    /**
     * Always throws, so this adapter can only be used for writing.
     */
    override fun fromJson(reader: JsonReader): PaymentSourcesInfo = throw IllegalStateException("PaymentSourceRequestAdapter is only used to serialize objects.")

    override fun toJson(writer: JsonWriter, value: PaymentSourcesInfo?) {
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.obj {
            // The concrete adapter writes its fields directly into the enclosing object
            val flattenToken = beginFlatten()

            // Dispatch on the runtime subtype; each branch passes this same writer, so the chosen
            // adapter's fields land between the braces opened by obj instead of in a nested
            // object.
            when (value!!) {
                is PaymentSourcesInfo.Order -> orderAdapter.toJson(this, value)
                is PaymentSourcesInfo.Checkout -> checkoutAdapter.toJson(this, value)
                is PaymentSourcesInfo.AllPaymentMethods -> allPaymentMethodsAdapter.toJson(this, value)
            }

            endFlatten(flattenToken)
        }
    }
}
