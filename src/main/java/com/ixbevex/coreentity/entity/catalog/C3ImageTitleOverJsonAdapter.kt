/*
 * Converts C3ImageTitleOver to and from a JSON object with Moshi. fromJson matches each key
 * against options and reads its value with the matching per-property adapter. It records in a bit
 * mask whether id, the one property with a default, was present. If id was present it calls the
 * normal constructor; otherwise it looks up, caches and calls the constructor that takes the mask
 * and fills in the default. toJson writes all nine properties back under the same keys.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import com.ixbevex.coreentity.entity.catalog.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.ui.promo.ImageSource
import java.lang.reflect.Constructor
import app.ui.style2.C3Background
import app.ui.style2.C3State
import app.ui.style2.C3TitleBackground
import app.ui.style2.Id

/**
 * GeneratedJsonAdapter for [C3ImageTitleOver]
 */
class C3ImageTitleOverJsonAdapter(moshi: Moshi) : JsonAdapter<C3ImageTitleOver>() {
    /**
     * Key order matters: selectName returns the position in this list, and the when branches in
     * fromJson use that position as the index 0 to 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "action",
        "image",
        "background",
        "title",
        "titleBackground",
        "selection",
        "state",
        "analyticsData"
    )

    /**
     * Each adapter is looked up once when this adapter is built and is reused for every read and
     * write.
     */
    private val idAdapter: JsonAdapter<Id> = moshi.adapter(Id::class.java, emptySet(), "id")

    private val actionAdapter: JsonAdapter<UiAction?> =
        moshi.adapter(UiAction::class.java, emptySet(), "action")

    private val imageAdapter: JsonAdapter<ImageSource> =
        moshi.adapter(ImageSource::class.java, emptySet(), "image")

    private val backgroundAdapter: JsonAdapter<C3Background?> =
        moshi.adapter(C3Background::class.java, emptySet(), "background")

    private val titleAdapter: JsonAdapter<C3TextAttributes> =
        moshi.adapter(C3TextAttributes::class.java, emptySet(), "title")

    private val titleBackgroundAdapter: JsonAdapter<C3TitleBackground?> =
        moshi.adapter(C3TitleBackground::class.java, emptySet(), "titleBackground")

    private val selectionAdapter: JsonAdapter<C3Selection?> =
        moshi.adapter(C3Selection::class.java, emptySet(), "selection")

    private val stateAdapter: JsonAdapter<C3State?> =
        moshi.adapter(C3State::class.java, emptySet(), "state")

    private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData?> =
        moshi.adapter(C3ItemAnalyticsData::class.java, emptySet(), "analyticsData")



    @Volatile
    private var constructor: Constructor<C3ImageTitleOver>? = null

    /**
     * Throws if id, image or title is given as JSON null, or if image or title is missing; every
     * other property may be absent or null and then stays null.
     */
    override fun fromJson(reader: JsonReader): C3ImageTitleOver {
        reader.beginObject()
        var id: Id? = null
        var action: UiAction? = null
        var image: ImageSource? = null
        var background: C3Background? = null
        var title: C3TextAttributes? = null
        var titleBackground: C3TitleBackground? = null
        var selection: C3Selection? = null
        var state: C3State? = null
        var analyticsData: C3ItemAnalyticsData? = null
        // All bits set means no defaulted property has been supplied yet; bit 0 stands for id.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clearing bit 0 records that id came from JSON: -1 and 0x1.inv() gives
                    // 0xfffffffe.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> action = actionAdapter.fromJson(reader)
                2 -> {
                    image = imageAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                3 -> background = backgroundAdapter.fromJson(reader)
                4 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                5 -> titleBackground = titleBackgroundAdapter.fromJson(reader)
                6 -> selection = selectionAdapter.fromJson(reader)
                7 -> state = stateAdapter.fromJson(reader)
                8 -> analyticsData = analyticsDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only id has a default, so this mask means every defaulted property was read and the
        // plain constructor can be used; for example, JSON without "id" leaves mask0 at -1 and
        // takes the other branch.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, construct the object directly
            if (image == null) {
                throw Util.missingProperty("image", "image", reader)
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            @Suppress("UNCHECKED_CAST")
            return C3ImageTitleOver(
                id as Id,
                action,
                image,
                background,
                title,
                titleBackground,
                selection,
                state,
                analyticsData
            )
        } else {
            // Reflectively invoke the synthetic constructor with default values
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructor
            // Looks up the constructor that takes the nine properties, an Int mask and a marker
            // only once, and stores it for later calls.
            if (localConstructor == null) {
                localConstructor = C3ImageTitleOver::class.java.getDeclaredConstructor(
                    Id::class.java,
                    UiAction::class.java,
                    ImageSource::class.java,
                    C3Background::class.java,
                    C3TextAttributes::class.java,
                    C3TitleBackground::class.java,
                    C3Selection::class.java,
                    C3State::class.java,
                    C3ItemAnalyticsData::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }
            }
            // The required checks run after the lookup in this branch, so a missing image or title
            // still fails the same way as in the direct branch.
            if (image == null) {
                throw Util.missingProperty("image", "image", reader)
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            }
            // A mask0 of -1 tells the constructor to ignore the null id passed here and use Id();
            // the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                action,
                image,
                background,
                title,
                titleBackground,
                selection,
                state,
                analyticsData,
                mask0,
                null
            )
        }
    }

    /**
     * Refuses a null value instead of writing JSON null; every property, including null ones, is
     * passed to its adapter in the same key order as options.
     */
    override fun toJson(writer: JsonWriter, value_: C3ImageTitleOver?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("titleBackground")
        titleBackgroundAdapter.toJson(writer, value_.titleBackground)
        writer.name("selection")
        selectionAdapter.toJson(writer, value_.selection)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("analyticsData")
        analyticsDataAdapter.toJson(writer, value_.analyticsData)
        writer.endObject()
    }

    /**
     * Identifies the adapter by its target type when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"C3ImageTitleOver"})"
}
