/*
 * Groups a contact's name and optional avatar with its identities.
 */
package contact

data class Contact(
    val id: String,
    val name: String,
    val avatarUri: String?,
    val users: List<ContactIdentity>,
)
