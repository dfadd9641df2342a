/*
 * Deserializes a LiveActivityStatus by scanning the object's keys once and collecting four fields.
 * "stateTitle" and "text" are required, while "progress" and "rating" may be absent. Writing
 * throws JsonDataException.
 */
package app.payment.json

import app.callbacks4.readObject
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityProgress
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import notification.LiveActivityCourier

class LiveActivityStatusAdapter(moshi: Moshi) : JsonAdapter<LiveActivityStatus>() {
    private val progressAdapter = moshi.adapter(LiveActivityProgress::class.java)
    /**
     * Fails with JsonDataException rather than IllegalStateException, unlike the other read-only
     * adapters here.
     */
    private fun writeLiveActivityStatus(writer: JsonWriter, value: LiveActivityStatus?) {
        throw JsonDataException("LiveActivityStatusAdapter is only used to deserialize objects.")
    }

    override fun fromJson(jsonReader: JsonReader): LiveActivityStatus {
        var stateTitle: String? = null
        var progress: LiveActivityProgress? = null
        // Holds the LiveActivityCourier singleton as a flag: it is set only when the key is
        // present and stays null otherwise.
        var rating: LiveActivityCourier? = null
        var text: String? = null
        // The lambda receiver and jsonReader refer to the same stream; values are read from
        // jsonReader after the name.
        jsonReader.readObject {
            when (nextName()) {
                "stateTitle" -> stateTitle = jsonReader.nextString()
                "text" -> text = jsonReader.nextString()
                "rating" -> {
                    // The "rating" value is never inspected, so any value, JSON null included,
                    // marks rating as present.
                    rating = LiveActivityCourier
                    jsonReader.skipValue()
                }

                "progress" -> {
                    // Delegates to Moshi's LiveActivityProgress adapter, which consumes the whole
                    // nested value.
                    progress = progressAdapter.fromJson(jsonReader)
                }

                else -> jsonReader.skipValue()
            }
        }
        // Required fields are checked only after the full object is read, so a missing one fails
        // with the named field, while unknown keys never cause failure.
        return LiveActivityStatus(
            stateTitle = stateTitle ?: throw JsonDataException("stateTitle is null"),
            text = text ?: throw JsonDataException("text is null"),
            progress = progress,
            rating = rating,
        )
    }

    override fun toJson(writer: JsonWriter, value: LiveActivityStatus?) =
        writeLiveActivityStatus(writer, value)
}
