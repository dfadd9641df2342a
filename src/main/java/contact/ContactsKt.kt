/*
 * Finds the first contact owning an identity with the given id, else null.
 */
package contact

fun List<Contact>.findContactByUserId(userId: String): Contact? = firstOrNull { contact ->
    contact.users.any { it.id == userId }
}
