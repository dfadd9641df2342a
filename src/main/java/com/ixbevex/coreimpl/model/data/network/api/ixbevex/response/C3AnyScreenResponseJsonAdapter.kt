/*
 * Converts C3AnyScreenResponse to and from a JSON object with a required c3 block structure and an
 * optional screenParameters object. Both values go to adapters resolved from Moshi once in the
 * constructor; this class only opens and closes the object, matches keys and decides which
 * property may be null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import app.catalog.model.C3ScreenParameters
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "LocalVariableName", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "SpellCheckingInspection", "LocalVariableName", "PropertyName", "RemoveRedundantBackticks", "RemoveRedundantBackticks", "ClassName", "REDUNDANT_VISIBILITY_MODIFIER", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class `C3AnyScreenResponseJsonAdapter`(moshi: Moshi) : JsonAdapter<C3AnyScreenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "c3",
        "screenParameters",
    )

    private val c3BlocksResponseAdapter: JsonAdapter<C3BlocksResponse> =
            moshi.adapter(C3BlocksResponse::class.java, emptySet(), "c3")
    private val nullableScreenParametersAdapter: JsonAdapter<C3ScreenParameters?> =
            moshi.adapter(C3ScreenParameters::class.java, emptySet(), "screenParameters")

    /**
     * A null response is rejected instead of being written as JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: C3AnyScreenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("c3")
        c3BlocksResponseAdapter.toJson(writer, value_.c3)
        writer.name("screenParameters")
        nullableScreenParametersAdapter.toJson(writer, value_.screenParameters)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): C3AnyScreenResponse {
        var c3: C3BlocksResponse? = null
        var screenParameters: C3ScreenParameters? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // Неизвестное поле — пропускаем
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // c3 must not be null; a JSON null fails at this key, before any later keys are
                // read.
                0 -> c3 = c3BlocksResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("c3", "c3", reader)

                // No null check: an explicit null and an absent key both leave screenParameters
                // null, and a repeated key keeps the last value.
                1 -> screenParameters = nullableScreenParametersAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only c3 is checked here, so {"screenParameters":null} without c3 throws after the whole
        // object has been consumed.
        return C3AnyScreenResponse(
            c3 = c3 ?: throw Util.missingProperty("c3", "c3", reader),
            screenParameters = screenParameters,
        )
    }

    /**
     * Capacity 41: 21 prefix characters, 19 for C3AnyScreenResponse and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("C3AnyScreenResponse").append(')')
    }
}
