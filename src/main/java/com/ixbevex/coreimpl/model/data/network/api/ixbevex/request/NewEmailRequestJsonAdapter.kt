/*
 * Reads and writes NewEmailRequest as a JSON object whose single key, email, must hold a non-null
 * string. The string adapter is fetched from Moshi once per adapter instance. fromJson walks all
 * keys and skips unknown ones. It builds the request only after endObject, so the reader is left
 * past the closing brace.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NewEmailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email")
    private val emailAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "email")

    override fun fromJson(reader: JsonReader): NewEmailRequest {
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, and a missing key fails at construction below;
                // both errors name email.
                0 -> email = emailAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NewEmailRequest(
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NewEmailRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        emailAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("NewEmailRequest").append(')') }
}
