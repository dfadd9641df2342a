/*
 * Converts C3Category objects to and from JSON objects with the keys id, action, title and number,
 * using one adapter per value that Moshi resolves once in the constructor. Reading collects the
 * four values into locals and rejects an explicit null for id or title. If id was present, it then
 * calls the constructor directly. If id was absent, it calls Kotlin's defaults constructor through
 * reflection with a bitmask, so the class fills in id itself. That constructor is looked up on
 * first need and cached for later reads, and writing emits all four keys in a fixed order.
 */
package com.ixbevex.coreentity.entity.catalog.revamp

import com.ixbevex.coreentity.entity.catalog.revamp.action.C3Action
import com.ixbevex.coreentity.entity.catalog.revamp.attribute.C3Id
import com.ixbevex.coreentity.entity.catalog.revamp.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class C3CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<C3Category>(){

    /**
     * Order matters: selectName returns the index of the matched key in this list, so cases 0 to 3
     * in fromJson must line up with id, action, title and number, and unlisted keys come back as
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf("id", "action", "title", "number")
    )

    private val idAdapter: JsonAdapter<C3Id> = moshi.adapter(
        C3Id::class.java,
        emptySet(),
        "id"
    )

    private val actionAdapter: JsonAdapter<C3Action?> = moshi.adapter(
        C3Action::class.java,
        emptySet(),
        "action"
    )

    private val titleAttributesAdapter: JsonAdapter<C3TextAttributes> = moshi.adapter(
        C3TextAttributes::class.java,
        emptySet(),
        "titleAttributes"
    )

    private val numberAttributesAdapter: JsonAdapter<C3TextAttributes?> = moshi.adapter(
        C3TextAttributes::class.java,
        emptySet(),
        "numberAttributes"
    )

    /**
     * Volatile, so a constructor cached by one thread is seen by others; if two threads race, both
     * look it up and store an equal constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<C3Category>? = null

    override fun toString(): String {
        // 32 is exactly the length of GeneratedJsonAdapter(C3Category): 21 + 10 + 1 characters.
        val stringBuilder = StringBuilder(32)
        stringBuilder.append("GeneratedJsonAdapter(").append("C3Category").append(')')
        return stringBuilder.toString()
    }

    override fun toJson(writer: JsonWriter, value: C3Category?) = writeCategory(writer, value)

    override fun fromJson(reader: JsonReader): C3Category {
        reader.beginObject()

        // Bit 0 stays set until "id" is read; -2 means no default is needed
        var argCount = -1
        var argId: C3Id? = null
        var argAction: C3Action? = null
        var argTitleAttributes: C3TextAttributes? = null
        var argNumberAttributes: C3TextAttributes? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // Only an explicit null is rejected here; a missing id is handled after the
                    // loop by the default path, and a repeated id keeps the last value.
                    argId = idAdapter.fromJson(reader)
                    if (argId == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clearing bit 0 takes the mask from -1 to -2, which marks id as supplied.
                    argCount = argCount and 1.inv()
                    continue
                }
                1 -> {
                    // action may be null or absent, and stays null either way.
                    argAction = actionAdapter.fromJson(reader)
                    continue
                }
                2 -> {
                    argTitleAttributes = titleAttributesAdapter.fromJson(reader)
                    if (argTitleAttributes == null) {
                        throw Util.unexpectedNull("titleAttributes", "title", reader)
                    }
                }
                3 -> {
                    argNumberAttributes = numberAttributesAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -2 is reached only after a non-null id was stored, so the cast on argId holds and the
        // ordinary constructor can be called.
        if (argCount == -2) {
            if (argTitleAttributes == null) {
                throw Util.missingProperty("titleAttributes", "title", reader)
            }

            @Suppress("UNCHECKED_CAST")
            return C3Category(
                argId as C3Id,
                argAction,
                argTitleAttributes,
                argNumberAttributes
            )
        } else {
            // With id absent the mask is still -1, and its set bit 0 tells the defaults
            // constructor to compute id itself; the parameter list must match the four properties
            // plus the int mask and marker, or getDeclaredConstructor throws
            // NoSuchMethodException.
            var ctor = cachedConstructor
            if (ctor == null) {
                val btx = arrayOf<Class<*>?>(
                    C3Id::class.java,
                C3Action::class.java,
                C3TextAttributes::class.java,
                C3TextAttributes::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                ctor = C3Category::class.java.getDeclaredConstructor(*btx).also { cachedConstructor = it }
            }
            return ctor.newInstance(
                argId,
                argAction,
                argTitleAttributes
                    ?: throw Util.missingProperty("titleAttributes", "title", reader),
                argNumberAttributes,
                argCount,
                null
            )
        }
    }

    fun writeCategory(writer: JsonWriter, category: C3Category?) {
        // Null values are rejected; callers that need null wrap this adapter with nullSafe(), as
        // the message says.
        if (category == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, category.id)
        writer.name("action")
        actionAdapter.toJson(writer, category.action)
        // titleAttributes is written under the key title, which is the key fromJson reads it from.
        writer.name("title")
        titleAttributesAdapter.toJson(writer, category.titleAttributes)
        writer.name("number")
        numberAttributesAdapter.toJson(writer, category.numberAttributes)
        writer.endObject()
    }

}
