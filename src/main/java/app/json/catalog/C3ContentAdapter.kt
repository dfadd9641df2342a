/*
 * Reads polymorphic C3 content: a kind string is parsed from the reader first, then the same
 * reader goes to the text or asset adapter for that kind. Both adapters come from the Moshi
 * instance passed to the constructor.
 */
package app.json.catalog

import app.di.ObjectJsonParser
import com.ixbevex.coreentity.entity.catalog.content.C3Content
import app.ui.promo.C3ImageAsset
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Deserializes C3 content ([C3Content]) polymorphically based on its kind field.
 */
internal class C3ContentAdapter(moshi: Moshi) : JsonAdapter<C3Content>() {

    /**
     * Looked up once per adapter instance and reused for every fromJson call.
     */
    private val assetAdapter = moshi.adapter(C3ImageAsset::class.java)
    private val textAdapter = moshi.adapter(C3TextAttributes::class.java)

    override fun toJson(writer: JsonWriter, value: C3Content?) {
        // Writing is never supported; serializing any C3Content fails at once.
        throw IllegalStateException("C3ContentAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): C3Content? {
        val fieldType = ObjectJsonParser.parseKindField(reader)
        // A kind other than "text" or "asset" yields null instead of an error, so unknown content
        // reaches callers as null.
        return when (fieldType) {
            "text" -> textAdapter.fromJson(reader)
            "asset" -> assetAdapter.fromJson(reader)
            else -> null
        }
    }
}
