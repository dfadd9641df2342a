/*
 * Models a contact's identity as one of two closed variants, both exposing an id and a phone
 * number.
 */
package contact

sealed class ContactIdentity {
    abstract val id: String
    abstract val phoneNumber: String

    data class Ixbevex(
        override val id: String,
        override val phoneNumber: String,
    ) : ContactIdentity()

    data class Phone(
        override val id: String,
        override val phoneNumber: String,
    ) : ContactIdentity()
}
