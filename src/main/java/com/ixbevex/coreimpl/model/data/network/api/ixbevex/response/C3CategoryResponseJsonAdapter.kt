/*
 * Converts C3CategoryResponse to and from a JSON object with an optional category, a required c3
 * block structure and optional screenAttributes. Each value goes through its own adapter resolved
 * from Moshi at construction, while this class handles the braces, key matching and the one
 * required check, on c3. Unknown keys are skipped, so extra fields in the input do not break
 * reading.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "LocalVariableName", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "SpellCheckingInspection", "LocalVariableName", "PropertyName", "RemoveRedundantBackticks", "RemoveRedundantBackticks", "ClassName", "REDUNDANT_VISIBILITY_MODIFIER", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class `C3CategoryResponseJsonAdapter`(moshi: Moshi) : JsonAdapter<C3CategoryResponse>() {
    /**
     * Indices 0, 1 and 2 map to category, c3 and screenAttributes in fromJson; reordering this
     * list alone would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "c3",
        "screenAttributes",
    )

    private val nullableC3CategoryDetailsResponseAdapter: JsonAdapter<C3CategoryDetailsResponse?> =
            moshi.adapter(C3CategoryDetailsResponse::class.java, emptySet(), "category")

    private val c3BlocksResponseAdapter: JsonAdapter<C3BlocksResponse> =
            moshi.adapter(C3BlocksResponse::class.java, emptySet(), "c3")

    private val nullableScreenAttributesResponseAdapter: JsonAdapter<ScreenAttributesResponse?> =
            moshi.adapter(ScreenAttributesResponse::class.java, emptySet(), "screenAttributes")

    /**
     * All three names are passed to the writer in fixed order; how a null category or
     * screenAttributes appears is left to its adapter and the writer.
     */
    public override fun toJson(writer: JsonWriter, value_: C3CategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        nullableC3CategoryDetailsResponseAdapter.toJson(writer, value_.category)
        writer.name("c3")
        c3BlocksResponseAdapter.toJson(writer, value_.c3)
        writer.name("screenAttributes")
        nullableScreenAttributesResponseAdapter.toJson(writer, value_.screenAttributes)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): C3CategoryResponse {
        var category: C3CategoryDetailsResponse? = null
        var c3: C3BlocksResponse? = null
        var screenAttributes: ScreenAttributesResponse? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // Неизвестное поле — пропускаем
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Whatever the adapter returns is kept, including null, so
                // {"category":null,"c3":...} yields category null.
                0 -> category = nullableC3CategoryDetailsResponseAdapter.fromJson(reader)
                // A JSON null for c3 fails at once, while an absent c3 is caught only after
                // endObject.
                1 -> c3 = c3BlocksResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("c3", "c3", reader)

                2 -> screenAttributes = nullableScreenAttributesResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return C3CategoryResponse(
            category = category,
            c3 = c3 ?: throw Util.missingProperty("c3", "c3", reader),
            screenAttributes = screenAttributes,
        )
    }

    /**
     * Capacity 40: 21 prefix characters, 18 for C3CategoryResponse and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("C3CategoryResponse").append(')')
    }
}
