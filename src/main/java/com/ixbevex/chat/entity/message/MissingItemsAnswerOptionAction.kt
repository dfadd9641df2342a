/*
 * An answer-option action for missing items, keyed by an order id and a language.
 */
package com.ixbevex.chat.entity.message

import com.ixbevex.chat.domain.entity.content.AnswerOptionAction
import com.ixbevex.coreentity.entity.locale.Language

data class MissingItemsAnswerOptionAction(
    val orderId: String,
    val language: Language
) : AnswerOptionAction {

    /**
     * type is the MISSING_ITEMS constant's name string, so every instance has the same value.
     */
    override val type = AnswerOptionsActionType.MISSING_ITEMS.name
}
