/*
 * Moshi adapter that turns the included and excluded polygon string arrays into a Boundaries of
 * Location lists and back. Reading collects each array through readPolygonArray and readPolygon,
 * while writing formats each polygon with writePolygon before writePolygonArray emits the strings.
 * Both directions keep longitude first and latitude second inside each pair.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Boundaries
import com.ixbevex.core.model.utils.array
import com.ixbevex.core.model.utils.obj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Both included and excluded fields are arrays of polygon strings.
 *
 * A polygon is a space-separated list of locations and a location has the format of `lng,lat`.
 * Entries with fewer than two coordinates are skipped.
 */

class BoundariesAdapter : JsonAdapter<Boundaries>() {

    override fun fromJson(reader: JsonReader): Boundaries? {
        var inclusive: List<List<Location>>? = null
        var excluded: List<List<Location>>? = null

        reader.obj {
            when (nextName()) {
                "included" -> inclusive = readPolygonArray(this)
                "excluded" -> excluded = readPolygonArray(this)
                else -> reader.skipValue()
            }
        }

        // Both keys must be present; an object missing either one yields null rather than an
        // error, even when the other was read.
        return if (inclusive != null && excluded != null) {
            // The !! is needed because the vars are assigned inside the lambda, so Kotlin cannot
            // smart-cast them.
            Boundaries(inclusive!!, excluded!!)
        } else {
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: Boundaries?) {
        val boundaries = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.obj {
            name("included")
            writePolygonArray(this, boundaries.included.map { writePolygon(it) })

            name("excluded")
            writePolygonArray(this, boundaries.excluded.map { writePolygon(it) })
        }
    }

    private fun readPolygonArray(reader: JsonReader): List<List<Location>> {
        return with(mutableListOf<List<Location>>()) {
            reader.array {
                // Each element must be a JSON string or number; nextString throws
                // JsonDataException on an object, array, boolean or null element.
                add(readPolygon(reader.nextString()))
            }
            this
        }
    }

    private fun readPolygon(src: String): List<Location> {
        // Example: "30.5,50.4 30.6,50.5" gives two Locations, the first with lng 30.5 and lat
        // 50.4; a lone "30.5" is dropped, coordinates after the second are ignored, and a
        // non-numeric coordinate throws NumberFormatException.
        return src.split(" ").map {
            it.split(",").let { coordinates ->
                if (coordinates.size >= 2) {
                    Location(
                        lat = coordinates[1].toDouble(),
                        lng = coordinates[0].toDouble()
                    )
                } else {
                    null
                }
            }
        }.filterNotNull()
    }

    private fun writePolygonArray(writer: JsonWriter, polygons: List<String>) {
        writer.array {
            polygons.forEach { value(it) }
        }
    }

    private fun writePolygon(polygon: List<Location>): String {
        // Writes lng before lat to match the order readPolygon expects.
        return polygon.joinToString(" ") { "${it.lng},${it.lat}" }
    }
}
