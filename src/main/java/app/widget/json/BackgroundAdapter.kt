/*
 * Reads a background style from JSON with Moshi. It accepts either a bare color value or an object
 * with optional border, gradient, color and cornerRadius keys, and skips other keys. Each known
 * key is handed to the Moshi adapter for its type, fetched once at construction. Keys that are
 * absent stay null in the resulting C3Background, and writing JSON always throws.
 */
package app.widget.json

import com.ixbevex.core.model.utils.obj
import app.ui.style2.C3Background
import app.ui.style2.C3Border
import app.ui.style2.C3Gradient
import app.ui.style2.Color2
import app.ui.style2.CornerRadius
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BackgroundAdapter(moshi: Moshi) : JsonAdapter<C3Background>() {

    private val colorAdapter: JsonAdapter<Color2> = moshi.adapter(Color2::class.java)
    private val borderAdapter: JsonAdapter<C3Border> = moshi.adapter(C3Border::class.java)
    private val gradientAdapter: JsonAdapter<C3Gradient> = moshi.adapter(C3Gradient::class.java)
    private val cornerRadiusAdapter: JsonAdapter<CornerRadius> = moshi.adapter(CornerRadius::class.java)

    /**
     * No key is required, so {} gives a background whose four parts are all null. If a key
     * repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): C3Background {
        var cornerRadius: CornerRadius? = null
        var color: Color2? = null
        var border: C3Border? = null
        var gradient: C3Gradient? = null

        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            // The block runs with the reader as its receiver, so nextName, skipValue and the
            // adapters all advance the same reader.
            reader.obj {
                when (nextName()) {
                    "border" -> border = borderAdapter.fromJson(this)
                    "gradient" -> gradient = gradientAdapter.fromJson(this)
                    "color" -> color = colorAdapter.fromJson(this)
                    "cornerRadius" -> cornerRadius = cornerRadiusAdapter.fromJson(this)
                    else -> skipValue()
                }
            }
        } else {
            // A plain string is taken as the background color
            color = colorAdapter.fromJson(reader)
        }

        // The constructor takes color, gradient, cornerRadius, border in that order, which differs
        // from the order the keys are matched above.
        return C3Background(color, gradient, cornerRadius, border)
    }

    override fun toJson(writer: JsonWriter, value: C3Background?) {
        throw IllegalStateException("C3BackgroundAdapter is only used to deserialize objects")
    }
}
