/*
 * Reads and writes StompCurrentDriverRoute as a JSON object with four keys, matched through
 * options by index. fromJson collects each field into a nullable local and builds the object after
 * endObject, so keys may come in any order and a repeated key keeps its last value. orderId,
 * routeDate and routeVersion must be present and non-null; directions may be absent or null.
 * toJson delegates to writeRoute, which writes all four keys in a fixed order.
 */
package com.ixbevex.corestomp.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StompCurrentDriverRouteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StompCurrentDriverRoute>() {

    /**
     * Order matters here: selectName returns the position in this list, so "routeVersion" yields 2
     * and reaches the routeVersion branch. Reordering these names means renumbering the when
     * branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderId",
        "routeDate",
        "routeVersion",
        "directions"
    )

    /**
     * One String adapter serves both orderId and routeDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orderId"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "routeVersion"
    )

    private val directionsAdapter: JsonAdapter<StompDirections?> = moshi.adapter(
        StompDirections::class.java,
        emptySet(),
        "directions"
    )

    override fun toJson(writer: JsonWriter, value: StompCurrentDriverRoute?) {
        writeRoute(writer, value)
    }

    override fun fromJson(reader: JsonReader): StompCurrentDriverRoute {
        var orderId: String? = null
        var routeDate: String? = null
        var routeVersion: Int? = null
        var directions: StompDirections? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; both its name and its value are
            // skipped, so unknown keys are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    orderId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                }

                1 -> {
                    routeDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("routeDate", "routeDate", reader)
                }

                2 -> {
                    routeVersion = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("routeVersion", "routeVersion", reader)
                }

                3 -> directions = directionsAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An empty object {} fails here on orderId first, because the checks run in argument
        // order.
        return StompCurrentDriverRoute(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            routeDate = routeDate ?: throw Util.missingProperty("routeDate", "routeDate", reader),
            routeVersion = routeVersion ?: throw Util.missingProperty(
                "routeVersion",
                "routeVersion",
                reader
            ),
            directions = directions
        )
    }

    fun writeRoute(writer: JsonWriter, route: StompCurrentDriverRoute?) {
        if (route == null) {
            // Null values are refused; callers that may pass null must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, route.orderId)
        writer.name("routeDate")
        stringAdapter.toJson(writer, route.routeDate)
        writer.name("routeVersion")
        intAdapter.toJson(writer, route.routeVersion)
        writer.name("directions")
        directionsAdapter.toJson(writer, route.directions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StompCurrentDriverRoute)"
}
