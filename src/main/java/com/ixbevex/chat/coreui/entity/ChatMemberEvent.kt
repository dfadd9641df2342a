/*
 * Models membership changes in a conversation as sealed ChatEvent subtypes.
 */
package com.ixbevex.chat.coreui.entity

sealed class ChatMemberEvent : ChatEvent() {
    /**
     * Join and Update carry the whole ChatMember, while Left and Kick carry only a user id.
     */
    data class Join(val member: ChatMember, val conversationId: String) : ChatMemberEvent()
    data class Left(val userId: String, val conversationId: String) : ChatMemberEvent()
    data class Kick(val userId: String, val conversationId: String) : ChatMemberEvent()
    data class Update(val member: ChatMember, val conversationId: String) : ChatMemberEvent()
}
