/*
 * Reads a title link object, holding an action and text attributes, into C3TitleLink. Unlike the
 * button adapter, it sets the context tag on the main reader itself. The action adapter therefore
 * decodes the action field straight from that reader and finds the tag there.
 */
package app.json.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.action3.UiAction
import com.ixbevex.core.model.utils.obj
import app.di.ContextTag
import app.di.ObjectJsonParser
import app.ui.promo.C3TitleLink
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes

class C3TitleLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<C3TitleLink>() {

    private val actionAdapter: JsonAdapter<UiAction> = moshi.adapter(UiAction::class.java)
    private val textAttributesAdapter: JsonAdapter<C3TextAttributes> = moshi.adapter(C3TextAttributes::class.java)

    override fun fromJson(reader: JsonReader): C3TitleLink? {
        var actionRef: UiAction? = null
        var textRef: C3TextAttributes? = null

        // The context object is parsed from a peeked copy, so the main reader still starts at the
        // beginning of the object.
        val contextObject = ObjectJsonParser.parseContextObject(reader.peekJson())
        val tag = contextObject ?: ContextTag.NoContextTag
        reader.setTag(ContextTag::class.java, tag)

        reader.obj {
            when (nextName()) {
                "action" -> actionRef = actionAdapter.fromJson(reader)
                "text" -> textRef = textAttributesAdapter.fromJson(reader)
                else -> reader.skipValue()
            }
        }

        // Both fields are required. A missing action or text, or an action that decodes to null,
        // throws NullPointerException.
        return C3TitleLink(
            action = actionRef!!,
            text = textRef!!
        )
    }

    override fun toJson(writer: JsonWriter, value: C3TitleLink?) {
        error("C3TitleLinkJsonAdapter is only used to deserialize objects")
    }
}
