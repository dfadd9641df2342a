/*
 * Reads and writes TeldaNorDetails by streaming a single JSON object. Both nested values are
 * parsed by adapters looked up from Moshi in the constructor. Keys not in the options table are
 * skipped.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for TeldaNorDetails. "order" is required and non-null, and "voucher" is
 * optional.
 */
class TeldaNorDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeldaNorDetails>() {
    /**
     * Index 0 is "order" and 1 is "voucher", matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("order", "voucher")

    /**
     * Parsing of the nested order is delegated to whatever adapter Moshi provides for
     * TeldaNor.
     */
    private val orderAdapter: JsonAdapter<TeldaNor> =
        moshi.adapter(TeldaNor::class.java, emptySet(), "order")

    /**
     * Accepts a JSON null as well as an object, so an explicit null and an absent key both leave
     * voucher null.
     */
    private val voucherAdapter: JsonAdapter<DigitalVoucher?> =
        moshi.adapter(DigitalVoucher::class.java, emptySet(), "voucher")

    override fun fromJson(reader: JsonReader): TeldaNorDetails {
        var order: TeldaNor? = null
        var voucher: DigitalVoucher? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    order = orderAdapter.fromJson(reader)
                    // An explicit "order": null fails at once with unexpectedNull, before the rest
                    // of the object is read.
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                }
                1 -> voucher = voucherAdapter.fromJson(reader)

                -1 -> {
                    // The value of an unknown key is skipped whole, even a nested object, so
                    // parsing continues at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If "order" never appeared, missingProperty is thrown once the object is closed.
        return TeldaNorDetails(
            order = order ?: throw Util.missingProperty("order", "order", reader),
            voucher = voucher
        )
    }

    override fun toJson(writer: JsonWriter, value: TeldaNorDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("order")
        orderAdapter.toJson(writer, value.order)

        // "voucher" is always named. When the value is null, the voucher adapter and writer decide
        // what is emitted.
        writer.name("voucher")
        voucherAdapter.toJson(writer, value.voucher)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TeldaNorDetails)"
}
