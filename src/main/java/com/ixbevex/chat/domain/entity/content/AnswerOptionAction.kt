/*
 * A contract for answer option actions, each naming its type as a string.
 */
package com.ixbevex.chat.domain.entity.content

interface AnswerOptionAction {
    val type: String
}
