/*
 * Wraps Moshi readers and writers in begin/end pairs; read forms call the body while hasNext
 * holds, so each call must advance the reader or loop forever, and write emits a name then its
 * value.
 */
package com.ixbevex.core.model.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

inline fun JsonReader.obj(body: JsonReader.() -> Unit) {
    beginObject()
    while (hasNext()) {
        body.invoke(this)
    }
    endObject()
}

inline fun JsonReader.array(body: JsonReader.() -> Unit) {
    beginArray()
    while (hasNext()) {
        body.invoke(this)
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

inline fun <T : Any> JsonWriter.write(name: String, adapter: JsonAdapter<T>, value: T) {
    name(name)
    adapter.toJson(this, value)
}
