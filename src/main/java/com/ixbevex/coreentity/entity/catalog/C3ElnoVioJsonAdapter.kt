/*
 * Converts between JSON objects and C3ElnoVio instances with Moshi, handing each field to an
 * adapter fetched from the supplied Moshi at construction. fromJson gathers values into locals in
 * whatever key order the JSON uses. It then builds the object through the primary constructor when
 * an id was read, and otherwise through Kotlin's synthetic default-argument constructor, which it
 * finds by reflection and caches. The required image and title are checked only after the whole
 * object has been consumed. toJson writes the logo and imageBackground properties under the
 * logoImage and background keys, and fromJson reads those same keys back.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import app.ui.promo.ImageSource
import app.ui.style2.C3Background
import app.ui.style2.C3State
import app.ui.style2.Id
import com.ixbevex.coreentity.entity.catalog.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Moshi adapter for C3ElnoVio. Reads nine keys, skips unknown ones, and writes all nine
 * keys back, including nulls only as the writer's null handling allows.
 */
class C3ElnoVioJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<C3ElnoVio>() {
    /**
     * The position of each name is the index that selectName returns and that the when branches in
     * fromJson test, so reordering this list without renumbering those branches would send values
     * into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "action",
            "image",
            "logoImage",
            "background",
            "title",
            "selection",
            "state",
            "analyticsData",
        )

    private val idAdapter: JsonAdapter<Id> = moshi.adapter(Id::class.java, emptySet(), "id")
    private val actionAdapter: JsonAdapter<UiAction?> = moshi.adapter(UiAction::class.java, emptySet(), "action")
    private val imageAdapter: JsonAdapter<ImageSource> = moshi.adapter(ImageSource::class.java, emptySet(), "image")
    /**
     * This adapter serves the JSON key logoImage, which toJson fills from the logo property, just
     * as backgroundAdapter serves the key background for the imageBackground property.
     */
    private val logoImageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "logo")
    private val backgroundAdapter: JsonAdapter<C3Background?> =
        moshi.adapter(C3Background::class.java, emptySet(), "imageBackground")
    private val titleAdapter: JsonAdapter<C3TextAttributes> =
        moshi.adapter(C3TextAttributes::class.java, emptySet(), "title")
    private val selectionAdapter: JsonAdapter<C3Selection?> =
        moshi.adapter(C3Selection::class.java, emptySet(), "selection")
    private val stateAdapter: JsonAdapter<C3State?> = moshi.adapter(C3State::class.java, emptySet(), "state")

    private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData?> =
        moshi.adapter(C3ItemAnalyticsData::class.java, emptySet(), "analyticsData")

    @Volatile
    private var cachedConstructor: Constructor<C3ElnoVio>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"C3ElnoVio"})"

    /**
     * Each key that appears overwrites its local, so for a repeated key the last value wins.
     * Nullable fields accept an explicit JSON null and leave it as null.
     */
    override fun fromJson(reader: JsonReader): C3ElnoVio {
        var id: Id? = null
        var action: UiAction? = null

        var image: ImageSource? = null
        var logoImage: String? = null
        var imageBackground: C3Background? = null
        var title: C3TextAttributes? = null
        var selection: C3Selection? = null
        var state: C3State? = null

        var analyticsData: C3ItemAnalyticsData? = null

        // This is the bit mask for the synthetic constructor, with every bit set so that each
        // parameter declaring a default takes it. Reading an id switches it to -2, which selects
        // the direct constructor call instead.
        var constructorIndex: Int = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for id throws here rather than falling back to a
                    // default; only an absent id key reaches the default-argument path.
                    id =
                        idAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    constructorIndex = -2
                }

                1 -> {
                    action = actionAdapter.fromJson(reader)
                }

                2 -> {
                    // image and title reject an explicit null as they are read, while their
                    // absence is reported after endObject as missingProperty.
                    image =
                        imageAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "image",
                            "image",
                            reader,
                        )
                }

                3 -> logoImage = logoImageAdapter.fromJson(reader)

                4 -> {
                    imageBackground = backgroundAdapter.fromJson(reader)
                }

                5 ->
                    title =
                        titleAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )

                6 ->
                    selection =
                        selectionAdapter.fromJson(reader)

                7 ->
                    state =
                        stateAdapter.fromJson(reader)

                8 -> {
                    analyticsData = analyticsDataAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // With the id read, every value is known and no default is needed. The cast cannot fail
        // because -2 is set only after a non-null id was stored. image is checked before title, so
        // when both are absent the error names image.
        if (constructorIndex == -2) {
            return C3ElnoVio(
                id as Id,
                action,
                image ?: throw missingProperty("image", "image", reader),
                logoImage,
                imageBackground,
                title ?: throw missingProperty("title", "title", reader),
                selection,
                state,
                analyticsData,
            )
        }
        // Example: an object with image and title but no id leaves constructorIndex at -1 and id
        // null, so this constructor is called with mask -1 and a default declared for id supplies
        // it. The trailing Int and DefaultConstructorMarker match the signature Kotlin gives that
        // synthetic constructor.
        val localConstructor: Constructor<C3ElnoVio> =
            this.cachedConstructor
                ?: C3ElnoVio::class.java.getDeclaredConstructor(
                    Id::class.java,
                    UiAction::class.java,
                    ImageSource::class.java,
                    String::class.java,
                    C3Background::class.java,
                    C3TextAttributes::class.java,
                    C3Selection::class.java,
                    C3State::class.java,
                    C3ItemAnalyticsData::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also {
                    this.cachedConstructor = it
                }

        return localConstructor.newInstance(
            id,
            action,
            image ?: throw missingProperty("image", "image", reader),
            logoImage,
            imageBackground,
            title ?: throw missingProperty("title", "title", reader),
            selection,
            state,
            analyticsData,
            constructorIndex,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: C3ElnoVio?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and id is always written, so
        // reading this output back takes the direct constructor path.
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

        writer.name("title")
        titleAdapter.toJson(writer, value.title)

        writer.name("selection")
        selectionAdapter.toJson(writer, value.selection)

        writer.name("state")
        stateAdapter.toJson(writer, value.state)

        writer.name("analyticsData")
        analyticsDataAdapter.toJson(writer, value.analyticsData)

        writer.endObject()
    }
}
