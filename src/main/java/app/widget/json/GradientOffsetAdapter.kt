/*
 * Reads an object with x and y into a C3Gradient.Offset, parsing each coordinate with Moshi's
 * Float adapter. It returns null if either coordinate is missing, and writing JSON always throws.
 */
package app.widget.json

import com.ixbevex.core.model.utils.obj
import app.ui.style2.C3Gradient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GradientOffsetAdapter(moshi: Moshi) : JsonAdapter<C3Gradient.Offset>() {

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java)

    /**
     * {"x":0,"y":1} gives Offset(0f, 1f), while {"x":0.5} gives null. Extra keys are skipped, and
     * a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): C3Gradient.Offset? {
        var x: Float? = null
        var y: Float? = null

        reader.obj {
            when (nextName()) {
                "x" -> x = floatAdapter.fromJson(reader)
                "y" -> y = floatAdapter.fromJson(reader)
                else -> reader.skipValue()
            }
        }

        return if (x != null && y != null) C3Gradient.Offset(x!!, y!!) else null
    }

    override fun toJson(writer: JsonWriter, value: C3Gradient.Offset?) {
        throw IllegalStateException("C3GradientOffsetAdapter is only used to deserialize objects")
    }
}
