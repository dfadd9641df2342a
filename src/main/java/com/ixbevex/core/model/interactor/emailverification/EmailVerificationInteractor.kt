package com.ixbevex.core.model.interactor.emailverification

import io.reactivex.Completable

interface EmailVerificationInteractor {

    /**
     * Saves the new email.
     * @param email a new email address
     *
     *
     * @return Completable
     */
    fun saveNewEmail(email: String): Completable

    /**
     * Sends an email with a verification link again.
     *
     * @return Completable
     */
    fun resendVerificationEmail(): Completable

    /**
     * Verifies the email with the specified verification secret.
     *
     * @param secret a verification secret
     *
     * @return Completable
     */
    fun verifyEmail(secret: String): Completable

}
