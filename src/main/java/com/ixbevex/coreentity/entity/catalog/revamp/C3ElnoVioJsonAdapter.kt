/*
 * Converts C3ElnoVio to and from JSON objects with Moshi, handing each property to a per-type
 * adapter fetched once from the Moshi instance. Reading matches keys against a fixed options
 * table, keeps the values in locals, and then builds the object. It calls the constructor directly
 * when the id key was seen. Otherwise it uses a reflectively found constructor, cached after the
 * first lookup, which lets id take its default. Writing emits all seven keys in one fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import action.C3Action
import ui.image.Background
import attribute.C3Id
import app.ui.style2.C3State
import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import image.C3Image
import java.lang.reflect.Constructor

/**
 * Moshi adapter for C3ElnoVio; JSON key "background" maps to the imageBackground property,
 * while id, image and title must not be null.
 */
class C3ElnoVioJsonAdapter(moshi: Moshi) : JsonAdapter<C3ElnoVio>() {

    /**
     * Position in this list is the index that selectName returns, and it must stay aligned with
     * the branches in fromJson; for example "background" is index 3, which fills
     * imageBackgroundField.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "action",
        "image",
        "background",
        "title",
        "selection",
        "state",
    )
    /**
     * Each adapter is resolved once per adapter instance; the third argument only labels the field
     * in Moshi's error reporting, which is why the background adapter is labelled imageBackground.
     */
    private val idAdapter: JsonAdapter<C3Id> = moshi.adapter(
        C3Id::class.java,
        emptySet(),
        "id",
    )
    private val actionAdapter: JsonAdapter<C3Action?> = moshi.adapter(
        C3Action::class.java,
        emptySet(),
        "action",
    )
    private val imageAdapter: JsonAdapter<C3Image> = moshi.adapter(
        C3Image::class.java,
        emptySet(),
        "image",
    )
    private val imageBackgroundAdapter: JsonAdapter<Background?> = moshi.adapter(
        Background::class.java,
        emptySet(),
        "imageBackground",
    )
    private val titleAdapter: JsonAdapter<C3TextAttributes> = moshi.adapter(
        C3TextAttributes::class.java,
        emptySet(),
        "title",
    )
    private val selectionAdapter: JsonAdapter<C3Selection?> = moshi.adapter(
        C3Selection::class.java,
        emptySet(),
        "selection",
    )
    private val stateAdapter: JsonAdapter<C3State?> = moshi.adapter(
        C3State::class.java,
        emptySet(),
        "state",
    )

    /**
     * Filled on the first input that lacks id and reused afterwards; being volatile, a reference
     * stored by one thread is seen by others, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<C3ElnoVio>? = null

    override fun toString(): String = "GeneratedJsonAdapter(C3ElnoVio)"

    override fun fromJson(reader: JsonReader): C3ElnoVio {
        // Bit 0 stands for id, the defaulted parameter, and a set bit asks the synthetic
        // constructor to use the default; starting at -1 sets every bit, so an absent id keeps its
        // bit and gets its default.
        var constructorMask = -1
        var idField: C3Id? = null
        var actionField: C3Action? = null
        var imageField: C3Image? = null
        var imageBackgroundField: Background? = null
        var titleField: C3TextAttributes? = null
        var selectionField: C3Selection? = null
        var stateField: C3State? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected: a later occurrence overwrites the value read
            // earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, nested or not.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idField = idAdapter.fromJson(reader)
                    // A present but null id fails here with unexpectedNull, unlike an absent id,
                    // which falls back to its default.
                    if (idField == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                    // Clearing bit 0 turns -1 into -2, the value checked after the loop to choose
                    // the direct constructor.
                    constructorMask = constructorMask and 1.inv()
                }
                // For nullable properties, an explicit JSON null and a missing key both leave the
                // local at null.
                1 -> actionField = actionAdapter.fromJson(reader)
                2 -> {
                    imageField = imageAdapter.fromJson(reader)
                    if (imageField == null) {
                        throw Util.unexpectedNull(
                            "image",
                            "image",
                            reader,
                        )
                    }
                }
                3 -> imageBackgroundField = imageBackgroundAdapter.fromJson(reader)
                4 -> {
                    titleField = titleAdapter.fromJson(reader)
                    if (titleField == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                    }
                }
                5 -> selectionField = selectionAdapter.fromJson(reader)
                6 -> stateField = stateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -2 means id was read, so no default is needed and no reflection either;
        // {"id":…,"image":…,"title":…} takes this branch, while the same object without id takes
        // the else branch.
        return if (constructorMask == -2) {
            // Required keys never seen in the input end here with missingProperty, as opposed to
            // unexpectedNull for an explicit null.
            if (imageField == null) {
                throw Util.missingProperty(
                    "image",
                    "image",
                    reader,
                )
            }
            if (titleField == null) {
                throw Util.missingProperty(
                    "title",
                    "title",
                    reader,
                )
            }

            // The cast cannot fail, because the mask reaches -2 only after the non-null check on
            // id has passed.
            C3ElnoVio(
                id = idField as C3Id,
                action = actionField,
                image = imageField,
                imageBackground = imageBackgroundField,
                title = titleField,
                selection = selectionField,
                state = stateField,
            )
        } else {
            // Absent defaulted properties go through the synthetic default-arguments constructor.
            val localConstructor = this.constructorRef ?:
                C3ElnoVio::class.java.getDeclaredConstructor(
                    C3Id::class.java,
                    C3Action::class.java,
                    C3Image::class.java,
                    Background::class.java,
                    C3TextAttributes::class.java,
                    C3Selection::class.java,
                    C3State::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            if (imageField == null) {
                throw Util.missingProperty(
                    "image",
                    "image",
                    reader,
                )
            }
            if (titleField == null) {
                throw Util.missingProperty(
                    "title",
                    "title",
                    reader,
                )
            }
            // The arguments are the seven properties, then the mask, whose set bit 0 makes the
            // constructor replace the null id with its default, then null in the marker slot.
            localConstructor.newInstance(
                idField,
                actionField,
                imageField,
                imageBackgroundField,
                titleField,
                selectionField,
                stateField,
                constructorMask, null
            )
        }
    }

    /**
     * A null root value is rejected instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: C3ElnoVio?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Every key is named in the same fixed order, including those whose value is null, so
        // output key order does not depend on the input.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(
            writer,
            value_.id
        )
        writer.name("action")
        actionAdapter.toJson(
            writer,
            value_.action
        )
        writer.name("image")
        imageAdapter.toJson(
            writer,
            value_.image
        )
        writer.name("background")
        imageBackgroundAdapter.toJson(
            writer,
            value_.imageBackground
        )
        writer.name("title")
        titleAdapter.toJson(
            writer,
            value_.title
        )
        writer.name("selection")
        selectionAdapter.toJson(
            writer,
            value_.selection
        )
        writer.name("state")
        stateAdapter.toJson(
            writer,
            value_.state
        )
        writer.endObject()
    }
}
