/*
 * Reads and writes Section objects as JSON for Moshi, passing each field to a sub-adapter that is
 * built once and reused. fromJson collects fields by key into nullable locals and uses a bit mask
 * to record whether the defaulted displayStyle key was seen. After the object closes, it uses
 * either the plain constructor or Kotlin's synthetic defaults constructor, which it finds by
 * reflection and caches. Missing required keys and explicit nulls both end in exceptions.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.catalog.model.Orientation
import app.catalog.model.PromoType
import java.lang.reflect.Constructor

class SectionJsonAdapter(moshi: Moshi) : JsonAdapter<Section>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "categories",
            "titleColor",
            "columnsCount",
            "displayStyle",
            "direction",
        )

    /**
     * One String adapter serves both name and titleColor: fields 0 and 2 in fromJson, and both
     * writes in toJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi supplies a List adapter that
     * reads each element as a Category.
     */
    private val categoriesAdapter: JsonAdapter<List<Category>> =
        moshi.adapter<List<Category>>(
            Types.newParameterizedType(List::class.java, Category::class.java),
            emptySet(),
            "categories",
        )

    private val columnsCountAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "columnsCount")

    private val displayStyleAdapter: JsonAdapter<PromoType> =
        moshi.adapter<PromoType>(PromoType::class.java, emptySet(), "displayStyle")

    private val directionAdapter: JsonAdapter<Orientation> =
        moshi.adapter<Orientation>(Orientation::class.java, emptySet(), "direction")

    @Volatile
    private var constructor: Constructor<Section>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Section)"
    }

    override fun fromJson(reader: JsonReader): Section {
        var name: String? = null
        var categories: List<Category>? = null
        var titleColor: String? = null
        var columnsCount: Int? = null
        var displayStyle: PromoType? = null
        var direction: Orientation? = null
        reader.beginObject()
        // Bit i stands for constructor parameter i. Starting at -1 (all bits set) marks every
        // parameter as defaulted, and only bit 4, displayStyle's position, is ever cleared below.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )

                1 -> categories =
                    this.categoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "categories",
                        "categories",
                        reader
                    )

                2 -> titleColor =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "titleColor",
                        "titleColor",
                        reader
                    )

                3 -> columnsCount =
                    this.columnsCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "columnsCount",
                        "columnsCount",
                        reader
                    )

                4 -> {
                    displayStyle =
                        this.displayStyleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "displayStyle",
                            "displayStyle",
                            reader
                        )
                    // 0xffffffef is -1 with bit 4 (value 16) cleared, so -1 and 0xffffffef yields
                    // 0xffffffef, which marks displayStyle as supplied.
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> direction =
                    this.directionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "direction",
                        "direction",
                        reader
                    )

                -1 -> {
                    // Keys not in options are matched exactly, so even a key differing only in
                    // case is skipped together with its whole value, nested content included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were present: use the primary constructor
        return if (mask0 == 0xffffffef.toInt()) {
            // This branch is reached only after key 4 was read and passed its null check, so the
            // cast has a value. Required fields are checked only here, after the whole object was
            // consumed.
            Section(
                name ?: throw Util.missingProperty("name", "name", reader),
                categories ?: throw Util.missingProperty("categories", "categories", reader),
                titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
                columnsCount ?: throw Util.missingProperty(
                    "columnsCount",
                    "columnsCount",
                    reader
                ),
                displayStyle as PromoType,
                direction ?: throw Util.missingProperty("direction", "direction", reader)
            )
        } else {
            // The signature is the six parameter types plus an int mask and Kotlin's
            // default-constructor marker. It is looked up on first need and stored in constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructor ?: Section::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                PromoType::class.java,
                Orientation::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructor = it }
            // Here mask0 is still -1, so bit 4 is set and the constructor substitutes
            // PromoType.REGULAR for the null displayStyle. The trailing null fills the marker
            // slot.
            localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                categories ?: throw Util.missingProperty("categories", "categories", reader),
                titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
                columnsCount ?: throw Util.missingProperty("columnsCount", "columnsCount", reader),
                displayStyle,
                direction ?: throw Util.missingProperty("direction", "direction", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Passing null throws instead of writing JSON null; callers that need null wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Section?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("categories")
        this.categoriesAdapter.toJson(writer, value_.categories)
        writer.name("titleColor")
        this.stringAdapter.toJson(writer, value_.titleColor)
        writer.name("columnsCount")
        this.columnsCountAdapter.toJson(writer, value_.columnsCount)
        writer.name("displayStyle")
        this.displayStyleAdapter.toJson(writer, value_.displayStyle)
        writer.name("direction")
        this.directionAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }
}
