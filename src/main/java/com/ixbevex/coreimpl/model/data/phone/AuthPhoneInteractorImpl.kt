/*
 * Requests and checks sign-in verification codes through the backend API, running each call on the
 * io scheduler and delivering the result on the injected result scheduler. Requesting a code
 * completes only when the response reports success. Checking a code maps the response to the auth
 * tokens plus a new-user flag.
 */
package com.ixbevex.coreimpl.model.data.phone

import com.ixbevex.core.model.data.authcode.VerificationCodeService
import com.ixbevex.core.model.data.phone.AuthPhoneInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.session.VerificationCodeResult
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckVerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerificationCodeRequest
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
internal class AuthPhoneInteractorImpl @Inject constructor(
    phoneFormatter: PhoneFormatter,
    verificationCodeService: VerificationCodeService,
    private val ixbeVexApi: IxbeVexApi,
    @ResultScheduler
    private val resultScheduler: Scheduler

) : AuthPhoneInteractor(phoneFormatter, verificationCodeService) {

    override fun requestVerificationCode(phoneNumber: String): Completable {
        return ixbeVexApi.requestAuthVerificationCode(
            body = VerificationCodeRequest(phoneNumber)
        ).map {
            // check throws IllegalStateException when success is false, so the Completable ends in
            // an error instead of completing.
            check(it.success) { "Can't request verification code" }
        }.subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
            .ignoreElement()
    }

    override fun checkVerificationCode(phoneNumber: String, code: String): Single<VerificationCodeResult> {
        return ixbeVexApi.checkAuthVerificationCode(
            CheckVerificationCodeRequest(
                phoneNumber,
                code
            )
        ).map {
            VerificationCodeResult(
                it.authTokens,
                it.newUser == true
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }
}
