/*
 * Reads and writes HowToEarnPointsBlock as a JSON object with imageUrl and localizedText strings,
 * working the same way as HowItWorksItemJsonAdapter. fromJson tracks in mask0 which of the two
 * keys arrived. When both arrived, it goes straight to the constructor. Otherwise a cached
 * reflective constructor receives the mask, so missing fields fall back to their null defaults.
 * Names other than these two are skipped along with their values.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HowToEarnPointsBlockJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HowToEarnPointsBlock>() {

    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "localizedText")

    /**
     * One String adapter serves both fields, and nothing here rejects a null result because both
     * properties are nullable.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    @Volatile
    private var cachedConstructor: Constructor<HowToEarnPointsBlock>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(HowToEarnPointsBlock)"
    }

    override fun fromJson(reader: JsonReader): HowToEarnPointsBlock {
        var imageUrl: String? = null

        var localizedText: String? = null

        // Each property read clears its bit; -4 means every property was present.
        var mask0 = -1

        reader.beginObject()
        // A repeated key overwrites the earlier value; its mask bit is already cleared, so the
        // chosen path stays the same.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = stringAdapter.fromJson(reader)

                    mask0 = mask0 and -2
                }

                1 -> {
                    localizedText = stringAdapter.fromJson(reader)

                    mask0 = mask0 and -3
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"localizedText":"x"} gives mask0 = -1 and -3 = -3, which is not -4, so the
        // reflective path runs and imageUrl gets its default of null.
        return if (mask0 == -4) {
            HowToEarnPointsBlock(
                imageUrl = imageUrl,
                localizedText = localizedText,
            )
        } else {
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<HowToEarnPointsBlock> = this.cachedConstructor
                ?: HowToEarnPointsBlock::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this . cachedConstructor = it }
            localConstructor.newInstance(
                imageUrl,
                localizedText,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: HowToEarnPointsBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)

        writer.name("localizedText")
        stringAdapter.toJson(writer, value_.localizedText)

        writer.endObject()
    }
}
