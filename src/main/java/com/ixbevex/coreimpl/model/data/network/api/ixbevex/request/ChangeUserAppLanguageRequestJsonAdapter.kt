/*
 * Converts ChangeUserAppLanguageRequest to and from a one-key JSON object {"appLanguage": ...},
 * using Moshi's String adapter for the value. Reading skips any other keys and throws if the key
 * is null or missing. Writing always emits exactly that one key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangeUserAppLanguageRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangeUserAppLanguageRequest>() {

    private val options = JsonReader.Options.of("appLanguage")
    private val appLanguageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appLanguage")

    override fun toString() = "GeneratedJsonAdapter(ChangeUserAppLanguageRequest)"
    override fun toJson(writer: JsonWriter, value: ChangeUserAppLanguageRequest?) = write(writer, value)

    override fun fromJson(reader: JsonReader): ChangeUserAppLanguageRequest {
        var appLanguageValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws here, while an absent key is only detected after the
                // loop, so the two cases give different error messages.
                0 -> appLanguageValue = appLanguageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appLanguage", "appLanguage", reader)
            }
        }
        reader.endObject()
        // The string is taken as it is; no format or known-language check happens here.
        return ChangeUserAppLanguageRequest(
            appLanguage = appLanguageValue
                ?: throw Util.missingProperty("appLanguage", "appLanguage", reader)
        )
    }

    fun write(writer: JsonWriter, request: ChangeUserAppLanguageRequest?) {
        // A null request throws instead of writing JSON null.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appLanguage")
        appLanguageAdapter.toJson(writer, request.appLanguage)
        writer.endObject()
    }
}
