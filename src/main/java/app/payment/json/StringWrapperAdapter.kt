/*
 * Reads and writes a Currency as a bare JSON string holding its code.
 */
package app.payment.json

import app.format.Currency
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Maps a Currency to and from its bare code string.
 */
class StringWrapperAdapter : JsonAdapter<Currency>() {
    private fun writeCode(writer: JsonWriter, value: String?) {
        // The || short-circuits, so jsonValue runs only for a non-null code and writes that code
        // as a JSON string.
        if (value == null || writer.jsonValue(value) == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    private fun readCode(reader: JsonReader) =
        Currency(reader.nextString())

    override fun fromJson(reader: JsonReader) = readCode(reader)
    override fun toJson(writer: JsonWriter, value: Currency?) = writeCode(writer, value?.code)
}
