/*
 * Converts PaymentInfo to and from a JSON object with Moshi. fromJson walks the object once,
 * matching each key against a fixed option table. It sends each value to one of three delegate
 * adapters taken from the Moshi instance at construction and holds the results in nullable locals
 * until the object closes. Only then is the PaymentInfo built, so absent keys are caught after the
 * whole object is read. toJson writes the four keys in a fixed order using the same delegates.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.order.PaymentStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfo>() {

    /**
     * The key order here fixes the indices 0 to 3 that selectName returns and that the when
     * branches in fromJson depend on, so reordering keys means renumbering those branches.
     */
    private val options: JsonReader.Options
        = JsonReader.Options.of("paymentStatus", "paymentFlow", "tariffPaymentFlow", "is3DSRequired")

    private val paymentStatusAdapter: JsonAdapter<PaymentStatus>
        = moshi.adapter(PaymentStatus::class.java, emptySet(), "paymentStatus")

    /**
     * Shared by paymentFlow and tariffPaymentFlow since both are PaymentFlow.
     */
    private val paymentFlowAdapter: JsonAdapter<PaymentFlow>
        = moshi.adapter(PaymentFlow::class.java, emptySet(), "paymentFlow")

    private val booleanAdapter: JsonAdapter<Boolean>
        = moshi.adapter(Boolean::class.java, emptySet(), "is3DSRequired")

    override fun fromJson(reader: JsonReader): PaymentInfo {
        // Locals start null so that after the loop a null means the key never appeared; a key that
        // appears twice keeps its last value.
        var paymentStatus: PaymentStatus? = null
        var paymentFlow: PaymentFlow? = null
        var tariffPaymentFlow: PaymentFlow? = null
        var is3DSRequired: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for an unknown key
            // without consuming it, which is why the -1 branch skips the name before skipping the
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected at once, and the error names both the
                    // Kotlin property and the JSON key.
                    paymentStatus = paymentStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentStatus",
                        "paymentStatus",
                        reader
                    )
                }

                1 -> {
                    paymentFlow = paymentFlowAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentFlow",
                        "paymentFlow",
                        reader
                    )
                }

                2 -> {
                    tariffPaymentFlow =
                        paymentFlowAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tariffPaymentFlow",
                            "tariffPaymentFlow",
                            reader
                        )
                }

                3 -> {
                    is3DSRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "is3DSRequired",
                        "is3DSRequired",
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

        // Each absent key throws through Util.missingProperty; for example, an object holding only
        // paymentStatus, paymentFlow and is3DSRequired reaches here with tariffPaymentFlow still
        // null and fails naming that key.
        return PaymentInfo(
            paymentStatus = paymentStatus ?: throw Util.missingProperty("paymentStatus", "paymentStatus", reader),
            paymentFlow = paymentFlow ?: throw Util.missingProperty("paymentFlow", "paymentFlow", reader),
            tariffPaymentFlow = tariffPaymentFlow ?: throw Util.missingProperty("tariffPaymentFlow", "tariffPaymentFlow", reader),
            is3DSRequired = is3DSRequired ?: throw Util.missingProperty("is3DSRequired", "is3DSRequired", reader)
        )
    }

    override fun toJson(writer: JsonWriter, info: PaymentInfo?) {
        // A null value is refused rather than written as JSON null, so callers that need nulls
        // must wrap this adapter with nullSafe().
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentStatus")
        paymentStatusAdapter.toJson(writer, info.paymentStatus)
        writer.name("paymentFlow")
        paymentFlowAdapter.toJson(writer, info.paymentFlow)
        writer.name("tariffPaymentFlow")
        paymentFlowAdapter.toJson(writer, info.tariffPaymentFlow)
        writer.name("is3DSRequired")
        booleanAdapter.toJson(writer, info.is3DSRequired)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 33 equals the exact length of the label built below, so the builder never
        // has to grow.
        return buildString(33) {
            append("GeneratedJsonAdapter(")
            append("PaymentInfo")
            append(')')
        }
    }
}
