/*
 * Both builders sort contacts by name, group them by header, and write one flat list in which each
 * ContactHeaderItem is followed by the ContactItems in its group. They differ in which contacts
 * they keep and in the item state they attach.
 */
package com.ixbevex.contactlist.utils

import com.ixbevex.contactlist.ContactHeaderItem
import com.ixbevex.contactlist.ContactItem
import com.ixbevex.contactlist.entity.header
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser

/**
 * Lists only contacts with an Ixbevex user, each header followed by its contacts.
 */
internal fun createSelectorContactList(
	contacts: List<Contact>,
	selectedUsersId: Set<String>,
): List<Any> {
	val adapterList = mutableListOf<Any>()
	// groupBy keeps groups in first-seen order, so headers follow the name sort. Sorting uses the
	// raw name and is case-sensitive, so a name " Zed" sorts before "Alice" and puts header Z
	// first.
	contacts.asSequence()
		.filter { contact ->
			contact.users.any { it is ContactUser.Ixbevex }
		}.sortedBy { it.name }
		.groupBy { it.header }
		.forEach { (header, contacts) ->
			adapterList.add(ContactHeaderItem(header))
			val items = contacts.map { contact ->
				val isInvited = contact.users.any { it.id in selectedUsersId }
				val itemState = ContactItem.State.Selector(isInvited)
				return@map ContactItem(contact, itemState)
			}
			adapterList.addAll(items)
		}
	return adapterList
}

internal fun createInviteContactList(contacts: List<Contact>): List<Any> {
	val adapterList = mutableListOf<Any>()
	contacts.asSequence()
		.sortedBy { it.name }
		.groupBy { it.header }
		.forEach { (header, contacts) ->
			adapterList.add(ContactHeaderItem(header))
			val items = contacts.map { contact ->
				val isIxbevexUser = contact.users.any { it is ContactUser.Ixbevex }
				// Contacts with an Ixbevex user get a null state; only the others get Invite.
				val itemState = if (isIxbevexUser) null else ContactItem.State.Invite
				return@map ContactItem(contact, itemState)
			}
			adapterList.addAll(items)
		}
	return adapterList
}
