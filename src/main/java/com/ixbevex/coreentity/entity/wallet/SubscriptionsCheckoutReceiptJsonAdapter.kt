/*
 * Converts SubscriptionsCheckoutReceipt to and from a JSON object with Moshi. fromJson walks the
 * object's keys once and matches each against options. It decodes values with the two BigDecimal
 * adapters that the Moshi instance supplies at construction, and it builds the receipt only after
 * endObject. toJson writes both keys in a fixed order. The nested adapters are fields, so each is
 * looked up in Moshi once per adapter instance.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import java.math.BigDecimal

class SubscriptionsCheckoutReceiptJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionsCheckoutReceipt>() {
    /**
     * The order in this list fixes what selectName returns: 0 is remainingCredit and 1 is total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("remainingCredit",
            "total")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "remainingCredit")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "total")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("SubscriptionsCheckoutReceipt").append(')') }

    /**
     * The locals start as null, so after the loop a key that never appeared can be told apart from
     * one that was read.
     */
    override fun fromJson(reader: JsonReader): SubscriptionsCheckoutReceipt {
        var remainingCredit: BigDecimal? = null
        var total: BigDecimal? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> remainingCredit = nullableBigDecimalAdapter.fromJson(reader)
                // A JSON null for total fails at once, while a missing total key fails only after
                // the loop. A repeated key keeps the last value read.
                1 -> total = bigDecimalAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionsCheckoutReceipt(
            remainingCredit = remainingCredit,
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionsCheckoutReceipt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("remainingCredit")
        nullableBigDecimalAdapter.toJson(writer, value_.remainingCredit)
        writer.name("total")
        bigDecimalAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
