/*
 * Extends PhoneInteractor with an abstract code check that yields a VerificationCodeResult for a
 * phone number and code. It passes its formatter and code service up to the base class.
 */
package com.ixbevex.core.model.data.phone

import com.ixbevex.core.model.data.authcode.VerificationCodeService
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreentity.entity.session.VerificationCodeResult

import io.reactivex.Single

abstract class AuthPhoneInteractor(
    phoneFormatter: PhoneFormatter,
    verificationCodeService: VerificationCodeService
) : PhoneInteractor(phoneFormatter, verificationCodeService) {

    abstract fun checkVerificationCode(
        phoneNumber: String,
        code: String
    ): Single<VerificationCodeResult>
}
