/*
 * Reads an order video object, keeping only videoUrl and picUrl and skipping other keys, then
 * rewrites the video link through optimizeVideoUrlForCloudinary. Writing is not supported and
 * always throws.
 */
package com.ixbevex.coreimpl.model.data.network.json

import com.ixbevex.core.model.utils.obj
import com.ixbevex.coreentity.entity.order.OrderVideo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class OrderVideoAdapter : JsonAdapter<OrderVideo>() {
    override fun fromJson(reader: JsonReader): OrderVideo? {
        var videoUrl: String? = null
        var picUrl: String? = null
        reader.obj {
            when (nextName()) {
                "videoUrl" -> videoUrl = nextString()
                "picUrl" -> picUrl = nextString()
                else -> skipValue()
            }
        }
        // A missing URL of either kind throws NullPointerException. A video URL without an upload
        // segment or an mp4 file name comes back unchanged.
        val optimizedUrl = optimizeVideoUrlForCloudinary(videoUrl!!)
        return OrderVideo(
            videoUrl = optimizedUrl,
            thumbnailUrl = picUrl!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderVideo?) {
        error("OrderVideoAdapter is only used to deserialize objects")
    }
}
