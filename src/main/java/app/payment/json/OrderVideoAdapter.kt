/*
 * Reads an OrderVideo from an object with "videoUrl" and "picUrl". The video URL is passed through
 * VideoUrlTransformer before use. Writing is unsupported.
 */
package app.payment.json

import app.callbacks4.readObject
import app.order5.OrderVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class OrderVideoAdapter : JsonAdapter<OrderVideo>() {
    private fun writeOrderVideo(writer: JsonWriter, value: OrderVideo?) {
        error("OrderVideoAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): OrderVideo {
        var videoUrl: String? = null
        var picUrl: String? = null
        reader.readObject {
            when (nextName()) {
                "videoUrl" -> videoUrl = nextString()
                "picUrl" -> picUrl = nextString()
                else -> skipValue()
            }
        }
        // Both keys are required: a missing or JSON-null key trips the !! with a
        // NullPointerException; keys in any order are accepted.
        return OrderVideo(
            VideoUrlTransformer.normalizeVideoUrl(videoUrl!!),
            picUrl!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderVideo?) = writeOrderVideo(writer, value)
}
