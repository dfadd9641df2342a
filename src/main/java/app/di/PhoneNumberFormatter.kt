package app.di

import android.telephony.PhoneNumberUtils
import app.callbacks4.PhoneValidator
import app.context5.ContextHolder
import com.ixbevex.coreentity.entity.country.CountryCode
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber.PhoneNumber

/**
 * A utility class for formatting, validating, and parsing phone numbers and it's country code.
 *
 * @param contextHolder The context holder to access the application context.
 */
class PhoneNumberFormatter(contextHolder: ContextHolder) : PhoneValidator {
    /**
     * Created once per formatter because it loads metadata from the context.
     */
    private val phoneUtil: PhoneNumberUtil =
        PhoneNumberUtil.createInstance(contextHolder.getContext())

    /**
     * Parses a phone number string and validates it.
     *
     * @param phoneNumber The input phone number.
     * @param defaultRegion The region to assume if the number doesn't have a country code.
     * @return The parsed [PhoneNumber] if valid, or null if the number is invalid.
     */
    private fun parseValidNumber(
        phoneNumber: String,
        defaultRegion: String?
    ): PhoneNumber? {
        // A number that parses but is invalid for its region also gives null.
        return try {
            // A null region needs a leading plus sign; otherwise parsing fails.
            val parsed = phoneUtil.parse(phoneNumber, defaultRegion)

            if (phoneUtil.isValidNumber(parsed)) parsed else null
        } catch (e: NumberParseException) {
            null // Invalid phone number format
        }
    }

    /**
     * Checks the length of a phone number together with its country prefix.
     *
     * @param phoneNumber The phone number to check.
     * @param code The country whose phone prefix is put in front of the number.
     * @return `true` if the prefixed number has 8 to 15 characters, `false` otherwise.
     */
    override fun isValidPhoneNumber(
        phoneNumber: String,
        code: CountryCode?

    ): Boolean {
        // Without a country the bare trimmed number is measured.
        val prefix = code?.phonePrefix ?: ""

        // Counts characters, not digits, so spaces or dashes inside the number also count.
        return prefix.plus(phoneNumber.trim())
            .length in 8..15
    }

    /**
     * Formats a phone number into an international format.
     *
     * @param phoneNumber The phone number to format.
     * @return The formatted phone number in international format, or the original input if invalid.
     */
    override fun formatPhoneNumber(phoneNumber: String): String {
        // Unparseable or invalid input is returned unchanged rather than rejected.
        val parsedNumber = parseValidNumber(phoneNumber, null)
        return parsedNumber?.let {
            phoneUtil.format(it, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } ?: phoneNumber
    }

    /**
     * Extracts the country code of a phone number.
     *
     * @param phoneNumber The phone number to parse.
     * @return The country code as a string, or null if parsing fails.
     */
    override fun normalizePhoneNumber(phoneNumber: String): String? {
        val parsedNumber = parseValidNumber(phoneNumber, null)
        // Returns only the calling code, e.g. "966" for a +966 number, not a normalised number.
        return parsedNumber?.countryCode?.toString()
    }

    override fun extractCountryPrefix(phoneNumber: String?): String {
        // Keeps digits and dial characters only; no prefix is split off.
        val normalizedOriginal = PhoneNumberUtils.normalizeNumber(phoneNumber)

        return (normalizedOriginal)
    }

}
