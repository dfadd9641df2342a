/*
 * Reads a promo label object by decoding its background and text through the adapters Moshi
 * supplies for C3Background and C3TextAttributes. Parsing is one-way because writing throws.
 */
package app.json.catalog

import app.callbacks4.readObject
import com.ixbevex.coreentity.entity.catalog.content.C3PromoLabel
import app.ui.style2.C3Background
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads a promo label from its background and text fields; both are required.
 */
class C3PromoLabelAdapter(moshi: Moshi) : JsonAdapter<C3PromoLabel>() {

    private val backgroundAdapter = moshi.adapter(C3Background::class.java)
    private val textAdapter = moshi.adapter(C3TextAttributes::class.java)

    override fun toJson(writer: JsonWriter, value: C3PromoLabel?) {
        throw IllegalStateException("C3PromoLabelAdapter is only used to deserialize objects")
    }

    /**
     * A repeated "background" or "text" key keeps the value read last.
     */
    override fun fromJson(reader: JsonReader): C3PromoLabel? {
        var background: C3Background? = null
        var text: C3TextAttributes? = null
        reader.readObject {
            when (nextName()) {
                "background" -> background = backgroundAdapter.fromJson(reader)
                "text" -> text = textAdapter.fromJson(reader)
            }
        }
        // Returns null instead of throwing when either field is missing. Background is checked
        // first, so a label lacking both returns null at that point.
        return C3PromoLabel(background ?: return null, text ?: return null)
    }
}
