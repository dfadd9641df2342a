/*
 * Converts C3Widget to and from JSON with Moshi, mapping eleven keys to properties through nested
 * adapters created once from the given Moshi instance. fromJson gathers values into locals. It
 * then calls the normal constructor when "id" was present, or otherwise a cached reflective
 * default-argument constructor that supplies id's default. toJson writes all eleven keys in
 * declaration order, and both directions map "logoImage" to logo and "background" to
 * imageBackground.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.ui.style2.C3Background
import app.ui.style2.C3TitleBackground
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.ui.promo.ImageSource
import java.lang.reflect.Constructor

class C3WidgetJsonAdapter(moshi: Moshi) : JsonAdapter<C3Widget>() {

    /**
     * Each key's position is the index that selectName returns, so index 7 is "title" and 10 is
     * "analyticsData"; reordering keys requires matching changes to the when branches.
     */
    private val options =
            JsonReader.Options.of("id", "action", "image", "logoImage", "background", "subtitle", "subtitleBackground", "title", "titleBackground", "aspectRatio", "analyticsData")

    private val idAdapter: JsonAdapter<Id> = moshi.adapter(Id::class.java, emptySet(), "id")
    private val actionAdapter: JsonAdapter<UiAction?> = moshi.adapter(UiAction::class.java, emptySet(), "action")
    private val imageAdapter: JsonAdapter<ImageSource?> = moshi.adapter(ImageSource::class.java, emptySet(), "image")
    private val logoImageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "logo")
    private val backgroundAdapter: JsonAdapter<C3Background?> = moshi.adapter(C3Background::class.java, emptySet(), "imageBackground")
    /**
     * This adapter also decodes and encodes title, since both properties are C3TextAttributes?.
     */
    private val subtitleAdapter: JsonAdapter<C3TextAttributes?> = moshi.adapter(C3TextAttributes::class.java, emptySet(), "subtitle")

    /**
     * Likewise shared by subtitleBackground and titleBackground, which have the same type.
     */
    private val subtitleBackgroundAdapter: JsonAdapter<C3TitleBackground?> = moshi.adapter(C3TitleBackground::class.java, emptySet(), "subtitleBackground")
    /**
     * javaObjectType requests the boxed Float, which matches the constructor parameter type used
     * in the reflective lookup below.
     */
    private val aspectRatioAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "aspectRatio")
    private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData?> = moshi.adapter(C3ItemAnalyticsData::class.java, emptySet(), "analyticsData")

    // Synthetic constructor that applies the declared default when "id" is absent.
    @Volatile
    private var constructorRef: Constructor<C3Widget>? = null

    /**
     * Every property except id stays null when its key is missing or its value is null, and only
     * an explicit null for "id" is rejected with unexpectedNull. A repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): C3Widget {
        reader.beginObject()

        var id: Id? = null
        // Becomes -2 once "id" has been read.
        var mask0 = -1
        var action: UiAction? = null
        var image: ImageSource? = null
        var logo: String? = null
        var imageBackground: C3Background? = null
        var subtitle: C3TextAttributes? = null
        var subtitleBackground: C3TitleBackground? = null
        var title: C3TextAttributes? = null
        var titleBackground: C3TitleBackground? = null
        var aspectRatio: Float? = null
        var analyticsData: C3ItemAnalyticsData? = null

        while (reader.hasNext()) {

            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = -2
                }
                1 -> action = actionAdapter.fromJson(reader)
                2 -> image = imageAdapter.fromJson(reader)
                3 -> logo = logoImageAdapter.fromJson(reader)
                4 -> imageBackground = backgroundAdapter.fromJson(reader)
                5 -> subtitle = subtitleAdapter.fromJson(reader)
                6 -> subtitleBackground = subtitleBackgroundAdapter.fromJson(reader)
                7 -> title = subtitleAdapter.fromJson(reader)
                8 -> titleBackground = subtitleBackgroundAdapter.fromJson(reader)
                9 -> aspectRatio = aspectRatioAdapter.fromJson(reader)
                10 -> analyticsData = analyticsDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }


        }

        reader.endObject()
        // -2 clears bit 0 of the default-argument mask, meaning id was supplied. For example,
        // {"title":{...}} alone leaves mask0 at -1 and goes to the reflective constructor, which
        // builds Id() for id.
        if (mask0 == -2) {
            return C3Widget(
                    id = id as Id,
                    action = action,
                    image = image,
                    logo = logo,
                    imageBackground = imageBackground,
                    subtitle = subtitle,
                    subtitleBackground = subtitleBackground,
                    title = title,
                    titleBackground = titleBackground,
                    aspectRatio = aspectRatio,
                    analyticsData = analyticsData
            )
        }
        // The constructor is found once by reflection and kept in the volatile field. Its types
        // list the eleven properties in constructor order, then the Int mask and the
        // default-constructor marker, and this list must change whenever C3Widget's parameters
        // change.
        val localConstructor: Constructor<C3Widget> = this.constructorRef
                ?: C3Widget::class.java.getDeclaredConstructor(
                        Id::class.java,
                        UiAction::class.java,
                        ImageSource::class.java,
                        String::class.java,
                        C3Background::class.java,
                        C3TextAttributes::class.java,
                        C3TitleBackground::class.java,
                        C3TextAttributes::class.java,
                        C3TitleBackground::class.java,
                        Float::class.javaObjectType,
                        C3ItemAnalyticsData::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Passing null for id works only because bit 0 of mask0 makes the constructor substitute
        // the default; the last null is the marker argument.
        return localConstructor.newInstance(
                id,
                action,
                image,
                logo,
                imageBackground,
                subtitle,
                subtitleBackground,
                title,
                titleBackground,
                aspectRatio,
                analyticsData,
                mask0,
                null
        )
    }

    /**
     * Writes a name for every property whether or not its value is null, reusing the subtitle
     * adapters for title and titleBackground just as fromJson does.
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

        writer.name("logoImage")
        logoImageAdapter.toJson(writer, value.logo)

        writer.name("background")
        backgroundAdapter.toJson(writer, value.imageBackground)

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


        writer.name("analyticsData")
        analyticsDataAdapter.toJson(writer, value.analyticsData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(C3Widget)"
    }
}
