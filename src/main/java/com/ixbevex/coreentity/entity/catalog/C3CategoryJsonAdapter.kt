/*
 * Reads and writes C3Category as a JSON object for Moshi. Delegate adapters are resolved once per
 * property when the adapter is built. fromJson gathers keys in any order into local variables and
 * then enforces the required title before constructing the category. toJson emits the five
 * properties under the keys that fromJson accepts.
 */
package com.ixbevex.coreentity.entity.catalog

import app.action3.UiAction
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import app.ui.style2.Id

class C3CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<C3Category>() {
    /**
     * The indexes 0 to 4 returned by selectName follow this order and drive the when branches in
     * fromJson. The JSON keys "title" and "number" feed titleAttributes and numberAttributes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "action", "title", "number", "analyticsData")

    private val idAdapter: JsonAdapter<Id> =
        moshi.adapter(Id::class.java, emptySet(), "id")

    private val actionAdapter: JsonAdapter<UiAction?> =
        moshi.adapter(UiAction::class.java, emptySet(), "action")

    /**
     * Typed non-null because the title is required; the same C3TextAttributes type serves the
     * optional number through a nullable adapter.
     */
    private val titleAttributesAdapter: JsonAdapter<C3TextAttributes> =
        moshi.adapter(C3TextAttributes::class.java, emptySet(), "titleAttributes")

    private val numberAttributesAdapter: JsonAdapter<C3TextAttributes?> =
        moshi.adapter(C3TextAttributes::class.java, emptySet(), "numberAttributes")

    private val analyticsDataAdapter: JsonAdapter<C3ItemAnalyticsData?> =
        moshi.adapter(C3ItemAnalyticsData::class.java, emptySet(), "analyticsData")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("C3Category").append(')')
    }

    override fun fromJson(reader: JsonReader): C3Category {
        var id: Id? = null
        var action: UiAction? = null
        var titleAttributes: C3TextAttributes? = null
        var numberAttributes: C3TextAttributes? = null
        var analyticsData: C3ItemAnalyticsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id throws, while an absent id later falls back to
                    // Id().
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> action = actionAdapter.fromJson(reader)
                2 -> {
                    // A "title": null is rejected as unexpected null, which is a different error
                    // from a title key that never appears.
                    titleAttributes = titleAttributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("titleAttributes", "title", reader)
                }
                3 -> numberAttributes = numberAttributesAdapter.fromJson(reader)
                4 -> analyticsData = analyticsDataAdapter.fromJson(reader)
                -1 -> {
                    // This discards an unrecognized key and its whole value so the loop can
                    // continue with the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Title is checked only after the object closes, since keys can arrive in any order.
        // Without a "title" key, Util.missingProperty throws a JsonDataException. An absent
        // "number" or "analyticsData" simply stays null.
        return C3Category(
            id = id ?: Id(),
            action = action,
            titleAttributes = titleAttributes ?: throw Util.missingProperty("titleAttributes", "title", reader),
            numberAttributes = numberAttributes,
            analyticsData = analyticsData
        )
    }

    /**
     * A null category is refused here; wrapping with nullSafe() lets callers write null.
     */
    override fun toJson(writer: JsonWriter, value_: C3Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.name("title")
        titleAttributesAdapter.toJson(writer, value_.titleAttributes)
        writer.name("number")
        numberAttributesAdapter.toJson(writer, value_.numberAttributes)
        writer.name("analyticsData")
        analyticsDataAdapter.toJson(writer, value_.analyticsData)
        writer.endObject()
    }
}
