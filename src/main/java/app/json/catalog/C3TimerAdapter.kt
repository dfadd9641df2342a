/*
 * Deserializes a timer object by reading a Long end time and a nested text-attributes object
 * through the C3TextAttributes adapter from Moshi. The timer exists only when text attributes were
 * present, and writing always throws.
 */
package app.json.catalog

import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.ixbevex.coreentity.entity.catalog.content.C3Timer
import com.ixbevex.core.model.utils.obj

class C3TimerAdapter(moshi: Moshi) : JsonAdapter<C3Timer?>() {
    private val textAttributesAdapter = moshi.adapter(C3TextAttributes::class.java)

    override fun toJson(writer: JsonWriter, timer: C3Timer?) {
        throw IllegalStateException("C3TimerAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): C3Timer? {
        var timerEnd: Long? = null
        var textAttributes: C3TextAttributes? = null

        reader.obj {
            when (nextName()) {
                "timerEnd" -> timerEnd = reader.nextLong()
                "textAttributes" -> textAttributes = textAttributesAdapter.fromJson(reader)
            }
        }

        // Without textAttributes the result is null even if timerEnd was read, while a present
        // textAttributes yields a timer whose timerEnd may still be null.
        return textAttributes?.let { C3Timer(timerEnd, it) }
    }

}
