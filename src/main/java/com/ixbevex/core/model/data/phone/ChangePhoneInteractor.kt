/*
 * Extends PhoneInteractor with an abstract code check for a phone change. Unlike
 * AuthPhoneInteractor, it only completes or fails and returns no result value.
 */
package com.ixbevex.core.model.data.phone

import com.ixbevex.core.model.data.authcode.VerificationCodeService
import com.ixbevex.core.model.utils.PhoneFormatter

import io.reactivex.Completable

abstract class ChangePhoneInteractor(
    phoneFormatter: PhoneFormatter,
    verificationCodeService: VerificationCodeService
) : PhoneInteractor(phoneFormatter, verificationCodeService) {

    abstract fun checkVerificationCode(phoneNumber: String, code: String): Completable
}
