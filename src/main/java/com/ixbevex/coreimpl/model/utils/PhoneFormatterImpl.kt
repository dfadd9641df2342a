/*
 * Parses, validates and formats phone numbers with a libphonenumber instance that is built once
 * from the app context. Each formatting or validity check goes through parsePhoneNumber, which
 * returns a number only if it both parses and passes the validity check. When it returns null, the
 * formatters fall back to the raw input. Normalizing uses Android's PhoneNumberUtils instead and
 * skips that validation.
 */
package com.ixbevex.coreimpl.model.utils

import android.telephony.PhoneNumberUtils

import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.phone.PhoneNumberResult

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.PhoneNumberFormat
import io.michaelrocks.libphonenumber.android.Phonenumber

import javax.inject.Inject

@ApplicationScope
class PhoneFormatterImpl @Inject constructor(contextHolder: ContextHolder) : PhoneFormatter {

    private val phoneNumberUtil = PhoneNumberUtil.createInstance(contextHolder.context)

    override fun formatPhoneNumber(phoneNumber: String): String {
        // With no region given, parsing can only find the country from a leading plus, so
        // local-style input comes back unchanged.
        val phone = parsePhoneNumber(phoneNumber, null)
        return phone?.let {
            phoneNumberUtil.format(
                phone,
                PhoneNumberFormat.INTERNATIONAL
            )
        } ?: phoneNumber
    }

    /**
     * The caller's country sets the region used for parsing, so national-form numbers without a
     * plus can still be recognised.
     */
    override fun formatPhoneNumber(phoneNumber: String, countryCode: CountryCode): PhoneNumberResult {
        val phone = parsePhoneNumber(phoneNumber, countryCode.iso2)
        return if (phone != null) {
            val formattedPhoneNumber = phoneNumberUtil.format(
                phone,
                PhoneNumberFormat.INTERNATIONAL
            )
            PhoneNumberResult(
                phoneNumber = formattedPhoneNumber,
                phoneNumberWithoutCountryCode = getPhoneNumberWithoutCountryCode(
                    phoneNumber,
                    formattedPhoneNumber,
                    countryCode
                )
            )
        } else {
            // Invalid input keeps the raw text, and phoneNumberWithoutCountryCode is left at
            // whatever default PhoneNumberResult gives it.
            PhoneNumberResult(phoneNumber = phoneNumber)
        }
    }

    override fun isValidPhoneNumber(phoneNumber: String, countryCode: String?): Boolean =
        parsePhoneNumber(phoneNumber, countryCode) != null

    override fun normalizePhoneNumber(phoneNumber: String): String =
        PhoneNumberUtils.normalizeNumber(phoneNumber)

    /**
     * Produces the national part of the number shown next to the country prefix. It either
     * reformats the raw digits or strips the country code from the international string.
     */
    private fun getPhoneNumberWithoutCountryCode(
        phoneNumber: String,
        formatterPhoneNumber: String,
        countryCode: CountryCode
    ): String =
        // Prefixes containing '-' are formatted digit by digit for the country's layout
        if (countryCode.phonePrefix.contains('-')) {
            val formatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode.iso2)

            // Starts as the raw input, so an empty number is returned as it came.
            var formattedPhoneNumber: String = phoneNumber

            // Each inputDigit call returns the whole text formatted so far, so only the last
            // result is kept.
            phoneNumber.forEach { char ->
                formattedPhoneNumber = formatter.inputDigit(char)
            }

            formattedPhoneNumber
        } else {
            // International format puts the country code before the first space. For example, "+33
            // 1 23 45 67 89" becomes "1 23 45 67 89", and a string with no space falls back to the
            // raw input.
            formatterPhoneNumber.substringAfter(
                delimiter = ' ',
                missingDelimiterValue = phoneNumber
            )
        }

    private fun parsePhoneNumber(phone: String, countryCode: String?): Phonenumber.PhoneNumber? =
        try {
            val number = phoneNumberUtil.parse(phone, countryCode)
            // A number that parses but fails isValidNumber is treated the same as a parse failure.
            if (phoneNumberUtil.isValidNumber(number)) number else null
        } catch (ex: NumberParseException) {
            null
        }
}
