/*
 * Reads and writes a DeepLinkAps object. The key alert holds a nested object that is handed to the
 * DeepLinkAlert adapter from Moshi, and the key sound holds a string. Both keys are required and
 * non-null when reading, and unknown keys are skipped. toJson writes alert before sound.
 */
package com.ixbevex.coreentity.entity.deeplink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * <H1>Class Description</H1>
 * This class manages translation of data from DeepLinkAps class.
 *
 */
public class DeepLinkApsJsonAdapter(moshi: Moshi) : JsonAdapter<DeepLinkAps>() {
    private val options: JsonReader.Options = JsonReader.Options.of("alert", "sound")

    /**
     * Moshi resolves this adapter, so the nested alert object is parsed under the title and body
     * rules of DeepLinkAlert, and an error there also stops this parse.
     */
    private val alertAdapter: JsonAdapter<DeepLinkAlert> = moshi.adapter(DeepLinkAlert::class.java,
            emptySet(), "alert")

    private val soundAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sound")

    /**
     * The capacity is 33: 21 for the prefix, 11 for DeepLinkAps and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DeepLinkAps").append(')')
    }

    override fun fromJson(reader: JsonReader): DeepLinkAps {
        var alert: DeepLinkAlert? = null
        var sound: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> alert = alertAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "alert", "alert", reader)
                1 -> sound = soundAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                                "sound", "sound", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For the input {"sound":"x"} the loop ends with alert still null, so missingProperty
        // throws for alert before sound is checked.
        return DeepLinkAps(alert = alert ?: throw Util.missingProperty(
                "alert", "alert", reader), sound = sound ?: throw Util.missingProperty(
                "sound", "sound", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DeepLinkAps?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alert")
        // The alert is written as a nested object by the same adapter used for reading it.
        alertAdapter.toJson(writer, value_.alert)
        writer.name("sound")
        soundAdapter.toJson(writer, value_.sound)
        writer.endObject()
    }


}
