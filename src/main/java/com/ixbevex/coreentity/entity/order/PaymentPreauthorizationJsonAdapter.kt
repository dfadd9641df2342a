/*
 * Reads and writes PaymentPreauthorization as a JSON object through Moshi. Values collected in a
 * single pass over the object's keys land in nullable locals, and the object is built only after
 * endObject, so absent required keys are caught at the end. One Boolean delegate serves all three
 * flags, while amount alone may be null or absent. toJson emits all five keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.order

import app.checkout.model2.PaymentGateway
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class PaymentPreauthorizationJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentPreauthorization>() {

    /**
     * Indices 0 to 4 follow this key order; the JSON keys required and required3ds map to the
     * properties isRequired and isRequired3DS.
     */
    private val options: JsonReader.Options
        = JsonReader.Options.of("amount", "complete", "required", "paymentGateway", "required3ds")

    private val amountAdapter: JsonAdapter<BigDecimal>
        = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    /**
     * Fetched once under the name complete but reused for required and required3ds as well, since
     * all three values are Boolean.
     */
    private val booleanAdapter: JsonAdapter<Boolean>
        = moshi.adapter(Boolean::class.java, emptySet(), "complete")

    private val paymentGatewayAdapter: JsonAdapter<PaymentGateway>
        = moshi.adapter(PaymentGateway::class.java, emptySet(), "paymentGateway")

    override fun fromJson(reader: JsonReader): PaymentPreauthorization {
        var amount: BigDecimal? = null
        var isComplete: Boolean? = null
        var isRequired: Boolean? = null
        var paymentGateway: PaymentGateway? = null
        var isRequired3DS: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // amount has no null check, so an explicit null and a missing key both leave it
                // null, and a repeated key keeps its last value, null included.
                0 -> amount = amountAdapter.fromJson(reader)

                1 -> {
                    isComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "complete",
                        "complete",
                        reader
                    )
                }

                2 -> {
                    // Errors report the Kotlin name isRequired alongside the JSON key required, so
                    // a message can be traced to both sides.
                    isRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRequired",
                        "required",
                        reader
                    )
                }

                3 -> {
                    paymentGateway = paymentGatewayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentGateway",
                        "paymentGateway",
                        reader
                    )
                }

                4 -> {
                    isRequired3DS = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isRequired3DS",
                        "required3ds",
                        reader
                    )
                }

                -1 -> {
                    // Unknown keys are dropped: the name is consumed first, then the whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only amount passes through unchecked; for example,
        // {"amount":null,"complete":true,"required":false,"required3ds":false} with no
        // paymentGateway key fails here on paymentGateway.
        return PaymentPreauthorization(
            amount = amount,
            complete = isComplete ?: throw Util.missingProperty("complete", "complete", reader),
            isRequired = isRequired ?: throw Util.missingProperty("isRequired", "required", reader),
            paymentGateway = paymentGateway ?: throw Util.missingProperty("paymentGateway", "paymentGateway", reader),
            isRequired3DS = isRequired3DS ?: throw Util.missingProperty("isRequired3DS", "required3ds", reader)
        )
    }

    override fun toJson(writer: JsonWriter, preauthorization: PaymentPreauthorization?) {
        // A null value is refused rather than written as JSON null; wrap with nullSafe() when
        // nulls must be written.
        if (preauthorization == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        // The amount key is always emitted by writer.name, and the nullable amount is passed as
        // is, leaving its null handling to amountAdapter.
        amountAdapter.toJson(writer, preauthorization.amount)
        writer.name("complete")
        booleanAdapter.toJson(writer, preauthorization.complete)
        writer.name("required")
        booleanAdapter.toJson(writer, preauthorization.isRequired)
        writer.name("paymentGateway")
        paymentGatewayAdapter.toJson(writer, preauthorization.paymentGateway)
        writer.name("required3ds")
        booleanAdapter.toJson(writer, preauthorization.isRequired3DS)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 45 equals the exact length of the label built below.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("PaymentPreauthorization")
            append(')')
        }
    }
}
