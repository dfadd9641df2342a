/*
 * Wraps the email endpoints of IxbeVexApi as Completables. Each call turns the response's
 * isSuccess flag into completion or an EmailVerificationError, runs on the io scheduler and
 * delivers its result on the injected result scheduler. Saving a new email and verifying one also
 * refresh the user profile through UserInteractor once the request succeeds, so later profile
 * reads see the change; resending does not.
 */
package com.ixbevex.coreimpl.model.interactor.email

import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.exception.EmailVerificationError
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.NewEmailRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerifyEmailRequest

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Реализация интерактора [EmailVerificationInteractor]
 */
@ApplicationScope
internal class EmailVerificationInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val userInteractor: UserInteractor,
    @ResultScheduler private val resultScheduler: Scheduler
) : EmailVerificationInteractor {

    override fun saveNewEmail(email: String): Completable =
        ixbeVexApi.saveNewEmail(NewEmailRequest(email))
            .flatMapCompletable { response ->
                if (response.isSuccess) {
                    Completable.complete()
                } else {
                    // An error here ends the chain, so andThen below never subscribes to the
                    // profile refresh.
                    Completable.error(EmailVerificationError())
                }
            }
            .andThen(userInteractor.refreshUserProfile())
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)

    override fun resendVerificationEmail(): Completable =
        ixbeVexApi.resendVerificationEmail()
            .flatMapCompletable { response ->
                if (response.isSuccess) {
                    Completable.complete()
                } else {
                    Completable.error(EmailVerificationError())
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)

    /**
     * Sends the secret inside VerifyEmailRequest and uses the same success mapping and refresh
     * order as saveNewEmail.
     */
    override fun verifyEmail(secret: String): Completable =
        ixbeVexApi.verifyEmail(VerifyEmailRequest(secret))
            .flatMapCompletable { response ->
                if (response.isSuccess) {
                    Completable.complete()
                } else {
                    Completable.error(EmailVerificationError())
                }
            }
            .andThen(userInteractor.refreshUserProfile())
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)

}
