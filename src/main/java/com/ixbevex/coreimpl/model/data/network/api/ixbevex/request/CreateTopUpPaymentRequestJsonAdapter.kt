/*
 * Converts CreateTopUpPaymentRequest to and from a JSON object with Moshi, using five field
 * adapters fetched once at construction and reused on every call. fromJson collects the eight keys
 * in any order into nullable locals and constructs the request only after endObject, while toJson
 * writes them in declaration order. Seven fields are required: a JSON null for one of them fails
 * while it is being read, and a missing key fails when the request is built. expirationPeriod
 * alone accepts both null and absence.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.wallet.WalletTopUpExpirationPeriod
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CreateTopUpPaymentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateTopUpPaymentRequest>() {
    /**
     * Branch numbers in fromJson are positions in this list, from 0 for topUpId to 7 for welleLor,
     * so the list and the branches must change together.
     */
    private val options = JsonReader.Options.of("topUpId", "cost", "currency", "amount",
            "recipientId", "expirationPeriod", "payment", "welleLor")

    /**
     * Shared by topUpId, recipientId and welleLor.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "topUpId")

    /**
     * Used for both cost and amount, so the two monetary values always go through one conversion.
     */
    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(),
            "cost")

    /**
     * Currency and WalletTopUpExpirationPeriod are converted by whatever adapters the Moshi
     * instance supplies for those types.
     */
    private val currencyAdapter = moshi.adapter<Currency>(Currency::class.java, emptySet(), "currency")

    private val expirationPeriodAdapter = moshi.adapter<WalletTopUpExpirationPeriod>(WalletTopUpExpirationPeriod::class.java, emptySet(), "expirationPeriod")

    private val paymentRequestAdapter = moshi.adapter<PaymentRequest>(PaymentRequest::class.java, emptySet(), "payment")

    /**
     * 47 is the exact length of the built string: 21 for the prefix, 25 for
     * CreateTopUpPaymentRequest and 1 for the parenthesis.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CreateTopUpPaymentRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CreateTopUpPaymentRequest {
        var topUpId: String? = null
        var cost: BigDecimal? = null
        var currency: Currency? = null
        var amount: BigDecimal? = null
        var recipientId: String? = null
        var expirationPeriod: WalletTopUpExpirationPeriod? = null
        var payment: PaymentRequest? = null
        var welleLor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key is dropped together with its whole value, nested or not; a repeated
            // known key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> topUpId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("topUpId", "topUpId", reader)
                1 -> cost = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cost", "cost", reader)
                2 -> currency = currencyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                3 -> amount = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                4 -> recipientId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recipientId", "recipientId", reader)
                // There is no null check here, so an explicit null leaves expirationPeriod null,
                // the same as a missing key.
                5 -> expirationPeriod = expirationPeriodAdapter.fromJson(reader)
                6 -> payment = paymentRequestAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("payment", "payment", reader)
                7 -> welleLor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("welleLor", "welleLor", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in constructor order, so for input that lacks both cost and
        // welleLor the error reports cost.
        return CreateTopUpPaymentRequest(
                topUpId = topUpId ?:
                throw Util.missingProperty("topUpId", "topUpId", reader),
                cost = cost ?:
                throw Util.missingProperty("cost", "cost", reader),
                currency = currency ?:
                throw Util.missingProperty("currency", "currency", reader),
                amount = amount ?:
                throw Util.missingProperty("amount", "amount", reader),
                recipientId = recipientId ?:
                throw Util.missingProperty("recipientId", "recipientId", reader),
                expirationPeriod = expirationPeriod,
                payment = payment ?:
                throw Util.missingProperty("payment", "payment", reader),
                welleLor = welleLor ?:
                throw Util.missingProperty("welleLor", "welleLor", reader)
        )
    }

    /**
     * The written object always has its keys in the fixed order topUpId through welleLor, so its
     * key order may differ from the JSON that produced the request.
     */
    override fun toJson(writer: JsonWriter, value: CreateTopUpPaymentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topUpId")
        stringAdapter.toJson(writer, value.topUpId)

        writer.name("cost")
        bigDecimalAdapter.toJson(writer, value.cost)

        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)

        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value.amount)

        writer.name("recipientId")
        stringAdapter.toJson(writer, value.recipientId)

        writer.name("expirationPeriod")
        expirationPeriodAdapter.toJson(writer, value.expirationPeriod)

        writer.name("payment")
        paymentRequestAdapter.toJson(writer, value.payment)

        writer.name("welleLor")
        stringAdapter.toJson(writer, value.welleLor)
        writer.endObject()
    }
}
