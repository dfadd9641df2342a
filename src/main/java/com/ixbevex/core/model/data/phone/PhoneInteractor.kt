/*
 * Shared base for phone flows. It validates and formats numbers through PhoneFormatter and listens
 * for incoming codes through VerificationCodeService, while subclasses decide how a code is
 * requested.
 */
package com.ixbevex.core.model.data.phone

import com.ixbevex.core.model.data.authcode.VerificationCodeService
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreentity.entity.auth.VerificationCode
import com.ixbevex.coreentity.entity.country.CountryCode
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData

import io.reactivex.Completable
import io.reactivex.Single

abstract class PhoneInteractor(
    private val phoneFormatter: PhoneFormatter,
    private val verificationCodeService: VerificationCodeService
) {

    /**
     * The number is validated against the country's iso2 before any formatting. An invalid number
     * gives all-null fields and a false flag, so callers must check the flag first.
     */
    fun formatPhoneNumber(countryCode: CountryCode, phoneNumber: String): FormattedPhoneData {
        return if (phoneFormatter.isValidPhoneNumber(phoneNumber, countryCode.iso2)) {
            val result = phoneFormatter.formatPhoneNumber(phoneNumber, countryCode)
            FormattedPhoneData(
                result.phoneNumber,
                result.phoneNumberWithoutCountryCode,
                phoneFormatter.normalizePhoneNumber(result.phoneNumber),
                true
            )
        } else FormattedPhoneData(null, null, null, false)
    }

    abstract fun requestVerificationCode(phoneNumber: String): Completable

    /**
     * andThen subscribes to the code Single only after startService completes, so an error from
     * the start call skips it.
     */
    fun listenVerificationCode(): Single<VerificationCode> = verificationCodeService.startService()
        .andThen(verificationCodeService.getVerificationCode())
}
