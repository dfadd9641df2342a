/*
 * Serializes LormeRixCheckoutData with two delegate adapters, one for the String checkoutId and
 * one for the Boolean cardVerificationEnabled. fromJson reads the object into nullable locals, so
 * the two keys may arrive in any order, and builds the data class only after endObject. toJson
 * always writes checkoutId first, then the flag.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LormeRixCheckoutDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LormeRixCheckoutData>() {
    /**
     * Index 0 selects checkoutId and index 1 selects cardVerificationEnabled in the when of
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("checkoutId", "cardVerificationEnabled")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "checkoutId")

    /**
     * javaPrimitiveType of Boolean is the JVM boolean class, which is never null, so the !! cannot
     * fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "cardVerificationEnabled")

    override fun toString(): String = "GeneratedJsonAdapter(" + "LormeRixCheckoutData" + ")"

    override fun fromJson(reader: JsonReader): LormeRixCheckoutData {
        var checkoutId: String? = null
        var cardVerificationEnabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys produce -1 and are skipped; a JSON null for either known key throws
            // unexpectedNull at once.
            when (reader.selectName(options)) {
                0 ->
                    checkoutId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("checkoutId", "checkoutId", reader)
                1 ->
                    cardVerificationEnabled =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "cardVerificationEnabled",
                                "cardVerificationEnabled",
                                reader
                            )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"checkoutId":"c1"} alone passes the loop but throws missingProperty for
        // cardVerificationEnabled here.
        return LormeRixCheckoutData(
            checkoutId = checkoutId ?: throw Util.missingProperty("checkoutId", "checkoutId", reader),
            cardVerificationEnabled =
                cardVerificationEnabled ?: throw Util.missingProperty(
                    "cardVerificationEnabled",
                    "cardVerificationEnabled",
                    reader
                )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: LormeRixCheckoutData?
    ) {
        // Null input is refused; wrap the adapter with nullSafe to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("checkoutId")
        stringAdapter.toJson(writer, value.checkoutId)
        writer.name("cardVerificationEnabled")
        booleanAdapter.toJson(writer, value.cardVerificationEnabled)
        writer.endObject()
    }
}
