/*
 * Reads an image asset into a name plus an optional tint. The tint is decoded by the Color2
 * adapter taken from the same Moshi instance, and a missing name is reported through
 * FieldAccessErrors.
 */
package app.json.catalog

import app.callbacks4.readObject
import app.notification.fake.FieldAccessErrors
import app.ui.promo.C3ImageAsset
import app.ui.style2.Color2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * C3 image asset may be seen in two forms: an object with a name and an optional tint,
 * or a plain name string.
 */
internal class C3ImageAssetAdapter(moshi: Moshi) : JsonAdapter<C3ImageAsset>() {

    private val tintAdapter = moshi.adapter(Color2::class.java)

    override fun toJson(writer: JsonWriter, value: C3ImageAsset?) {
        throw IllegalStateException("C3ImageAssetAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): C3ImageAsset? {
        var name: String? = null
        var tint: Color2? = null
        when (reader.peek()) {
            // Unknown keys are skipped, and a repeated "name" or "tint" keeps the last value.
            JsonReader.Token.BEGIN_OBJECT -> reader.readObject {
                when (nextName()) {
                    "name" -> name = nextString()
                    "tint" -> tint = tintAdapter.fromJson(this)
                    else -> skipValue()
                }
            }
            else -> {
                // The string form never carries a tint. A JSON null here makes nextString throw.
                name = reader.nextString()
            }
        }
        // An object without "name", such as one holding only a tint, goes to throwMissingField
        // instead of producing an asset.
        return C3ImageAsset(name ?: FieldAccessErrors.throwMissingField("name"), tint)
    }
}
