/*
 * Holds a user with a read position and active flag, compared by value.
 */
package chatsdk.entity

data class Member(
    val user: User,
    val lastReadPosition: Long,
    val isActive: Boolean
)
