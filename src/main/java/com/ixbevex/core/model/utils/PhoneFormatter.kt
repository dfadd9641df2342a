/*
 * Declares phone number normalizing, formatting and validation; formatting with a CountryCode
 * yields a PhoneNumberResult, and validation takes an optional country code defaulting to null.
 */
package com.ixbevex.core.model.utils

import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.phone.PhoneNumberResult

interface PhoneFormatter {

    fun normalizePhoneNumber(phoneNumber: String): String

    fun formatPhoneNumber(phoneNumber: String): String

    fun formatPhoneNumber(
        phoneNumber: String,
        countryCode: CountryCode
    ): PhoneNumberResult

    fun isValidPhoneNumber(
        phoneNumber: String,
        countryCode: String? = null
    ): Boolean

}
