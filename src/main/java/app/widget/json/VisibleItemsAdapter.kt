/*
 * Turns a value into a scroll indicator. A number gives a Count of visible items, which may be
 * fractional, and anything else gives NoScrollIndicator. Writing JSON always throws.
 */
package app.widget.json

import app.ui.style2.ScrollIndicator
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class VisibleItemsAdapter : JsonAdapter<ScrollIndicator>() {

    override fun fromJson(reader: JsonReader): ScrollIndicator {
        val value = reader.nextString()
        // A non-numeric value means no scroll indicator
        val visibleCount = value!!.toDoubleOrNull()
        // Moshi's nextString also accepts a JSON number and returns its text, so both 2.5 and
        // "2.5" give Count(2.5).
        return if (visibleCount != null) ScrollIndicator.Count(visibleCount) else ScrollIndicator.NoScrollIndicator()
    }

    override fun toJson(writer: JsonWriter, value: ScrollIndicator?) {
        throw IllegalStateException("C3VisibleItemsAdapter is only used to deserialize objects")
    }
}
