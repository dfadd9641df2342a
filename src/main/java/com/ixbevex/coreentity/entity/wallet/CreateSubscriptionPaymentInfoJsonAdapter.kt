/*
 * Converts CreateSubscriptionPaymentInfo to and from JSON for Moshi. fromJson reads both required
 * keys through their delegates. It fails on a JSON null as soon as the null is read, and on an
 * absent key after the object closes. toJson writes the two keys in the same order.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.order.PaymentStatus

class CreateSubscriptionPaymentInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateSubscriptionPaymentInfo>() {
    /**
     * Index 0 and 1 here correspond to the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paymentRequestId", "paymentStatus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paymentRequestId")

    private val paymentStatusAdapter: JsonAdapter<PaymentStatus> = moshi.adapter(PaymentStatus::class.java, emptySet(), "paymentStatus")

    override fun fromJson(reader: JsonReader): CreateSubscriptionPaymentInfo {
        reader.beginObject()
        var paymentRequestId: String? = null
        var paymentStatus: PaymentStatus? = null
        while (reader.hasNext()) {
            // Any other key yields -1 and is skipped with its value; if a key repeats, the later
            // value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    paymentRequestId = stringAdapter.fromJson(reader)
                    if (paymentRequestId == null) {
                        throw Util.unexpectedNull("paymentRequestId", "paymentRequestId", reader)
                    }
                }

                1 -> {
                    paymentStatus = paymentStatusAdapter.fromJson(reader)
                    if (paymentStatus == null) {
                        throw Util.unexpectedNull("paymentStatus", "paymentStatus", reader)
                    }
                }
            }
        }
        reader.endObject()
        // An object carrying only paymentStatus leaves paymentRequestId null and throws here,
        // before paymentStatus is checked.
        if (paymentRequestId == null) {
            throw Util.missingProperty("paymentRequestId", "paymentRequestId", reader)
        }
        if (paymentStatus == null) {
            throw Util.missingProperty("paymentStatus", "paymentStatus", reader)
        }
        return CreateSubscriptionPaymentInfo(paymentRequestId, paymentStatus)
    }

    /**
     * A null value throws NullPointerException, so nulls can only be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CreateSubscriptionPaymentInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentRequestId")
        stringAdapter.toJson(writer, value_.paymentRequestId)
        writer.name("paymentStatus")
        paymentStatusAdapter.toJson(writer, value_.paymentStatus)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 equals 21 prefix characters, 29 for the class name and 1 for the parenthesis, so the
        // builder never has to grow.
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("CreateSubscriptionPaymentInfo").append(')')
        return sb.toString()
    }
}
