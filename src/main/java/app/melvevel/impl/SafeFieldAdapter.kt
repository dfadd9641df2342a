/*
 * Turns a value that fails to parse into null instead of aborting the whole read, and logs the
 * error. Writing goes straight to the delegate, so the fallback only affects reading.
 */
package app.melvevel.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.chat.parsing.logParsingError
import java.lang.reflect.Type

internal class SafeFieldAdapter(
    private val delegate: JsonAdapter<Any>,
    private val type: Type
) : JsonAdapter<Any>() {

    override fun fromJson(reader: JsonReader): Any? {
        // Parsing the peeked copy leaves reader at the start of the value, so on failure the catch
        // can still skip the whole value.
        val peeked = reader.peekJson()
        return try {
            val value = delegate.fromJson(peeked)
            delegate.fromJson(reader)
            value
        } catch (t: Throwable) {
            logParsingError(t, "Failed to parse safe field of type $type, path=${reader.path}")
            try {
                // Re-sync: skip the complete malformed token so JsonReader stays in a valid state.
                reader.skipValue()
            } catch (skipThrowable: Throwable) {
                logParsingError(skipThrowable, "Failed to skip invalid value for safe field of type $type, path=${reader.path}")
            }
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: Any?) {
        delegate.toJson(writer, value)
    }
}
