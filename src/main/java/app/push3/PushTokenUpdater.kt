/*
 * Keeps the device push token registered with the backend and with the chat service. Device token
 * changes, explicit update requests and chat token refreshes all become UpdatePushTokenData items,
 * which the pipeline built in init handles one at a time. Each item is checked against the auth
 * state and the stored token, and then migrated: the old token is unregistered, the new one is
 * sent and the token is saved. SessionStorage flags record whether the token already reached the
 * server and chat, so a repeated, already-sent token is skipped. removePushToken undoes
 * registration, and start/stopTokenUpdates manage the single chat-refresh subscription.
 */
package app.push3

import app.api.BackendApi
import app.auth.AuthState
import app.callbacks4.ScreenFactory
import app.callbacks4.ProviderSet
import app.device.PushTokenManager
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import com.ixbevex.stompclient.utils.Logger
import app.meta.Environment
import app.mapping.toPushProvider
import app.platform.Vendor
import app.push5.PushTokenInteractor
import app.util3.wrapCompletable
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PushSounds
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PushTokenRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerSuccessResponse
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import com.ixbevex.corestorage.model.session.SessionStorage
import java.util.Optional
import kotlin.Pair
import kotlin.Unit

class PushTokenUpdater(
        private val environment: Environment,
        private val pushTokenDataSource: PushTokenManager,
        private val ixbeVexApi: BackendApi,
        private val chatPushHelper: ScreenFactory,
        private val mobileServices: Vendor,
        private val sessionStorage: SessionStorage,
        private val schedulerProvider: ProviderSet,
        private val installationIdInteractor: InstallationIdInteractor
) : PushTokenInteractor {

    /**
     * Entry point for explicit update requests into the init pipeline. A PublishRelay never
     * terminates, so accepting into it cannot end the merged stream.
     */
    private val tokenSubject = PublishRelay.create<UpdatePushTokenData>()
    /**
     * Holds only the chat-refresh subscription created by startTokenUpdates. The init pipeline's
     * subscription is not stored here.
     */
    private var disposable: Disposable? = null

    /**
     * Each update's errors are logged and turned into completion, so a failed update does not
     * terminate the merged stream and later tokens are still processed.
     */
    init {
        // Tokens from the device source are always sent in unauthorized mode. tokenSubject carries
        // explicit requests. concatMap runs updates one at a time, in the order they arrive.
        Observable.merge(
                pushTokenDataSource.getTokenStream()
                        .map(TokenDataMapper),
                tokenSubject)
                .concatMap { updateTokenFor(it).doOnError { error -> Logger.e(error) }.onErrorComplete().toObservable<Unit>() }
                .subscribe(UpdateCompletableObserver())
    }

    /**
     * Looks up the installation id, then posts the token with the sandbox flag and provider. A
     * response with success false fails the chain, so the push-token-sent flag is set to true only
     * after a successful send.
     */
    fun sendPushToken(token: String): Completable =
            installationIdInteractor.getInstallationId()
                    .flatMap { installationId ->
                        Logger.d("Sending updated push token to server")
                        ixbeVexApi.sendPushToken(PushTokenRequest(
                                isSandbox = environment == Environment.SANDBOX,
                                deviceToken = token,
                                sounds = PushSounds(),
                                provider = mobileServices.toPushProvider(),
                                installationId = installationId))
                                .subscribeOn(schedulerProvider.io())
                    }
                    .doOnSuccess(SendTokenResponseCheck)
                    .ignoreElement()
                    .andThen(sessionStorage.setPushTokenSent(true))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())


    /**
     * Reads both sent flags together and hands them to ChangeTokenMapper, which decides which
     * registrations to redo.
     */
    private fun migrateTokenFor(oldToken: String?, newToken: String): Completable =
            Single.zip(
                    sessionStorage.isPushTokenSent(),
                    sessionStorage.isChatPushTokenSent(),
                    FlagsZipper)
                    .flatMapCompletable(ChangeTokenMapper(oldToken, newToken))

    /**
     * Fails with IllegalStateException when chat is disabled. Because of this, the chat-sent flag
     * becomes true only after registerToken completes.
     */
    private fun enableChatTokenFor(deviceToken: String): Completable =
            sessionStorage.observeChatEnabled()
                    .firstOrError()
                    .flatMapCompletable { isChatEnabled ->
                        if (isChatEnabled) chatPushHelper.registerToken(deviceToken)
                        else error("Chat disabled.")
                    }
                    .andThen(sessionStorage.setChatPushTokenSent(true))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())

    /**
     * Pairs the current auth state, taking only its first value, with the stored token.
     * AuthorizedTokenMapper then decides whether to migrate or do nothing.
     */
    private fun updateTokenFor(updateData: UpdatePushTokenData): Completable =
            Single.zip(
                    sessionStorage.observeAuthState().firstOrError(),
                    pushTokenDataSource.getStoredToken(),
                    AuthZipper)
                    .flatMapCompletable(AuthorizedTokenMapper(updateData))
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())

    /**
     * Runs the remote delete first and clears the push-token-sent flag afterwards.
     */
    private fun unregisterDeviceTokenFor(deviceToken: String): Completable =
            deletePushTokenRemote(deviceToken).wrapCompletable()
                    .andThen(sessionStorage.setPushTokenSent(false).wrapCompletable())

    private fun disableChatTokenFor(deviceToken: String): Completable =
            removeChatPushToken(deviceToken).wrapCompletable()
                    .andThen(sessionStorage.setChatPushTokenSent(false).wrapCompletable())

    /**
     * Unlike enableChatTokenFor, a disabled chat here simply completes, because there is nothing
     * to unregister.
     */
    private fun removeChatPushToken(deviceToken: String): Completable =
            sessionStorage.observeChatEnabled()
                    .firstOrError()
                    .flatMapCompletable { isChatEnabled ->
                        if (isChatEnabled) chatPushHelper.unregisterToken(deviceToken)
                        else Completable.complete()
                    }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())

    /**
     * The delete request carries no sounds or installation id, only the sandbox flag, token and
     * provider.
     */
    private fun deletePushTokenRemote(deviceToken: String): Completable =
            ixbeVexApi.deletePushToken(PushTokenRequest(
                    isSandbox = environment == Environment.SANDBOX,
                    deviceToken = deviceToken,
                    provider = mobileServices.toPushProvider()))
                    .doOnSuccess(DeleteTokenResponseCheck)
                    .ignoreElement()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())

    /**
     * Undoes registration for the stored token. It unregisters from the server, then disables
     * chat, then clears the stored token, in that order.
     */
    private fun observeTokenUpdates(): Completable =
            pushTokenDataSource.getStoredToken()
                    .flatMapCompletable { tokenOptional ->
                        when (val deviceToken = tokenOptional.orElse(null)) {
                            // With no stored token there is nothing to remove, so it completes
                            // immediately.
                            null -> Completable.complete()
                            else -> Completable.concatArray(
                                    unregisterDeviceTokenFor(deviceToken),
                                    disableChatTokenFor(deviceToken),
                                    pushTokenDataSource.clearToken(deviceToken).wrapCompletable())
                        }

                    }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())

    /**
     * Each chat token refresh fetches the current device token and queues it as an unauthorized
     * request. switchMap drops a still-pending fetch when a newer refresh arrives, and the actual
     * update runs in the init pipeline.
     */
    private fun observePushAuthVisibility(): Completable =
            chatPushHelper.observeTokenRefresh().switchMapCompletable {
                pushTokenDataSource.getCurrentToken()
                        .doOnSuccess(TokenUpdateConsumer())
                        .ignoreElement()
                        .wrapCompletable()
            }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())

    private fun logUpdaterCompleted() {
        Logger.d("Token updater completed")
    }

    /**
     * Only queues the request. Completion means the token was put into tokenSubject, not that the
     * server was updated.
     */
    override fun updatePushToken(authorized: Boolean) =
            pushTokenDataSource.getCurrentToken()
                    .doOnSuccess { token ->
                        tokenSubject.accept(UpdatePushTokenData(token, authorized))
                    }
                    .ignoreElement()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())

    override fun removePushToken() = observeTokenUpdates()

    override fun startTokenUpdates() {
        // Disposing the previous subscription first keeps repeated calls from stacking
        // chat-refresh listeners.
        disposable?.dispose()
        disposable = observePushAuthVisibility().subscribe(
                { logUpdaterCompleted() },
                { error -> Logger.d("Failed to update token ${error.message}") })
    }

    /**
     * Returns the current token and, on every subscription, also queues an unauthorized update as
     * a side effect. Unlike updatePushToken, it sets no schedulers.
     */
    override fun getPushToken() = pushTokenDataSource
            .getCurrentToken()
            .doOnSuccess { token ->
                tokenSubject.accept(UpdatePushTokenData(token, false))
            }

    /**
     * Calling startTokenUpdates after this creates a fresh subscription, since it disposes the old
     * one again before replacing it.
     */
    override fun stopTokenUpdates() {
        disposable?.dispose()
    }

    /**
     * Value type for queued updates, compared by both token and mode.
     */
    private class UpdatePushTokenData(
            val token: String,
            val isAuthorizedMode: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdatePushTokenData) return false

            if (token != other.token) return false
            if (isAuthorizedMode != other.isAuthorizedMode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = token.hashCode()
            // Combines the two fields the usual way: 31 times the token hash, plus the Boolean
            // hash.
            result = 31 * result + isAuthorizedMode.hashCode()
            return result
        }

        override fun toString(): String {
            return "UpdatePushTokenData(token=$token, isAuthorizedMode=$isAuthorizedMode)"
        }
    }

    /**
     * Terminal observer of the init pipeline. Per-update errors are already swallowed upstream, so
     * onError only sees failures of the merged sources themselves.
     */
    private class UpdateCompletableObserver : Observer<Unit> {

        override fun onSubscribe(d: Disposable) {}

        override fun onNext(data: Unit) {}

        override fun onError(error: Throwable) {
            Logger.e(error)
        }

        override fun onComplete() {}
    }

    // Re-sends the token to the server and to chat unless this same token was already sent there.
    private inner class ChangeTokenMapper(
            private val oldToken: String?,
            private val newToken: String) : Function<Pair<Boolean, Boolean>, CompletableSource> {

        /**
         * Trace: old "a", new "a", flags (true, false). The feed is skipped; chat runs
         * disableChatTokenFor("a") then enableChatTokenFor("a"); then "a" is saved. With a null
         * old token, both checks are false, so the token is sent and chat is enabled without
         * unregistering anything.
         */
        override fun apply(value: Pair<Boolean, Boolean>): CompletableSource = value.let { (feedFlag, chatFlag) ->
            val feedNotified = oldToken == newToken && feedFlag
            val chatNotified = oldToken == newToken && chatFlag
            // The steps run in sequence: server, then chat, then saveToken. The new token is
            // stored only after both registration branches finish.
            Completable.concatArray(
                    when {
                        feedNotified -> Completable.complete()
                        else -> Completable.concatArray(
                                oldToken?.let { unregisterDeviceTokenFor(it) } ?: Completable.complete(),
                                sendPushToken(newToken))
                    }.wrapCompletable(),
                    when {
                        chatNotified -> Completable.complete()
                        else -> Completable.concatArray(
                                oldToken?.let { disableChatTokenFor(it) } ?: Completable.complete(),
                                enableChatTokenFor(newToken))
                    }.wrapCompletable(),
                    pushTokenDataSource.saveToken(newToken).wrapCompletable())
        }
    }

    private inner class AuthorizedTokenMapper(
            private val updateData: UpdatePushTokenData) : Function<Pair<AuthState, Optional<String>>, CompletableSource> {

        override fun apply(value: Pair<AuthState, Optional<String>>): CompletableSource = value.let { (authState, deviceToken) ->
            when {
                // Device-stream items are always unauthorized, so they migrate only when the
                // session is AUTHORIZED. Requests from updatePushToken(true) migrate regardless of
                // auth state.
                authState == AuthState.AUTHORIZED
                        || updateData.isAuthorizedMode -> migrateTokenFor(deviceToken.orElse(null), updateData.token)
                else -> Completable.complete()
            }
        }
    }

    /**
     * Marks every token from the device stream as an unauthorized-mode request.
     */
    private object TokenDataMapper : Function<String, UpdatePushTokenData> {
        override fun apply(token: String) = UpdatePushTokenData(token, false)
    }

    /**
     * Used by the chat-refresh path to queue fetched tokens, always in unauthorized mode.
     */
    private inner class TokenUpdateConsumer : Consumer<String> {

        override fun accept(token: String) {
            tokenSubject.accept(UpdatePushTokenData(token, false))
        }
    }

    /**
     * Throwing here fails the send chain, so the andThen that sets the sent flag never runs.
     */
    private object SendTokenResponseCheck : Consumer<ServerSuccessResponse> {

        override fun accept(response: ServerSuccessResponse) {
            if (response.success.not()) error("Can't send push token")
        }
    }

    /**
     * Bundles the feed and chat flags so ChangeTokenMapper can destructure them.
     */
    private object FlagsZipper : BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> {

        override fun apply(feedFlag: Boolean, chatFlag: Boolean) =
                Pair(feedFlag, chatFlag)
    }

    /**
     * Bundles the auth state and stored token so AuthorizedTokenMapper can destructure them.
     */
    private object AuthZipper : BiFunction<AuthState, Optional<String>, Pair<AuthState, Optional<String>>> {

        override fun apply(authState: AuthState, deviceToken: Optional<String>) =
                Pair(authState, deviceToken)
    }

    /**
     * Throwing fails the delete, and with it the chain that would clear the push-token-sent flag
     * afterwards.
     */
    private object DeleteTokenResponseCheck : Consumer<ServerSuccessResponse> {

        override fun accept(response: ServerSuccessResponse) {
            if (response.success.not()) error("Can't delete push token")
        }
    }
}
