/*
 * Reads and writes the title component as a JSON object with keys kind and link, handing each
 * value to an adapter Moshi resolves for its type. Reading walks the object key by key, so input
 * order does not matter and either key may be missing, leaving that field null. Writing always
 * emits kind then link.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.ui.promo.BlockAction
import app.ui.promo.C3TitleLink

public class C3TitleComponentJsonAdapter(moshi: Moshi) :
    JsonAdapter<C3TitleComponent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("kind", "link")

    private val kindAdapter: JsonAdapter<BlockAction?> =
        moshi.adapter(BlockAction::class.java, emptySet(), "kind")

    private val linkAdapter: JsonAdapter<C3TitleLink?> =
        moshi.adapter(C3TitleLink::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): C3TitleComponent {
        var kind: BlockAction? = null
        var link: C3TitleLink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each match just reassigns the
            // local.
            when (reader.selectName(options)) {
                0 -> kind = kindAdapter.fromJson(reader)
                1 -> link = linkAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return C3TitleComponent(kind, link)
    }

    override fun toJson(writer: JsonWriter, value_: C3TitleComponent?) {
        // Only a null component is rejected here; null kind or link fields are passed on to their
        // adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        kindAdapter.toJson(writer, value_.kind)
        writer.name("link")
        linkAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(C3TitleComponent)"
}
