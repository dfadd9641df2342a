/*
 * Converts LogEntity to and from a JSON object with three string properties. One String adapter,
 * resolved from Moshi in the constructor, reads and writes every value, while toJson and fromJson
 * handle the braces and property names. Reading takes keys in any order, skips unknown ones, and
 * fails when any of the three is null or absent.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.requestbody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "LocalVariableName", "RedundantVisibilityModifier", "RedundantVisibilityModifier", "SpellCheckingInspection", "LocalVariableName", "PropertyName", "RemoveRedundantBackticks", "RemoveRedundantBackticks", "ClassName", "REDUNDANT_VISIBILITY_MODIFIER", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class `LogEntityJsonAdapter`(moshi: Moshi) : JsonAdapter<LogEntity>() {
    /**
     * Each name's position is the index selectName returns, so this order must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message",
        "level",
        "userInfo",
    )

    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * A null LogEntity is rejected, not written as JSON null; fields are written in the fixed
     * order message, level, userInfo.
     */
    public override fun toJson(writer: JsonWriter, value_: LogEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value_.level)
        writer.name("userInfo")
        nullableStringAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }

    public override fun fromJson(reader: JsonReader): LogEntity {
        var message: String? = null
        var level: String? = null
        var userInfo: String? = null
        reader.beginObject()
        // A repeated key is simply assigned again, so {"level":"a","level":"b"} ends with level
        // "b".
        loop@while (reader.hasNext()) {
            when(reader.selectName(options)) {
                // Неизвестное поле — пропускаем
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> message = nullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)

                1 -> level = nullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("level", "level", reader)

                2 -> userInfo = nullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userInfo", "userInfo", reader)
            }
        }
        // Absent keys are checked only after endObject, and the first absent one in message,
        // level, userInfo order is the one reported.
        reader.endObject()
        return LogEntity(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            userInfo = userInfo ?: throw Util.missingProperty("userInfo", "userInfo", reader),
        )
    }

    /**
     * Capacity 31 is the exact length: 21 prefix characters, 9 for LogEntity, 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("LogEntity").append(')')
    }
}
