/*
 * Converts FaqQuestion to and from a JSON object with three required string fields. fromJson reads
 * keys in any order, matches each against options and keeps its value in a nullable local. It
 * builds the data class only after endObject, so a missing key is reported once the whole object
 * has been consumed. toJson writes the three fields in a fixed order through the same string
 * adapter.
 */
package com.ixbevex.coreentity.entity.faq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [FaqQuestion].
 */
class FaqQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<FaqQuestion>() {

    /**
     * The index order here fixes the branch numbers in fromJson: 0 is id, 1 is answer, 2 is
     * question.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "answer", "question")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): FaqQuestion {
        reader.beginObject()

        var id: String? = null
        var answer: String? = null
        var question: String? = null

        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key and its value are
            // skipped, so unknown fields are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws here at once, naming the property and the JSON key, instead
                // of waiting for the missing-property check below.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> answer = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("answer", "answer", reader)
                2 -> question = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("question", "question", reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null and throws missingProperty; a duplicate
        // key simply overwrites the earlier value.
        return FaqQuestion(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
            question = question ?: throw Util.missingProperty("question", "question", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FaqQuestion?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); stringAdapter.toJson(writer, value.id)
        writer.name("answer"); stringAdapter.toJson(writer, value.answer)
        writer.name("question"); stringAdapter.toJson(writer, value.question)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapter type; 33 is only the initial buffer capacity.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("FaqQuestion").append(')')
        }
}
