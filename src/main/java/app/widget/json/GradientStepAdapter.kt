/*
 * Reads one gradient step object, with a color and a numeric stop, into a C3Gradient.Step using
 * Moshi's Color2 and Float adapters. It returns null when either value is absent, and writing JSON
 * always throws.
 */
package app.widget.json

import com.ixbevex.core.model.utils.obj
import app.ui.style2.C3Gradient
import app.ui.style2.Color2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GradientStepAdapter(moshi: Moshi) : JsonAdapter<C3Gradient.Step>() {

    private val colorAdapter: JsonAdapter<Color2> = moshi.adapter(Color2::class.java)
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java)

    override fun fromJson(reader: JsonReader): C3Gradient.Step? {
        var color: Color2? = null
        var stop: Float? = null

        reader.obj {
            when (nextName()) {
                "stop" -> stop = floatAdapter.fromJson(reader)
                "color" -> color = colorAdapter.fromJson(reader)
                else -> reader.skipValue()
            }
        }

        // Step takes the stop first, then the color, so {"color":"#ff0000","stop":0.5} gives
        // Step(0.5f, that color). Key order in the JSON does not matter.
        return if (color != null && stop != null) C3Gradient.Step(stop!!, color!!) else null
    }

    override fun toJson(writer: JsonWriter, value: C3Gradient.Step?) {
        throw IllegalStateException("C3GradientStepAdapter is only used to deserialize objects")
    }
}
