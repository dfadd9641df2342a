/*
 * Converts a C3Widget to and from a JSON object with nine keys, reading each value through a Moshi
 * adapter that is built once per adapter instance. "title" and "subtitle" share one
 * text-attributes adapter, and the two title-background keys share another. fromJson fills locals
 * and uses a bit mask to record whether "id" was read. It then calls either the primary
 * constructor or, when "id" is absent, the Kotlin default-argument constructor, which it finds by
 * reflection, caches in constructorCache, and which supplies C3Id(). Only "background" is
 * required; "id" may be omitted but not given as null.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3TitleBackground
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import action.C3Action
import ui.image.Background
import attribute.C3Id
import image.C3Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class C3WidgetJsonAdapter(moshi: Moshi) : JsonAdapter<C3Widget>() {
    /**
     * Caches the synthetic default-argument constructor after the first lookup; a racing first
     * call only repeats the lookup.
     */
    @Volatile
    private var constructorCache: Constructor<C3Widget>? = null

    /**
     * selectName returns the index in this list, and the when branches in fromJson use these
     * numbers, so 0 to 8 must stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "action",
        "image",
        "background",
        "subtitle",
        "subtitleBackground",
        "title",
        "titleBackground",
        "aspectRatio"
    )

    private val idAdapter: JsonAdapter<C3Id?> =
        moshi.adapter(C3Id::class.java, emptySet(), "id")

    private val actionAdapter: JsonAdapter<C3Action?> =
        moshi.adapter(C3Action::class.java, emptySet(), "action")

    private val imageAdapter: JsonAdapter<C3Image?> =
        moshi.adapter(C3Image::class.java, emptySet(), "image")

    /**
     * Named after the property imageBackground, while the JSON key is "background"; the error
     * calls below pass both names so messages show each.
     */
    private val imageBackgroundAdapter: JsonAdapter<Background> =
        moshi.adapter(Background::class.java, emptySet(), "imageBackground")

    /**
     * Also used for "title", since both are C3TextAttributes; likewise subtitleBackgroundAdapter
     * serves "titleBackground".
     */
    private val subtitleAdapter: JsonAdapter<C3TextAttributes?> =
        moshi.adapter(C3TextAttributes::class.java, emptySet(), "subtitle")

    private val subtitleBackgroundAdapter: JsonAdapter<C3TitleBackground?> =
        moshi.adapter(C3TitleBackground::class.java, emptySet(), "subtitleBackground")

    /**
     * javaObjectType requests the boxed Float adapter, so JSON null comes back as null instead of
     * failing as it would for a primitive float.
     */
    private val aspectRatioAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "aspectRatio")

    /**
     * Each key overwrites its local, so a duplicate keeps the last value; keys not in options are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): C3Widget {
        var id: C3Id? = null
        var action: C3Action? = null
        var image: C3Image? = null
        var imageBackground: Background? = null
        // The locals are filled as follows: textAttributes from "subtitle", titleBackground from
        // "subtitleBackground", subTitleAttributes from "title", and subTitleBackground from
        // "titleBackground". Both constructor calls pass them in that key order, so each value
        // lands on the property of its own key.
        var textAttributes: C3TextAttributes? = null
        var titleBackground: C3TitleBackground? = null
        var subTitleAttributes: C3TextAttributes? = null
        var subTitleBackground: C3TitleBackground? = null
        var aspectRatio: Float? = null
        // Bit 0 is cleared once "id" is read; a set bit means the parameter keeps its default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> action = actionAdapter.fromJson(reader)

                2 -> image = imageAdapter.fromJson(reader)

                // Besides "id", "background" is the only key that rejects an explicit null, and it
                // is the only one still required when the object ends.
                3 -> imageBackground = imageBackgroundAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageBackground",
                    "background",
                    reader
                )

                4 -> textAttributes = subtitleAdapter.fromJson(reader)

                5 -> titleBackground = subtitleBackgroundAdapter.fromJson(reader)

                6 -> subTitleAttributes = subtitleAdapter.fromJson(reader)

                7 -> subTitleBackground = subtitleBackgroundAdapter.fromJson(reader)

                // A JSON number is read as Float, and null or absence leaves aspectRatio null.
                8 -> aspectRatio = aspectRatioAdapter.fromJson(reader)

                -1 -> {
                    // A key outside options has both its name and its value consumed, so the loop
                    // resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means "id" was read, so all nine arguments are known; the missing
        // "background" check runs in both branches, after the whole object has been consumed.
        return if (mask == 0xFFFFFFFE.toInt()) {
            C3Widget(
                id as C3Id,
                action,
                image,
                imageBackground ?: throw Util.missingProperty("imageBackground", "background", reader),
                textAttributes,
                titleBackground,
                subTitleAttributes,
                subTitleBackground,
                aspectRatio
            )
        } else {
            // The parameter list of nine property types, then Int, then the marker, must match the
            // constructor Kotlin generates for C3Widget, so adding a property or changing a type
            // means updating this list and the arguments below.
            val localConstructor = constructorCache ?: C3Widget::class.java.getDeclaredConstructor(
                C3Id::class.java,
                C3Action::class.java,
                C3Image::class.java,
                Background::class.java,
                C3TextAttributes::class.java,
                C3TitleBackground::class.java,
                C3TextAttributes::class.java,
                C3TitleBackground::class.java,
                Float::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }

            // The null id is ignored because bit 0 of mask, still set, tells the constructor to
            // use C3Id() instead; the final null fills the DefaultConstructorMarker.
            localConstructor.newInstance(
                id,
                action,
                image,
                imageBackground ?: throw Util.missingProperty("imageBackground", "background", reader),
                textAttributes,
                titleBackground,
                subTitleAttributes,
                subTitleBackground,
                aspectRatio,
                mask,
                null
            )
        }
    }

    /**
     * Throws for a null widget unless wrapped with nullSafe(). Otherwise it writes all nine keys
     * in the declared order, with title and subtitle going through the shared text-attributes
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value: C3Widget?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("background")
        imageBackgroundAdapter.toJson(writer, value.imageBackground)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("subtitleBackground")
        subtitleBackgroundAdapter.toJson(writer, value.subtitleBackground)
        writer.name("title")
        subtitleAdapter.toJson(writer, value.title)
        writer.name("titleBackground")
        subtitleBackgroundAdapter.toJson(writer, value.titleBackground)
        writer.name("aspectRatio")
        aspectRatioAdapter.toJson(writer, value.aspectRatio)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(C3Widget)"
}
