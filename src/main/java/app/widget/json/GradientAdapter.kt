/*
 * Reads a gradient object with start and end offsets and a list of steps. The offsets go to
 * Moshi's adapter for C3Gradient.Offset and the steps to a list adapter, both fetched once at
 * construction. The result is null unless all three values are present, and writing JSON always
 * throws.
 */
package app.widget.json

import com.ixbevex.core.model.utils.obj
import app.ui.style2.C3Gradient
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GradientAdapter(moshi: Moshi) : JsonAdapter<C3Gradient>() {

    private val offsetAdapter: JsonAdapter<C3Gradient.Offset> = moshi.adapter(C3Gradient.Offset::class.java)
    /**
     * A parameterized List<Step> type is needed because List::class.java alone loses the element
     * type to erasure, leaving Moshi unable to choose the step adapter.
     */
    private val stepsAdapter: JsonAdapter<List<C3Gradient.Step>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, C3Gradient.Step::class.java))

    /**
     * If the offset adapter yields null for either offset, or steps is missing, the whole gradient
     * becomes null. Unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): C3Gradient? {
        var start: C3Gradient.Offset? = null
        var end: C3Gradient.Offset? = null
        var steps: List<C3Gradient.Step>? = null

        reader.obj {
            when (nextName()) {
                "end" -> end = offsetAdapter.fromJson(reader)
                "start" -> start = offsetAdapter.fromJson(reader)
                "steps" -> steps = stepsAdapter.fromJson(reader)
                else -> reader.skipValue()
            }
        }

        // The !! are safe because the null checks above cover the captured vars, which cannot be
        // smart-cast.
        return if (start != null && end != null && steps != null) C3Gradient(start!!, end!!, steps!!) else null
    }

    override fun toJson(writer: JsonWriter, value: C3Gradient?) {
        throw IllegalStateException("C3GradientAdapter is only used to deserialize objects")
    }
}
