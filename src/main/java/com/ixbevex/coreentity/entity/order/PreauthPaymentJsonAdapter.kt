/*
 * Converts PreauthPayment to and from a one-key JSON object, handing the paymentKind value to the
 * Moshi adapter for PaymentOption. fromJson ignores every other key and builds the object only
 * after the closing brace; toJson writes the single key.
 */
package com.ixbevex.coreentity.entity.order

import app.checkout.model2.PaymentOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreauthPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<PreauthPayment>() {

    private val options: JsonReader.Options = JsonReader.Options.of("paymentKind")

    private val paymentKindAdapter: JsonAdapter<PaymentOption> =
        moshi.adapter(PaymentOption::class.java, emptySet(), "paymentKind")

    override fun fromJson(reader: JsonReader): PreauthPayment {
        var paymentKind: PaymentOption? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is paymentKind; -1 is any other key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                0 -> {
                    paymentKind = paymentKindAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentKind",
                        "paymentKind",
                        reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An empty object {} reaches here with paymentKind still null and fails as a missing
        // property, while an explicit null has already failed inside the loop.
        return PreauthPayment(
            paymentKind = paymentKind ?: throw Util.missingProperty("paymentKind", "paymentKind", reader)
        )
    }

    override fun toJson(writer: JsonWriter, payment: PreauthPayment?) {
        // Null input throws instead of being written as JSON null.
        if (payment == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentKind")
        paymentKindAdapter.toJson(writer, payment.paymentKind)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 36 equals the length of the label built below.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("PreauthPayment")
            append(')')
        }
    }
}
