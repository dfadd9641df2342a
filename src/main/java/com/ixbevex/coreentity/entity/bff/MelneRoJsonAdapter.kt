/*
 * Converts MelneRo to and from JSON with Moshi, handing the inner map to a map adapter taken from
 * the supplied Moshi when the adapter is built. Reading walks the object's keys once and keeps the
 * last experiments value it sees. It builds the result only after the object closes.
 */
package com.ixbevex.coreentity.entity.bff

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Reads and writes MelneRo as a single-key object, ignoring any other keys in the input.
 */
class MelneRoJsonAdapter(moshi: Moshi) : JsonAdapter<MelneRo>() {
    private val options = JsonReader.Options.of("experiments")
    private val experimentsAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "experiments")

    override fun fromJson(reader: JsonReader): MelneRo {
        var experiments: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once instead of leaving the map unset, and a
                // repeated experiments key overwrites the earlier map.
                0 -> experiments = experimentsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("experiments", "experiments", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing key throws, so the input {} fails, while {"experiments":{}} gives an empty
        // map.
        return MelneRo(experiments ?: throw missingProperty("experiments", "experiments", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MelneRo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("experiments")
        experimentsAdapter.toJson(writer, value_.experiments)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(33) { append("GeneratedJsonAdapter(").append("MelneRo").append(')') }
}
