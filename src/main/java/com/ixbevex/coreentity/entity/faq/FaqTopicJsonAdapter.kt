/*
 * Converts FaqTopic to and from JSON, with three required strings and a required list of
 * FaqQuestion. The Kotlin property name is stored under the JSON key topic, so both directions map
 * name to that key, and error messages cite both names. fromJson gathers values into nullable
 * locals while looping over keys in any order. It checks that all four are present only after
 * endObject. toJson writes the fields in a fixed order.
 */
package com.ixbevex.coreentity.entity.faq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [FaqTopic].
 */
class FaqTopicJsonAdapter(moshi: Moshi) : JsonAdapter<FaqTopic>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "topic", "mobileScreen", "questions")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The adapter is built from the parameterized type List<FaqQuestion>, so each element is
     * decoded by whatever adapter this Moshi instance resolves for FaqQuestion.
     */
    private val questionsAdapter: JsonAdapter<List<FaqQuestion>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FaqQuestion::class.java),
            emptySet(),
            "questions",
        )

    override fun fromJson(reader: JsonReader): FaqTopic {
        reader.beginObject()

        var id: String? = null
        var name: String? = null
        var mobileScreen: String? = null
        var questions: List<FaqQuestion>? = null

        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // An explicit null throws unexpectedNull with both the property name and the JSON
                // key, here name and topic.
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "topic", reader)
                2 -> mobileScreen = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobileScreen", "mobileScreen", reader)
                // An empty JSON array is accepted and yields an empty list; only a null value or a
                // missing key fails.
                3 -> questions = questionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("questions", "questions", reader)
            }
        }
        reader.endObject()

        return FaqTopic(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "topic", reader),
            mobileScreen = mobileScreen
                ?: throw Util.missingProperty("mobileScreen", "mobileScreen", reader),
            questions = questions ?: throw Util.missingProperty("questions", "questions", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FaqTopic?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("topic"); stringAdapter.toJson(writer, value.name)
        writer.name("mobileScreen"); stringAdapter.toJson(writer, value.mobileScreen)
        writer.name("questions"); questionsAdapter.toJson(writer, value.questions)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(").append("FaqTopic").append(')')
        }
}
