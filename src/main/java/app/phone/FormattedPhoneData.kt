/*
 * Serializable holder for a phone number in three string forms, each nullable, plus a validity
 * flag.
 */
package app.phone

import java.io.Serializable

data class FormattedPhoneData(
    val phoneNumber: String?,
    val phoneNumberWithoutCountryCode: String?,
    val rawPhoneNumber: String?,
    val isValid: Boolean
): Serializable
