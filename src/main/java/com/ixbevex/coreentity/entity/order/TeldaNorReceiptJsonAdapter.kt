/*
 * Converts receipt JSON to TeldaNorReceipt and back using four field adapters, one of them shared
 * by all five optional amounts. fromJson collects values by key in any order and builds the
 * receipt only after the object ends, so absent optional keys simply stay null. toJson writes all
 * eight keys in the order of the options table.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.ixbevex.coreentity.entity.payment.PaymentPart
import java.math.BigDecimal

/**
 * Reads and writes TeldaNorReceipt. Only paymentParts and orderTotal are required.
 */
class TeldaNorReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<TeldaNorReceipt>() {
    /**
     * The index in this list is the branch number in fromJson; keep the two in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "primaryPaymentMethod",
        "paymentParts",
        "productPrice",
        "cancellationFee",
        "vat",
        "debt",
        "totalIncludingDebt",
        "orderTotal"
    )
    /**
     * Declared nullable, so a JSON null or a missing primary method yields null instead of an
     * error.
     */
    private val primaryPaymentMethodAdapter: JsonAdapter<PaymentPart?> = moshi.adapter(PaymentPart::class.java, emptySet(), "primaryPaymentMethod")
    private val paymentPartsAdapter: JsonAdapter<List<PaymentPart>> = moshi.adapter(Types.newParameterizedType(List::class.java, PaymentPart::class.java), emptySet(), "paymentParts")
    /**
     * One adapter reads and writes productPrice, cancellationFee, vat, debt and
     * totalIncludingDebt; changing it changes all five.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java, emptySet(), "productPrice")
    /**
     * Kept apart from bigDecimalAdapter because it is typed non-null, matching the required
     * orderTotal.
     */
    private val orderTotalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "orderTotal")

    /**
     * Example: {"paymentParts":[],"orderTotal":12.50} gives a receipt with an empty parts list,
     * orderTotal read from 12.50, and every other field null.
     */
    override fun fromJson(reader: JsonReader): TeldaNorReceipt {
        var primaryPaymentMethod: PaymentPart? = null
        var paymentParts: List<PaymentPart>? = null
        var productPrice: BigDecimal? = null
        var cancellationFee: BigDecimal? = null
        var vat: BigDecimal? = null
        var debt: BigDecimal? = null
        var totalIncludingDebt: BigDecimal? = null
        var orderTotal: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    primaryPaymentMethod = primaryPaymentMethodAdapter.fromJson(reader)
                }
                1 -> {
                    // An empty array passes; only an explicit null fails, at this key's path.
                    paymentParts = paymentPartsAdapter.fromJson(reader) ?: throw unexpectedNull("paymentParts", "paymentParts", reader)
                }
                2 -> {
                    // Optional amounts accept null, and a repeated key's later value, null
                    // included, replaces the earlier one.
                    productPrice = bigDecimalAdapter.fromJson(reader)
                }
                3 -> {
                    cancellationFee = bigDecimalAdapter.fromJson(reader)
                }
                4 -> {
                    vat = bigDecimalAdapter.fromJson(reader)
                }
                5 -> {
                    debt = bigDecimalAdapter.fromJson(reader)
                }
                6 -> {
                    totalIncludingDebt = bigDecimalAdapter.fromJson(reader)
                }
                7 -> {
                    orderTotal = orderTotalAdapter.fromJson(reader) ?: throw unexpectedNull("orderTotal", "orderTotal", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // paymentParts is checked before orderTotal, so when both are absent the error names
        // paymentParts.
        return TeldaNorReceipt(
            primaryPaymentMethod = primaryPaymentMethod,
            paymentParts = paymentParts ?: throw missingProperty("paymentParts", "paymentParts", reader),
            productPrice = productPrice,
            cancellationFee = cancellationFee,
            vat = vat,
            debt = debt,
            totalIncludingDebt = totalIncludingDebt,
            orderTotal = orderTotal ?: throw missingProperty("orderTotal", "orderTotal", reader)
        )
    }

    /**
     * Null receipts are refused; wrap the adapter with nullSafe() to write null.
     */
    override fun toJson(writer: JsonWriter, value: TeldaNorReceipt?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("primaryPaymentMethod")
        primaryPaymentMethodAdapter.toJson(writer, value.primaryPaymentMethod)
        writer.name("paymentParts")
        paymentPartsAdapter.toJson(writer, value.paymentParts)
        writer.name("productPrice")
        bigDecimalAdapter.toJson(writer, value.productPrice)
        writer.name("cancellationFee")
        bigDecimalAdapter.toJson(writer, value.cancellationFee)
        writer.name("vat")
        bigDecimalAdapter.toJson(writer, value.vat)
        writer.name("debt")
        bigDecimalAdapter.toJson(writer, value.debt)
        writer.name("totalIncludingDebt")
        bigDecimalAdapter.toJson(writer, value.totalIncludingDebt)
        writer.name("orderTotal")
        orderTotalAdapter.toJson(writer, value.orderTotal)
        writer.endObject()
    }

    /**
     * The buildString argument is only a starting capacity.
     */
    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(").append("TeldaNorReceipt").append(')') }
    }
}
