/*
 * Converts ExchangePointsResult to and from a JSON object with a single "status" key. Because the
 * only property has no default, there is no mask and no reflective constructor: fromJson calls the
 * constructor directly after checking that status was present and non-null.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import loyalty.ExchangeStatus

class ExchangePointsResultJsonAdapter(moshi: Moshi) : JsonAdapter<ExchangePointsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val exchangeStatusAdapter: JsonAdapter<ExchangeStatus> =
        moshi.adapter<ExchangeStatus>(
            ExchangeStatus::class.java, kotlin.collections.emptySet(),
            "status"
        )

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "ExchangePointsResult" + ')')
    }

    override fun fromJson(reader: JsonReader): ExchangePointsResult {
        var status: ExchangeStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than "status" is skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = exchangeStatusAdapter.fromJson(reader)
                    // An explicit JSON null for status is rejected right away with a
                    // JsonDataException.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        reader.endObject()
        // If "status" never appeared, this throws; if it appeared more than once, the last value
        // wins.
        return ExchangePointsResult(status = status
                ?: throw Util.missingProperty("status", "status", reader))
    }

    /**
     * Writes an object with just the status, encoded by the status adapter.
     */
    override fun toJson(writer: JsonWriter, value: ExchangePointsResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        exchangeStatusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
