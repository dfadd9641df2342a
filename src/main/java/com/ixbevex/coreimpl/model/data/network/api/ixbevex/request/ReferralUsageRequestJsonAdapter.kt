package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ReferralUsageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralUsageRequest>() {
    private val options = JsonReader.Options.of("installationId", "ownerId")
    /**
     * One String adapter serves both fields; the "installationId" name passed in only labels it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "installationId")
    override fun fromJson(reader: JsonReader) : ReferralUsageRequest {
        var installationId: String? = null
        var ownerId: String? = null
        reader.c()
        while (reader.j()) {
            when (reader.a0(options)) {
                -1 -> {
                    reader.v0()
                    reader.y0()
                }
                0 -> {
                    // An explicit null throws at once, before the remaining keys are read.
                    installationId = stringAdapter.fromJson(reader) ?: throw Util.x(
                        "installationId", "installationId", reader
                    )
                }

                1 -> {
                    ownerId = stringAdapter.fromJson(reader) ?: throw Util.x("ownerId", "ownerId", reader)
                }
            }
        }
        reader.f()
        // The arguments are checked left to right, so when both keys are missing the error names
        // installationId.
        return ReferralUsageRequest(
            installationId ?: throw Util.o("installationId", "installationId", reader), ownerId ?: throw Util.o(
                "ownerId", "ownerId", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferralUsageRequest?) = writeRequest(writer, value)

    fun writeRequest(writer: JsonWriter, request: ReferralUsageRequest?) {
        // A null request is refused; wrap with nullSafe() to allow it.
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.e()
        writer.z("installationId")
        stringAdapter.toJson(writer, request.installationId)
        writer.z("ownerId")
        stringAdapter.toJson(writer, request.ownerId)
        writer.m()
    }

    /**
     * 42 = 21 + 20 + 1, the exact output length.
     */
    override fun toString() = buildString(42) { append("GeneratedJsonAdapter(").append("ReferralUsageRequest").append(')') }

}
