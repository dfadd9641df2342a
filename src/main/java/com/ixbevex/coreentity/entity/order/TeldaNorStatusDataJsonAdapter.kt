/*
 * Reads and writes the two-key status object used for order status items. fromJson gathers id and
 * status in any key order and rejects a null for either at once. It reports a missing one after
 * the object ends. toJson writes id, then status.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import app.order5.TeldaNorStatus

/**
 * Reads and writes TeldaNorStatusData, whose id and status are both required.
 */
class TeldaNorStatusDataJsonAdapter(moshi: Moshi) : JsonAdapter<TeldaNorStatusData>() {
    /**
     * The order here sets the indexes that the when branches in fromJson match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "status"
    )
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val statusAdapter: JsonAdapter<TeldaNorStatus> = moshi.adapter(TeldaNorStatus::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): TeldaNorStatusData {
        var id: String? = null
        var status: TeldaNorStatus? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated id key overwrites the earlier value; a null fails at once with
                    // the reader path.
                    id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                }
                -1 -> {
                    // Unmatched keys are consumed with their values so the loop continues at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For an object with only a status key, the id check throws, naming id.
        return TeldaNorStatusData(
            id = id ?: throw missingProperty("id", "id", reader),
            status = status ?: throw missingProperty("status", "status", reader)
        )
    }

    /**
     * A null value is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TeldaNorStatusData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) { append("GeneratedJsonAdapter(").append("TeldaNorStatusData").append(')') }
    }
}
