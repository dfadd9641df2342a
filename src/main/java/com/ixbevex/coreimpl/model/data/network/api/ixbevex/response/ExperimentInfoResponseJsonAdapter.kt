/*
 * Converts ExperimentInfoResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson walks the object once, matches each key against a precomputed options table and stores
 * the value in a nullable local. After the object closes it builds the response, so an absent key
 * fails only at that point. toJson writes the three keys in a fixed order through the same shared
 * String adapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExperimentInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExperimentInfoResponse>() {
    /**
     * Index order here must match the when branches in fromJson: 0 is experimentId, 1 is modelId
     * and 2 is group.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("experimentId", "modelId", "group")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "experimentId")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ExperimentInfoResponse" + ")"

    override fun fromJson(reader: JsonReader): ExperimentInfoResponse {
        var experimentId: String? = null
        var modelId: String? = null
        var group: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and such pairs are skipped, so
            // extra fields in the payload are ignored. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 ->
                    experimentId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("experimentId", "experimentId", reader)

                1 ->
                    modelId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("modelId", "modelId", reader)

                2 ->
                    group =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("group", "group", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null throws unexpectedNull inside the loop, while a key that never
        // appeared throws missingProperty here; for example {"experimentId":"e","modelId":"m"}
        // fails on group.
        return ExperimentInfoResponse(
            experimentId = experimentId ?: throw Util.missingProperty("experimentId", "experimentId", reader),
            modelId = modelId ?: throw Util.missingProperty("modelId", "modelId", reader),
            group = group ?: throw Util.missingProperty("group", "group", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ExperimentInfoResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("experimentId")
        stringAdapter.toJson(writer, value.experimentId)
        writer.name("modelId")
        stringAdapter.toJson(writer, value.modelId)
        writer.name("group")
        stringAdapter.toJson(writer, value.group)
        writer.endObject()
    }
}
