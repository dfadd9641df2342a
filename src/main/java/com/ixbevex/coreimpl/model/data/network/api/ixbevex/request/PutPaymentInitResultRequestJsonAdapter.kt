/*
 * Reads and writes PutPaymentInitResultRequest as a one-key JSON object. The value under "status"
 * is converted by a FinalOrderState adapter from Moshi, and unknown keys are skipped on read.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import app.checkout.model2.FinalOrderState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PutPaymentInitResultRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PutPaymentInitResultRequest>() {
    private val options = JsonReader.Options.of("status")
    private val paymentInitResultAdapter: JsonAdapter<FinalOrderState> = moshi.adapter(FinalOrderState::class.java, emptySet(), "paymentInitResult")

    override fun fromJson(reader: JsonReader): PutPaymentInitResultRequest {
        var paymentInitResult: FinalOrderState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null under status fails here with unexpectedNull, while a
                    // missing key is caught after the loop; if the key repeats, the last value
                    // wins.
                    paymentInitResult = paymentInitResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "paymentInitResult", "status", reader
                    )
                }
            }
        }
        reader.endObject()
        // After the loop, a null local can only mean the key never appeared, so it becomes a
        // missing-property error.
        return paymentInitResult?.let { PutPaymentInitResultRequest(it) } ?: throw Util.missingProperty("paymentInitResult", "status", reader)
    }

    override fun toJson(writer: JsonWriter, value: PutPaymentInitResultRequest?) = writeRequest(writer, value)

    fun writeRequest(writer: JsonWriter, request: PutPaymentInitResultRequest?) {
        // Null input is rejected; wrap the adapter with nullSafe() to write JSON null.
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        paymentInitResultAdapter.toJson(writer, request.paymentInitResult)
        writer.endObject()
    }

    /**
     * The capacity of 49 is the exact length: 21 + 27 + 1.
     */
    override fun toString() = buildString(49) { append("GeneratedJsonAdapter(").append("PutPaymentInitResultRequest").append(')') }

}
