/*
 * Converts DigitalProductCheckout to and from a JSON object with Moshi, reading the product under
 * the key "digitalProduct" rather than under its property name. Reading walks the object key by
 * key, hands each value to the child adapter for its type, and builds the checkout once the object
 * closes. Writing emits the three keys in a fixed order. Product and receipt must be present and
 * non-null, while paymentContext may be absent or null.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.digitalproducts.DigitalProduct
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DigitalProductCheckoutJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DigitalProductCheckout>() {
    /**
     * Key order here fixes the indices matched in fromJson: 0 is digitalProduct, 1 is receipt and
     * 2 is paymentContext, so any new key needs a matching branch at the same position.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("digitalProduct", "receipt", "paymentContext")

    private val productAdapter: JsonAdapter<DigitalProduct> =
        moshi.adapter(DigitalProduct::class.java, emptySet(), "product")

    private val receiptAdapter: JsonAdapter<TeldaNorReceipt> =
        moshi.adapter(TeldaNorReceipt::class.java, emptySet(), "receipt")

    private val paymentContextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paymentContext")

    override fun toJson(
        writer: JsonWriter,
        value: DigitalProductCheckout?
    ) = writeCheckout(writer, value)

    override fun fromJson(reader: JsonReader): DigitalProductCheckout {
        reader.beginObject()
        var product: DigitalProduct? = null
        var receipt: TeldaNorReceipt? = null
        var paymentContext: String? = null

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    product =
                        productAdapter.fromJson(reader)
                            ?: throw unexpectedNull("product", "digitalProduct", reader)
                1 ->
                    receipt =
                        receiptAdapter.fromJson(reader)
                            ?: throw unexpectedNull("receipt", "receipt", reader)
                2 -> paymentContext = paymentContextAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing product or receipt throws here, and the error names both the property and its
        // JSON key; for example, {"receipt":{...}} on its own fails on product.
        return DigitalProductCheckout(
            product = product ?: throw missingProperty("product", "digitalProduct", reader),
            receipt = receipt ?: throw missingProperty("receipt", "receipt", reader),
            paymentContext = paymentContext
        )
    }

    fun writeCheckout(
        writer: JsonWriter,
        checkout: DigitalProductCheckout?
    ) {
        if (checkout == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("digitalProduct")
        productAdapter.toJson(writer, checkout.product)
        writer.name("receipt")
        receiptAdapter.toJson(writer, checkout.receipt)
        // paymentContext is always written through the string adapter; whether a null value
        // appears as an explicit null depends on the writer's serializeNulls setting.
        writer.name("paymentContext")
        paymentContextAdapter.toJson(writer, checkout.paymentContext)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(DigitalProductCheckout)".let { buildString(44) { append(it) } }
}
