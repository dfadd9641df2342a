/*
 * Declares a verification code source: a Completable that starts it and a Single that yields one
 * VerificationCode.
 */
package com.ixbevex.core.model.data.authcode

import com.ixbevex.coreentity.entity.auth.VerificationCode

import io.reactivex.Completable
import io.reactivex.Single

interface VerificationCodeService {
    fun startService(): Completable
    fun getVerificationCode(): Single<VerificationCode>
}
