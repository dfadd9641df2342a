/*
 * Reads a title background object with a color and a blur flag, taking the color through Moshi's
 * Color2 adapter and the blur as a raw boolean. It returns null unless both are present, and
 * writing JSON always throws.
 */
package app.widget.json

import com.ixbevex.core.model.utils.obj
import app.ui.style2.C3TitleBackground
import app.ui.style2.Color2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TitleBackgroundAdapter(moshi: Moshi) : JsonAdapter<C3TitleBackground>() {

    private val colorAdapter: JsonAdapter<Color2> = moshi.adapter(Color2::class.java)

    /**
     * The blur value must be a JSON boolean, because nextBoolean throws JsonDataException on other
     * tokens, such as the string "true".
     */
    override fun fromJson(reader: JsonReader): C3TitleBackground? {
        var color: Color2? = null
        var blur: Boolean? = null

        reader.obj {
            when (nextName()) {
                "color" -> color = colorAdapter.fromJson(reader)
                "blur" -> blur = reader.nextBoolean()
                else -> reader.skipValue()
            }
        }

        // A missing color or blur yields null, so {"color":"#000000"} alone gives null.
        return if (color != null && blur != null) C3TitleBackground(color!!, blur!!) else null
    }

    override fun toJson(writer: JsonWriter, value: C3TitleBackground?) {
        throw IllegalStateException("C3TitleBackgroundAdapter is only used to deserialize objects")
    }
}
