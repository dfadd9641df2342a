/*
 * Converts LiveActivityMerchantDetails to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson walks the keys once, keeping each known value in a local nullable and skipping
 * unknown ones. It builds the object only after the closing brace, when both strings were seen.
 * toJson writes merchantTitle first, then merchantLogoUrl.
 */
package com.ixbevex.coreentity.entity.liveactivity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveActivityMerchantDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<LiveActivityMerchantDetails>() {
    /**
     * selectName maps merchantTitle to 0, merchantLogoUrl to 1 and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("merchantTitle", "merchantLogoUrl")

    /**
     * A single adapter is shared by both properties, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "merchantTitle"
    )

    override fun fromJson(reader: JsonReader): LiveActivityMerchantDetails {
        reader.beginObject()
        var merchantTitle: String? = null
        var merchantLogoUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    merchantTitle = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here with the current path instead of reaching
                    // the non-null constructor parameter.
                    if (merchantTitle == null) {
                        throw Util.unexpectedNull(
                            "merchantTitle", "merchantTitle",
                            reader
                        )
                    }
                }
                1 -> {
                    merchantLogoUrl = stringAdapter.fromJson(reader)
                    if (merchantLogoUrl == null) {
                        throw Util.unexpectedNull(
                            "merchantLogoUrl", "merchantLogoUrl",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped, so the next loop pass starts at a
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs after endObject, so the order of keys does not matter. For example,
        // {"merchantTitle":"Cafe"} alone fails here for merchantLogoUrl.
        if (merchantTitle == null) {
            throw Util.missingProperty("merchantTitle", "merchantTitle", reader)
        }
        if (merchantLogoUrl == null) {
            throw Util.missingProperty("merchantLogoUrl", "merchantLogoUrl", reader)
        }
        return LiveActivityMerchantDetails(
            merchantTitle = merchantTitle,
            merchantLogoUrl = merchantLogoUrl
        )
    }

    override fun toJson(writer: JsonWriter, details: LiveActivityMerchantDetails?) {
        // A null value is refused; use nullSafe() on this adapter to write a JSON null.
        if (details == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("merchantTitle")
        stringAdapter.toJson(writer, details.merchantTitle)
        writer.name("merchantLogoUrl")
        stringAdapter.toJson(writer, details.merchantLogoUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveActivityMerchantDetails)"
}
