package com.ixbevex.coreentity.entity.phone

/**
 * [PhoneNumberResult] represents a phone number result.
 *
 * @property phoneNumber - The full phone number.
 * @property phoneNumberWithoutCountryCode - The phone number without a country code.
 */
data class PhoneNumberResult(
    val phoneNumber: String,
    val phoneNumberWithoutCountryCode: String? = null,
)
