/*
 * Moshi streaming helpers that put a body between matching begin and end calls.
 */
package app.callbacks4

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * The body runs while hasNext is true, so each call must consume one whole element; in readObject
 * that is a name plus its value.
 */
inline fun JsonReader.readArray(crossinline body: JsonReader.() -> Unit) {
  beginArray()
  while (hasNext()) {
    body()
  }
  endArray()
}

inline fun JsonWriter.writeArray(crossinline body: JsonWriter.() -> Unit) {
  beginArray()
  body()
  endArray()
}

inline fun JsonReader.readObject(crossinline body: JsonReader.() -> Unit) {
  beginObject()
  while (hasNext()) {
    body()
  }
  endObject()
}

inline fun JsonWriter.writeObject(crossinline body: JsonWriter.() -> Unit) {
  beginObject()
  body()
  endObject()
}

inline fun JsonWriter.writeNamedValue(name: String, adapter: JsonAdapter<Any>, value: Any) {
  name(name)
  adapter.toJson(this, value)
}
