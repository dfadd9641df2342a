/*
 * Reads a promo code object into text attributes and an optional UI action. Each value is decoded
 * by the adapter Moshi supplies for its type.
 */
package app.json.catalog

import app.action3.UiAction
import app.callbacks4.readObject
import com.ixbevex.coreentity.entity.catalog.content.C3PromoCode
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Catalog attributes promo code format in C3
 */
class C3PromoCodeAdapter(moshi: Moshi) : JsonAdapter<C3PromoCode>() {

    private val textAdapter = moshi.adapter(C3TextAttributes::class.java)
    private val actionAdapter = moshi.adapter(UiAction::class.java)

    override fun toJson(writer: JsonWriter, value: C3PromoCode?) {
        throw IllegalStateException("C3PromoCodeAdapter is only used to deserialize objects")
    }

    /**
     * Only the "text" and "action" keys are handled. If a key repeats, the later value replaces
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): C3PromoCode? {
        var text: C3TextAttributes? = null
        var action: UiAction? = null
        reader.readObject {
            when (nextName()) {
                "text" -> text = textAdapter.fromJson(reader)
                "action" -> action = actionAdapter.fromJson(reader)
            }
        }
        // Without text the whole promo code is dropped by returning null. A missing action just
        // stays null.
        val attributes = text ?: return null
        return C3PromoCode(attributes, action)
    }
}
