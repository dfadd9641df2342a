package com.ixbevex.chat.model.data.message

import chatsdk.entity.Message
import chatsdk.entity.MessageBody

import com.ixbevex.chat.entity.content.Size

private const val MERCHANT_CONTENT_TYPE_V1 = "merchant/toyou.1"

private const val ORDER_CONTENT_TYPE_V1 = "orderCostApproveId/toyou.1"
private const val ORDER_CONTENT_TYPE_V1_4 = "orderDropOffId/toyou.1"
private const val ORDER_CONTENT_TYPE_V1_3 = "orderPickUpId/toyou.1"

private const val ORDER_PROBLEM_CONTENT_TYPE_QUESTION_V1 = "damagedItemsQuestion/toyou.1"
private const val ORDER_PROBLEM_CONTENT_TYPE_ANSWER_V1 = "damagedItemsAnswer/toyou.1"

private const val MISSING_ORDER_ITEMS_CONTENT_TYPE_QUESTION_V1 = "missingItemsQuestion/toyou.1"
private const val MISSING_ORDER_ITEMS_CONTENT_TYPE_ANSWER_V1 = "missingItemsAnswer/toyou.2"

/**
 * A merchant message has exactly one part, and that part must carry the merchant content type.
 */
internal fun Message.isMerchant(): Boolean = parts.size == 1
        && parts.first().contentType == MERCHANT_CONTENT_TYPE_V1

/**
 * Matches when one or two parts are present and any of them carries one of the three order content
 * types, so the order part need not come first.
 */
internal fun Message.isOrder(): Boolean = (parts.size == 1 || parts.size == 2)
        && parts.any { it.contentType in listOf(
    ORDER_CONTENT_TYPE_V1, ORDER_CONTENT_TYPE_V1_4, ORDER_CONTENT_TYPE_V1_3) }

/**
 * Only the first part is checked; an empty message is never a damaged-items question.
 */
internal fun Message.isDamagedQuestion(): Boolean = when {
    parts.isNotEmpty() -> {
        val part = parts.first()
        part.body is MessageBody.Raw &&
                part.contentType == ORDER_PROBLEM_CONTENT_TYPE_QUESTION_V1
    }
    else -> false
}

internal fun Message.isDamagedAnswer(): Boolean = when {
    parts.isNotEmpty() -> {
        val part = parts.first()
        part.body is MessageBody.Raw &&
                part.contentType == ORDER_PROBLEM_CONTENT_TYPE_ANSWER_V1
    }
    else -> false
}

/**
 * The lambda runs only when exactly one part exists, so parts.first() cannot throw on an empty
 * list.
 */
internal fun Message.isMissingItemsQuestion(): Boolean = parts.size == 1 && {
    val part = parts.first()
    part.body is MessageBody.Raw &&
            part.contentType == MISSING_ORDER_ITEMS_CONTENT_TYPE_QUESTION_V1
}.invoke()

// The answer message carries two parts; only the first one holds the answer payload.
internal fun Message.isMissingItemsAnswer(): Boolean = parts.size == 2 &&
        {
            val part = parts.first()
            part.body is MessageBody.Raw &&
                    part.contentType == MISSING_ORDER_ITEMS_CONTENT_TYPE_ANSWER_V1
        }.invoke()

internal fun android.util.Size.toImageSize(): Size = Size(width, height)
