/*
 * Reads and writes CheckoutInitPaymentRequest as a JSON object whose only required key, cvv, holds
 * a non-null string. Other keys are skipped on read, and a null or absent cvv throws.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutInitPaymentRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutInitPaymentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cvv")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cvv")

    override fun fromJson(reader: JsonReader): CheckoutInitPaymentRequest {
        reader.beginObject()
        var cvv: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null throws at once, and a repeated cvv key keeps the last value read.
                0 -> cvv =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvv", "cvv", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An input such as {} never sets cvv, so construction fails here after the object has been
        // read.
        return CheckoutInitPaymentRequest(
            cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader)
        )
    }

    /**
     * A null is refused with NullPointerException; wrap the adapter with nullSafe() to allow null.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutInitPaymentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cvv")
        stringAdapter.toJson(writer, value.cvv)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(48) {
            // Capacity 48 is 21 + 26 + 1 characters.
            append("GeneratedJsonAdapter(")
            append("CheckoutInitPaymentRequest")
            append(')')
        }
}
