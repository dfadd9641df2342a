/*
 * Requests and checks verification codes for changing the account phone number, running calls on
 * io and delivering on the result scheduler. A successful code check is followed by a user-profile
 * refresh before the caller sees completion.
 */
package com.ixbevex.coreimpl.model.data.phone

import com.ixbevex.core.model.data.authcode.VerificationCodeService
import com.ixbevex.core.model.data.phone.ChangePhoneInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CheckVerificationCodeRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerificationCodeRequest
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
internal class ChangePhoneInteractorImpl @Inject constructor(
    phoneFormatter: PhoneFormatter,
    verificationCodeService: VerificationCodeService,
    private val ixbeVexApi: IxbeVexApi,
    private val userInteractor: UserInteractor,
    @ResultScheduler
    private val resultScheduler: Scheduler
) : ChangePhoneInteractor(phoneFormatter, verificationCodeService) {

    override fun requestVerificationCode(phoneNumber: String): Completable {
        return ixbeVexApi.requestChangePhoneVerificationCode(
            body = VerificationCodeRequest(phoneNumber)
        ).map {
            // check throws IllegalStateException when success is false, so the Completable errors
            // instead of completing.
            check(it.success) { "Can't request verification code" }
        }.subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
            .ignoreElement()
    }

    override fun checkVerificationCode(phoneNumber: String, code: String): Completable {
        // andThen subscribes to the profile refresh only after the check completes; an error from
        // either call skips the rest and reaches the caller.
        return ixbeVexApi.checkChangePhoneVerificationCode(
            CheckVerificationCodeRequest(
                phoneNumber,
                code
            )
        )
            .andThen(userInteractor.refreshUserProfile())
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

}
