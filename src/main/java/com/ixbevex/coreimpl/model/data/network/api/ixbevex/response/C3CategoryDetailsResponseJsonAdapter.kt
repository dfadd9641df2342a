/*
 * Converts C3CategoryDetailsResponse to and from a JSON object holding two required strings, id
 * and name. One String adapter from Moshi serves both properties; toJson writes id then name, and
 * fromJson collects them in any order before building the object.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "LocalVariableName", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "SpellCheckingInspection", "LocalVariableName", "PropertyName", "RemoveRedundantBackticks", "RemoveRedundantBackticks", "ClassName", "REDUNDANT_VISIBILITY_MODIFIER", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class `C3CategoryDetailsResponseJsonAdapter`(moshi: Moshi) : JsonAdapter<C3CategoryDetailsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
    )

    /**
     * The same adapter instance handles both id and name, since they share a type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Rejects a null value outright; callers needing JSON null must use a null-safe wrapper of
     * this adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: C3CategoryDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): C3CategoryDetailsResponse {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            // For input {"name":"Shoes","extra":1,"id":"7"} the unknown extra key is skipped and
            // the result has id "7" and name "Shoes".
            when(reader.selectName(options)) {
                // Неизвестное поле — пропускаем
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
            }
        }
        // Each absent key is reported only after the closing brace; if both are absent, id is
        // named first.
        reader.endObject()
        return C3CategoryDetailsResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    /**
     * Capacity 47: 21 prefix characters, 25 for C3CategoryDetailsResponse and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("C3CategoryDetailsResponse").append(')')
    }
}
