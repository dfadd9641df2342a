/*
 * Reads and writes DigitalVoucher as a JSON object via Moshi. fromJson collects the three keys
 * into locals, skips anything else, and builds the voucher after the object ends. writeVoucher,
 * reached through toJson, emits the keys in a fixed order. Only activationCode is required.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DigitalVoucherJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DigitalVoucher>() {
    /**
     * The indices 0 to 2 in fromJson follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("activationCode", "howToUse", "validTill")

    private val activationCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "activationCode")

    private val howToUseAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "howToUse")

    /**
     * Uses the boxed Long type, so a JSON null decodes to null instead of failing.
     */
    private val validTillAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "validTill")

    override fun toJson(
        writer: JsonWriter,
        value: DigitalVoucher?
    ) = writeVoucher(writer, value)

    override fun fromJson(reader: JsonReader): DigitalVoucher {
        reader.beginObject()
        var activationCode: String? = null
        var howToUse: String? = null
        var validTill: Long? = null

        // For {"activationCode":"A1","note":5}, the note key matches no option and is skipped,
        // leaving howToUse and validTill null, so the result is DigitalVoucher("A1", null, null).
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    activationCode =
                        activationCodeAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "activationCode",
                                "activationCode",
                                reader
                            )

                1 -> howToUse = howToUseAdapter.fromJson(reader)
                2 -> validTill = validTillAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An explicit null activation code already failed in the loop via unexpectedNull; an
        // absent one fails here via missingProperty.
        return DigitalVoucher(
            activationCode = activationCode ?: throw missingProperty("activationCode", "activationCode", reader),
            howToUse = howToUse,
            validTill = validTill,
        )
    }

    fun writeVoucher(
        writer: JsonWriter,
        voucher: DigitalVoucher?
    ) {
        // A null voucher throws rather than writing JSON null; callers that need null output must
        // wrap the adapter with nullSafe().
        if (voucher == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("activationCode")
        activationCodeAdapter.toJson(writer, voucher.activationCode)
        writer.name("howToUse")
        howToUseAdapter.toJson(writer, voucher.howToUse)
        writer.name("validTill")
        validTillAdapter.toJson(writer, voucher.validTill)
        writer.endObject()
    }

    /**
     * Returns a fixed label; the builder capacity only presizes the buffer.
     */
    override fun toString(): String = "GeneratedJsonAdapter(DigitalVoucher)".let { buildString(36) { append(it) } }
}
