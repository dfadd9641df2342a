/*
 * Stores an Instant as whole epoch seconds. Reading 1700 gives 1700000 milliseconds, and writing
 * drops sub-second precision and writes JSON null for a null Instant.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant

class InstantAdapter : JsonAdapter<Instant>() {
    override fun fromJson(reader: JsonReader): Instant =
        Instant.ofEpochMilli(reader.nextLong() * 1000)

    override fun toJson(writer: JsonWriter, instant: Instant?) {
        writer.value(instant?.epochSecond)
    }
}
