/*
 * Converts CustomerPaymentInfo to and from a JSON object with Moshi, passing each field to an
 * adapter taken from the Moshi instance at construction. Reading matches keys against a fixed
 * option list and skips unknown keys. It collects values into local nullable variables and builds
 * the object only after the whole JSON object is consumed. Four keys are required and non-null,
 * while debt and totalIncludingDebt may be null or absent. Writing goes through writeInfo, which
 * emits all six keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.payment

import com.ixbevex.coreentity.entity.order.PaymentFlow

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.checkout.model2.PaymentGateway
import java.math.BigDecimal

class CustomerPaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerPaymentInfo>() {
    /**
     * Option indexes 0 to 5 follow this order and are the case labels in fromJson, so reordering
     * the names here means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentParts", "orderTotal", "paymentGateway", "paymentAction", "debt", "totalIncludingDebt")
    private val paymentPartsAdapter: JsonAdapter<List<PaymentPart>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaymentPart::class.java), emptySet(), "paymentParts")
    private val orderTotalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "orderTotal")
    private val paymentGatewayAdapter: JsonAdapter<PaymentGateway> = moshi.adapter(PaymentGateway::class.java, emptySet(), "paymentGateway")
    private val paymentActionAdapter: JsonAdapter<PaymentFlow> = moshi.adapter(PaymentFlow::class.java, emptySet(), "paymentAction")
    /**
     * Used for both debt and totalIncludingDebt, since both are BigDecimal values.
     */
    private val debtAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "debt")

    override fun toJson(writer: JsonWriter, value: CustomerPaymentInfo?) {

        writeInfo(writer, value)
    }

    override fun fromJson(reader: JsonReader): CustomerPaymentInfo {
        reader.beginObject()
        var paymentParts: List<PaymentPart>? = null
        var orderTotal: BigDecimal? = null
        var paymentGateway: PaymentGateway? = null
        var paymentAction: PaymentFlow? = null
        var debt: BigDecimal? = null
        var totalIncludingDebt: BigDecimal? = null
        while (reader.hasNext()) {
            // selectName returns the option index of the next key, or -1 when the key is not in
            // options; in that case the name is left unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unmatched name and its value must be consumed, or the next loop
                    // turn would read the value as a key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    paymentParts = paymentPartsAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here with unexpectedNull,
                    // whereas an absent key is caught after the loop by missingProperty.
                    if (paymentParts == null) {
                        throw Util.unexpectedNull("paymentParts",
                            "paymentParts", reader)
                    }
                    continue
                }
                1 -> {
                    orderTotal = orderTotalAdapter.fromJson(reader)
                    if (orderTotal == null) {
                        throw Util.unexpectedNull("orderTotal", "orderTotal",
                            reader)
                    }
                    continue
                }
                2 -> {
                    paymentGateway = paymentGatewayAdapter.fromJson(reader)
                    if (paymentGateway == null) {
                        throw Util.unexpectedNull("paymentGateway",
                            "paymentGateway", reader)
                    }
                    continue
                }
                3 -> {
                    paymentAction = paymentActionAdapter.fromJson(reader)
                    if (paymentAction == null) {
                        throw Util.unexpectedNull("paymentAction",
                            "paymentAction", reader)
                    }
                    continue
                }
                4 -> {
                    // There is no null check, so debt keeps whatever the adapter returns and stays
                    // null if the key is absent.
                    debt = debtAdapter.fromJson(reader)
                    continue
                }
                5 -> {
                    totalIncludingDebt = debtAdapter.fromJson(reader)
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()

        // Each required key that never appeared is reported by missingProperty in this order; for
        // example, an object holding only orderTotal fails at paymentParts.
        if (paymentParts == null) {
            throw Util.missingProperty("paymentParts", "paymentParts", reader)
        }
        if (orderTotal == null) {
            throw Util.missingProperty("orderTotal", "orderTotal", reader)
        }
        if (paymentGateway == null) {
            throw Util.missingProperty("paymentGateway", "paymentGateway", reader)
        }
        if (paymentAction == null) {
            throw Util.missingProperty("paymentAction", "paymentAction", reader)
        }

        return CustomerPaymentInfo(
             paymentParts,
             orderTotal,
            paymentGateway,
            paymentAction,
             debt,
             totalIncludingDebt)
    }

    fun writeInfo(writer: JsonWriter, info: CustomerPaymentInfo?) {

        // Null is rejected rather than written as JSON null; a nullSafe() wrapper handles null
        // before this method is reached.
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject()
        writer.name("paymentParts")
        paymentPartsAdapter.toJson(writer,
           info!!.paymentParts
        )
        writer.name("orderTotal")
        orderTotalAdapter.toJson(writer,
           info.orderTotal
        )
        writer.name("paymentGateway")
        paymentGatewayAdapter.toJson(writer,
           info.paymentGateway
        )
        writer.name("paymentAction")
        paymentActionAdapter.toJson(writer,
           info.paymentAction
        )
        // debt and totalIncludingDebt are passed on even when null; whether a null key appears
        // depends on the adapter and the writer's null settings.
        writer.name("debt")
        debtAdapter.toJson(writer,
           info.debt
        )
        writer.name("totalIncludingDebt")
        debtAdapter.toJson(writer,
           info.totalIncludingDebt
        )
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 is the exact length of the result: 21 characters of prefix, 19 for the type
        // name and 1 for the closing parenthesis.
        val sb: StringBuilder = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(")
        sb.append("CustomerPaymentInfo")
        sb.append(')')
        return sb.toString()
    }
}
