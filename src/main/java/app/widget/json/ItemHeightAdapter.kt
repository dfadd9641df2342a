/*
 * Reads an item height either as an object holding an absolute value or an aspect ratio, or as any
 * other token, which selects the default height. Writing JSON always throws.
 */
package app.widget.json

import com.ixbevex.core.model.utils.obj
import app.notification.fake.FieldAccessErrors
import app.ui.style2.ItemHeight
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Only an object carries a concrete height; any other token selects Default.
 */
class ItemHeightAdapter : JsonAdapter<ItemHeight>() {

    /**
     * If both keys appear, the last one read wins. An object with neither key leaves height null
     * and ends at FieldAccessErrors.throwMissingField with "height".
     */
    override fun fromJson(reader: JsonReader): ItemHeight {
        var height: ItemHeight? = null

        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
            reader.obj {
                when (nextName()) {
                    "absolute" -> height = ItemHeight.Absolute(nextDouble())
                    "aspectRatio" -> height = ItemHeight.AspectRatio(nextDouble())
                    else -> skipValue()
                }
            }
        } else {
            // Any non-object value selects the default height
            height = ItemHeight.Default()
            // Consuming the non-object token leaves the reader past it. Without this, the caller's
            // next read would hit the same token.
            reader.skipValue()
        }

        return height ?: FieldAccessErrors.throwMissingField("height")
    }

    override fun toJson(writer: JsonWriter, value: ItemHeight?) {
        throw IllegalStateException("C3ItemHeightAdapter is only used to deserialize objects")
    }
}
