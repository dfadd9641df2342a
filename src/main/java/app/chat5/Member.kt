/*
 * Holds a user's membership with its last read position and active flag.
 */
package app.chat5

data class Member(
    val user: User,
    val lastReadPosition: Long,
    val isActive: Boolean,
)
