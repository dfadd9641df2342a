package app.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.callbacks4.readObject
import app.catalog.model.HeaderControl
import app.catalog.model.ScreenParameters
import app.catalog.model.ScreenSearch

/**
 * A custom adapter for [ScreenParameters].
 */
class ScreenParametersJsonAdapter(moshi: Moshi) : JsonAdapter<ScreenParameters>() {

    private val trailingBarButtonKindAdapter = moshi.adapter(HeaderControl::class.java)

    override fun toJson(writer: JsonWriter?, value: ScreenParameters?) {
        writeScreenParameters(writer!!, value)
    }

    override fun fromJson(reader: JsonReader): ScreenParameters? {
        // Search falls back to Default when searchMerchantId is absent; the other two fields stay
        // null.
        var searchParam: ScreenSearch = ScreenSearch.Default
        var screenName: String? = null
        var trailingBarButtonKind: HeaderControl? = null

        reader.readObject {
            // Unknown names are skipped so new server fields do not break parsing; a repeated name
            // keeps its last value.
            when (it.nextName()) {
                "searchMerchantId" -> searchParam = ScreenSearch.MerchantId(it.nextString())
                "screenName" -> screenName = it.nextString()
                "trailingBarButtonKind" -> trailingBarButtonKind = trailingBarButtonKindAdapter.fromJson(it)
                else -> it.skipValue()
            }
        }
        // An object with no known fields still yields ScreenParameters with Default search and
        // null fields.
        return ScreenParameters(searchParam, screenName, trailingBarButtonKind)
    }

    private fun writeScreenParameters(writer: JsonWriter, screenParameters: ScreenParameters?) {
        // This adapter is read-only; writing always throws.
        throw IllegalStateException("C3ScreenParameters is only used to deserialize objects")
    }
}
