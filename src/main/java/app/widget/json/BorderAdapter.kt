/*
 * Reads a border object with a color and a numeric width, passing each value to the Moshi adapters
 * for Color2 and Float. The border is built only when both values are present, and writing JSON
 * always throws.
 */
package app.widget.json

import com.ixbevex.core.model.utils.obj
import app.ui.style2.C3Border
import app.ui.style2.Color2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BorderAdapter(moshi: Moshi) : JsonAdapter<C3Border>() {

    private val colorAdapter: JsonAdapter<Color2> = moshi.adapter(Color2::class.java)
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java)

    /**
     * A missing part gives null instead of an exception: {"color":"#000000"} returns null.
     */
    override fun fromJson(reader: JsonReader): C3Border? {
        var color: Color2? = null
        var width: Float? = null

        // Keys other than color and width are skipped along with their values.
        reader.obj {
            when (nextName()) {
                "color" -> color = colorAdapter.fromJson(reader)
                "width" -> width = floatAdapter.fromJson(reader)
                else -> reader.skipValue()
            }
        }

        // The !! are needed because vars assigned inside the lambda cannot be smart-cast, and the
        // null checks just before them guarantee they succeed.
        return if (color != null && width != null) C3Border(color!!, width!!) else null
    }

    override fun toJson(writer: JsonWriter, value: C3Border?) {
        throw IllegalStateException("C3BorderAdapter is only used to deserialize objects")
    }
}
