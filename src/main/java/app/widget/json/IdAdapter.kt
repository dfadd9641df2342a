/*
 * Wraps a JSON string value in an Id without checking its content. Writing JSON always throws.
 */
package app.widget.json

import app.ui.style2.Id
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class IdAdapter : JsonAdapter<Id>() {

    override fun fromJson(reader: JsonReader): Id {
        return Id(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: Id?) {
        throw IllegalStateException("C3IdAdapter is only used to deserialize objects")
    }
}
