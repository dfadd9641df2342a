/*
 * Converts StompDirections to and from a JSON object whose only known key is routes. fromJson
 * skips any other key, requires routes to be present and non-null, and builds the object once the
 * JSON object is closed. toJson delegates to writeDirections.
 */
package com.ixbevex.corestomp.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.ixbevex.coreentity.entity.order.DirectionsRoute

class StompDirectionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StompDirections>() {

    private val options: JsonReader.Options = JsonReader.Options.of("routes")

    /**
     * The adapter comes from moshi for List<DirectionsRoute>; MutableList::class.java is
     * java.util.List, so routes is read as a JSON array, and an empty array gives an empty list.
     */
    private val routesAdapter: JsonAdapter<List<DirectionsRoute>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            DirectionsRoute::class.java
        ),
        emptySet(),
        "routes"
    )

    override fun toJson(writer: JsonWriter, value: StompDirections?) {
        writeDirections(writer, value)
    }

    override fun fromJson(reader: JsonReader): StompDirections {
        var routes: List<DirectionsRoute>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    routes = routesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("routes", "routes", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Both {} and {"other":1} reach this line without routes set and throw missingProperty.
        return StompDirections(
            routes = routes ?: throw Util.missingProperty("routes", "routes", reader)
        )
    }

    fun writeDirections(writer: JsonWriter, directions: StompDirections?) {
        if (directions == null) {
            // Null input throws instead of being written as JSON null; wrap with nullSafe() to
            // allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("routes")
        routesAdapter.toJson(writer, directions.routes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StompDirections)"
}
