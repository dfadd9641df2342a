/*
 * Maps TopUpPaymentRequestInfo to and from a JSON object via Moshi. Each property has its own
 * adapter, resolved from Moshi when this adapter is built. fromJson passes each recognised key's
 * value to the matching adapter and skips unknown keys. It then checks the required fields and
 * calls the constructor. toJson works in reverse and emits the keys in the same order as options.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TopUpPaymentRequestInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopUpPaymentRequestInfo>() {
    /**
     * The positions in this list are the numbers that selectName returns and that the when
     * branches test.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("topUpId", "paymentStatus", "walletBalanceChange", "failedReason")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "topUpId")

    private val paymentStatusAdapter: JsonAdapter<TopUpPaymentStatus> =
            moshi.adapter(TopUpPaymentStatus::class.java, emptySet(), "paymentStatus")

    private val nullableWalletBalanceChangeAdapter: JsonAdapter<WalletBalanceChange?> =
            moshi.adapter(WalletBalanceChange::class.java, emptySet(), "walletBalanceChange")

    private val nullableFailedReasonAdapter: JsonAdapter<TopUpPaymentFailedReason?> =
            moshi.adapter(TopUpPaymentFailedReason::class.java, emptySet(), "failedReason")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TopUpPaymentRequestInfo").append(')') }

    /**
     * There are two kinds of failure. A required key whose value is JSON null throws inside the
     * loop, while a required key that never appears throws after endObject.
     */
    override fun fromJson(reader: JsonReader): TopUpPaymentRequestInfo {
        var topUpId: String? = null
        var paymentStatus: TopUpPaymentStatus? = null
        var walletBalanceChange: WalletBalanceChange? = null
        var failedReason: TopUpPaymentFailedReason? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> topUpId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topUpId",
                        "topUpId", reader)
                1 -> paymentStatus = paymentStatusAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentStatus", "paymentStatus", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // walletBalanceChange null. The same holds for failedReason.
                2 -> walletBalanceChange = nullableWalletBalanceChangeAdapter.fromJson(reader)
                3 -> failedReason = nullableFailedReasonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required-field checks run only here, after the whole object has been read, because
        // keys may arrive in any order.
        return TopUpPaymentRequestInfo(
            topUpId = topUpId ?: throw Util.missingProperty("topUpId", "topUpId", reader),
            paymentStatus = paymentStatus ?: throw Util.missingProperty("paymentStatus",
                    "paymentStatus", reader),
            walletBalanceChange = walletBalanceChange,
            failedReason = failedReason
        )
    }

    /**
     * Every key name is written, even when its nullable property is null; how that null value is
     * written is left to the property's adapter.
     */
    override fun toJson(writer: JsonWriter, value_: TopUpPaymentRequestInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("topUpId")
        stringAdapter.toJson(writer, value_.topUpId)
        writer.name("paymentStatus")
        paymentStatusAdapter.toJson(writer, value_.paymentStatus)
        writer.name("walletBalanceChange")
        nullableWalletBalanceChangeAdapter.toJson(writer, value_.walletBalanceChange)
        writer.name("failedReason")
        nullableFailedReasonAdapter.toJson(writer, value_.failedReason)
        writer.endObject()
    }
}
