/*
 * Holds one contact's id, name, untyped phone number list and optional avatar.
 */
package app.contact.model

data class PhoneContact(val id: String, val name: String, val phoneNumbers: List<*>, val avatarUri: String?)
