package app.di

import app.callbacks4.readObject
import com.squareup.moshi.JsonReader

/**
 * Parses a block JSON to locate the "context" object if present.
 * The context object may contain any keys/values.
 */
object ObjectJsonParser {

    fun parseContextObject(reader: JsonReader): ContextTag.Data? = with(reader) {
        // If "context" appears twice, the last one is kept.
        var result: ContextTag.Data? = null
        readObject {
            // Only a top-level "context" key is read; nested objects are skipped whole.
            if (nextName() == "context") {
                // A JSON null value for context yields a null result.
                val raw = readJsonValue()
                result = raw?.let { ContextTag.Data(it) }
            } else {
                skipValue()
            }
        }
        result
    }

    /**
     * Reads the top-level "kind" field from a peeked copy of the reader,
     * so this reader itself is not consumed.
     */
    fun parseKindField(reader: JsonReader): String? = with(reader) {
        var kind: String? = null
        // Reads a peeked copy, so the caller's reader stays at the object start.
        peekJson()!!.readObject {
            // If "kind" repeats, the last value is kept.
            while (hasNext()) {
                if (nextName() == "kind") {
                    kind = nextString()
                } else {
                    skipValue()
                }
            }
        }
        kind
    }
}
