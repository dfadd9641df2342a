/*
 * Constant strings that label message content types: a type name followed by a suffix after the
 * slash.
 */
package com.ixbevex.chat.model.data.message

internal object ContentType {
    const val MERCHANT = "merchant/toyou.1"
    const val ORDER_COST_APPROVE_ID = "orderCostApproveId/toyou.1"
    const val ORDER_PICK_UP_ID = "orderPickUpId/toyou.1"
    const val ORDER_DROP_OFF_ID = "orderDropOffId/toyou.1"
    const val MISSING_ITEMS_QUESTION = "missingItemsQuestion/toyou.1"
    const val DAMAGED_ITEMS_QUESTION = "damagedItemsQuestion/toyou.1"
    const val DAMAGED_ITEMS_ANSWER = "damagedItemsAnswer/toyou.1"
    const val MISSING_ITEMS_ANSWER = "missingItemsAnswer/toyou.2"
}
