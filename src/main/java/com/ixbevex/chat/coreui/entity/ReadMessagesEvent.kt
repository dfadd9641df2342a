/*
 * Records a conversation's read position changing from old to new, and is not a ChatEvent.
 */
package com.ixbevex.chat.coreui.entity

data class ReadMessagesEvent(
    val conversationId: String,
    val oldReadPosition: Long,
    val newReadPosition: Long
)
