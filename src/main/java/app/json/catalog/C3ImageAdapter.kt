/*
 * Builds an ImageSource from either an object with position, asset and url fields or a bare legacy
 * string. A non-empty url produces a Url source and otherwise an asset is required. A missing
 * position falls back to no scaling, centered both ways.
 */
package app.json.catalog

import app.callbacks4.readObject
import app.notification.fake.FieldAccessErrors
import app.ui.promo.ContentMode
import app.ui.promo.HorizontalAlignment
import app.ui.promo.C3ImageAsset
import app.ui.promo.C3ImagePosition
import app.ui.promo.ImageSource
import app.ui.promo.VerticalAlignment
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Deserializes C3 image attributes ([ImageSource]) polymorphically based on the type of fields.
 */
internal class C3ImageAdapter(moshi: Moshi) : JsonAdapter<ImageSource>() {

    private val assetAdapter = moshi.adapter(C3ImageAsset::class.java)
    private val scalingAdapter = moshi.adapter(ContentMode::class.java)
    private val horizontalAdapter = moshi.adapter(HorizontalAlignment::class.java)
    private val verticalAdapter = moshi.adapter(VerticalAlignment::class.java)

    override fun toJson(writer: JsonWriter, value: ImageSource?) {
        throw IllegalStateException("C3ImageAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): ImageSource? {
        var asset: C3ImageAsset? = null
        var url: String? = null
        var position: C3ImagePosition? = null
        // peek inspects the token without consuming it, so either branch can still read the whole
        // value.
        when (reader.peek()) {
            // In the object form, keys other than position, asset and url are skipped. A repeated
            // key keeps its last value.
            JsonReader.Token.BEGIN_OBJECT -> reader.readObject {
                when (nextName()) {
                    "position" -> position = readPosition(this)
                    "asset" -> asset = assetAdapter.fromJson(this)
                    "url" -> url = nextString()
                    else -> skipValue()
                }
            }
            else -> {
                // Any non-object token must be readable as a string. A JSON null or array makes
                // nextString throw.
                val legacyImageName = reader.nextString()
                position = C3ImagePosition(ContentMode.NONE, HorizontalAlignment.CENTER, VerticalAlignment.CENTER)
                if (legacyImageName.startsWith("https://")) {
                    url = legacyImageName
                } else if (legacyImageName.isNotEmpty()) {
                    asset = C3ImageAsset(legacyImageName, null)
                }
            }
        }
        // The url takes priority even when an asset was also given. An empty url string "" counts
        // as absent, so an asset is then used.
        return if (!url.isNullOrEmpty()) {
            ImageSource.Url(url ?: FieldAccessErrors.throwMissingField("url"), position ?: defaultPosition)
        } else {
            // Throws IllegalStateException when neither a url nor an asset was read, for example
            // an object holding only a position.
            checkNotNull(asset) { "Unsupported C3 image type" }
            ImageSource.Asset(asset ?: FieldAccessErrors.throwMissingField("asset"), position ?: defaultPosition)
        }
    }

    /**
     * Created on first use and shared by every later call that found no position field.
     */
    private val defaultPosition by lazy {
        C3ImagePosition(ContentMode.NONE, HorizontalAlignment.CENTER, VerticalAlignment.CENTER)
    }

    /**
     * Reads the optional position object field by field. A field that is absent falls back on its
     * own, so {"scaling": ...} alone still gets CENTER and CENTER.
     */
    private fun readPosition(reader: JsonReader): C3ImagePosition {
        var scaling: ContentMode? = null
        var horizontal: HorizontalAlignment? = null
        var vertical: VerticalAlignment? = null
        // A position that is not an object is skipped, and every field defaults to NONE,
        // CENTER and CENTER.
        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) reader.readObject {
            when (nextName()) {
                "scaling" -> scaling = scalingAdapter.fromJson(this)
                "horizontal" -> horizontal = horizontalAdapter.fromJson(this)
                "vertical" -> vertical = verticalAdapter.fromJson(this)
                else -> skipValue()
            }
        } else reader.skipValue()
        return C3ImagePosition(
                scaling ?: ContentMode.NONE,
                horizontal ?: HorizontalAlignment.CENTER,
                vertical ?: VerticalAlignment.CENTER
        )
    }
}
