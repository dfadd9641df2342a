/*
 * Maps LocationContent to and from JSON shaped as {"point": {"lat": d, "lon": d}, "zoom": d}.
 * fromJson keeps three Ref holders that readPositionFields and the nested readPoint fill field by
 * field, and builds the content only after the whole object is read. writeTo mirrors the same
 * nesting through writePositionFields and writePoint, so its output parses back through fromJson.
 */
package app.chat.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.media.content.LocationContent
import kotlin.jvm.internal.Ref
import app.callbacks4.readObject
import app.callbacks4.writeObject

class MapPositionAdapter : JsonAdapter<LocationContent>() {

    private fun readPoint(
        latitude: Ref.ObjectRef<Double?>,
        longitude: Ref.ObjectRef<Double?>,
        reader: JsonReader
    ) {
        // Unknown keys inside "point" are skipped, and a repeated key keeps its last value.
        when (reader.nextName()) {
            "lat" -> latitude.element = reader.nextDouble()
            "lon" -> longitude.element = reader.nextDouble()
            else -> reader.skipValue()
        }
    }

    private fun readPositionFields(
        point: Ref.ObjectRef<Double?>,
        ponit: Ref.ObjectRef<Double?>,
        zoom: Ref.ObjectRef<Double?>,
        reader: JsonReader
    ) {
        // The first holder receives "lat" and the second "lon" through readPoint, so callers must
        // pass latitude before longitude.
        when (reader.nextName()) {
            "point" -> reader.readObject {
                readPoint(
                    point, ponit, this
                )
            }

            "zoom" -> zoom.element = reader.nextDouble()
            else -> reader.skipValue()
        }
    }

    private fun writePositionFields(content: LocationContent, writer: JsonWriter) = with(writer) {
        writer.name("point").writeObject {
            writePoint(content, this)
        }
        // zoom is read back as a double and narrowed with toFloat in fromJson.
        name("zoom").value(content.zoom)
    }

    private fun writePoint(content: LocationContent, writer: JsonWriter) {
        with(writer) {
            name("lat").value(content.latitude)
            name("lon").value(content.longitude)
        }
    }

    fun writeTo(writer: JsonWriter, content: LocationContent) {
        writer.writeObject {
            with(this) {
                writePositionFields(content, this)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: LocationContent?) {
        writeTo(writer, value!!)
    }

    override fun fromJson(reader: JsonReader): LocationContent {
        val latitude = Ref.ObjectRef<Double?>()
        val longitude = Ref.ObjectRef<Double?>()
        val zoom = Ref.ObjectRef<Double?>()
        reader.readObject {
            readPositionFields(latitude, longitude, zoom, this)
        }
        // If lat, lon or zoom is missing, its holder stays null and the !! throws a
        // NullPointerException rather than a Moshi data exception.
        return LocationContent(
            latitude = latitude.element!!,
            longitude = longitude.element!!,
            zoom = zoom.element!!.toFloat(),
        )
    }

}
