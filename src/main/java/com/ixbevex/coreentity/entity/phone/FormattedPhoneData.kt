package com.ixbevex.coreentity.entity.phone

import java.io.Serializable

/**
 * This class defines attributes that should be returned back to the user after
 * formatting phone number and that are used in internal logic after.
 *
 * @param phoneNumber The complete phone number.
 * @param phoneNumberWithoutCountryCode The phone number without a country code.
 * @param rawPhoneNumber The raw phone number without any special characters.
 * @param isValid The flag to determine whether the number is valid or not.
 */
data class FormattedPhoneData(
    val phoneNumber: String?,
    val phoneNumberWithoutCountryCode: String?,
    val rawPhoneNumber: String?,
    val isValid: Boolean
) : Serializable
