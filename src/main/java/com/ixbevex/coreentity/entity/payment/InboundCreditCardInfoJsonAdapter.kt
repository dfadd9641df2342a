/*
 * Reads and writes InboundCreditCardInfo as a JSON object with one required string key, id, using
 * a String adapter from the given Moshi instance. Unknown keys are skipped, and a null or missing
 * id throws.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InboundCreditCardInfoJsonAdapter(moshi: Moshi) : JsonAdapter<InboundCreditCardInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id")
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toJson(writer: JsonWriter, value: InboundCreditCardInfo?) {

        writeInfo(writer, value)
    }

    override fun fromJson(reader: JsonReader): InboundCreditCardInfo {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            // A -1 result means the key is not id, so both its name and its value are skipped to
            // keep the reader aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    continue
                }
                else -> continue
            }
        }
        reader.endObject()

        // Reached when the object had no id key at all: {} fails here, while {"id": null} has
        // already failed inside the loop.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }

        return InboundCreditCardInfo(id)
    }

    fun writeInfo(writer: JsonWriter, info: InboundCreditCardInfo?) {

        // Null values are refused; callers who want JSON null must wrap this adapter with
        // nullSafe().
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(
            writer,
           info!!.id
        )
        writer.endObject()
    }

    override fun toString(): String {
        // 43 equals the result length: 21 for the prefix, 21 for the type name and 1 for the
        // parenthesis.
        val sb: StringBuilder = StringBuilder(43)
        sb.append("GeneratedJsonAdapter(")
        sb.append("InboundCreditCardInfo")
        sb.append(')')
        return sb.toString()
    }
}
