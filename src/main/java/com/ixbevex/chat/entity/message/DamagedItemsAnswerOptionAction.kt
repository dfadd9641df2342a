/*
 * An AnswerOptionAction for damaged items on an order, with a photo limit and language. Its type
 * is the DAMAGED_ITEMS enum name.
 */
package com.ixbevex.chat.entity.message

import com.ixbevex.chat.domain.entity.content.AnswerOptionAction
import com.ixbevex.coreentity.entity.locale.Language

data class DamagedItemsAnswerOptionAction(
    val orderId: String,
    val maxNumberOfPhotos: Int,
    val language: Language
) : AnswerOptionAction {
    override val type: String = AnswerOptionsActionType.DAMAGED_ITEMS.name
}
