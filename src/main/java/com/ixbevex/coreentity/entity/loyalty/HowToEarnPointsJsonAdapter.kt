/*
 * Maps HowToEarnPoints to and from a JSON object that holds one required array under
 * howToEarnPointsBlocks. Each element of the array goes through the adapter Moshi supplies for the
 * parameterized type List<HowToEarnPointsBlock>.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HowToEarnPointsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HowToEarnPoints>() {

    private val options: JsonReader.Options = JsonReader.Options.of("howToEarnPointsBlocks")

    private val listOfHowToEarnPointsBlockAdapter: JsonAdapter<List<HowToEarnPointsBlock>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                HowToEarnPointsBlock::class.java), emptySet(), "howToEarnPointsBlocks")

    override fun toString(): String {
        return "GeneratedJsonAdapter(HowToEarnPoints)"
    }

    override fun fromJson(reader: JsonReader): HowToEarnPoints {
        var howToEarnPointsBlocks: List<HowToEarnPointsBlock>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null array fails at once through unexpectedNull. The check at
                    // construction covers a key that never appeared. An empty array is accepted.
                    howToEarnPointsBlocks = listOfHowToEarnPointsBlockAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("howToEarnPointsBlocks", "howToEarnPointsBlocks",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No mask or reflective constructor is needed because the only property has no default. If
        // it is missing, missingProperty is thrown after the whole object has been consumed.
        return HowToEarnPoints(
            howToEarnPointsBlocks = howToEarnPointsBlocks
                ?: throw Util.missingProperty("howToEarnPointsBlocks", "howToEarnPointsBlocks",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HowToEarnPoints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("howToEarnPointsBlocks")
        // The list is written as a JSON array whose elements go through the block adapter.
        listOfHowToEarnPointsBlockAdapter.toJson(writer, value_.howToEarnPointsBlocks)
        writer.endObject()
    }
}
