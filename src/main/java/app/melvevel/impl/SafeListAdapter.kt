/*
 * Reads a JSON array one element at a time, so a bad element is logged and dropped instead of
 * failing the whole list, and JSON null reads as an empty list. Writing sends each element through
 * the same element adapter and writes a null list as JSON null.
 */
package app.melvevel.impl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.chat.parsing.logParsingError

internal class SafeListAdapter(
    private val elementAdapter: JsonAdapter<Any?>
) : JsonAdapter<List<Any?>?>() {

    override fun toJson(writer: JsonWriter, value: List<Any?>?) {
        writeList(writer, value)
    }

    override fun fromJson(reader: JsonReader): List<Any?>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return emptyList()
        }

        val result = mutableListOf<Any?>()

        reader.beginArray()
        var index = 0

        while (reader.hasNext()) {
            // Each element is parsed from a peeked copy and then skipped on the real reader, so
            // reader moves on by exactly one element whether parsing succeeds or fails.
            val peeked = reader.peekJson()
            try {
                val element = elementAdapter.fromJson(peeked)
                reader.skipValue()
                // Elements the adapter returns as null are left out as well.
                if (element != null) {
                    result.add(element)
                }
            } catch (t: Throwable) {
                logParsingError(t, "Skipping invalid list element at index $index, path=${reader.path}")
                try {
                    reader.skipValue()
                } catch (skipThrowable: Throwable) {
                    logParsingError(skipThrowable, "Failed to skip invalid value in list at index $index, path=${reader.path}")
                }
            }
            index++
        }

        reader.endArray()
        return result
    }

    @Suppress("UNCHECKED_CAST")
    fun writeList(writer: JsonWriter, list: List<Any?>?) {
        if (list == null) {
            writer.nullValue()
            return
        }
        writer.beginArray()
        for (item in list) {
            elementAdapter.toJson(writer, item)
        }
        writer.endArray()
    }
}
