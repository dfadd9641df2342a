/*
 * Converts between the LocationContent entity and a JSON object that holds a nested "point" object
 * with "lat" and "lon" plus a top-level "zoom" number. Reading collects the three numbers as their
 * keys appear and skips any other key, then builds the entity; writing emits the same shape.
 */
package com.ixbevex.chat.domain.adapter

import com.ixbevex.chat.domain.entity.content.LocationContent
import com.ixbevex.chat.domain.util.obj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class LocationContentJsonAdapter : JsonAdapter<LocationContent>() {

    override fun fromJson(reader: JsonReader): LocationContent? {
        var latitude: Double? = null
        var longitude: Double? = null
        var zoom: Double? = null

        reader.obj {
            when (nextName()) {
                "point" -> obj {
                    when (nextName()) {
                        "lat" -> latitude = nextDouble()
                        "lon" -> longitude = nextDouble()
                        else -> skipValue()
                    }
                }
                "zoom" -> zoom = nextDouble()
                else -> skipValue()
            }
        }

        // All three values are required, so a missing "lat", "lon" or "zoom" makes the !! throw a
        // NullPointerException; zoom is read as a double and narrowed with toFloat.
        return LocationContent(
            latitude = latitude!!,
            longitude = longitude!!,
            zoom = zoom!!.toFloat()
        )
    }

    override fun toJson(writer: JsonWriter, value: LocationContent?) {
        value!!
        writer.obj {
            name("point").obj {
                name("lat").value(value.latitude)
                name("lon").value(value.longitude)
            }
            name("zoom").value(value.zoom)
        }
    }
}
