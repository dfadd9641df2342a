/*
 * Converts a CreditCardTypeRule to and from a JSON object with a required "brand" string and a
 * "prefixes" array. That array can mix plain prefix strings with {"begin","end"} range objects. On
 * reading, each array element is first tried as a string, and on failure it is read as a range
 * through readRange. On writing, all plain prefixes come first and the range objects follow, so
 * the original order of a mixed array is not kept across a round trip.
 */
package app.payment.json

import app.checkout.model2.CreditCardPrefixRange
import app.checkout.model2.CreditCardTypeRule
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class BrandPrefixesAdapter : JsonAdapter<CreditCardTypeRule>() {
    private fun writeRule(writer: JsonWriter, value: CreditCardTypeRule?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brand")
        writer.value(value.brand)
        writer.name("prefixes")
        writer.beginArray()
        // Prefixes and ranges share one JSON array; bare strings are emitted before the range
        // objects.
        value.prefixes.forEach(writer::value)
        value.ranges.forEach {
            writer.beginObject()
            writer.name("begin")
            writer.value(it.begin)
            writer.name("end")
            writer.value(it.end)
            writer.endObject()
        }
        writer.endArray()
        writer.endObject()
    }

    /**
     * A missing "prefixes" key is allowed and yields empty prefix and range lists; only "brand" is
     * required.
     */
    override fun fromJson(reader: JsonReader): CreditCardTypeRule? {
        var brand: String? = null
        val prefixes = ArrayList<String>()
        val ranges = ArrayList<CreditCardPrefixRange>()
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys other than "brand" and "prefixes" are skipped along with their values.
            when (reader.nextName()) {
                "brand" -> brand = reader.nextString()
                "prefixes" -> {
                    reader.beginArray()
                    while (reader.hasNext()) {
                        // Moshi's nextString also accepts a number and returns its string form, so
                        // 4 and "4" both become the prefix "4". A non-string element such as an
                        // object makes nextString throw JsonDataException instead.
                        try {
                            val prefix = reader.nextString()
                            prefixes.add(prefix)
                        } catch (ex: JsonDataException) {
                            // The failed nextString does not consume the object token, so
                            // readRange can open it here. For example,
                            // ["4",{"begin":"51","end":"55"}] gives prefixes ["4"] and one range
                            // 51–55.
                            readRange(reader, ranges)
                        }
                    }
                    reader.endArray()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Checked only after the whole object is consumed, so a missing brand fails even if the
        // prefixes were valid.
        brand ?: throw JsonDataException("brand is null")
        return CreditCardTypeRule(brand, prefixes, ranges)
    }

    /**
     * Parses one {"begin","end"} object and appends it to ranges; both ends are required, and a
     * missing one throws JsonDataException.
     */
    private fun readRange(reader: JsonReader, ranges: ArrayList<CreditCardPrefixRange>) {
        var begin: String? = null
        var end: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only "begin" and "end" are kept; any other key inside a range object is skipped.
            when (reader.nextName()) {
                "begin" -> begin = reader.nextString()
                "end" -> end = reader.nextString()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        begin ?: throw JsonDataException("begin of range is null")
        end ?: throw JsonDataException("end of range is null")
        ranges.add(CreditCardPrefixRange(begin, end))
    }

    override fun toJson(writer: JsonWriter, value: CreditCardTypeRule?) = writeRule(writer, value)
}
