/*
 * Converts PaymentTokenRequest to and from a JSON object whose six keys are listed in options.
 * Reading collects each known key into a nullable local and skips unknown keys. The object is
 * built only after endObject, so keys may arrive in any order. Writing always emits all six keys
 * in one fixed order. The PaymentMethod and String adapters are fetched from the supplied Moshi at
 * construction, so PaymentMethod must be resolvable there.
 */
package com.ixbevex.coreimpl.model.data.network.api.checkout.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import payment2.PaymentMethod

internal class PaymentTokenRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentTokenRequest>() {
    /**
     * The position of each name here is the index selectName returns and must match the when
     * branches in fromJson, e.g. "cvv" yields 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "number",
        "expiry_month",
        "expiry_year",
        "name",
        "cvv"
    )
    private val paymentMethodAdapter: JsonAdapter<PaymentMethod> =
        moshi.adapter<PaymentMethod>(PaymentMethod::class.java, emptySet(), "type")

    /**
     * One String adapter serves all five string keys; "number" is only the label passed to Moshi
     * with the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "number")

    override fun fromJson(reader: JsonReader): PaymentTokenRequest {
        var typeValue: PaymentMethod? = null
        var cardNumber: String? = null
        var expMonth: String? = null
        var expYear: String? = null
        var holderName: String? = null
        var cvv: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and a key that repeats overwrites
            // the value read earlier.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with unexpectedNull, which names the Kotlin
                // property and the JSON key, e.g. "expMonth" and "expiry_month".
                0 -> typeValue =
                    paymentMethodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> cardNumber =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                2 -> expMonth =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expMonth", "expiry_month", reader)
                3 -> expYear =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expYear", "expiry_year", reader)
                4 -> holderName =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> cvv =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cvv", "cvv", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws missingProperty
        // instead of returning a partial request.
        return PaymentTokenRequest(
            typeValue ?: throw Util.missingProperty(
                "type", "type", reader
            ),
            cardNumber ?: throw Util.missingProperty(
                "number", "number", reader
            ),
            expMonth ?: throw Util.missingProperty(
                "expMonth", "expiry_month", reader
            ),
            expYear ?: throw Util.missingProperty(
                "expYear", "expiry_year", reader
            ),
            holderName ?: throw Util.missingProperty(
                "name", "name", reader
            ),
            cvv ?: throw Util.missingProperty(
                "cvv", "cvv", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Values are written as they are, so empty strings and cvv are emitted too, and the key
        // order does not depend on the order read.
        writer.beginObject()
        writer.name("type")
        paymentMethodAdapter.toJson(writer, value.type)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("expiry_month")
        stringAdapter.toJson(writer, value.expMonth)
        writer.name("expiry_year")
        stringAdapter.toJson(writer, value.expYear)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("cvv")
        stringAdapter.toJson(writer, value.cvv)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PaymentTokenRequest)"
    }
}
