/*
 * Builds C3ScreenParameters from a JSON object by collecting three known fields into local
 * variables and skipping all others. The HeaderControl field is delegated to a Moshi adapter.
 * Serialization is not supported.
 */
package app.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.callbacks4.readObject
import app.catalog.model.HeaderControl
import app.catalog.model.C3ScreenParameters
import app.catalog.model.ScreenSearch

/**
 * A custom adapter for [C3ScreenParameters].
 */
class ScreenParametersJsonAdapter(moshi: Moshi) : JsonAdapter<C3ScreenParameters>() {

    private val trailingBarButtonKindAdapter = moshi.adapter(HeaderControl::class.java)

    override fun toJson(writer: JsonWriter, value: C3ScreenParameters?) {
        writeScreenParameters(writer, value)
    }

    override fun fromJson(reader: JsonReader): C3ScreenParameters? {
        // This stays ScreenSearch.Empty unless searchMerchantId appears, in which case it becomes
        // ScreenSearch.Local holding that string.
        var searchParam: ScreenSearch = ScreenSearch.Empty
        var screenName: String? = null
        var trailingBarButtonKind: HeaderControl? = null

        reader.readObject {
            // Each call reads one name and its value; for a repeated key the last value wins, and
            // unknown keys are skipped to keep the reader aligned.
            when (nextName()) {
                "searchMerchantId" -> searchParam = ScreenSearch.Local(nextString())
                "screenName" -> screenName = nextString()
                "trailingBarButtonKind" -> trailingBarButtonKind = trailingBarButtonKindAdapter.fromJson(this)
                else -> skipValue()
            }
        }
        // An object with no known fields still yields C3ScreenParameters with Default search and
        // null fields.
        return C3ScreenParameters(searchParam, screenName, trailingBarButtonKind)
    }

    private fun writeScreenParameters(writer: JsonWriter, screenParameters: C3ScreenParameters?) {
        throw IllegalStateException("C3ScreenParameters is only used to deserialize objects")
    }
}
