/*
 * Converts card brand rules between JSON and CreditCardTypeRule. On read, a prefixes array may mix
 * plain string prefixes with begin/end range objects: strings go to prefixes, and objects go to
 * ranges through readPrefixRanges. On write, all plain prefixes are emitted before all ranges in
 * one array, so the original mixed order is not kept.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.coreentity.entity.payment.CreditCardPrefixRange
import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CreditCardTypeRuleAdapter : JsonAdapter<CreditCardTypeRule>() {
    override fun fromJson(reader: JsonReader): CreditCardTypeRule {
        val prefixes = ArrayList<String>()
        val ranges = ArrayList<CreditCardPrefixRange>()

        reader.beginObject()
        var brand: String? = null
        while (reader.hasNext()) {
            // Keys other than "brand" and "prefixes" are skipped along with their values.
            when (reader.nextName()) {
                "brand" -> brand = reader.nextString()
                "prefixes" -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Элемент массива — либо строка-префикс, либо объект диапазона begin/end
                        try {
                            // nextString throws JsonDataException on an object token without
                            // consuming it, which lets the catch read that same element as a
                            // range. A number element is returned as its text, so 4 becomes the
                            // prefix "4".
                            val prefix = reader.nextString()
                            prefixes.add(prefix)
                        } catch (exception: JsonDataException) {
                            reader.readPrefixRanges(ranges)
                        }
                    }
                    reader.endArray()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // A missing brand fails the whole rule, while an absent or empty prefixes array gives
        // empty prefixes and ranges.
        return CreditCardTypeRule(
            brand = brand ?: throw JsonDataException("brand is null"),
            prefixes = prefixes,
            ranges = ranges,
        )
    }

    override fun toJson(writer: JsonWriter, value: CreditCardTypeRule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand").value(value.brand)
        writer.name("prefixes")
        writer.beginArray()
        // For example, ["a", {"begin":"1","end":"2"}, "b"] as read is written back as ["a", "b",
        // {"begin":"1","end":"2"}].
        value.prefixes.forEach { writer.value(it) }
        value.ranges.forEach {
            writer.beginObject()
            writer.name("begin").value(it.begin)
            writer.name("end").value(it.end)
            writer.endObject()
        }
        writer.endArray()
        writer.endObject()
    }

    /**
     * A range needs both begin and end. Other keys inside the range object are skipped.
     */
    private fun JsonReader.readPrefixRanges(prefixRanges: MutableList<CreditCardPrefixRange>) {
        beginObject()
        var begin: String? = null
        var end: String? = null
        while (hasNext()) {
            when (nextName()) {
                "begin" -> begin = nextString()
                "end" -> end = nextString()
                else -> skipValue()
            }
        }
        endObject()

        // If a key repeats, the last value read wins. A range missing either bound throws instead
        // of being dropped.
        prefixRanges.add(
            CreditCardPrefixRange(
                begin = begin ?: throw JsonDataException("begin of range is null"),
                end = end ?: throw JsonDataException("end of range is null"),
            )
        )
    }
}
