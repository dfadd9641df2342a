/*
 * Models chat change notifications as a sealed hierarchy of conversation, message and member
 * changes plus counter updates, so a when over it needs no else branch.
 */
package app.chat5

import chatsdk.gateway.cache.disk.Conversation

sealed class ChatEvent {
    /**
     * A single shared instance that carries no data.
     */
    object EmptyEvent: ChatEvent()

    sealed class ConversationChange(): ChatEvent() {
        data class Created(val conversation: Conversation): ConversationChange()
        data class Updated(val conversation: Conversation): ConversationChange()
        data class Deleted(val conversationId: String): ConversationChange()
    }

    sealed class MessageChange(): ChatEvent() {
        data class Created(val message: Message): MessageChange()
        data class Updated(val message: Message): MessageChange()
        /**
         * Only ids are kept: a Long message id plus its conversation id.
         */
        data class Deleted(val messageId: Long, val conversationId: String): MessageChange()
    }

    sealed class MemberChange(): ChatEvent() {
        data class Joined(val member: Member, val conversationId: String): MemberChange()
        /**
         * Left and Kicked carry only the user id, while Joined and Updated carry the full Member.
         */
        data class Left(val userId: String, val conversationId: String): MemberChange()
        data class Kicked(val userId: String, val conversationId: String): MemberChange()
        data class Updated(val member: Member, val conversationId: String): MemberChange()
    }

    data class CounterUpdated(val counters: Map<String, Count>): ChatEvent()
}
