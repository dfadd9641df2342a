package com.ixbevex.core.model.interactor.pushtoken

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Manages the push token and keeps it sent to the backend.
 */
interface PushTokenInteractor {

    /** Get push notification token */
    fun getPushToken(): Single<String>

    /** Clear push notification token. */
    fun clearPushToken(): Completable

    /**
     * isAuthorizedMode defaults to false; pass true once the user is signed in.
     */
    fun updatePushToken(isAuthorizedMode: Boolean = false): Completable

    /** Start updating push notification token. */
    fun startTokenUpdater()

    /** Stop updating and sending the request to update notification push token. */
    fun stopTokenUpdater()
}
