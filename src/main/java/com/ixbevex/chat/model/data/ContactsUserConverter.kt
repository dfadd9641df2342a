/*
 * Maps a chat SDK user to a ChatUser, taking the name and avatar from a matching contact when one
 * exists and otherwise from the SDK user.
 */
package com.ixbevex.chat.model.data

import android.net.Uri

import chatsdk.entity.User

import com.ixbevex.chat.coreui.entity.ChatUser
import com.ixbevex.chat.coreui.model.data.UserConverter
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.findByUserId

class ContactsUserConverter(
	private val contactsList: List<Contact>
) : UserConverter {

	override fun mapUser(user: User): ChatUser {
		val chatContact = contactsList.findByUserId(user.id)

		return ChatUser(
			id = user.id,
			name = chatContact?.name ?: user.name,
			avatarUri = chatContact?.avatarUri ?: user.avatarUrl?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
		)
	}
}
