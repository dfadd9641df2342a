/*
 * Converts CheckoutSubscriptionBanner to and from a JSON object using Moshi. fromJson loops over
 * the object's keys and picks each field by its index in options. Both fields are parsed through
 * the same String adapter. A key holding null fails at once, a key never seen fails after the
 * loop, and keys not in options are skipped. toJson writes title and then marketingMessage and
 * refuses a null value.
 */
package com.ixbevex.coreentity.entity.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutSubscriptionBannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutSubscriptionBanner>() {

    /**
     * Position matters: index 0 is title and index 1 is marketingMessage, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "marketingMessage")

    /**
     * Both fields are plain non-null strings, so one adapter serves title and marketingMessage.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): CheckoutSubscriptionBanner {
        reader.beginObject()
        var title: String? = null
        var marketingMessage: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                // If a key repeats, its later value overwrites the earlier one, and a null at any
                // occurrence fails.
                1 -> marketingMessage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "marketingMessage",
                        "marketingMessage",
                        reader,
                    )

                -1 -> {
                    // Unrecognised keys are consumed with their values so that the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutSubscriptionBanner(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            marketingMessage = marketingMessage ?: throw Util.missingProperty(
                "marketingMessage",
                "marketingMessage",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutSubscriptionBanner?) {
        // Only non-null banners are written; wrap with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("marketingMessage")
        stringAdapter.toJson(writer, value.marketingMessage)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(48).append("GeneratedJsonAdapter(").append("CheckoutSubscriptionBanner").append(')').toString()
}
