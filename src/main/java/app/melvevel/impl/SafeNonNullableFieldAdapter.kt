/*
 * Reads a field so that it never comes out null: JSON null, a value the delegate cannot parse, and
 * a value that parses to null all fall back to the supplier's default, and each failure is logged.
 * The value is parsed from a peeked copy and then skipped on the real reader, so the reader stays
 * in step even when parsing fails. Writing goes straight to the delegate.
 */
package app.melvevel.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.chat.parsing.logParsingError
import java.lang.reflect.Type

internal class SafeNonNullableFieldAdapter(
    private val delegate: JsonAdapter<Any?>,
    private val type: Type,
    private val supplier: () -> Any,
) : JsonAdapter<Any?>() {
    override fun fromJson(reader: JsonReader): Any? {
        return try {
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any>()
                // The null token is consumed before the default is returned, so the reader moves
                // past this field.
                supplier()
            } else {
                val peeked = reader.peekJson()
                val value = try {
                    delegate.fromJson(peeked)
                } catch (t: Throwable) {
                    logParsingError(t, "Failed to parse safe non-nullable field of type $type while peeking, path=${reader.path}")
                    null
                }
                try {
                    reader.skipValue()
                } catch (t: Throwable) {
                    logParsingError(t, "Failed to skip value after peeking for safe non-nullable field of type $type, path=${reader.path}")
                }
                // This covers both a parse failure caught above and a delegate that returned null.
                value ?: supplier()
            }
        } catch (t: Throwable) {
            // Log and then use the default value.
            logParsingError(t, "Failed to parse $type, path=${reader.path}, using @SafeNonNullableField default")
            try {
                // Re-sync: skip the complete malformed token so JsonReader stays in a valid state.
                reader.skipValue()
            } catch (skipThrowable: Throwable) {
                logParsingError(skipThrowable, "Failed to skip invalid value for safe non-nullable field of type $type, path=${reader.path}")
            }
            supplier()
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        delegate.toJson(writer, value)
    }
}
