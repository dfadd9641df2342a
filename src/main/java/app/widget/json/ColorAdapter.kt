/*
 * Turns a hex color string into a Color2 in "#RRGGBB" or "#AARRGGBB" form, moving a trailing alpha
 * pair to the front. Writing JSON always throws.
 */
package app.widget.json

import app.ui.style2.Color2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ColorAdapter : JsonAdapter<Color2>() {

    override fun fromJson(reader: JsonReader): Color2 {
        val value = reader.nextString()

        // Normalizes "#RRGGBB[AA]" or "0xRRGGBB[AA]" to "#[AA]RRGGBB", falling back to transparent white
        val color = COLOR_REGEX.find(value!!)?.let { match ->
            val alpha = match.groupValues[5].takeIf { it.isNotEmpty() } ?: ""
            "#" + alpha + match.groupValues[2] + match.groupValues[3] + match.groupValues[4]
        } ?: "#00ffffff"

        return Color2(color)
    }

    override fun toJson(writer: JsonWriter, value: Color2?) {
        throw IllegalStateException("C3ColorAdapter is only used to deserialize objects")
    }

    private companion object {
        /**
         * Group 1 is the optional prefix, groups 2 to 4 are red, green and blue, and group 5 is
         * alpha. With \b, a stray extra digit fails the match, so "#abcdef1" becomes "#00ffffff",
         * while "0x11223380" becomes "#80112233".
         */
        private val COLOR_REGEX =
            Regex("^(#|0x)?([\\da-fA-F]{2})([\\da-fA-F]{2})([\\da-fA-F]{2})([\\da-fA-F]{2})?\\b")
    }
}
