/*
 * Converts a C3ViewAll to and from a JSON object with the keys "id", "action", "background",
 * "title" and "image", and hands each value to a Moshi adapter for its type. fromJson collects the
 * fields into locals and uses a bit mask to record whether "id" was seen. If "id" was read, it
 * calls the primary constructor. If "id" is absent, it calls the Kotlin default-argument
 * constructor through reflection, and caches that lookup in constructorCache. toJson writes the
 * five properties back under the same keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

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

class C3ViewAllJsonAdapter(moshi: Moshi) : JsonAdapter<C3ViewAll>() {
    @Volatile
    private var constructorCache: Constructor<C3ViewAll>? = null

    /**
     * selectName returns the index of a key in this list, and the when branches in fromJson match
     * on those numbers, so adding or reordering a key means updating both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "action", "background", "title", "image")

    private val idAdapter: JsonAdapter<C3Id> =
        moshi.adapter(C3Id::class.java, emptySet(), "id")

    private val actionAdapter: JsonAdapter<C3Action?> =
        moshi.adapter(C3Action::class.java, emptySet(), "action")

    private val backgroundAdapter: JsonAdapter<Background?> =
        moshi.adapter(Background::class.java, emptySet(), "background")

    private val titleAdapter: JsonAdapter<C3TextAttributes> =
        moshi.adapter(C3TextAttributes::class.java, emptySet(), "title")

    private val imageAdapter: JsonAdapter<C3Image> =
        moshi.adapter(C3Image::class.java, emptySet(), "image")

    /**
     * A key seen twice keeps its last value and unknown keys are skipped; a null or missing
     * "title" or "image" throws, as does an explicit null "id".
     */
    override fun fromJson(reader: JsonReader): C3ViewAll {
        var id: C3Id? = null
        var action: C3Action? = null
        var background: Background? = null
        var title: C3TextAttributes? = null
        var image: C3Image? = null
        // Bit 0 is cleared once "id" is read; a set bit means the parameter keeps its default
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Example: -1 (0xFFFFFFFF) and ~1 gives 0xFFFFFFFE, the value the return
                    // statement checks for.
                    mask = mask and 1.inv()
                }

                // "action" and "background" accept JSON null and stay null when absent.
                1 -> action = actionAdapter.fromJson(reader)

                2 -> background = backgroundAdapter.fromJson(reader)

                3 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )

                4 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )

                -1 -> {
                    // selectName returned -1 for a key not in options; both the name and its value
                    // must be consumed, or the next hasNext or selectName would meet the leftover
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means "id" was present, so every argument is known and the plain constructor
        // is called; id is non-null here because a null "id" already threw.
        return if (mask == 0xFFFFFFFE.toInt()) {
            C3ViewAll(
                id as C3Id, action, background, title ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader
                ), image ?: throw Util.missingProperty(
                    "image",
                    "image",
                    reader
                )
            )
        } else {
            // With "id" absent the mask stays -1; its set bit 0 makes the synthetic constructor
            // use the declared default for id in place of the null passed, and the trailing null
            // fills the DefaultConstructorMarker slot.
            val localConstructor = constructorCache ?: C3ViewAll::class.java.getDeclaredConstructor(
                C3Id::class.java,
                C3Action::class.java,
                Background::class.java,
                C3TextAttributes::class.java,
                C3Image::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorCache = it }
            localConstructor.newInstance(
                id,
                action,
                background,
                title ?: throw Util.missingProperty("title", "title", reader),
                image ?: throw Util.missingProperty("image", "image", reader),
                mask,
                null
            )
        }
    }

    /**
     * Throws for a null value itself; callers that need null support wrap this adapter with
     * nullSafe().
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
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(C3ViewAll)"
}
