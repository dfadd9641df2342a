/*
 * Converts HowItWorksItem objects to and from a JSON object with the string keys imageUrl and
 * localizedText. fromJson reads the keys in any order and records in mask0 which ones it saw. It
 * then builds the item through the normal constructor, or through a reflective constructor that
 * lets absent keys take their defaults. toJson writes both keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HowItWorksItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HowItWorksItem>() {

    /**
     * selectName returns 0 for imageUrl, 1 for localizedText and -1 for any other name, so the
     * order here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "localizedText")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    @Volatile
    private var cachedConstructor: Constructor<HowItWorksItem>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(HowItWorksItem)"
    }

    override fun fromJson(reader: JsonReader): HowItWorksItem {
        var imageUrl: String? = null

        var localizedText: String? = null

        // Each property read clears its bit; -4 means every property was present.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = stringAdapter.fromJson(reader)

                    // Worked example: when only imageUrl is present, mask0 ends as -2, so bit 1
                    // stays set and localizedText takes its default. An explicit JSON value still
                    // clears the bit, and the adapter's result is passed on as it is.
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
        return if (mask0 == -4) {
            HowItWorksItem(
                imageUrl = imageUrl,
                localizedText = localizedText,
            )
        } else {
            // The lookup happens once and is kept in cachedConstructor; if threads race, the
            // lookup is simply repeated. The trailing Int is the mask, whose set bits mark the
            // parameters that take their default, and the final null fills the marker parameter.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<HowItWorksItem> = this.cachedConstructor
                ?: HowItWorksItem::class.java.getDeclaredConstructor(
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

    override fun toJson(writer: JsonWriter, value_: HowItWorksItem?) {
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
