/*
 * Reads and writes CheckoutCardRegistrationRequest as a JSON object with the required string keys
 * cardRegistrationToken and cvv. Reading keeps both values in locals, skips unknown keys and
 * builds the request after endObject. Writing puts out both keys in that fixed order.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutCardRegistrationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutCardRegistrationRequest>() {
    /**
     * selectName returns 0 for cardRegistrationToken and 1 for cvv, and these indices must stay
     * aligned with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardRegistrationToken", "cvv")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cardRegistrationToken")

    override fun fromJson(reader: JsonReader): CheckoutCardRegistrationRequest {
        reader.beginObject()
        var cardRegistrationToken: String? = null
        var cvv: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected at once instead of being stored, so a null token never
                // reaches the constructor.
                0 -> cardRegistrationToken =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardRegistrationToken",
                        "cardRegistrationToken",
                        reader
                    )

                1 -> cvv =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cvv",
                        "cvv",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: the unmatched name is still pending after selectName
                    // returns -1, and its value follows it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If either key is missing from the input, this throws, naming both the property and its
        // JSON key.
        return CheckoutCardRegistrationRequest(
            cardRegistrationToken = cardRegistrationToken ?: throw Util.missingProperty(
                "cardRegistrationToken",
                "cardRegistrationToken",
                reader
            ),
            cvv = cvv ?: throw Util.missingProperty("cvv", "cvv", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutCardRegistrationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cardRegistrationToken")
        stringAdapter.toJson(writer, value.cardRegistrationToken)
        writer.name("cvv")
        stringAdapter.toJson(writer, value.cvv)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(53) {
            // Capacity 53 is 21 + 31 + 1 characters.
            append("GeneratedJsonAdapter(")
            append("CheckoutCardRegistrationRequest")
            append(')')
        }
}
