/*
 * Names the answer-option action kinds, whose name strings serve as type tags.
 */
package com.ixbevex.chat.entity.message

enum class AnswerOptionsActionType {
    MISSING_ITEMS,
    DAMAGED_ITEMS,
}
