/*
 * Converts VideoContent to and from JSON with Moshi, placing the thumbnail size under "thumbnail"
 * and the video size and duration under "original". fromJson collects fields into local variables
 * while reading and builds the object at the end. toJson writes the same shape, and getSize and
 * the local sizeJson handle the shared width/height object.
 */
package com.ixbevex.chat.domain.adapter

import android.util.Size
import com.ixbevex.chat.domain.entity.content.VideoContent
import com.ixbevex.chat.domain.util.obj
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class VideoContentJsonAdapter : JsonAdapter<VideoContent>() {
    override fun fromJson(reader: JsonReader): VideoContent {
        var thumbnailSize: Size? = null
        var videoSize: Size? = null
        // Duration stays 0.0 when "original" has no "duration" field.
        var duration = 0.0

        reader.obj {
            when (nextName()) {
                "thumbnail" -> obj {
                    // Only "size" is read from the thumbnail object, and any other field's value
                    // is consumed by skipValue.
                    if (nextName() == "size")
                        thumbnailSize = getSize(this)
                    else
                        skipValue()
                }
                "original" -> obj {
                    when (nextName()) {
                        "size" -> videoSize = getSize(this)
                        "duration" -> duration = nextDouble()
                        else -> skipValue()
                    }
                }
                else -> skipValue()
            }
        }

        // A missing thumbnail or original size throws a NullPointerException here, because neither
        // has a default.
        return VideoContent(thumbnailSize!!, videoSize!!, duration)
    }

    override fun toJson(writer: JsonWriter, value: VideoContent?) {
        // Null is not accepted: passing null throws before anything is written.
        val videoContent = value!!

        fun sizeJson(size: Size) {
            writer.obj {
                name("width").value(size.width)
                name("height").value(size.height)
            }
        }

        writer.obj {
            name("thumbnail")
            obj {
                name("size")
                // Example: a 320x180 thumbnail is written as "thumbnail": {"size": {"width": 320,
                // "height": 180}}.
                sizeJson(videoContent.thumbnailSize)
            }

            name("original")
            obj {
                name("size")
                sizeJson(videoContent.videoSize)

                name("duration").value(videoContent.duration)
            }
        }
    }

    /**
     * Reads one object with "width" and "height" and skips any other field. A missing width or
     * height throws at the return.
     */
    fun getSize(reader: JsonReader): Size {
        var width: Int? = null
        var height: Int? = null
        reader.obj {
            when (nextName()) {
                "width" -> width = nextInt()
                "height" -> height = nextInt()
                else -> skipValue()
            }
        }
        return Size(width!!, height!!)
    }
}
