/*
 * Converts PageableList to and from JSON through Moshi. It hands the list to an adapter built for
 * List<T> and the count to an Int adapter. The constructor resolves both of these from the single
 * type argument. fromJson accepts the fields in any order, skips unknown names, and builds the
 * result only after the object closes. toJson passes the work to writeList, which always writes
 * content before total.
 */
package com.ixbevex.coreimpl.model.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Type

class PageableListJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<PageableList<T>>() {
    /**
     * The order of the options sets the indexes: selectName returns 0 for content and 1 for total,
     * which must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "total")

    private val contentAdapter: JsonAdapter<List<T>>

    private val totalAdapter: JsonAdapter<Int>

    init {
        // Exactly one type is expected, the element type for T. For example, PageableList<String>
        // passes [String], which yields a List<String> content adapter. An empty or longer array
        // throws IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"}

        contentAdapter =
            moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "content")
        totalAdapter = moshi.adapter(Int::class.java, emptySet(), "total")
    }

    override fun toJson(writer: JsonWriter, value: PageableList<T>?) {
        writeList(writer, value)
    }

    override fun fromJson(reader: JsonReader): PageableList<T> {
        var content: List<T>? = null
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for content throws here instead of being stored.
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
                1 -> {
                    // An explicit JSON null for total throws in the same way.
                    total = totalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared leaves its local null, so building the object throws
        // missingProperty. If a key repeats, the later value wins.
        return PageableList<T>(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    fun writeList(writer: JsonWriter, value_: PageableList<T>?) {
        // Null values are rejected here, so callers must wrap this adapter with nullSafe to write
        // them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("total")
        totalAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PageableList").append(')')
    }
}
