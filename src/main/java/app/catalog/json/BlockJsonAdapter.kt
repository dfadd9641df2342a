/*
 * Deserializes a catalog block whose concrete type is chosen by a kind value.
 * ObjectJsonParser.parseKindField supplies that value, which selects one of five Moshi adapters,
 * and the same reader is then passed to the chosen adapter. Unknown kinds are skipped and yield
 * null, and writing is not supported.
 */
package app.catalog.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.catalog.model.CatalogItemLabel
import app.di.ObjectJsonParser
import com.ixbevex.coreentity.entity.catalog.C3CustomBlock
import com.ixbevex.coreentity.entity.catalog.C3GridBlock
import com.ixbevex.coreentity.entity.catalog.C3PlaceholderBlock
import com.ixbevex.coreentity.entity.catalog.C3ScrollBlock
import com.ixbevex.coreentity.entity.catalog.C3TitleBlock

/**
 * A custom adapter for [CatalogItemLabel].
 */
class BlockJsonAdapter(moshi: Moshi) : JsonAdapter<CatalogItemLabel>() {

    /**
     * These delegates are resolved once at construction and reused for every fromJson call; each
     * maps to exactly one kind string below.
     */
    private val scrollAdapter = moshi.adapter(C3ScrollBlock::class.java)
    private val gridAdapter = moshi.adapter(C3GridBlock::class.java)
    private val customAdapter = moshi.adapter(C3CustomBlock::class.java)
    private val titleAdapter = moshi.adapter(C3TitleBlock::class.java)
    private val placeholderAdapter = moshi.adapter(C3PlaceholderBlock::class.java)

    /**
     * A null writer throws NullPointerException here; otherwise the call always ends in
     * writeBlock's IllegalStateException.
     */
    override fun toJson(writer: JsonWriter?, value: CatalogItemLabel?) {
        writeBlock(writer!!, value)
    }

    override fun fromJson(reader: JsonReader): CatalogItemLabel? {

        when (ObjectJsonParser.parseKindField(reader)) {
            "SCROLL" -> return scrollAdapter.fromJson(reader)
            "GRID" -> return gridAdapter.fromJson(reader)
            "CUSTOM" -> return customAdapter.fromJson(reader)
            "TITLE" -> return titleAdapter.fromJson(reader)
            "PLACEHOLDER" -> return placeholderAdapter.fromJson(reader)
        }

        // Reached for any unlisted or null kind; skipValue consumes the next value so parsing can
        // continue after it.
        reader.skipValue()
        return null
    }

    private fun writeBlock(writer: JsonWriter, block: CatalogItemLabel?) {
        throw IllegalStateException("C3BlockAdapter is only used to deserialize objects")
    }
}
