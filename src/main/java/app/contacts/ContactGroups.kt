/*
 * Turns contacts into one display list: they are sorted by name, bucketed by ContactIndex.key, and
 * each bucket is emitted as a ContactSection header followed by its ContactRow entries. The two
 * functions differ only in which contacts they keep and how each row's status is set.
 */
package app.contacts

import contact.Contact
import contact.ContactIdentity
import contactindex.ContactIndex
import contactlist.ContactRow
import contactlist.ContactSection

fun groupContacts(contacts: List<Contact>): List<Any> {
    val result = mutableListOf<Any>()

    val sortedContacts = contacts.asSequence().sortedBy { it.contactName }

    // The linked map keeps sections in the order each key first appears among the name-sorted
    // contacts, so keys A, A, B give Section A, two rows, Section B, one row. Empty input gives an
    // empty list.
    val grouped = linkedMapOf<String, MutableList<Contact>>()
    sortedContacts.forEach { contact ->
        val key = ContactIndex.key(contact)
        grouped.getOrPut(key) { mutableListOf() }.add(contact)
    }
    grouped.forEach { (letter, groupedContacts) ->
        result.add(ContactSection(letter))

        val contactRows = groupedContacts.map { contact ->
            ContactRow(
                contact = contact,
                status = when {
                    contact.users.any { it is ContactIdentity.InApp } -> null
                    else -> ContactRow.Status.Invite
                }
            )
        }
        result.addAll(contactRows)
    }
    return result
}

fun groupContactsBySelection(contacts: List<Contact>, selectedUsersId: Set<String>): List<Any> {
    val result = mutableListOf<Any>()

    // Only contacts with at least one InApp identity are kept here.
    val sortedContacts = contacts.asSequence().filter { it.hasInvitableNumber }.sortedBy { it.contactName }

    val grouped = linkedMapOf<String, MutableList<Contact>>()
    sortedContacts.forEach { contact ->
        val key = ContactIndex.key(contact)
        grouped.getOrPut(key) { mutableListOf() }.add(contact)
    }
    grouped.forEach { (letter, groupedContacts) ->
        result.add(ContactSection(letter))

        val contactRows = groupedContacts.map { contact ->
            val selected = contact.users.any { selectedUsersId.contains(it.id) }

            ContactRow(
                contact = contact,
                status = ContactRow.Status.Selection(selected = selected)
            )
        }
        result.addAll(contactRows)
    }
    return result
}

private val Contact.hasInvitableNumber: Boolean
    get() {
        return users.any { it is ContactIdentity.InApp }
    }
