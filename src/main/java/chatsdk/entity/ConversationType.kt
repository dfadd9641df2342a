/*
 * Distinguishes two-party conversations from group ones; only these two kinds exist.
 */
package chatsdk.entity

enum class ConversationType {
    PEER_TO_PEER,
    GROUP,
}
