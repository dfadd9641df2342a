/*
 * Maps OrderPayment to and from a JSON object, using one adapter from the Moshi instance per field
 * type for the nested values. fromJson walks the keys in any order, stores each in a nullable
 * local and skips unknown keys. It builds the result after endObject, and by then paymentKind and
 * charges must have been set. toJson writes all four keys in a fixed order and passes a null card
 * or brasaFen to its adapter as is.
 */
package com.ixbevex.coreentity.entity.order

import app.checkout.model2.PaymentOption
import com.ixbevex.coreentity.entity.payment.BrasaFenInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderPaymentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderPayment>() {

    /**
     * The when branches rely on this order: 0 card, 1 paymentKind, 2 brasaFen, 3 charges.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "card",
        "paymentKind",
        "brasaFen",
        "charges",
    )

    private val cardAdapter: JsonAdapter<OrderCreditCard?> =
        moshi.adapter(
            OrderCreditCard::class.java,
            emptySet(),
            "card",
        )

    /**
     * How PaymentOption maps to JSON is decided by whatever adapter Moshi resolves for that type,
     * not by this class.
     */
    private val paymentKindAdapter: JsonAdapter<PaymentOption> =
        moshi.adapter(
            PaymentOption::class.java,
            emptySet(), "paymentKind",
        )

    private val brasaFenAdapter: JsonAdapter<BrasaFenInfo?> =
        moshi.adapter(
            BrasaFenInfo::class.java,
            emptySet(),
            "brasaFen",
        )

    private val chargesAdapter: JsonAdapter<Charges> =
        moshi.adapter(
            Charges::class.java,
            emptySet(),
            "charges",
        )

    /**
     * Throws on a null OrderPayment instead of writing a JSON null; a caller that needs a JSON
     * null must use a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: OrderPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("card")
        cardAdapter.toJson(writer, value_.card)

        writer.name("paymentKind")
        paymentKindAdapter.toJson(writer, value_.paymentKind)

        writer.name("brasaFen")
        brasaFenAdapter.toJson(writer, value_.brasaFen)

        writer.name("charges")
        chargesAdapter.toJson(writer, value_.charges)

        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderPayment {
        var card: OrderCreditCard? = null
        var paymentKind: PaymentOption? = null
        var brasaFen: BrasaFenInfo? = null
        var charges: Charges? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // card and brasaFen take null freely, so null in JSON and a missing key give the
                // same result.
                0 ->
                    card =
                        cardAdapter.fromJson(reader)

                // A paymentKind key holding JSON null fails at once with unexpectedNull, before
                // the rest of the object is read.
                1 ->
                    paymentKind =
                        paymentKindAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "paymentKind",
                            "paymentKind",
                            reader
                        )

                2 ->
                    brasaFen =
                        brasaFenAdapter.fromJson(reader)

                // Same rule as paymentKind: null charges are rejected as soon as they are read.
                3 ->
                    charges =
                        chargesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "charges",
                            "charges",
                            reader
                        )

                -1 -> {
                    // skipName and skipValue consume both the unrecognised key and its whole
                    // value, nested objects included, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with only paymentKind and charges yields null card and brasaFen;
        // leaving out charges throws missingProperty here, after the object is closed.
        return OrderPayment(
            card = card,
            paymentKind = paymentKind
                ?: throw Util.missingProperty(
                    "paymentKind",
                    "paymentKind",
                    reader
                ),
            brasaFen = brasaFen,
            charges = charges
                ?: throw Util.missingProperty(
                    "charges",
                    "charges",
                    reader
                ),
        )

    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderPayment)"
}
