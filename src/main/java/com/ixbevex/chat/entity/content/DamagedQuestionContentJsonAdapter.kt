/*
 * Converts DamagedQuestionContent to and from JSON with Moshi's streaming API, handing each field
 * to String, Int or Language adapters fetched from Moshi at construction. Reading maps keys to
 * indices through a prebuilt options table, gathers values in nullable locals, and builds the
 * object only once every field has been seen. Writing emits all five keys in a fixed order under
 * the names reading expects.
 */
package com.ixbevex.chat.entity.content

import com.ixbevex.chat.domain.util.obj
import com.ixbevex.coreentity.entity.locale.Language
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Objects

class DamagedQuestionContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DamagedQuestionContent>() {

    /**
     * selectName returns the position in this list, 0 for title through 4 for language, and the
     * branches in fromJson rely on that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "actionTitle",
            "maxNumberOfPhotos",
            "orderId",
            "language"
        )

    /**
     * Shared by title, actionTitle and orderId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Reads and writes the count stored under the JSON key maxNumberOfPhotos.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "numberOfPhotos")

    private val languageAdapter: JsonAdapter<Language> =
        moshi.adapter(Language::class.java, emptySet(), "language")


    /**
     * Each local stays null until its key appears, which is how absent keys are detected; a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): DamagedQuestionContent {
        var title: String? = null
        var actionTitle: String? = null
        var numberOfPhotos: Int? = null
        var orderId: String? = null
        var language: Language? = null

        reader.obj {
            when (selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull instead of counting
                    // as absent.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }

                1 -> {
                    actionTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actionTitle", "actionTitle", reader)
                }

                2 -> {
                    numberOfPhotos = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "numberOfPhotos",
                            "maxNumberOfPhotos",
                            reader
                        )
                }

                3 -> {
                    orderId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                }

                4 -> {
                    language = languageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to reach the next member.
                    reader.skipName()
                    reader.skipValue()
                }
            }

        }

        // For example, an object lacking maxNumberOfPhotos fails here, and the error names both
        // numberOfPhotos and maxNumberOfPhotos.
        return DamagedQuestionContent(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            actionTitle = actionTitle
                ?: throw Util.missingProperty("actionTitle", "actionTitle", reader),
            numberOfPhotos = numberOfPhotos
                ?: throw Util.missingProperty("numberOfPhotos", "maxNumberOfPhotos", reader),
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DamagedQuestionContent?) {
        // A null value throws here, so nullable values need the nullSafe wrapper.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.obj {
            name("title")
            // After the check, !! only narrows the type, and the later fields use value_
            // smart-cast to non-null.
            stringAdapter.toJson(writer, value_!!.title)

            name("actionTitle")
            stringAdapter.toJson(writer, value_.actionTitle)

            name("maxNumberOfPhotos")
            intAdapter.toJson(writer, value_.numberOfPhotos)

            name("orderId")
            stringAdapter.toJson(writer, value_.orderId)

            name("language")
            languageAdapter.toJson(writer, value_.language)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(DamagedQuestionContent)"
}
