/*
 * Models a contact's user as a closed set of two kinds, each with an id and a phone number.
 */
package com.ixbevex.coreentity.entity.contact

sealed class ContactUser {
  abstract val id: String
  abstract val phoneNumber: String

  data class Phone(override val id: String, override val phoneNumber: String) : ContactUser()

  data class Ixbevex(override val id: String, override val phoneNumber: String) : ContactUser()
}
