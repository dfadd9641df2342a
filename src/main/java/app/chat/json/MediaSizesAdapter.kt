/*
 * Converts ImageContent to and from JSON with the same layout as the video form minus duration:
 * {"thumbnail": {"size": {"width", "height"}}, "original": {"size": {...}}}. fromJson hands two
 * Size holders to readImages, which enters each branch and builds a Size through readSize; the
 * ImageContent is built from the holders only after the outer object is fully read. writeImages
 * emits the same nesting, keeping its output readable by fromJson.
 */
package app.chat.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import android.util.Size
import app.media.content.ImageContent
import kotlin.jvm.internal.Ref
import app.callbacks4.readObject
import app.callbacks4.writeObject

class MediaSizesAdapter : JsonAdapter<ImageContent>() {

    private fun readSize(
        reader: JsonReader
    ): Size {
        // A Size needs both keys; for {"width": 640} alone, height stays null and the !! below
        // throws. A repeated key keeps its last value.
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

    private fun readImages(
        thumbnailSize: Ref.ObjectRef<Size?>,
        imageSize: Ref.ObjectRef<Size?>,
        reader: JsonReader
    ) {
        // "size" is the only key taken from each branch; "thumbnail" fills the first holder and
        // "original" the second, and anything else is skipped.
        when (reader.nextName()) {
            "thumbnail" -> reader.readObject {
                when (nextName()) {
                    "size" -> thumbnailSize.element = readSize(this)
                    else -> skipValue()
                }
            }

            "original" -> reader.readObject {
                when (nextName()) {
                    "size" -> imageSize.element = readSize(this)
                    else -> skipValue()
                }
            }

            else -> reader.skipValue()
        }
    }

    /**
     * Field order here has no effect on reading, since readImages dispatches by name rather than
     * position.
     */
    private fun writeImages(content: ImageContent, writer: JsonWriter) = with(writer) {
        writer.name("thumbnail").writeObject {
            name("size").writeObject {
                name("width").value(content.thumbnailSize.width)
                name("height").value(content.thumbnailSize.height)
            }
        }
        writer.name("original").writeObject {
            name("size").writeObject {
                name("width").value(content.imageSize.width)
                name("height").value(content.imageSize.height)
            }
        }
    }

    fun writeTo(writer: JsonWriter, content: ImageContent) {
        writer.writeObject {
            writeImages(content, this)
        }
    }

    override fun toJson(writer: JsonWriter, value: ImageContent?) {
        writeTo(writer, value!!)
    }

    override fun fromJson(reader: JsonReader): ImageContent {
        val thumbnailSize = Ref.ObjectRef<Size?>()
        val imageSize = Ref.ObjectRef<Size?>()
        reader.readObject {
            readImages(thumbnailSize, imageSize, this)
        }
        // Both sizes must be present; an absent branch or an absent "size" inside it leaves a
        // holder null and the !! throws.
        return ImageContent(
            thumbnailSize = thumbnailSize.element!!,
            imageSize = imageSize.element!!,
        )
    }
}
