/*
 * Wraps Moshi reader and writer calls in begin/end pairs so callers write only the body.
 */
package com.ixbevex.chat.domain.util

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The body runs once per remaining member and must consume one name and its value each pass, or
 * hasNext stays true.
 */
inline fun JsonReader.obj(body: JsonReader.() -> Unit) {
    beginObject()
    while (hasNext()) {
        body()
    }
    endObject()
}


inline fun JsonReader.array(body: JsonReader.() -> Unit) {
    beginArray()
    while (hasNext()) {
        body()
    }
    endArray()
}


inline fun JsonWriter.obj(body: JsonWriter.() -> Unit) {
    beginObject()
    body()
    endObject()
}


inline fun JsonWriter.array(body: JsonWriter.() -> Unit) {
    beginArray()
    body()
    endArray()
}
