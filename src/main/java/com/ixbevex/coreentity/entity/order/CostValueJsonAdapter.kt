/*
 * Converts CostValue to and from a JSON object by hand, delegating each field to an adapter
 * fetched from the Moshi instance once at construction. Reading walks the object's keys, matches
 * each against a fixed options table by index, and builds the value only after the object is
 * closed. Writing emits discount, displayType and value in that order. displayType is the only
 * required field, while discount and value may be absent or explicitly null and then stay null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.math.BigDecimal

class CostValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CostValue>() {
    /**
     * Order matters here: selectName returns a key's position in this list, so the indices 0, 1
     * and 2 in fromJson must stay aligned with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("discount", "displayType",
            "value")

    private val discountInfoAdapter: JsonAdapter<DiscountInfo?> =
            moshi.adapter(DiscountInfo::class.java, emptySet(), "discount")

    private val costTypeAdapter: JsonAdapter<CostDisplayType> =
            moshi.adapter(CostDisplayType::class.java, emptySet(), "displayType")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal?> =
            moshi.adapter(BigDecimal::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): CostValue {
        var _reader: JsonReader = reader
        var discount: DiscountInfo? = null
        var displayType: CostDisplayType? = null
        var valueOof: BigDecimal? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins; -1 means
            // the key is not in options, and both the key and its value are skipped.
            when (_reader.selectName(options)) {
                0 -> {
                    discount = discountInfoAdapter.fromJson(_reader)
                }
                1 -> {
                    displayType = costTypeAdapter.fromJson(_reader)
                    if (displayType == null) {
                        throw Util.unexpectedNull("displayType", "displayType",
                                _reader)
                    }
                }
                2 -> {
                    valueOof = bigDecimalAdapter.fromJson(_reader)

                }
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // displayType can still be null at this point only when its key never appeared, since an
        // explicit null already threw inside the loop.
        return CostValue(
                discount = discount,
                displayType = displayType ?: throw Util.missingProperty("displayType", "displayType", _reader),
                value = valueOof
        )
    }

    override fun toJson(writer: JsonWriter, value: CostValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount")
        discountInfoAdapter.toJson(writer, value.discount)
        writer.name("displayType")
        costTypeAdapter.toJson(writer, value.displayType)
        writer.name("value")
        bigDecimalAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CostValue").append(')')
    }
}
