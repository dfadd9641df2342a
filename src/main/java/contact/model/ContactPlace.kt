/*
 * A serializable contact entry with an id, a display name and an optional avatar URI.
 */
package contact.model

import java.io.Serializable

data class ContactPlace(
    val id: String,
    val name: String,
    val avatarUri: String?,
) : Serializable
