/*
 * Reads and writes PushSounds as a JSON object with one optional key, defaultSound. When the key
 * is present, its string goes to the public constructor. When it is absent, a cached reflective
 * constructor is called with a mask so that the property's declared default is applied. An
 * explicit null for the key throws rather than falling back to the default.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class PushSoundsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushSounds>() {
    private val options: JsonReader.Options = JsonReader.Options.of("defaultSound")

    private val defaultSoundAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "defaultSound")

    @Volatile
    private var constructor: Constructor<PushSounds>? = null

    override fun fromJson(reader: JsonReader): PushSounds {
        var defaultSound: String? = null
        // Bit 0x1 stays set until defaultSound is read. For {}, mask0 stays -1, which differs from
        // 0x1.inv(), so the reflective branch runs and the default is used.
        // {"defaultSound":"chime"} clears the bit and takes the direct branch.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    defaultSound = defaultSoundAdapter.fromJson(reader)
                    if (defaultSound == null) {
                        throw unexpectedNull(
                            "defaultSound",
                            "defaultSound",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0x000001.inv()) {
            PushSounds(
                defaultSound = defaultSound as String,
            )
        } else {
            // The constructor is looked up once and kept in the volatile field. The mask argument
            // marks which parameters take defaults, and the trailing null fills the marker slot.
            val localConstructor = this.constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = localConstructor
                ?: PushSounds::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructor = it }
            constructor.newInstance(
                defaultSound,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PushSounds?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("defaultSound")
        defaultSoundAdapter.toJson(writer, value.defaultSound)
        writer.endObject()
    }

    /**
     * Capacity 32 is the length of GeneratedJsonAdapter(PushSounds).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PushSounds").append(')')
    }
}
