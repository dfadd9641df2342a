/*
 * Holds the steps that phone verification flows share: formatting a number for a country and
 * preparing the verification service. formatPhone builds the prefixed number, passes it to the
 * validator, and derives the local part and the country prefix from the result. Subclasses supply
 * createRequest.
 */
package phone.verification

import io.reactivex.Completable
import io.reactivex.Single
import com.ixbevex.coreentity.entity.country.CountryCode
import app.phone.FormattedPhoneData
import provider.DataProvider
import app.callbacks4.PhoneValidator

abstract class PhoneVerificationBase(
    private val phoneFormatter: PhoneValidator,
    private val verificationCodeService: DataProvider
) {

    fun formatPhone(countryCode: CountryCode, phoneNumber: String): FormattedPhoneData {
        val countryPrefix = "+${countryCode.phonePrefix}"
        val numberWithCode = countryPrefix + phoneNumber

        val e164 = phoneFormatter.formatPhoneNumber(numberWithCode)
        // Removes every occurrence of the "+" and prefix text from the validator's result; for
        // example, prefix 44 removes each "+44".
        val parsableNumber = e164.replace(countryPrefix, "")
        val countryCodePrefix = phoneFormatter.extractCountryPrefix(e164)
        // Validity is checked on the bare number together with the country, not on the prefixed
        // string.
        val isValidPhoneNumber = phoneFormatter.isValidPhoneNumber(phoneNumber, countryCode)

        return FormattedPhoneData(
            E164 = e164,
            parsableNumber = parsableNumber,
            countryPrefix = countryCodePrefix,
            isValidPhone = isValidPhoneNumber
        )
    }

    abstract fun createRequest(phoneNumber: String): Completable

    fun prepareVerification(): Single<*> {
        // Runs the service's preparation step first, then continues with its single result
        return verificationCodeService.prepare().g(verificationCodeService.load())
    }
}
