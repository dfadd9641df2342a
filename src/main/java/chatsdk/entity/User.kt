/*
 * Holds a user's id, name and an avatar URL that may be null.
 */
package chatsdk.entity

data class User(
    val id: String,
    val name: String,
    val avatarUrl: String?
)
