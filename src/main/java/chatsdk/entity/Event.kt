/*
 * Defines a closed set of change events: conversation, message and member groups, plus counter and
 * cache events. Because each level is sealed, a `when` over Event or one group can be exhaustive
 * without an else branch.
 */
package chatsdk.entity

sealed class Event {
    sealed class Conversation : Event() {
        data class Created(val conversation: chatsdk.entity.Conversation) : Conversation()
        data class Updated(val conversation: chatsdk.entity.Conversation) : Conversation()
        /**
         * Deletion events carry only identifiers, not the deleted entity.
         */
        data class Deleted(val conversationId: String) : Conversation()
    }

    sealed class Message : Event() {
        data class Created(val message: chatsdk.entity.Message) : Message()
        data class Updated(val message: chatsdk.entity.Message) : Message()
        /**
         * A message deletion also names its conversation, since a message id alone does not.
         */
        data class Deleted(val messageId: Long, val conversationId: String) : Message()
    }

    sealed class Member : Event() {
        data class Joined(val member: chatsdk.entity.Member, val conversationId: String) : Member()
        data class Left(val userId: String, val conversationId: String) : Member()
        data class Updated(val member: chatsdk.entity.Member, val conversationId: String) : Member()
        data class Kicked(val userId: String, val conversationId: String) : Member()
    }

    data class CounterUpdated(val counters: Map<String, Long>) : Event()

    /**
     * Carries no data, so one singleton instance serves every use.
     */
    object CacheInvalidated : Event()
}
