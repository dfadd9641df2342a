/*
 * Converts CreateSubscriptionPaymentRequest to and from a JSON object with Moshi. Each field goes
 * through an adapter fetched once from the Moshi instance at construction. fromJson reads keys in
 * any order into nullable locals, matches names against options by index, and builds the data
 * class only after the object ends. toJson writes all six keys in one fixed order, so the output
 * order does not follow the input. A required field fails with a JsonDataException as soon as an
 * explicit null is read, or, if the key is absent, when the object is built.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CreateSubscriptionPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateSubscriptionPaymentRequest>() {
    /**
     * selectName returns the position of the matched name in this list, so the numbered branches
     * in fromJson rely on this exact order; reordering the list without renumbering the branches
     * would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("welleLor", "subscriptionId", "bundleId",
            "payment", "amountFromCard", "amountFromWallet")

    /**
     * One String adapter serves welleLor, subscriptionId and bundleId, so a change to it
     * affects all three.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "welleLor")

    private val paymentRequestAdapter = moshi.adapter<PaymentRequest>(PaymentRequest::class.java, emptySet(),
            "payment")

    /**
     * Serves both amountFromCard and amountFromWallet; the trailing name argument only labels
     * errors raised while Moshi looks the adapter up.
     */
    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "amountFromCard")

    /**
     * The capacity 54 is the exact length of the result: 21 characters of prefix, 32 for the class
     * name and one closing parenthesis.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CreateSubscriptionPaymentRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateSubscriptionPaymentRequest {
        var welleLor: String? = null
        var subscriptionId: String? = null
        var bundleId: String? = null
        var payment: PaymentRequest? = null
        var amountFromCard: BigDecimal? = null
        var amountFromWallet: BigDecimal? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is read twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> welleLor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("welleLor", "welleLor",
                                reader)
                1 -> subscriptionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subscriptionId", "subscriptionId",
                                reader)
                // A null or absent bundleId leaves the bundle to the server.
                2 -> bundleId = stringAdapter.fromJson(reader)
                3 -> payment = paymentRequestAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payment", "payment", reader)
                4 -> amountFromCard = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountFromCard", "amountFromCard", reader)
                5 -> amountFromWallet = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amountFromWallet", "amountFromWallet", reader)
            }
        }
        reader.endObject()
        // Absent keys are caught only here. An object without welleLor throws missingProperty for
        // welleLor before any later field is checked, while bundleId is passed through as null.
        return CreateSubscriptionPaymentRequest(
                welleLor = welleLor ?:
                throw Util.missingProperty("welleLor", "welleLor", reader),
                subscriptionId = subscriptionId ?:
                throw Util.missingProperty("subscriptionId", "subscriptionId", reader),
                bundleId = bundleId,
                payment = payment ?:
                throw Util.missingProperty("payment", "payment", reader),
                amountFromCard = amountFromCard ?:
                throw Util.missingProperty("amountFromCard", "amountFromCard", reader),
                amountFromWallet = amountFromWallet ?:
                throw Util.missingProperty("amountFromWallet", "amountFromWallet", reader)
        )
    }

    /**
     * Emits the six keys in declaration order, however the request was built; a null request is
     * rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CreateSubscriptionPaymentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welleLor")
        stringAdapter.toJson(writer, value.welleLor)

        writer.name("subscriptionId")
        stringAdapter.toJson(writer, value.subscriptionId)

        writer.name("bundleId")
        stringAdapter.toJson(writer, value.bundleId)

        writer.name("payment")
        paymentRequestAdapter.toJson(writer, value.payment)

        writer.name("amountFromCard")
        bigDecimalAdapter.toJson(writer, value.amountFromCard)

        writer.name("amountFromWallet")
        bigDecimalAdapter.toJson(writer, value.amountFromWallet)

        writer.endObject()
    }
}
