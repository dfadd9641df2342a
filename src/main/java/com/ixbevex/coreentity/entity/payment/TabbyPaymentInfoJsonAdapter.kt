/*
 * Reads and writes TabbyPaymentInfo as a JSON object with a single redirectUrl string. fromJson
 * scans every key, keeps the last redirectUrl value and skips all others. Only after endObject
 * does it check that a redirectUrl was found. toJson rejects a null value and writes the one key.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TabbyPaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TabbyPaymentInfo>() {

    /**
     * selectName returns 0 for redirectUrl, which matches the single branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "redirectUrl"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun fromJson(reader: JsonReader): TabbyPaymentInfo {
        reader.beginObject()
        var redirectUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null read here fails at once instead of being treated as absent.
                    redirectUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "redirectUrl",
                            "redirectUrl",
                            reader
                        )
                }

                // Unknown name: skip it together with its value
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An object with no redirectUrl key, such as {}, throws missingProperty here.
        return TabbyPaymentInfo(
            redirectUrl
                ?: throw missingProperty(
                    "redirectUrl",
                    "redirectUrl",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: TabbyPaymentInfo?) {
        // Nullable callers need nullSafe(), which handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("TabbyPaymentInfo")
            .append(')')
            .toString()
    }
}
