/*
 * Converts Popular.Merchants to and from a JSON object whose only recognized key is
 * popularMerchants, delegating the string list to a Moshi list adapter. Other keys are skipped
 * when reading. The list is required: an explicit null and an absent key both fail with a
 * JsonDataException, while an empty array gives an empty list.
 */
package com.ixbevex.coreentity.entity.catalog.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Popular_MerchantsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Popular.Merchants>() {

    private val options: JsonReader.Options = JsonReader.Options.of("popularMerchants")

    private val popularsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "populars"
    )

    override fun fromJson(reader: JsonReader): Popular.Merchants {
        var populars: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Rejects an explicit null at once, naming both the Kotlin property and the JSON
                // key in the error.
                0 -> populars = popularsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("populars", "popularMerchants", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after the whole object is consumed; a null here means the key never appeared.
        return Popular.Merchants(
            populars ?: throw Util.missingProperty("populars", "popularMerchants", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Popular.Merchants?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popularMerchants")
        popularsAdapter.toJson(writer, value_.populars)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Popular.Merchants)"
}
