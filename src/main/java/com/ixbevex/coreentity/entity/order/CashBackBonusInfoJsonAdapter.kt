/*
 * Converts CashBackBonusInfo to and from JSON through Moshi, passing each property to an adapter
 * requested from the given Moshi in the constructor. fromJson reads keys in any order into local
 * variables and skips unknown ones. It checks the two required properties, percentage and
 * cashBackFrom, only after the object is closed. toJson writes the five keys in a fixed order and
 * refuses a null value.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.math.BigDecimal
import java.time.Instant

public class CashBackBonusInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CashBackBonusInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bonusValue", "maxBonusValue",
            "percentage", "cashBackFrom", "expirationDate")

    /**
     * Reused for both bonusValue and maxBonusValue.
     */
    private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "bonusValue")

    /**
     * Int::class.java is the primitive int type, so percentage is read as a required number and a
     * JSON null is rejected rather than read as null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "percentage")

    private val actionModelAdapter: JsonAdapter<CashBackFrom> =
            moshi.adapter(CashBackFrom::class.java, emptySet(), "cashBackFrom")

    /**
     * Moshi has no built-in adapter for Instant, so this lookup depends on one being registered on
     * the Moshi passed in.
     */
    private val nullableInstantAdapter: JsonAdapter<Instant?> =
            moshi.adapter(Instant::class.java, emptySet(), "expirationDate")

    /**
     * Each local starts null so that, after the loop, null means the key was absent; a repeated
     * key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): CashBackBonusInfo? {
        var bonusValue: BigDecimal? = null
        var maxBonusValue: BigDecimal? = null
        var percentage: Int? = null
        var cashBackFrom: CashBackFrom? = null
        var expirationDate: Instant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bonusValue = nullableBigDecimalAdapter.fromJson(reader)
                1 -> maxBonusValue = nullableBigDecimalAdapter.fromJson(reader)
                2 -> percentage = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("percentage", "percentage", reader)
                // cashBackFrom must be a non-null CashBackFrom; null or absence both fail the whole
                // object.
                3 -> cashBackFrom = actionModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cashBackFrom", "cashBackFrom", reader)
                4 -> expirationDate = nullableInstantAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, percentage 5 with a valid cashBackFrom and no other keys yields bonusValue,
        // maxBonusValue and expirationDate null; leaving out percentage instead throws a
        // missing-property JsonDataException.
        return CashBackBonusInfo(
            bonusValue = bonusValue, maxBonusValue = maxBonusValue, percentage =
                    percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
                cashBackFrom = cashBackFrom ?: throw Util.missingProperty("cashBackFrom", "cashBackFrom", reader),
                expirationDate = expirationDate
        )
    }

    /**
     * Null amounts and a null expirationDate are written or dropped per the writer's
     * serializeNulls setting, while percentage and cashBackFrom always get a value.
     */
    override fun toJson(writer: JsonWriter, value_: CashBackBonusInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bonusValue")
        nullableBigDecimalAdapter.toJson(writer, value_.bonusValue)
        writer.name("maxBonusValue")
        nullableBigDecimalAdapter.toJson(writer, value_.maxBonusValue)
        writer.name("percentage")
        intAdapter.toJson(writer, value_.percentage)
        writer.name("cashBackFrom")
        actionModelAdapter.toJson(writer, value_.cashBackFrom)
        writer.name("expirationDate")
        nullableInstantAdapter.toJson(writer, value_.expirationDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CashBackBonusInfo"})"
}
