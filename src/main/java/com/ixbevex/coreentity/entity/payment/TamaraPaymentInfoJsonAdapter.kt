/*
 * Converts TamaraPaymentInfo to and from a JSON object carrying one required redirectUrl string.
 * fromJson loops over all keys, keeps the last redirectUrl seen and discards unknown keys with
 * their values. Presence is checked only once the object has closed. toJson throws on null and
 * emits the single key.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TamaraPaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TamaraPaymentInfo>() {
    /**
     * Position 0 in this list is the index the redirectUrl branch matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "redirectUrl"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "redirectUrl")

    override fun fromJson(reader: JsonReader): TamaraPaymentInfo {
        reader.beginObject()
        var redirectUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for redirectUrl throws immediately rather than leaving the local
                    // unset.
                    redirectUrl = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "redirectUrl",
                            "redirectUrl",
                            reader
                        )
                }

                // Unknown name: skip it together with its value
                -1 -> {
                    // An unmatched name is not consumed by selectName, so skipName must run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing redirectUrl, as in {"other":1}, reaches here still null and throws
        // missingProperty.
        return TamaraPaymentInfo(
            redirectUrl
                ?: throw missingProperty(
                    "redirectUrl",
                    "redirectUrl",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: TamaraPaymentInfo?) {
        // Writing a nullable value requires wrapping this adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("redirectUrl")
        stringAdapter.toJson(writer, value.redirectUrl)
        writer.endObject()
    }

    override fun toString() =
        StringBuilder(39)
            .append("GeneratedJsonAdapter(")
            .append("TamaraPaymentInfo")
            .append(')')
            .toString()
}
