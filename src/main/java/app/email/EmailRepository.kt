/*
 * Calls the remote API for email verification, email change and resending the verification email.
 * Each call turns a response whose success flag is false into a VerificationError. The first two
 * then refresh the user through UserInteractor. Every chain subscribes on the cacheStore scheduler
 * and delivers its result on the remoteStore scheduler.
 */
package app.email

import io.reactivex.Completable
import app.api.IxbevexApi
import app.callbacks4.ProviderSet
import app.error3.VerificationError
import app.user.UserInteractor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.NewEmailRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.VerifyEmailRequest
import app.domain.EmailApi
import kotlinx.coroutines.rx2.await

/**
 * Implements [EmailApi] with the Ixbevex API.
 */
internal class EmailRepository(
    private val ixbeVexApi: IxbevexApi,
    private val userInteractor: UserInteractor,
    private val schedulerProvider: ProviderSet
) : EmailApi {

    /**
     * Suspends until the verification request succeeds and the user refresh completes; a failed
     * result makes await throw VerificationError, and because andThen waits for completion the
     * refresh never starts.
     */
    override suspend fun verifyEmail(secret: String) = ixbeVexApi.verifyEmail(VerifyEmailRequest(secret))
        .flatMapCompletable { result -> if (result.success) Completable.complete() else Completable.error(VerificationError()) }
        .andThen(userInteractor.refreshUser())
        .subscribeOn(schedulerProvider.cacheStore)
        .observeOn(schedulerProvider.remoteStore)
        .await()

    /**
     * Requests an email change to [email] and refreshes the user on success.
     */
    override fun requestEmailChange(email: String) = ixbeVexApi.sendMagicLinkEmail(NewEmailRequest(email))
        .flatMapCompletable { result -> if (result.success) Completable.complete() else Completable.error(VerificationError()) }
        .andThen(userInteractor.refreshUser())
        .subscribeOn(schedulerProvider.cacheStore)
        .observeOn(schedulerProvider.remoteStore)

    /**
     * Returns a Completable that resends the verification email; unlike the other two calls, it
     * does not refresh the user.
     */
    override fun observeVerificationEmail() = ixbeVexApi.resendEmailVerification()
        .flatMapCompletable { result -> if (result.success) Completable.complete() else Completable.error(VerificationError()) }
        .subscribeOn(schedulerProvider.cacheStore)
        .observeOn(schedulerProvider.remoteStore)

}
