/*
 * Reads and writes C3ImageTitleAdjacently as a JSON object through Moshi. One child adapter per
 * property is fetched from the Moshi instance at construction, and fromJson routes each recognised
 * key to its adapter by its index in options, collecting the values into locals. After the object
 * closes, a bitmask records whether "id" was seen. If it was, the primary constructor is called
 * directly; otherwise a constructor found by reflection, which applies the default Id(), is used
 * and cached. toJson writes all eight keys in a fixed order.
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
import java.lang.reflect.Constructor
import app.ui.promo.ImageSource
import app.ui.style2.C3Background
import app.ui.style2.C3State
import app.ui.style2.Id

/** Moshi adapter for [C3ImageTitleAdjacently]. */
class C3ImageTitleAdjacentlyJsonAdapter(
    moshi: Moshi,
): JsonAdapter<C3ImageTitleAdjacently>() {
    /**
     * Indices 0 to 7 here are the values selectName returns, and they must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "action", "image", "background", "title", "selection", "state", "analyticsData",
    )
    private val idAdapter: JsonAdapter<Id> = moshi.adapter(Id::class.java, emptySet(), "id")
    private val actionAdapter: JsonAdapter<UiAction?> = moshi.adapter(UiAction::class.java, emptySet(), "action")
    private val imageAdapter: JsonAdapter<ImageSource> = moshi.adapter(ImageSource::class.java, emptySet(), "image")
    /**
     * Reads and writes the JSON key "background" but belongs to the property imageBackground.
     */
    private val backgroundAdapter: JsonAdapter<C3Background?> = moshi.adapter(C3Background::class.java, emptySet(), "imageBackground")
    private val titleAdapter: JsonAdapter<C3TextAttributes> = moshi.adapter(C3TextAttributes::class.java, emptySet(), "title")
    private val selectionAdapter: JsonAdapter<C3Selection?> = moshi.adapter(C3Selection::class.java, emptySet(), "selection")
    private val stateAdapter: JsonAdapter<C3State?> = moshi.adapter(C3State::class.java, emptySet(), "state")
    private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData?> = moshi.adapter(C3ItemAnalyticsData::class.java, emptySet(), "analyticsData")

    /**
     * Stays null until the first object without "id" is parsed; Volatile lets other threads see
     * the stored constructor, and a race at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<C3ImageTitleAdjacently>? = null

    override fun toJson(writer: JsonWriter, value: C3ImageTitleAdjacently?) {
        writeFields(writer, value)
    }

    override fun fromJson(reader: JsonReader): C3ImageTitleAdjacently {
        reader.beginObject()

        var id: Id? = null
        var action: UiAction? = null
        var image: ImageSource? = null
        var background: C3Background? = null
        var title: C3TextAttributes? = null
        var selection: C3Selection? = null
        var state: C3State? = null
        var analyticsData: C3ItemAnalyticsData? = null

        // Bit 0 stays set while "id" is absent, so the constructor default is used.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws, unlike absence, which keeps the default; a repeated
                    // key overwrites the earlier value.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Example: -1 and 0xfffffffe gives -2, the value checked after the loop; a
                    // repeated id leaves it at -2.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    action = actionAdapter.fromJson(reader)
                }
                2 -> {
                    image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
                }
                3 -> { background = backgroundAdapter.fromJson(reader) }
                4 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                5 -> { selection = selectionAdapter.fromJson(reader) }
                6 -> { state = stateAdapter.fromJson(reader) }
                7 -> { analyticsData = analyticsDataAdapter.fromJson(reader) }
            }
        }
        reader.endObject()

        // -2 means id was read, so id!! cannot fail and the primary constructor is enough; a
        // missing image or title throws only here, after the whole object has been consumed.
        if (mask == -2) {
            return C3ImageTitleAdjacently(
                id!!,
                action, image ?: throw Util.missingProperty("image", "image", reader), background,
                title ?: throw Util.missingProperty("title", "title", reader), selection, state, analyticsData,
            )
        }

        // Kotlin's defaults constructor takes the eight values plus the int mask and a marker; the
        // set bit 0 makes it replace the null id with Id().
        val ctor = constructorRef ?: run {
            val cls = C3ImageTitleAdjacently::class.java
            val cs = arrayOf<Class<*>?>(
                Id::class.java, UiAction::class.java, ImageSource::class.java, C3Background::class.java,
                C3TextAttributes::class.java, C3Selection::class.java, C3State::class.java,
                C3ItemAnalyticsData::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            cls.getDeclaredConstructor(*cs).also { constructorRef = it }
        }
        // The other set bits in -1 have no effect because no other parameter has a default.
        return ctor.newInstance(
            id,
                    action,
                    image ?: throw Util.missingProperty("image", "image", reader),
                    background,
                    title ?: throw Util.missingProperty("title", "title", reader),
                    selection,
                    state,
                    analyticsData,
                    mask,
            /* marker */ null,
        )
    }

    fun writeFields(
        writer: JsonWriter,value: C3ImageTitleAdjacently?
    ): Unit {
        // Null values are rejected here rather than written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Writes the eight keys in the order of options; property names match the keys except
        // imageBackground.
        writer.name("id"); idAdapter.toJson(writer, value.id)
        writer.name("action"); actionAdapter.toJson(writer, value.action)
        writer.name("image"); imageAdapter.toJson(writer, value.image)
        writer.name("background"); backgroundAdapter.toJson(writer, value.imageBackground)
        writer.name("title"); titleAdapter.toJson(writer, value.title)
        writer.name("selection"); selectionAdapter.toJson(writer, value.selection)
        writer.name("state"); stateAdapter.toJson(writer, value.state)
        writer.name("analyticsData"); analyticsDataAdapter.toJson(writer, value.analyticsData)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(C3ImageTitleAdjacently)"
}
