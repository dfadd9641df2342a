/*
 * Turns the push service and the token storage into RxJava streams. Tokens handed to
 * onPushTokenReceived are republished as plain strings on remotePushTokenUpdates.
 * getRemotePushToken and deletePushToken wrap the service's success and failure listeners in a
 * Single or Completable. Cache reads and writes go through pushTokenStorage. Every Single and
 * Completable returned here subscribes on the io scheduler and delivers on the injected result
 * scheduler.
 */
package com.ixbevex.coreimpl.model.data.system

import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.pushtoken.PushTokenStorage
import com.ixbevex.universalpush.UniversalPushLibrary
import com.ixbevex.universalpush.entity.push.PushToken
import com.ixbevex.universalpush.utils.OnPushTokenReceivedCallback
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import javax.inject.Inject

@ApplicationScope
class PushTokenDataSource @Inject constructor(private val pushService: UniversalPushLibrary.PushService,
                                              private val pushTokenStorage: PushTokenStorage,
                                              @ResultScheduler private val resultScheduler: Scheduler) : OnPushTokenReceivedCallback {

    /**
     * A publish relay replays nothing, so a subscriber sees only the tokens that arrive after it
     * subscribes.
     */
    private val remotePushTokenRelay: PublishRelay<PushToken> = PublishRelay.create()

    /**
     * hide() keeps callers from casting back to the relay and pushing tokens into it themselves.
     */
    val remotePushTokenUpdates: Observable<String> = remotePushTokenRelay.hide().map { it.token }

    override fun onPushTokenReceived(pushToken: PushToken) {
        remotePushTokenRelay.accept(pushToken)
    }

    /**
     * tryOnError drops a failure that arrives after the subscriber has disposed, instead of
     * sending it to the global error handler.
     */
    fun getRemotePushToken(): Single<String> = Single.create<String> { emitter ->
        pushService.pushInstanceId
                .getPushToken()
                .addOnSuccessListener { pushToken -> emitter.onSuccess(pushToken!!) }
                .addOnFailureListener { error -> emitter.tryOnError(error) }
    }.subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)

    /**
     * Only the first value the storage emits is taken. If that stream completes without emitting,
     * the Single fails with NoSuchElementException.
     */
    fun getCachedPushToken(): Single<Optional<String>> = pushTokenStorage.getPushToken()
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)

    // Clears the token remotely, then drops the cached copy.
    fun deletePushToken(token: String): Completable = Completable.create { emitter ->
        pushService.pushInstanceId
                .clearPushToken(token)
                .addOnSuccessListener { emitter.onComplete() }
                .addOnFailureListener { error -> emitter.tryOnError(error) }
    }.andThen(savePushTokenToCache(null))
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)

    /**
     * Writes to the local cache only; the push service is not contacted.
     */
    fun savePushToken(token: String): Completable = savePushTokenToCache(token)

    /**
     * deletePushToken passes null here to clear the stored token.
     */
    private fun savePushTokenToCache(token: String?): Completable =
            pushTokenStorage.setPushToken(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(resultScheduler)
}
