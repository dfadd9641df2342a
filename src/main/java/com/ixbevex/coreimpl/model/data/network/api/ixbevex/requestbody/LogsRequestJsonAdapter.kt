/*
 * Converts LogsRequest to and from a JSON object whose only property, data, is an array of
 * LogEntity objects. The array goes through a list adapter Moshi builds in the constructor, which
 * passes each element on to the LogEntity adapter, so this class handles only the outer object and
 * the data key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "LocalVariableName", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "SpellCheckingInspection", "LocalVariableName", "PropertyName", "RemoveRedundantBackticks", "RemoveRedundantBackticks", "ClassName", "REDUNDANT_VISIBILITY_MODIFIER", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class `LogsRequestJsonAdapter`(moshi: Moshi) : JsonAdapter<LogsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
    )

    /**
     * The parameterized type carries the element type, so Moshi resolves an adapter for
     * List<LogEntity> and not for a raw List.
     */
    private val nullableListOfNullableLogEntityAdapter: JsonAdapter<List<LogEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LogEntity::class.java), emptySet(), "data")

    public override fun toJson(writer: JsonWriter, value_: LogsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfNullableLogEntityAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): LogsRequest {
        var data: List<LogEntity>? = null
        reader.beginObject()
        loop@while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // Неизвестное поле — пропускаем
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array gives an empty list and is accepted; only a null from the list
                // adapter fails here.
                0 -> data = nullableListOfNullableLogEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // A missing data key is reported only after the whole object has been read.
        return LogsRequest(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    /**
     * Capacity 33: 21 prefix characters, 11 for LogsRequest and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LogsRequest").append(')')
    }
}
