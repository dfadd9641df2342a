/*
 * Maps C3Price to and from a JSON object with the keys value, discount and currency, using one
 * Moshi adapter per field. fromJson reads members in any order, skips unknown keys and then
 * requires value and currency. The JSON key "discount" feeds the property discounted, and toJson
 * writes it back under the same key, so a written price reads back unchanged.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.locale.Currency
import java.math.BigDecimal

class C3PriceJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<C3Price>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value", "discount", "currency")

    private val valueAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "value")
    /**
     * The label "discounted" is the Kotlin property name, but reading and writing both use the
     * JSON key "discount".
     */
    private val discountAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "discounted")

    private val currencyAdapter = moshi.adapter<Currency>(Currency::class.java, emptySet(), "currency")

    override fun fromJson(reader: JsonReader): C3Price {
        var value: BigDecimal? = null
        var discount : BigDecimal? = null
        var currency: Currency? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                // A JSON null is allowed here and leaves discounted null, just as an absent key
                // does.
                1 -> discount = discountAdapter.fromJson(reader)
                2 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only value and currency are mandatory; a missing one throws, and a missing discount
        // yields a null discounted.
        return C3Price(
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            discounted = discount,
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        )
    }

    override fun toJson(writer: JsonWriter, price: C3Price?) {
        if (price == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("value")
        valueAdapter.toJson(writer, price.value)
        writer.name("discount")
        discountAdapter.toJson(writer, price.discounted)
        writer.name("currency")
        currencyAdapter.toJson(writer, price.currency)
        writer.endObject()
    }

    /**
     * Capacity 29 is the result's exact length: 21 for the prefix, 7 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String =
        buildString(29) {
            append("GeneratedJsonAdapter(").append("C3Price").append(')')
        }
}
