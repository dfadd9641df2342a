/*
 * Converts Boundaries to and from JSON in which each polygon is a single string of space-separated
 * comma pairs, grouped under "included" and "excluded" arrays. Reading splits each string into
 * Location values. Writing formats each location list back into one such string per polygon.
 */
package app.payment.json

import app.format.Boundaries
import com.ixbevex.coreentity.entity.geo.Location
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class LocationFilterAdapter : JsonAdapter<Boundaries>() {

    private fun parseLocations(polygon: String): List<Location> {
        return polygon.split(" ")
            .map {
                val coordinates = it.split(",")
                // Pieces with fewer than two parts are dropped, such as the piece between two
                // consecutive spaces.
                if (coordinates.size >= 2) {
                    // The second number of a pair is passed first to Location, so "10.5,20.25"
                    // gives Location(20.25, 10.5). formatLocations writes lng before lat. Parts
                    // after the second are ignored, and a non-numeric part throws
                    // NumberFormatException.
                    Location(coordinates[1].toDouble(), coordinates[0].toDouble())
                } else {
                    null
                }
            }
            .filterNotNull()
    }

    private fun readLocationLists(reader: JsonReader): List<List<Location>> {
        val out = mutableListOf<List<Location>>()
        reader.beginArray()
        while (reader.hasNext()) {
            val polygon = reader.nextString()
            out.add(parseLocations(polygon))
        }
        reader.endArray()
        return out
    }

    private fun formatLocations(it: List<Location>): String {
        return it.joinToString(" ") { "${it.lng},${it.lat}" }
    }

    private fun writeLocationStrings(writer: JsonWriter, strings: List<String>) {
        writer.beginArray()
        for (s in strings) {
            writer.value(s)
        }
        writer.endArray()
    }

    override fun fromJson(reader: JsonReader): Boundaries? {
        var included: List<List<Location>>? = null
        var excluded: List<List<Location>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "included" -> included = readLocationLists(reader)
                "excluded" -> excluded = readLocationLists(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()

        // A missing "included" or "excluded" key yields null rather than an exception. An empty
        // array is still accepted.
        return if (included != null && excluded != null) {
            Boundaries(included, excluded)
        } else {
            null
        }
    }

    override fun toJson(writer: JsonWriter, value: Boundaries?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("included")
        // Each inner list becomes one string in the same format that parseLocations reads.
        writeLocationStrings(writer, value.included.map { @Suppress("UNCHECKED_CAST") formatLocations(it as List<Location>) })

        writer.name("excluded")
        writeLocationStrings(writer, value.excluded.map { @Suppress("UNCHECKED_CAST") formatLocations(it as List<Location>) })

        writer.endObject()
    }
}
