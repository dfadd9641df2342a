/*
 * An OrderAction that pairs an order id with a language.
 */
package app.chat.message

import com.ixbevex.coreentity.entity.locale.Language
import app.media.content.OrderAction

data class MissingItemsAnswerOptionAction(
    val orderId: String,
    val language: Language,
) : OrderAction {
    /**
     * Declared in the body, so the data-class equals, hashCode and toString ignore it.
     */
    @Suppress("unused")
    private val actionType = "MISSING_ITEMS"
}
