/*
 * Keeps the device's push token registered with the backend API and the chat service, and removes
 * it from both when asked. Tokens from the data source's update stream and from the relay (fed by
 * getPushToken, updatePushToken and the token updater) merge into one stream built in init.
 * concatMap handles them one at a time, so the deletes and sends for different tokens never
 * interleave. For each token the session mode and cached token are read, and only in authorized
 * mode, or when the caller forces it, the old token is deleted, the new one sent where needed, and
 * the new one cached.
 */
package com.ixbevex.coreimpl.model.interactor.pushtoken

import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.utils.ChatPushHelper
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.utils.extensions.onErrorLogAndComplete
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PushServiceType
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PushSounds
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PushTokenRequest
import com.ixbevex.coreimpl.model.data.system.PushTokenDataSource
import com.ixbevex.corestorage.model.session.SessionStorage
import com.ixbevex.universalcore.entity.service.MobileServices
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import javax.inject.Inject
import timber.log.Timber

@ApplicationScope
internal class PushTokenInteractorImpl @Inject constructor(
    private val environment: AppEnvironment,
    private val pushTokenDataSource: PushTokenDataSource,
    private val ixbeVexApi: IxbeVexApi,
    private val chatPushHelper: ChatPushHelper,
    private val mobileServices: MobileServices,
    private val sessionStorage: SessionStorage,
    @ResultScheduler private val resultScheduler: Scheduler
) : PushTokenInteractor {

    /**
     * Subscription of the chat-driven token updater; replaced on each startTokenUpdater and
     * disposed by stopTokenUpdater.
     */
    private var pushTokenUpdaterDisposable: Disposable? = null
    /**
     * A relay never emits onError or onComplete, so pushing tokens into it can't end the merged
     * pipeline built in init.
     */
    private val updatePushDataRelay: PublishRelay<UpdatePushTokenData> = PublishRelay.create()


    /**
     * Lives as long as this application-scoped instance; the subscription is never disposed. Each
     * item's errors are logged and turned into completion, so one failed send does not end the
     * stream for later tokens.
     */
    init {
        Observable.merge(
            pushTokenDataSource.remotePushTokenUpdates.map { UpdatePushTokenData(it, false) },
            updatePushDataRelay
        )
            .concatMap { push ->
                sendOrSavePushToken(push).onErrorLogAndComplete().toObservable<Unit>()
            }
            .subscribe(object : Observer<Unit> {
                override fun onComplete() = Unit
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Unit) {}
                // Only reached if a merged source itself fails, since per-item failures are
                // already swallowed inside concatMap.
                override fun onError(e: Throwable) = Timber.d(e)
            })
    }

    /**
     * Besides returning the token, queues it with isAuthorizedMode false, so it is sent only if
     * the stored session mode is already AUTHORIZED.
     */
    override fun getPushToken(): Single<String> {
        return pushTokenDataSource.getRemotePushToken()
            .doOnSuccess {
                updatePushDataRelay.accept(UpdatePushTokenData(it, false))
            }
    }

    /**
     * Passing true makes the queued token be sent even when the stored session mode is not
     * AUTHORIZED. The Completable finishes once the token is fetched and queued, not when the send
     * is done.
     */
    override fun updatePushToken(isAuthorizedMode: Boolean): Completable {
        return pushTokenDataSource.getRemotePushToken()
            .doOnSuccess {
                updatePushDataRelay.accept(UpdatePushTokenData(it, isAuthorizedMode))
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    override fun clearPushToken(): Completable {
        return deletePushTokenInternal()
    }

    /**
     * Disposing first keeps a second call from leaving two updaters running; switchMapCompletable
     * drops a fetch still in flight when a new update signal arrives.
     */
    override fun startTokenUpdater() {
        pushTokenUpdaterDisposable?.dispose()
        pushTokenUpdaterDisposable = chatPushHelper.getUpdateTokenObservable()
            .switchMapCompletable {
                pushTokenDataSource.getRemotePushToken()
                    .doOnSuccess {
                        updatePushDataRelay.accept(UpdatePushTokenData(it, false))
                    }
                    .ignoreElement()
                    .onErrorLogAndComplete()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
            .subscribe({
                Timber.d("Token updater completed")
            }, {
                Timber.d("Failed to update token ${it.message}")
            })
    }

    override fun stopTokenUpdater() {
        pushTokenUpdaterDisposable?.dispose()
    }

    /**
     * Zips the first stored session mode with the cached token (empty Optional becomes null), then
     * chooses between sending and doing nothing.
     */
    private fun sendOrSavePushToken(tokenData: UpdatePushTokenData): Completable {
        return Single.zip<SessionMode, Optional<String>, Pair<SessionMode, String?>>(
            sessionStorage.getSessionMode().firstOrError(),
            pushTokenDataSource.getCachedPushToken()
        ) { sessionMode, cachedToken ->
            sessionMode to cachedToken.orElse(null)
        }
            .flatMapCompletable { (sessionMode, cachedToken) ->
                if (sessionMode == SessionMode.AUTHORIZED || tokenData.isAuthorizedMode) {
                    // Taken when the stored mode is AUTHORIZED or the queued item forces it;
                    // otherwise the token is neither sent nor cached.
                    sendAndSaveTokenForAuthorizedMode(cachedToken, tokenData.token)
                } else {
                    Completable.complete()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Example: cached "A", new "B", both sent flags true gives isTokenUpdated true, so "A" is
     * deleted and "B" sent on both sides. Cached "B", new "B", app flag true, chat flag false
     * gives only the chat side: delete "B" from chat, then send "B". With no cached token, each
     * side that needs it is only sent.
     */
    private fun sendAndSaveTokenForAuthorizedMode(
        cachedToken: String?,
        newToken: String
    ): Completable {
        return Single.zip(
            sessionStorage.isAppPushTokenSend(),
            sessionStorage.isChatPushTokenSend()
        ) { appTokenSent, chatTokenSent -> appTokenSent to chatTokenSent }
            .flatMapCompletable { (appTokenSent, chatTokenSent) ->
                val isTokenUpdated = cachedToken != newToken
                val appPushToken =
                    if (isTokenUpdated || !appTokenSent) {
                        Completable.concatArray(
                            if (cachedToken != null) {
                                deleteAppPushToken(cachedToken)
                            } else {
                                Completable.complete()
                            },
                            sendPushTokenToServer(newToken)
                        )
                    } else {
                        Completable.complete()
                    }

                val chatPushToken = if (isTokenUpdated || !chatTokenSent) {
                    Completable.concatArray(
                        if (cachedToken != null) {
                            deleteChatPushToken(cachedToken)
                        } else {
                            Completable.complete()
                        },
                        sendPushTokenToChat(newToken)
                    )
                } else {
                    Completable.complete()
                }

                // Each part is logged and completed on error, so an app failure still lets chat
                // run and the new token is cached anyway. A failed side keeps its sent flag false,
                // so the next item with the same token retries it even though isTokenUpdated is
                // false.
                Completable.concatArray(
                    appPushToken.onErrorLogAndComplete(),
                    chatPushToken.onErrorLogAndComplete(),
                    pushTokenDataSource.savePushToken(newToken).onErrorLogAndComplete()
                )
            }
    }

    /**
     * A response with success false is turned into an error, so the app sent flag is set to true
     * only after a confirmed send.
     */
    private fun sendPushTokenToServer(token: String): Completable {
        return ixbeVexApi.sendPushToken(
            PushTokenRequest(
                sandBox = environment == AppEnvironment.SANDBOX,
                pushToken = token,
                pushSounds = PushSounds(),
                service = mobileServices.mapPushServiceType()
            )
        )
            .doOnSuccess { if (!it.success) error("Can't send push token") }
            .ignoreElement()
            .andThen(sessionStorage.setIsAppPushTokenSend(true))
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Server deletion errors are ignored and the app sent flag is reset to false whatever the
     * outcome, so the following send always runs.
     */
    private fun deleteAppPushToken(token: String): Completable {
        return deletePushTokenOnServer(token)
            .onErrorLogAndComplete()
            .andThen(sessionStorage.setIsAppPushTokenSend(false).onErrorLogAndComplete())
    }

    private fun deletePushTokenOnServer(token: String): Completable {
        return ixbeVexApi.deletePushToken(
            PushTokenRequest(
                sandBox = environment == AppEnvironment.SANDBOX,
                pushToken = token,
                service = mobileServices.mapPushServiceType()
            )
        )
            .doOnSuccess { if (!it.success) error("Can't delete push token") }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * With chat disabled this fails on purpose, leaving the chat sent flag false, so each later
     * token retries the chat send; the caller logs the error.
     */
    private fun sendPushTokenToChat(token: String): Completable {
        return sessionStorage.isChatEnabled()
            .firstOrError()
            .flatMapCompletable { isChatEnabled ->
                if (!isChatEnabled) error("Chat disabled.")
                chatPushHelper.sendPushToken(token)
            }
            .andThen(sessionStorage.setIsChatPushTokenSend(true))
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Like deleteAppPushToken: chat deletion errors are ignored and the chat sent flag is cleared
     * either way.
     */
    private fun deleteChatPushToken(token: String): Completable {
        return deletePushTokenOnChat(token)
            .onErrorLogAndComplete()
            .andThen(sessionStorage.setIsChatPushTokenSend(false).onErrorLogAndComplete())
    }

    /**
     * With chat disabled there is nothing to remove on the chat side, so this completes at once.
     */
    private fun deletePushTokenOnChat(token: String): Completable {
        return sessionStorage.isChatEnabled()
            .firstOrError()
            .flatMapCompletable { isChatEnabled ->
                if (isChatEnabled) {
                    chatPushHelper.deletePushToken(token)
                } else {
                    Completable.complete()
                }
            }.subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Runs without checking the session mode. With a cached token it removes it from the backend,
     * then chat, then the local cache, in that order, each step's error logged and skipped; with
     * no cached token it completes.
     */
    private fun deletePushTokenInternal(): Completable {
        return pushTokenDataSource.getCachedPushToken().flatMapCompletable { optionalToken ->
            val token = optionalToken.orElse(null)
            if (token != null) {
                Completable.concatArray(
                    deleteAppPushToken(token),
                    deleteChatPushToken(token),
                    pushTokenDataSource.deletePushToken(token).onErrorLogAndComplete()
                )
            } else {
                Completable.complete()
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * The when is an expression, so a new MobileServices value will not compile until it gets a
     * branch here.
     */
    private fun MobileServices.mapPushServiceType(): PushServiceType = when (this) {
        MobileServices.GMS -> PushServiceType.FCM
        MobileServices.HMS -> PushServiceType.HMS
    }

    /**
     * isAuthorizedMode true skips the stored session mode check in sendOrSavePushToken.
     */
    private data class UpdatePushTokenData(
        val token: String,
        val isAuthorizedMode: Boolean
    )
}
