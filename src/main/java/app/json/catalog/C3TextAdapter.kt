/*
 * Deserializes a JSON object into C3TextAttributes. Each field starts at a default and is
 * overwritten when its key is read. Alignment, weight, color and style are delegated to adapters
 * taken from the supplied Moshi. Values are normalized when the result is built, and writing is
 * not supported.
 */
package app.json.catalog

import app.ui.style2.Color2
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.ui.promo.TextAlignment
import app.ui.promo.FontWeight
import app.ui.promo.TypographyStyle
import com.ixbevex.core.model.utils.obj

class C3TextAdapter(moshi: Moshi) : JsonAdapter<C3TextAttributes>() {
    private val alignmentAdapter = moshi.adapter(TextAlignment::class.java)
    private val weightAdapter = moshi.adapter(FontWeight::class.java)
    private val colorAdapter = moshi.adapter(Color2::class.java)
    private val styleAdapter = moshi.adapter(TypographyStyle::class.java)

    override fun toJson(writer: JsonWriter, attributes: C3TextAttributes?) {
        // toJson always throws, so this adapter can only be used for reading.
        throw IllegalStateException("C3TextAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): C3TextAttributes {
        var alignment = TextAlignment.LEADING
        var color: Color2? = null
        // Int.MAX_VALUE stands for an unlimited line count and is kept when numberOfLines is
        // absent.
        var lines = Int.MAX_VALUE
        var fontSize: Double? = null
        var text: String? = null
        var weight: FontWeight? = null
        var style: TypographyStyle? = null

        reader.obj {
            // Unrecognized keys are skipped so the reader stays positioned on the next name. The
            // !! on alignment throws NullPointerException if that adapter returns null.
            when (nextName()) {
                "alignment" -> alignment = alignmentAdapter.fromJson(this)!!
                "numberOfLines" -> lines = nextInt()
                "text" -> text = nextString()
                "size" -> fontSize = nextDouble()
                "weight" -> weight = weightAdapter.fromJson(this)
                "color" -> color = colorAdapter.fromJson(this)
                "style" -> style = styleAdapter.fromJson(this)
                else -> skipValue()
            }
        }

        // A numberOfLines of zero or below is turned into Int.MAX_VALUE, so 0 or -1 become
        // unlimited while 3 stays 3. A missing text is replaced through orEmpty.
        return C3TextAttributes(
            alignment,
            color,
            if (lines <= 0) Int.MAX_VALUE else lines,
            fontSize,
            text.orEmpty(),
            weight,
            style
        )
    }

}
