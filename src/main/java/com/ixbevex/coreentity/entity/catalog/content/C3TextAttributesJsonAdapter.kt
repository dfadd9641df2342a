/*
 * Converts C3TextAttributes to and from JSON. fromJson walks the object once, storing each known
 * field in a local and skipping unknown ones, and then builds the value through the primary
 * constructor. alignment and text must be present and non-null, and every other field is null when
 * absent. toJson writes all seven properties under the same names it reads.
 */
package com.ixbevex.coreentity.entity.catalog.content

import app.ui.promo.TextAlignment
import app.ui.promo.FontWeight
import app.ui.promo.TypographyStyle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.ui.style2.Color2

class C3TextAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<C3TextAttributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "alignment", "color", "numberOfLines", "size", "text", "weight", "style",
    )

    /**
     * alignment is required, so fromJson rejects a null result from this adapter.
     */
    private val nullableAlignmentAdapter = moshi.adapter<TextAlignment>(TextAlignment::class.java, emptySet(), "alignment")

    private val nullableColorAdapter    = moshi.adapter<Color2>(Color2::class.java, emptySet(), "color")
    private val nullableIntAdapter      = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "numberOfLines")
    private val nullableDoubleAdapter   = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "size")
    private val stringAdapter           = moshi.adapter<String>(String::class.java, emptySet(), "text")
    private val nullableWeightAdapter   = moshi.adapter<FontWeight>(FontWeight::class.java, emptySet(), "weight")
    private val nullableStyleAdapter    = moshi.adapter<TypographyStyle>(TypographyStyle::class.java, emptySet(), "style")

    override fun fromJson(reader: JsonReader): C3TextAttributes {
        reader.beginObject()
        // All locals start null, which stands for an absent field; with no defaulted parameters
        // there is no mask and no reflective constructor.
        var alignment: TextAlignment? = null
        var color: Color2? = null
        var numberOfLines: Int? = null
        var size: Double? = null
        var text: String? = null
        var weight: FontWeight? = null
        var style: TypographyStyle? = null

        // Each step consumes one name and its value; a repeated name overwrites the earlier value,
        // and an unrecognized one is skipped along with its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null for alignment or text fails here with unexpectedNull, while a field
                // left out entirely fails after the loop with missingProperty.
                0 -> {
                    alignment = nullableAlignmentAdapter.fromJson(reader)
                    if (alignment == null) throw Util.unexpectedNull("alignment", "alignment", reader)
                }
                // Optional fields take null directly, so a JSON null gives the same result as
                // leaving the field out.
                1 -> color         = nullableColorAdapter.fromJson(reader)
                2 -> numberOfLines = nullableIntAdapter.fromJson(reader)
                3 -> size          = nullableDoubleAdapter.fromJson(reader)
                4 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) throw Util.unexpectedNull("text", "text", reader)
                }
                5 -> weight        = nullableWeightAdapter.fromJson(reader)
                6 -> style         = nullableStyleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Construction happens only after endObject, so a missing alignment or text is reported
        // only once the whole object has been consumed.
        return C3TextAttributes(
            alignment     = alignment     ?: throw Util.missingProperty("alignment", "alignment", reader),
            color         = color,
            numberOfLines = numberOfLines,
            size          = size,
            text          = text          ?: throw Util.missingProperty("text", "text", reader),
            weight        = weight,
            style         = style,
        )
    }

    /**
     * Writes the properties in declaration order under the names listed in options, so fromJson
     * reads them back into the same slots; a null value itself is refused.
     */
    override fun toJson(writer: JsonWriter, value: C3TextAttributes?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("alignment"); nullableAlignmentAdapter.toJson(writer, value.alignment)
        writer.name("color");         nullableColorAdapter.toJson(writer, value.color)
        writer.name("numberOfLines"); nullableIntAdapter.toJson(writer, value.numberOfLines)
        writer.name("size");          nullableDoubleAdapter.toJson(writer, value.size)
        writer.name("text");          stringAdapter.toJson(writer, value.text)
        writer.name("weight");        nullableWeightAdapter.toJson(writer, value.weight)
        writer.name("style")
        nullableStyleAdapter.toJson(writer, value.style)
        writer.endObject()
    }

    /**
     * The capacity of 38 matches "GeneratedJsonAdapter(C3TextAttributes)": 21 + 16 + 1 characters.
     */
    override fun toString(): String = StringBuilder(38)
        .append("GeneratedJsonAdapter(")
        .append("C3TextAttributes")
        .append(')')
        .toString()
}
