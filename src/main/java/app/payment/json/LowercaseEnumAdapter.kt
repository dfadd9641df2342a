/*
 * Serializes MediaType as its lowercase constant name, and reads one back by uppercasing the
 * string and looking up the enum constant.
 */
package app.payment.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import media.MediaType

internal class LowercaseEnumAdapter : JsonAdapter<MediaType>() {
    private fun writeLowercaseName(writer: JsonWriter, value: MediaType?) {
        writer.value(value?.name?.lowercase())
    }

    /**
     * valueOf throws IllegalArgumentException for a name with no matching constant, such as "gif"
     * when no GIF constant exists.
     */
    override fun fromJson(reader: JsonReader) = MediaType.valueOf(reader.nextString().uppercase())

    override fun toJson(writer: JsonWriter, value: MediaType?) = writeLowercaseName(writer, value)
}
