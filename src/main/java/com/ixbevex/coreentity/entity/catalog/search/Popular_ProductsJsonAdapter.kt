/*
 * Converts Popular.Products to and from a JSON object whose only recognized key is
 * popularProducts, delegating the string list to a Moshi list adapter. Unknown keys are skipped
 * when reading. The list is required: an explicit null and a missing key both end in a
 * JsonDataException, while [] decodes to an empty list.
 */
package com.ixbevex.coreentity.entity.catalog.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Popular_ProductsJsonAdapter(moshi: Moshi) :
    JsonAdapter<Popular.Products>() {

    private val options: JsonReader.Options = JsonReader.Options.of("popularProducts")

    private val popularsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "populars"
    )

    override fun fromJson(reader: JsonReader): Popular.Products {
        var populars: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here, before the loop moves on, so the error points at the
                // offending value.
                0 -> populars = popularsAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("populars", "popularProducts", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached once the object is closed; populars is still null only if popularProducts never
        // appeared.
        return Popular.Products(
            populars ?: throw Util.missingProperty("populars", "popularProducts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Popular.Products?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popularProducts")
        popularsAdapter.toJson(writer, value_.populars)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Popular.Products)"
}
