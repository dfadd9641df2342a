/*
 * Reads and writes C3ViewAll objects as JSON with Moshi, using one nested adapter per property,
 * each fetched from the Moshi instance once when the adapter is built. fromJson collects values by
 * key into locals. It then builds the object with the ordinary constructor when "id" was present,
 * or otherwise with a reflectively found default-argument constructor that supplies id's default.
 * toJson writes all six keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.ui.style2.C3Background
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.ui.promo.ImageSource
import java.lang.reflect.Constructor

class C3ViewAllJsonAdapter(moshi: Moshi): JsonAdapter<C3ViewAll>() {
    /**
     * Each key's position is the index that selectName returns in fromJson, so adding or
     * reordering a key means updating the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "action", "background", "title", "image", "analyticsData")

    private val idAdapter: JsonAdapter<Id> = moshi.adapter(Id::class.java, setOf(), "id")
    private val actionAdapter: JsonAdapter<UiAction?> = moshi.adapter(UiAction::class.java, setOf(), "action")
    private val backgroundAdapter: JsonAdapter<C3Background?> = moshi.adapter(C3Background::class.java, setOf(), "background")
    private val titleAdapter: JsonAdapter<C3TextAttributes> = moshi.adapter(C3TextAttributes::class.java, setOf(), "title")
    private val imageAdapter: JsonAdapter<ImageSource> = moshi.adapter(ImageSource::class.java, setOf(), "image")
    private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData?> = moshi.adapter(C3ItemAnalyticsData::class.java, setOf(), "analyticsData")

    // Synthetic constructor that applies the declared default when "id" is absent.
    @Volatile
    private var constructorRef: Constructor<C3ViewAll>? = null

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. A JSON null
     * for "id", "title" or "image" fails at once with unexpectedNull, while action, background and
     * analyticsData accept null or absence.
     */
    override fun fromJson(reader: JsonReader): C3ViewAll {
        reader.beginObject()

        var id: Id? = null
        // Becomes -2 once "id" has been read.
        var mask0 = -1
        var action: UiAction? = null
        var background: C3Background? = null
        var title: C3TextAttributes? = null
        var image: ImageSource? = null
        var analyticsData: C3ItemAnalyticsData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = -2
                }
                1 -> action = actionAdapter.fromJson(reader)
                2 -> background = backgroundAdapter.fromJson(reader)
                3 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                5 -> analyticsData = analyticsDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask0 is the Kotlin default-argument bitmask, where a set bit 0 means "use the default
        // for the first parameter". Once "id" is read it is -2, with bit 0 clear, so the plain
        // constructor suffices. For example, a payload with only "title" and "image" leaves it at
        // -1 and takes the reflective path below.
        if (mask0 == -2) {
            // title and image have no fallback, so if either is absent missingProperty is thrown
            // on both paths before any object is created.
            return C3ViewAll(
                id = id as Id,
                action = action,
                background = background,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                image = image ?: throw Util.missingProperty("image", "image", reader),
                analyticsData = analyticsData
            )
        }
        // The constructor is looked up only for the first payload without "id" and is cached after
        // that. Its parameter list is the six properties followed by the Int mask and the marker
        // type that Kotlin adds to default-argument constructors.
        val localConstructor: Constructor<C3ViewAll> = this.constructorRef
            ?: C3ViewAll::class.java.getDeclaredConstructor(
                Id::class.java,
                UiAction::class.java,
                C3Background::class.java,
                C3TextAttributes::class.java,
                ImageSource::class.java,
                C3ItemAnalyticsData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // id is still null here, which is ignored because bit 0 of mask0 tells the constructor to
        // use the default; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            id,
            action,
            background,
            title ?: throw Util.missingProperty("title", "title", reader),
            image ?: throw Util.missingProperty("image", "image", reader),
            analyticsData,
            mask0,
            null
        )
    }

    /**
     * A name is written for every property regardless of its value, and how a null appears is left
     * to the nested adapter and the writer.
     */
    override fun toJson(writer: JsonWriter, value: C3ViewAll?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)

        writer.name("action")
        actionAdapter.toJson(writer, value.action)

        writer.name("background")
        backgroundAdapter.toJson(writer, value.background)

        writer.name("title")
        titleAdapter.toJson(writer, value.title)

        writer.name("image")
        imageAdapter.toJson(writer, value.image)

        writer.name("analyticsData")
        analyticsDataAdapter.toJson(writer, value.analyticsData)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(C3ViewAll)"
    }
}
