/*
 * Builds a JsonAdapter<Any> from a pair of read and write lambdas. Either lambda may be left out,
 * and the default for each one throws when used. The adapter rejects JSON null on reading and
 * Kotlin null on writing before it calls the lambdas.
 */
package app.payment.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

abstract class FunctionAdapters {
    companion object {
        private fun unsupportedWrite(writer: JsonWriter, value: Any?) {
            error("Writing is not supported.")
        }

        /**
         * Pass only the direction that is needed; an unused direction falls back to
         * UnsupportedReadFunction or unsupportedWrite.
         */
        fun fromFunctions(
            fromJson: (JsonReader) -> Any? = UnsupportedReadFunction,
            toJson: (JsonWriter, Any?) -> Unit = ::unsupportedWrite,
        ): JsonAdapter<Any> = object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                // peek does not consume, so the lambda still starts at the value's first token.
                if (reader.peek() == JsonReader.Token.NULL) {
                    error("Value was null! Wrap in .nullSafe() to read nullable values.")
                }
                return fromJson.invoke(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) {
                if (value == null) error("Value was null! Wrap in .nullSafe() to write nullable values.")
                toJson.invoke(writer, value)
            }
        }
    }
}
