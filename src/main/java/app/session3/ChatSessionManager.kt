/*
 * Manages the support chat session from two stored boolean streams. It decides whether to do
 * nothing, reconnect, or fully log in, and drives the chat client, push registration and media
 * auto-save to match. A full login takes a nonce from the conversations call and exchanges it for
 * an identity token and then a chat session token. It then writes storage and authenticates the
 * chat. reconnectChat installs one watcher that re-authenticates on an unauthorized failure, and
 * resetSession tears it down with the chat client.
 */
package app.session3

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.api.IxbevexApi
import app.callbacks4.ProviderSet
import app.chat4.ChatRepository
import io.reactivex.disposables.Disposable
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.IdentityTokenRequest
import app.chat5.ConnectionState
import io.reactivex.functions.BiFunction
import logging.Logger
import media.MediaAutoSaveDownloadInteractor
import app.chat.model2.HttpErrors
import app.push5.PushTokenInteractor
import session.ChatSessionInteractor
import com.ixbevex.corestorage.model.session.SessionStorage
import user.UserInteractor

class ChatSessionManager(
    private val sessionStorage: SessionStorage,
    private val ixbeVexApi: IxbevexApi,
    private val pushTokenInteractor: PushTokenInteractor,
    private val userInteractor: UserInteractor,
    private val coreChatInteractor: ChatRepository,
    private val mediaAutoSaveDownloadInteractor: MediaAutoSaveDownloadInteractor,
    private val schedulerProvider: ProviderSet
) : ChatSessionInteractor {

    /**
     * Holds the single active unauthorized-failure watcher; it is null until reconnectChat first
     * runs and is replaced or disposed on each reconnect and reset.
     */
    private var reconnectDisposable: Disposable? = null
    private val sessionStateObservable = sessionStorage.sessionState
        .observeOn(schedulerProvider.remoteStoreScheduler)
    private val sessionTokenObservable = sessionStorage.sessionToken
        .observeOn(schedulerProvider.remoteStoreScheduler)

    override fun getSessionState(): Observable<Boolean> {
        return sessionStateObservable
    }

    /**
     * Returns the stored session token stream, which reconnectIfNeeded reads as whether the chat
     * itself is logged in.
     */
    fun getLoginState(): Observable<Boolean>{
        return sessionTokenObservable
    }

    override fun clearSession(): Completable {
        return sessionStorage.clear()
            .observeOn(schedulerProvider.remoteStoreScheduler)
    }

    override fun resetSession(): Completable {
        // The release runs only when the result is subscribed, and setLoggedIn(false) follows it;
        // no session token is cleared here.
        return Completable.fromAction {
            releaseResources()
        }.andThen(setLoggedIn(false))
    }

    override fun reconnectIfNeeded(): Completable {
        // Only the first current value of each stream is taken, so the decision is made once per
        // call; for example session state true with token flag false leads to startSupportChat.
        return getSessionState().firstOrError()
            .zipWith(
                getLoginState().firstOrError(),
                BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { isLoggedIn, isChatLoggedIn -> isLoggedIn to isChatLoggedIn }
            )
            .flatMapCompletable { (isLoggedIn, isChatLoggedIn) ->
                when {
                    isLoggedIn.not() -> Completable.complete()
                    // When the chat is not logged in, a fresh token is fetched and the session is
                    // stored. Only the else branch reuses the current chat state.
                    isChatLoggedIn.not() -> startSupportChat()
                    else -> Completable.fromAction {
                        // The existing connection is dropped and a new watcher is installed
                        // without fetching a new token.
                        coreChatInteractor.disconnect()
                        reconnectChat()
                        mediaAutoSaveDownloadInteractor.start()
                        pushTokenInteractor.register()
                    }
                }
            }
    }

    // Re-authenticates the chat when the connection fails as unauthorized.
    override fun reconnectChat() {
        // Disposing first keeps at most one watcher subscribed when this is called again.
        reconnectDisposable?.dispose()
        reconnectDisposable = coreChatInteractor.getChatStateStream()
            .filter { it is ConnectionState.Failure && HttpErrors.isUnauthorized(it) }
            .flatMapCompletable {
                Logger.info("Token expired!")
                getAuthCompletable()
                    .doOnError { Logger.error("reloginChat() error: $it") }
                    .doOnComplete {
                        Logger.info("Reconnect completed")
                        reconnectDisposable?.dispose()
                    }
                    .onErrorComplete()
            }
            .subscribe()
    }

    override fun startSupportChat(): Completable {
        return fetchSessionToken()
            .flatMap { (token, userProfile) ->
                userInteractor.getLoginState()
                    .map { supportConversationId ->
                        Triple(token, userProfile, supportConversationId)
                    }
            }
            .flatMapCompletable { (token, profile, supportConversationId) ->
                clearSession()
                    .andThen(setLoggedIn(true))
                    .andThen(storeSessionToken(supportConversationId.id))
                    .andThen(Completable.fromAction {
                        coreChatInteractor.authenticate(profile.id, token)
                        reconnectChat()
                        pushTokenInteractor.register()
                    })
            }
    }

    override fun requestIdentityToken(nonce: String): Single<String> {
        // The request is subscribed on the cache store scheduler, and its result is delivered on
        // the remote store scheduler like the stored streams here.
        return ixbeVexApi.getMessagingToken(IdentityTokenRequest(nonce))
            .map { identityToken -> identityToken.token }
            .subscribeOn(schedulerProvider.cacheStoreScheduler)
            .observeOn(schedulerProvider.remoteStoreScheduler)
    }

    // Nonce -> identity token -> chat session token, paired with the refreshed user profile.
    private fun fetchSessionToken(): Single<Pair<String, UserProfile>> {
        return coreChatInteractor.getConversations()
            .flatMap { nonce -> requestIdentityToken(nonce) }
            .flatMap { identityToken -> coreChatInteractor.loginWithIdentityToken(identityToken) }
            .flatMap { sessionToken ->
                userInteractor.getProfile()
                    .andThen(userInteractor.getLoginProfile().firstOrError())
                    .map { userProfile -> sessionToken to userProfile }
            }
    }

    /**
     * Unlike startSupportChat, this authenticates and restarts media auto-save without touching
     * stored session state or re-registering push.
     */
    private fun getAuthCompletable(): Completable = fetchSessionToken()
        .flatMapCompletable { (token, profile) ->
            Completable.fromAction {
                coreChatInteractor.authenticate(profile.id, token)
                mediaAutoSaveDownloadInteractor.start()
            }
        }

    fun setLoggedIn(isLoggedIn: Boolean): Completable {
        return sessionStorage.setLoggedIn(isLoggedIn)
            .observeOn(schedulerProvider.remoteStoreScheduler)
    }

    private fun storeSessionToken(sessionToken: String): Completable {
        return sessionStorage.storeSessionToken(sessionToken)
            .observeOn(schedulerProvider.remoteStoreScheduler)
    }

    private fun releaseResources() {
        // The watcher is disposed before the chat client is reset, so no re-authentication can
        // start from the chat state stream during or after the reset.
        reconnectDisposable?.dispose()
        mediaAutoSaveDownloadInteractor.release()
        coreChatInteractor.reset()
    }
}
