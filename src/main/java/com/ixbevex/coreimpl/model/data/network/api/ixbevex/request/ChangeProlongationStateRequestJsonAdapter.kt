/*
 * Reads and writes ChangeProlongationStateRequest as a two-key JSON object with "welleLor" and
 * "newState". Each value goes to an adapter fetched from Moshi when this adapter is built.
 * fromJson accepts the keys in any order and skips unknown ones, and only after endObject does it
 * require both to be present. write emits both keys in a fixed order and refuses a null request.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ProlongationState

class ChangeProlongationStateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChangeProlongationStateRequest>() {

    /**
     * Position 0 is "welleLor" and 1 is "newState", matching the when branches below.
     */
    private val options = JsonReader.Options.of("welleLor", "newState")
    private val welleLorAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "welleLor")
    /**
     * How newState is spelled in JSON depends entirely on the adapter Moshi supplies for
     * ProlongationState; this class only places it under the "newState" key.
     */
    private val newStateAdapter: JsonAdapter<ProlongationState> =
        moshi.adapter(ProlongationState::class.java, emptySet(), "newState")

    override fun toString() = "GeneratedJsonAdapter(ChangeProlongationStateRequest)"
    override fun toJson(writer: JsonWriter, value: ChangeProlongationStateRequest?) = write(writer, value)

    override fun fromJson(reader: JsonReader): ChangeProlongationStateRequest {
        var welleLorValue: String? = null
        var newStateValue: ProlongationState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit null under either known key throws immediately, while a repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are dropped together with their values, however deeply
                    // those values nest.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> welleLorValue = welleLorAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("welleLor", "welleLor", reader)
                1 -> newStateValue = newStateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newState", "newState", reader)
            }
        }
        reader.endObject()
        // Either key missing from the object throws, "welleLor" being checked first.
        return ChangeProlongationStateRequest(
            welleLor = welleLorValue ?: throw Util.missingProperty("welleLor", "welleLor", reader),
            newState = newStateValue ?: throw Util.missingProperty("newState", "newState", reader)
        )
    }

    fun write(writer: JsonWriter, request: ChangeProlongationStateRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("welleLor")
        welleLorAdapter.toJson(writer, request.welleLor)
        writer.name("newState")
        newStateAdapter.toJson(writer, request.newState)
        writer.endObject()
    }
}
