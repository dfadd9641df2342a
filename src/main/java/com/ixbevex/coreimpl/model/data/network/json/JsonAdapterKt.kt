/*
 * Builds a JsonAdapter from read and write lambdas, either of which may be omitted so that
 * direction throws IllegalStateException. The wrapper refuses JSON null on read and null on write,
 * so the lambdas never receive null; callers wrap the result in nullSafe to allow it.
 */
@file:JvmName("JsonAdapterKt")

package com.ixbevex.coreimpl.model.data.network.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

fun <T> jsonAdapter(
    fromJson: (JsonReader) -> T = {
        error("Reading is not supported.")
    },
    toJson: (JsonWriter, T) -> Unit = { _, _ ->
        error("Writing is not supported.")
    },
): JsonAdapter<T> =
    object : JsonAdapter<T>() {
        override fun fromJson(reader: JsonReader): T {
            // peek does not consume the token, so the lambda starts at the same value.
            if (reader.peek() == JsonReader.Token.NULL) {
                error("Value was null! Wrap in .${::nullSafe.name}() to read nullable values.")
            }
            return fromJson.invoke(reader)
        }

        override fun toJson(writer: JsonWriter, value: T?) {
            if (value == null) {
                error("Value was null! Wrap in .${::nullSafe.name}() to write nullable values.")
            }
            toJson.invoke(writer, value)
        }
    }
