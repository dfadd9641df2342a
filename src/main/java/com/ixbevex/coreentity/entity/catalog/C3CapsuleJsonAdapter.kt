/*
 * Reads and writes C3Capsule as a JSON object for Moshi. The constructor asks Moshi for one
 * delegate adapter per property. fromJson matches each key against a fixed name table and collects
 * values into local variables in any order, then builds the capsule once the object closes. toJson
 * writes all nine properties back under the same keys, so the output reads back in.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import com.ixbevex.coreentity.entity.catalog.attribute.C3Selection
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.ui.promo.C3ImageAsset
import app.ui.style2.C3Background
import app.ui.style2.C3State
import app.ui.style2.Id

class C3CapsuleJsonAdapter(moshi: Moshi) : JsonAdapter<C3Capsule>() {
    /**
     * selectName returns a key's position in this list, so "id" is 0 and "analyticsData" is 8. The
     * when branches in fromJson depend on this order. The JSON key "text" feeds the textAttributes
     * property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "action",
            "background",
            "text",
            "asset",
            "selection",
            "state",
            "aspectRatio",
            "analyticsData"
        )

    /**
     * Typed non-null, so fromJson rejects an explicit JSON null for id instead of storing it.
     */
    private val idAdapter: JsonAdapter<Id> =
        moshi.adapter(Id::class.java, emptySet(), "id")

    private val actionAdapter: JsonAdapter<UiAction?> =
        moshi.adapter(UiAction::class.java, emptySet(), "action")

    private val backgroundAdapter: JsonAdapter<C3Background?> =
        moshi.adapter(C3Background::class.java, emptySet(), "background")

    /**
     * The trailing name is the Kotlin property name, not the JSON key "text".
     */
    private val textAttributesAdapter: JsonAdapter<C3TextAttributes?> =
        moshi.adapter(C3TextAttributes::class.java, emptySet(), "textAttributes")

    private val assetAdapter: JsonAdapter<C3ImageAsset?> =
        moshi.adapter(C3ImageAsset::class.java, emptySet(), "asset")

    private val selectionAdapter: JsonAdapter<C3Selection?> =
        moshi.adapter(C3Selection::class.java, emptySet(), "selection")

    private val stateAdapter: JsonAdapter<C3State?> =
        moshi.adapter(C3State::class.java, emptySet(), "state")

    /**
     * javaObjectType resolves to the boxed Float, which can hold null. The primitive float class
     * could not represent an absent or null aspect ratio.
     */
    private val aspectRatioAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "aspectRatio")

    private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData?> =
        moshi.adapter(C3ItemAnalyticsData::class.java, emptySet(), "analyticsData")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("C3Capsule").append(')')
    }

    /**
     * If a key appears twice, the later value overwrites the earlier one. An absent id becomes
     * Id(), but an explicit "id": null throws.
     */
    override fun fromJson(reader: JsonReader): C3Capsule {
        var id: Id? = null
        var action: UiAction? = null
        var background: C3Background? = null
        var textAttributes: C3TextAttributes? = null
        var asset: C3ImageAsset? = null
        var selection: C3Selection? = null
        var state: C3State? = null
        var aspectRatio: Float? = null
        var analyticsData: C3ItemAnalyticsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Util.unexpectedNull builds a JsonDataException naming both the property and
                    // the JSON key.
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                }

                1 -> action = actionAdapter.fromJson(reader)
                2 -> background = backgroundAdapter.fromJson(reader)
                3 -> textAttributes = textAttributesAdapter.fromJson(reader)
                4 -> asset = assetAdapter.fromJson(reader)
                5 -> selection = selectionAdapter.fromJson(reader)
                6 -> state = stateAdapter.fromJson(reader)
                7 -> aspectRatio = aspectRatioAdapter.fromJson(reader)
                8 -> analyticsData = analyticsDataAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed for an unknown key, so the
                    // reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, so the reader ends just past this object for the
        // caller.
        reader.endObject()
        // Only id falls back to a default, matching the constructor's Id(). Every other property
        // passes through as read, null when absent.
        return C3Capsule(
            id = id ?: Id(),
            action = action,
            background = background,
            textAttributes = textAttributes,
            asset = asset,
            selection = selection,
            state = state,
            aspectRatio = aspectRatio,
            analyticsData = analyticsData
        )
    }

    /**
     * A null capsule is refused here, so nullable callers need the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: C3Capsule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as options, and each reuses the adapter that
        // fromJson uses for that property.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("background")
        backgroundAdapter.toJson(writer, value_.background)
        writer.name("text")
        textAttributesAdapter.toJson(writer, value_.textAttributes)
        writer.name("asset")
        assetAdapter.toJson(writer, value_.asset)
        writer.name("selection")
        selectionAdapter.toJson(writer, value_.selection)
        writer.name("state")
        stateAdapter.toJson(writer, value_.state)
        writer.name("aspectRatio")
        aspectRatioAdapter.toJson(writer, value_.aspectRatio)
        writer.name("analyticsData")
        analyticsDataAdapter.toJson(writer, value_.analyticsData)
        writer.endObject()
    }
}
