/*
 * Maps a corner radius string to one of five named sizes or to an absolute float radius. Writing
 * JSON always throws.
 */
package app.widget.json

import app.ui.style2.CornerRadius
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class CornerRadiusAdapter : JsonAdapter<CornerRadius>() {

    override fun fromJson(reader: JsonReader): CornerRadius {
        val value = reader.nextString()

        // Matching is case-sensitive: "8.5" gives FloatCornerRadius(8.5f), but "medium" reaches
        // toFloat and throws NumberFormatException.
        return when (value) {
            "MEDIUM" -> CornerRadius.Medium()
            "LARGE" -> CornerRadius.Large()
            "SMALL" -> CornerRadius.Small()
            "EXTRA_LARGE" -> CornerRadius.ExtraLarge()
            "EXTRA_SMALL" -> CornerRadius.ExtraSmall()
            // Anything else is an absolute radius
            else -> CornerRadius.FloatCornerRadius(value!!.toFloat())
        }
    }

    override fun toJson(writer: JsonWriter, value: CornerRadius?) {
        throw IllegalStateException("C3CornerRadiusAdapter is only used to deserialize objects")
    }
}
