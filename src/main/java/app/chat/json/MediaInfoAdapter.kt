/*
 * Converts VideoContent to and from JSON shaped as {"thumbnail": {"size": {"width", "height"}},
 * "original": {"size": {...}, "duration": d}}. fromJson passes holder objects to readMedia, which
 * descends into each branch and uses readSize to turn a width/height object into an
 * android.util.Size; the holders are read only after the outer object ends. writeMedia writes the
 * same nesting back, so output of toJson can be parsed by fromJson.
 */
package app.chat.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import android.util.Size
import app.media.content.VideoContent
import kotlin.jvm.internal.Ref
import app.callbacks4.readObject
import app.callbacks4.writeObject

class MediaInfoAdapter : JsonAdapter<VideoContent>() {

    private fun readSize(
        reader: JsonReader
    ): Size {
        // Both dimensions are required: for {"width": 640} alone, height stays null and the !!
        // below throws, while a duplicate key keeps its last value.
        var width: Int? = null
        var height: Int? = null
        reader.readObject {
            when (nextName()) {
                "width" -> width = nextInt()
                "height" -> height = nextInt()
                else -> skipValue()
            }
        }
        return Size(width!!, height!!)
    }

    private fun readMedia(
        thumbnailSize: Ref.ObjectRef<Size?>,
        videoSize: Ref.ObjectRef<Size?>,
        duration: Ref.DoubleRef,
        reader: JsonReader
    ) {
        // Only "size" is taken from "thumbnail", while "original" also carries "duration"; any
        // other key at either level is skipped.
        when (reader.nextName()) {
            "thumbnail" -> reader.readObject {
                when (nextName()) {
                    "size" -> thumbnailSize.element = readSize(this)
                    else -> skipValue()
                }
            }

            "original" -> reader.readObject {
                when (nextName()) {
                    "size" -> videoSize.element = readSize(this)
                    "duration" -> duration.element = nextDouble()
                    else -> skipValue()
                }
            }

            else -> reader.skipValue()
        }
    }

    private fun writeMedia(content: VideoContent, writer: JsonWriter) = with(writer) {
        writer.name("thumbnail").writeObject {
            name("size").writeObject {
                name("width").value(content.thumbnailSize.width)
                name("height").value(content.thumbnailSize.height)
            }
        }
        writer.name("original").writeObject {
            name("size").writeObject {
                name("width").value(content.videoSize.width)
                name("height").value(content.videoSize.height)
            }
            name("duration").value(content.duration)
        }
    }

    fun writeTo(writer: JsonWriter, content: VideoContent) {
        writer.writeObject {
            writeMedia(content, this)
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoContent?) {
        writeTo(writer, value!!)
    }

    override fun fromJson(reader: JsonReader): VideoContent {
        val thumbnailSize = Ref.ObjectRef<Size?>()
        val videoSize = Ref.ObjectRef<Size?>()
        // Unlike the two sizes, duration has no null state: DoubleRef starts at 0.0, so JSON
        // without "original.duration" yields a duration of 0.0 instead of an error.
        val duration = Ref.DoubleRef()
        reader.readObject {
            readMedia(thumbnailSize, videoSize, duration, this)
        }
        // A missing "size" under either branch leaves its holder null and makes the !! throw a
        // NullPointerException.
        return VideoContent(
            thumbnailSize = thumbnailSize.element!!,
            videoSize = videoSize.element!!,
            duration = duration.element,
        )
    }
}
