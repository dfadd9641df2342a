/*
 * Reads and writes C3LoadMore as a JSON object of id, action and title, each converted by its own
 * adapter fetched from Moshi when this adapter is built. fromJson gathers values while scanning
 * keys. It then uses the plain constructor if id was supplied, and otherwise a cached reflective
 * constructor that lets id take its default. toJson writes the three keys in that order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import action.C3Action
import attribute.C3Id
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class C3LoadMoreJsonAdapter(moshi: Moshi) : JsonAdapter<C3LoadMore>() {

    /**
     * The index selectName returns is the position here: id 0, action 1, title 2, matching the
     * branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "action",
        "title",
    )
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
    private val titleAdapter: JsonAdapter<C3TextAttributes> = moshi.adapter(
        C3TextAttributes::class.java,
        emptySet(),
        "title",
    )

    /**
     * Looked up on the first input lacking id and reused afterwards; volatile so other threads see
     * the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<C3LoadMore>? = null

    override fun toString(): String = "GeneratedJsonAdapter(C3LoadMore)"

    override fun fromJson(reader: JsonReader): C3LoadMore {
        // Only bit 0, for id, is ever cleared, so after the loop the mask is -2 when id was
        // present and -1 when it was not.
        var constructorMask = -1
        var idField: C3Id? = null
        var actionField: C3Action? = null
        var titleField: C3TextAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys, a "metadata" entry included, are skipped along with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idField = idAdapter.fromJson(reader)
                    if (idField == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }
                    constructorMask = constructorMask and 1.inv()
                }
                1 -> actionField = actionAdapter.fromJson(reader)
                2 -> {
                    titleField = titleAdapter.fromJson(reader)
                    // An explicit null title fails at once; an absent title is caught after the
                    // loop by missingProperty.
                    if (titleField == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                    }
                }
            }
        }
        reader.endObject()
        // With -2 the class can be built directly; -1 means id must come from its default.
        return if (constructorMask == -2) {
            if (titleField == null) {
                throw Util.missingProperty(
                    "title",
                    "title",
                    reader,
                )
            }

            // The cast holds because reaching -2 requires the non-null id check above.
            C3LoadMore(
                id = idField as C3Id,
                action = actionField,
                title = titleField,
            )
        } else {
            // Absent defaulted properties go through the synthetic default-arguments constructor.
            val localConstructor = this.constructorRef ?:
                C3LoadMore::class.java.getDeclaredConstructor(
                    C3Id::class.java,
                    C3Action::class.java,
                    C3TextAttributes::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            if (titleField == null) {
                throw Util.missingProperty(
                    "title",
                    "title",
                    reader,
                )
            }
            // The arguments are the three properties, then the mask, whose set bit 0 makes the
            // constructor substitute the default for the null id, then null for the marker slot.
            localConstructor.newInstance(
                idField,
                actionField,
                titleField,
                constructorMask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: C3LoadMore?) {
        // Rejects a null root value instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // The derived metadata property is never written and is skipped when read, so it is
        // rebuilt by the class on each decode rather than carried through JSON.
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
        writer.name("title")
        titleAdapter.toJson(
            writer,
            value_.title
        )
        writer.endObject()
    }
}
