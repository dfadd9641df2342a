/*
 * Converts PointConversionPackage to and from JSON. The JSON key "conversionPackageId" maps to the
 * property id, while the other three keys match their property names. Both BigDecimal fields share
 * one adapter, resolved once from the Moshi instance. fromJson collects values in any key order,
 * fails on an explicit null at once and fails on an absent key after the object closes. toJson
 * writes the four keys in declaration order.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal

class PointConversionPackageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointConversionPackage>() {
    /**
     * The positions 0 to 3 in this list drive the when branches in fromJson. Adding or reordering
     * a name here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("conversionPackageId",
        "amount", "exchangeAmount", "showAsNotAvailable")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * amount and exchangeAmount are both plain BigDecimal with no qualifiers, so one adapter
     * serves both fields.
     */
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
        emptySet()
    , "amount")

    private val showAsNotAvailableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet()
    , "showAsNotAvailable")

    /**
     * 44 is the exact result length: 21 for the prefix, 22 for "PointConversionPackage" and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PointConversionPackage").append(')')
    }

    override fun fromJson(reader: JsonReader): PointConversionPackage {
        var id: String? = null
        var amount: BigDecimal? = null
        var exchangeAmount: BigDecimal? = null
        var showAsNotAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The error names both the property "id" and the JSON key
                    // "conversionPackageId", so messages point to the right field on both sides.
                    id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                            "conversionPackageId", reader)
                }
                1 -> {
                    amount = bigDecimalAdapter.fromJson(reader) ?: throw unexpectedNull("amount",
                            "amount", reader)
                }
                2 -> {
                    // This uses the same shared adapter as branch 1, and only the index chosen by
                    // selectName decides which local receives the value.
                    exchangeAmount = bigDecimalAdapter.fromJson(reader) ?: throw
                            unexpectedNull("exchangeAmount", "exchangeAmount", reader)
                }
                3 -> {
                    // A JSON null for the flag throws here instead of defaulting to false.
                    showAsNotAvailable = showAsNotAvailableAdapter.fromJson(reader) ?: throw
                            unexpectedNull("showAsNotAvailable", "showAsNotAvailable", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are dropped together with their values, so extra server
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required field is checked in turn; for example, an object lacking "exchangeAmount"
        // fails on that field even when the others are present.
        return PointConversionPackage(
            id = id ?: throw missingProperty("id", "conversionPackageId", reader),
            amount = amount ?: throw missingProperty("amount", "amount", reader),
            exchangeAmount = exchangeAmount ?: throw missingProperty("exchangeAmount",
                "exchangeAmount", reader),
            showAsNotAvailable = showAsNotAvailable ?: throw
                    missingProperty("showAsNotAvailable", "showAsNotAvailable", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PointConversionPackage?) {
        // Null input throws; use the nullSafe wrapper for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the JSON key "conversionPackageId", not the property name "id", so that output
        // can be read back by fromJson.
        writer.name("conversionPackageId")
        idAdapter.toJson(writer, value_.id)
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("exchangeAmount")
        bigDecimalAdapter.toJson(writer, value_.exchangeAmount)
        writer.name("showAsNotAvailable")
        showAsNotAvailableAdapter.toJson(writer, value_.showAsNotAvailable)
        writer.endObject()
    }
}
