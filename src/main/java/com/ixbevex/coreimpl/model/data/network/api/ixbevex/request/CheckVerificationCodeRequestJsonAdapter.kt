/*
 * Reads and writes CheckVerificationCodeRequest as a JSON object with two required string keys,
 * phone and authcode. fromJson collects both values into locals, skips unrecognized keys and
 * builds the request only after the object closes. toJson writes phone, then authcode.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckVerificationCodeRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckVerificationCodeRequest>() {
    /**
     * Index 0 maps to phone and index 1 to authcode in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "authcode")

    /**
     * One String adapter serves both fields; the phone argument does not tie it to that field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    override fun fromJson(reader: JsonReader): CheckVerificationCodeRequest {
        reader.beginObject()
        var phone: String? = null
        var authcode: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "phone",
                    "phone",
                    reader
                )

                // A JSON null for either key throws, and a key given twice keeps its last value.
                1 -> authcode =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "authcode",
                        "authcode",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"phone":"x"} sets phone but leaves authcode null, so this throws for authcode.
        return CheckVerificationCodeRequest(
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
            authcode = authcode ?: throw Util.missingProperty("authcode", "authcode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckVerificationCodeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("authcode")
        stringAdapter.toJson(writer, value.authcode)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(50) {
            // Capacity 50 matches the 21 prefix characters, the 28-character name and the
            // parenthesis.
            append("GeneratedJsonAdapter(")
            append("CheckVerificationCodeRequest")
            append(')')
        }
}
