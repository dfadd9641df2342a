/*
 * Membership changes within a conversation, each tagged with its conversation id.
 */
package app.chat.model2

sealed class ChatMemberEvent : ChatEvent() {
    /**
     * Join and Update carry the full member; Left and Kick carry only the user id.
     */
    data class Join(val member: ChatMember, val conversationId: String) : ChatMemberEvent()
    data class Left(val userId: String, val conversationId: String) : ChatMemberEvent()
    data class Update(val member: ChatMember, val conversationId: String) :
        ChatMemberEvent()

    data class Kick(val userId: String, val conversationId: String) : ChatMemberEvent()
}
