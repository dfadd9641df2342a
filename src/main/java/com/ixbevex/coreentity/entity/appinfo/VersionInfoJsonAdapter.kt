/*
 * Converts VersionInfo to and from a JSON object with six keys. It uses a String adapter for
 * version, one shared Languages adapter for updateUrl, title, description and actionTitle, and a
 * Conditions adapter for conditions. Reading accepts keys in any order, skips unknown ones, keeps
 * the last value of a repeated key and checks the required keys only after the object ends.
 * conditions is optional; the other five are required and non-null.
 */
package com.ixbevex.coreentity.entity.appinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VersionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VersionInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version", "updateUrl", "title", "description", "actionTitle", "conditions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "version")
    private val languagesAdapter: JsonAdapter<Languages> = moshi.adapter(Languages::class.java, emptySet(), "updateUrl")
    /**
     * Typed as nullable because conditions is the one property allowed to be null in VersionInfo.
     */
    private val conditionsAdapter: JsonAdapter<Conditions?> = moshi.adapter(Conditions::class.java, emptySet(), "conditions")

    override fun fromJson(reader: JsonReader): VersionInfo {
        reader.beginObject()
        var version: String? = null
        var updateUrl: Languages? = null
        var title: Languages? = null
        var description: Languages? = null
        var actionTitle: Languages? = null
        var conditions: Conditions? = null

        while (reader.hasNext()) {
            // Indices match the Options.of order: 0 version, 1 updateUrl, 2 title, 3 description,
            // 4 actionTitle, 5 conditions, -1 any other key.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    version = stringAdapter.fromJson(reader)
                    if (version == null) throw Util.unexpectedNull("version", "version", reader)
                }
                1 -> {
                    updateUrl = languagesAdapter.fromJson(reader)
                    if (updateUrl == null) throw Util.unexpectedNull("updateUrl", "updateUrl", reader)
                }
                2 -> {
                    title = languagesAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }
                3 -> {
                    description = languagesAdapter.fromJson(reader)
                    if (description == null) throw Util.unexpectedNull("description", "description", reader)
                }
                4 -> {
                    actionTitle = languagesAdapter.fromJson(reader)
                    if (actionTitle == null) throw Util.unexpectedNull("actionTitle", "actionTitle", reader)
                }
                // Unlike the other branches this has no null check, so a null result from
                // conditionsAdapter is accepted.
                5 -> conditions = conditionsAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // conditions gets no missing-property check, so an object without that key yields a
        // VersionInfo whose conditions is null, and isNewerThan then compares against version.
        return VersionInfo(
            version = version ?: throw Util.missingProperty("version", "version", reader),
            updateUrl = updateUrl ?: throw Util.missingProperty("updateUrl", "updateUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            actionTitle = actionTitle ?: throw Util.missingProperty("actionTitle", "actionTitle", reader),
            conditions = conditions
        )
    }

    override fun toJson(writer: JsonWriter, value: VersionInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("updateUrl")
        languagesAdapter.toJson(writer, value.updateUrl)
        writer.name("title")
        languagesAdapter.toJson(writer, value.title)
        writer.name("description")
        languagesAdapter.toJson(writer, value.description)
        writer.name("actionTitle")
        languagesAdapter.toJson(writer, value.actionTitle)
        // The conditions key is written even when value.conditions is null; what goes out then is
        // up to conditionsAdapter.
        writer.name("conditions")
        conditionsAdapter.toJson(writer, value.conditions)
        writer.endObject()
    }

    /**
     * Capacity 33 is 21 for the prefix, 11 for VersionInfo and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VersionInfo").append(')')
    }
}
