/*
 * Converts AppliedPromoCodeInfo to and from JSON objects through Moshi. The constructor asks the
 * given Moshi for one adapter per property type, and both directions pass each value to those
 * adapters. Reading walks the object key by key and keeps the last value seen for each key. It
 * builds the object only after the closing brace, so a missing or null code stops the read with an
 * exception, while the other three properties fall back to null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.math.BigDecimal

public class AppliedPromoCodeInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppliedPromoCodeInfo>() {
    /**
     * The indices 0 to 3 here are what selectName returns for matching keys, so this order must
     * match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "error",
            "referralBonus", "cashBackBonus")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "error")

    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "referralBonus")

    private val nullableCashBackBonusInfoAdapter: JsonAdapter<CashBackBonusInfo?> =
            moshi.adapter(CashBackBonusInfo::class.java, emptySet(), "cashBackBonus")

    override fun fromJson(reader: JsonReader): AppliedPromoCodeInfo? {
        var code: String? = null
        var error: String? = null
        var referralBonus: BigDecimal? = null
        var cashBackBonus: CashBackBonusInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code throws at once, naming the key and the reader's path,
                // instead of waiting for the missing-property check at the end.
                0 -> code = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "code", reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
                2 -> referralBonus = nullableBigDecimalAdapter.fromJson(reader)
                3 -> cashBackBonus = nullableCashBackBonusInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"code":"A1"} the result has code A1, with error, referralBonus and cashBackBonus
        // all null.
        return AppliedPromoCodeInfo(
            code = code ?: throw Util.missingProperty("code", "code", reader),
                error = error, referralBonus = referralBonus, cashBackBonus = cashBackBonus
        )
    }

    /**
     * Writes all four keys in a fixed order; whether keys with null values appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AppliedPromoCodeInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("referralBonus")
        nullableBigDecimalAdapter.toJson(writer, value_.referralBonus)
        writer.name("cashBackBonus")
        nullableCashBackBonusInfoAdapter.toJson(writer, value_.cashBackBonus)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"AppliedPromoCodeInfo"})"
}
