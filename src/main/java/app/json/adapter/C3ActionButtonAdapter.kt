/*
 * Reads a cart button object into a CartAction chosen by its kind field. Before any fields are
 * consumed, a peeked copy of the whole object goes to ObjectJsonParser to find a context object.
 * That tag, or NoContextTag, is attached to a separate peek of the action value so that the
 * UiAction adapter can read it. Unknown kinds give null.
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
import app.ui.promo.CartAction
import com.ixbevex.coreentity.entity.catalog.content.C3CartParameters

class C3ActionButtonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartAction>() {

    private val actionAdapter: JsonAdapter<UiAction> = moshi.adapter(UiAction::class.java)
    private val cartParametersAdapter: JsonAdapter<C3CartParameters> = moshi.adapter(C3CartParameters::class.java)

    override fun fromJson(reader: JsonReader): CartAction? {
        var kind: String? = null
        var cartParameters: C3CartParameters? = null
        var action: UiAction? = null

        // peekJson reads from a copy, so the main reader is still at the start of the object for
        // the loop below.
        val contextObject = ObjectJsonParser.parseContextObject(reader.peekJson())
        val contextTag = contextObject ?: ContextTag.NoContextTag

        reader.obj {
            when (nextName()) {

                "kind" -> kind = reader.nextString()

                "action" -> {
                    // The action is parsed from a tagged peek, and then the main reader skips the
                    // same value. Without skipValue the main reader would still be on the action
                    // value when the loop next asks for a name.
                    val actionReader = reader.peekJson()
                    actionReader.setTag(ContextTag::class.java, contextTag)
                    action = actionAdapter.fromJson(actionReader)
                    reader.skipValue()
                }

                "cartParameters" -> cartParameters = cartParametersAdapter.fromJson(reader)

                else -> skipValue()
            }
        }

        // ADD_TO_CART throws when cartParameters is missing, while BUY_NOW ignores them. The
        // action may be null in both.
        return when (kind) {
            "ADD_TO_CART" -> CartAction.AddToCart(
                cartParameters = cartParameters!!,
                action = action,
            )

            "BUY_NOW" -> CartAction.BuyNow(
                action = action,
            )

            else -> null
        }
    }

    override fun toJson(writer: JsonWriter, value: CartAction?) {
        error("C3ActionButtonAdapter is only used to deserialize objects.")
    }
}
