/*
 * Holds a chat user with an id, a display name and an optional avatar URL.
 */
package app.chat5

data class User(
    val id: String,
    val name: String,
    val avatarUrl: String?
)
