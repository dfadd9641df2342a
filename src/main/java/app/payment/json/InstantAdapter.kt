/*
 * Reads an Instant from either a number of epoch seconds or an ISO-8601 string, and always writes
 * whole epoch seconds.
 */
package app.payment.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant
import java.util.concurrent.TimeUnit

class InstantAdapter : JsonAdapter<Instant>() {
    private fun writeInstant(writer: JsonWriter, value: Instant?) {
        // Sub-second precision is dropped, so a string read in as 10.5 s past a second is written
        // back as 10; a null Instant writes JSON null.
        writer.value(value?.epochSecond)
    }

    override fun fromJson(reader: JsonReader): Instant {
        return when (val nextToken = reader.peek()) {
            // The number is taken as seconds: 1700000000 becomes 1700000000000 ms.
            // TimeUnit.toMillis saturates at Long.MAX_VALUE instead of overflowing.
            JsonReader.Token.NUMBER -> Instant.ofEpochMilli(TimeUnit.SECONDS.toMillis(reader.nextLong()))
            JsonReader.Token.STRING -> Instant.parse(reader.nextString())
            else -> throw JsonDataException("Unexpected token $nextToken")
        }
    }

    override fun toJson(writer: JsonWriter, value: Instant?) = writeInstant(writer, value)
}
