package com.ixbevex.coreentity.entity.catalog

import app.catalog.model.CatalogItemAnalytics
import app.ui.style2.C3Background
import app.ui.style2.Id
import app.ui.style2.ItemHeight

import com.ixbevex.coreentity.utils.NullSafeList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Reads and writes C3CustomBlock; firstItemHeight, items and widthRatios must be present and
 * non-null, and id falls back to Id() when absent.
 */
class C3CustomBlockJsonAdapter(moshi: Moshi) : JsonAdapter<C3CustomBlock>(){

    /**
     * Index order here is what selectName returns, so the when branches in fromJson must follow
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        *arrayOf("id", "background", "markerId", "firstItemHeight", "items", "staysOnTop", "alwaysStaysOnTop", "widthRatios")
    )

    private val idAdapter: JsonAdapter<Id> = moshi.adapter(
        Id::class.java,
        emptySet(),
        "id"
    )

    private val backgroundAdapter: JsonAdapter<C3Background?> = moshi.adapter(
        C3Background::class.java,
        emptySet(),
        "background"
    )

    private val markerIdAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "markerId"
    )

    private val firstItemHeightAdapter: JsonAdapter<ItemHeight> = moshi.adapter(
        ItemHeight::class.java,
        emptySet(),
        "firstItemHeight"
    )

    /**
     * Carries the NullSafeList qualifier, so the list adapter that Moshi resolves for items is the
     * one registered for that annotation.
     */
    private val itemsAdapter: JsonAdapter<List<CatalogItemAnalytics>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CatalogItemAnalytics::class.java),
        setOf(NullSafeList()),
        "items"
    )

    /**
     * Shared by "staysOnTop" and "alwaysStaysOnTop"; both fields are nullable Booleans.
     */
    private val staysOnTopAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "staysOnTop"
    )

    private val widthRatiosAdapter: JsonAdapter<List<Double>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(),
        "widthRatios"
    )

    @Volatile
    private var cachedConstructor: Constructor<C3CustomBlock>? = null

    override fun toString(): String {
        val stringBuilder = StringBuilder(35)
        stringBuilder.append("GeneratedJsonAdapter(").append("C3CustomBlock").append(')')
        return stringBuilder.toString()
    }

    override fun toJson(writer: JsonWriter, value: C3CustomBlock?) = writeCustomBlock(writer, value)

    /**
     * Later duplicate keys overwrite earlier ones; unknown keys are skipped together with their
     * values.
     */
    override fun fromJson(reader: JsonReader): C3CustomBlock {
        reader.beginObject()

        // Bit 0 stays set until "id" is read; -2 means no default is needed
        var argCount = -1
        var argId: Id? = null
        var argBackground: C3Background? = null
        var argMarkerId: String? = null
        var argFirstItemHeight: ItemHeight? = null
        var argItems: List<CatalogItemAnalytics>? = null
        var argStaysOnTop: Boolean? = null
        var argAlwaysStayOnTop: Boolean? = null
        var argWidthRatios: List<Double>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    argId = idAdapter.fromJson(reader)
                    if (argId == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clears bit 0, so -1 becomes -2; only id has a default, so -2 means no
                    // default is needed.
                    argCount = argCount and 1.inv()
                    continue
                }
                1 -> {
                    argBackground = backgroundAdapter.fromJson(reader)
                    continue
                }
                2 -> {
                    argMarkerId = markerIdAdapter.fromJson(reader)
                    continue
                }
                3 -> {
                    argFirstItemHeight = firstItemHeightAdapter.fromJson(reader)
                    if (argFirstItemHeight == null) {
                        throw Util.unexpectedNull("firstItemHeight", "firstItemHeight", reader)
                    }
                }
                4 -> {
                    argItems = itemsAdapter.fromJson(reader)
                    if (argItems == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
                5 -> {
                    argStaysOnTop = staysOnTopAdapter.fromJson(reader)
                }
                6 -> {
                    // alwaysStaysOnTop is read through the same adapter as staysOnTop.
                    argAlwaysStayOnTop = staysOnTopAdapter.fromJson(reader)
                }
                7 -> {
                    argWidthRatios = widthRatiosAdapter.fromJson(reader)
                    if (argWidthRatios == null) {
                        throw Util.unexpectedNull("widthRatios", "widthRatios", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Required fields are checked after endObject, so a missing field is reported only once
        // the whole object has been read.
        if (argCount == -2) {
            if (argFirstItemHeight == null) {
                throw Util.missingProperty("firstItemHeight", "firstItemHeight", reader)
            }
            if (argItems == null) {
                throw Util.missingProperty("items", "items", reader)
            }
            if (argWidthRatios == null) {
                throw Util.missingProperty("widthRatios", "widthRatios", reader)
            }

            @Suppress("UNCHECKED_CAST")
            return C3CustomBlock(
                argId as Id,
                argBackground,
                argMarkerId,
                argFirstItemHeight,
                argItems,
                argStaysOnTop,
                argAlwaysStayOnTop,
                argWidthRatios
            )
        } else {
            // "id" was absent, so the synthetic constructor receives mask -1, whose bit 0 makes it
            // substitute Id().
            var ctor = cachedConstructor
            if (ctor == null) {
                // Parameter list of the synthetic constructor: the eight properties in declaration
                // order, then the Int mask, then the marker; the List types are erased here.
                val btx = arrayOf<Class<*>?>(
                    Id::class.java,
                    C3Background::class.java,
                    String::class.java,
                    ItemHeight::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                ctor = C3CustomBlock::class.java.getDeclaredConstructor(*btx).also { cachedConstructor = it }
            }
            // The elvis throws run before the call, so a missing required field fails even on this
            // path.
            return ctor.newInstance(
                argId,
                argBackground,
                argMarkerId,
                argFirstItemHeight
                    ?: throw Util.missingProperty("firstItemHeight", "firstItemHeight", reader),
                argItems
                    ?: throw Util.missingProperty("items", "items", reader),
                argStaysOnTop,
                argAlwaysStayOnTop,
                argWidthRatios
                    ?: throw Util.missingProperty("widthRatios", "widthRatios", reader),
                argCount,
                null
            )
        }
    }

    /**
     * Writes every key, including nulls as the writer's null policy dictates; a null block is
     * rejected.
     */
    fun writeCustomBlock(writer: JsonWriter, block: C3CustomBlock?) {
        if (block == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, block.id)
        writer.name("background")
        backgroundAdapter.toJson(writer, block.background)
        writer.name("markerId")
        markerIdAdapter.toJson(writer, block.markerId)
        writer.name("firstItemHeight")
        firstItemHeightAdapter.toJson(writer, block.firstItemHeight)
        writer.name("items")
        itemsAdapter.toJson(writer, block.items)
        writer.name("staysOnTop")
        staysOnTopAdapter.toJson(writer, block.staysOnTop)
        writer.name("alwaysStaysOnTop")
        staysOnTopAdapter.toJson(writer, block.alwaysStaysOnTop)
        writer.name("widthRatios")
        widthRatiosAdapter.toJson(writer, block.widthRatios)
        writer.endObject()
    }
}
