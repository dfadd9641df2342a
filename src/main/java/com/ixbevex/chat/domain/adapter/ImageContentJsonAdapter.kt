/*
 * Reads and writes ImageContent as nested JSON of the form
 * {"thumbnail":{"size":{"width":W,"height":H}},"original":{"size":{...}}}. fromJson walks the
 * objects by key and skips unknown keys, and getSize decodes each size object; toJson writes the
 * same nesting, so the two round-trip.
 */
package com.ixbevex.chat.domain.adapter

import android.util.Size
import com.ixbevex.chat.domain.entity.content.ImageContent
import com.ixbevex.chat.domain.util.obj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ImageContentJsonAdapter : JsonAdapter<ImageContent>(){
    override fun fromJson(reader: JsonReader): ImageContent {

        // Both sizes must be set by the end; a missing one makes the !! below throw
        // NullPointerException, which MessageConverter turns into an unknown message for inline
        // bodies or into null content for file bodies.
        var tSize: Size? = null
        var oSize: Size? = null
        reader.obj {
            when(nextName()) {
                "thumbnail" -> reader.obj {
                    when(nextName()) {
                        "size" -> tSize = getSize(reader)
                        else -> skipValue()
                    }
                }
                "original" -> reader.obj {
                    when(nextName()) {
                        "size" -> oSize = getSize(reader)
                        else -> skipValue()
                    }
                }
                else -> skipValue()
            }
        }
        return ImageContent(thumbnailSize = tSize!!, imageSize = oSize!!)
    }

    /**
     * For example {"width":640,"height":480} gives Size(640, 480); key order does not matter, but
     * a missing key throws at the !!.
     */
    private fun getSize (reader: JsonReader): Size {
        var width: Int? = null
        var height: Int? = null
        reader.obj {
            when(nextName()) {
                "width" -> width = nextInt()
                "height" -> height = nextInt()
                else -> skipValue()
            }
        }
        return Size(width!!, height!!)
    }

    override fun toJson(writer: JsonWriter, value: ImageContent?) {
        // A null value throws here rather than being written as JSON null.
        val image = value!!
        writer.obj {
            name("thumbnail")
            obj {
                name("size")
                obj {
                    name("width").value(image.thumbnailSize.width)
                    name("height").value(image.thumbnailSize.height)
                }
            }
            name("original")
            obj {
                name("size")
                obj {
                    name("width").value(image.imageSize.width)
                    name("height").value(image.imageSize.height)
                }
            }
        }
    }
}
