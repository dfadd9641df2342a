package app.payment.json

import com.squareup.moshi.JsonReader

/**
 * Default read lambda for FunctionAdapters.fromFunctions; invoking it always throws, which marks
 * reading as unsupported.
 */
internal object UnsupportedReadFunction : (JsonReader) -> Any? {
    override fun invoke(reader: JsonReader): Nothing {
        error("Reading is not supported.")
    }
}
