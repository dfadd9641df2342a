/*
 * Coordinates the app-wide user session, meaning login, guest login, logout and the chat
 * connection, and hands all storage and network work to the injected interactors. Session values
 * are offered both as streams and as current values, with missing ids turned into empty strings.
 * The chat login path swaps an auth nonce for an identity token and then a chat session token,
 * connects the chat, records the chat version and starts the token updaters. Logout tears these
 * down in a fixed order. The only mutable state is the token-expiry watcher's subscription, which
 * startChatTokenUpdater replaces and disconnectAndLogoutChat disposes.
 */
package com.ixbevex.toyou.android.app.model.interactors.session

import chatsdk.entity.ConnectionState

import com.ixbevex.badgecounter.BadgeCounter
import com.ixbevex.chat.coreui.entity.isTokenExpired
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.user.SupportConversationInfo
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreentity.utils.extensions.onErrorLogAndComplete
import com.ixbevex.corestomp.StompService
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager
import com.ixbevex.toyou.android.controller.analytics.AnalyticsProfile

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.Pair
import kotlin.Triple

import timber.log.Timber

@ApplicationScope
class AppSessionInteractor @Inject constructor(
    private val pushTokenInteractor: PushTokenInteractor,
    private val sessionInteractor: SessionInteractor,
    private val userInteractor: UserInteractor,
    private val chatInteractor: ChatInteractor,
    private val mediaAutoSaveInteractor: MediaAutoSaveInteractor,
    private val favoritesInteractor: FavoritesInteractor,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val stompService: StompService,
    private val notificationManager: NotificationManager,
    private val analyticsManager: AnalyticsManager,
    private val badgeCounter: BadgeCounter,
) {
    /**
     * Null until startChatTokenUpdater first runs. Disposal does not reset it, so a later start
     * disposes it again before replacing it, which RxJava treats as a no-op.
     */
    private var chatTokenUpdaterDisposable: Disposable? = null

    /**
     * An absent id is emitted as an empty string, so subscribers must treat "" as having no user
     * id.
     */
    val sessionUserId: Observable<String> = sessionInteractor
        .getUserId()
        .map { optionalString -> optionalString.orElse("") }

    /**
     * Synchronous read of the same id, with a null result turned into an empty string.
     */
    val sessionUserIdValue: String
        get() = sessionInteractor
            .getUserIdValue()
            ?: ""

    /**
     * Obtained once at construction and shared by every isChatEnabled() caller. In contrast,
     * reconnectChat and afterLogin ask sessionInteractor for a new stream each time.
     */
    private val isChatEnabled: Observable<Boolean> = sessionInteractor.isChatEnabled()

    fun isChatEnabled(): Observable<Boolean> {
        return isChatEnabled
    }

    fun isChatEnabledValue(): Boolean = sessionInteractor
        .isChatEnabledValue()

    /**
     * Same empty-string rule as sessionUserId, applied to the support conversation id.
     */
    val supportConversationId: Observable<String> = sessionInteractor
        .getSupportConversationId()
        .map { optionalString -> optionalString.orElse("") }

    val supportConversationIdValue: String
        get() = sessionInteractor
            .getSupportConversationIdValue()
            ?: ""

    /**
     * Cached at construction like isChatEnabled; sessionModeValue below reads the current mode
     * directly instead.
     */
    private val sessionMode: Observable<SessionMode> =
        sessionInteractor.getSessionMode()

    fun getSessionMode(): Observable<SessionMode> = sessionMode

    val sessionModeValue: SessionMode
        get() = sessionInteractor.getSessionModeValue()

    /**
     * Steps run strictly in order: the profile refresh completes, then the support conversation is
     * fetched and its id stored. A failure at any step fails the Completable and skips the later
     * steps.
     */
    fun refreshSessionInfo(): Completable = userInteractor.refreshUserProfile()
        .andThen(userInteractor.getSupportConversationInfo())
        .flatMapCompletable { supportConversation: SupportConversationInfo ->
            sessionInteractor.setSupportConversationId(supportConversation.id)
        }

    /**
     * Only the first value of each flag is taken, so this makes one decision per subscription and
     * does not keep listening. For example, enabled=true with changed=false takes the plain
     * reconnect branch.
     */
    fun reconnectChat(): Completable =
        Single.zip(sessionInteractor.isChatEnabled().firstOrError(),
            sessionInteractor.isChatVersionChanged().firstOrError(),
        ) { isChatEnabled: Boolean, isChatVersionChanged: Boolean ->
            Pair(
                isChatEnabled,
                isChatVersionChanged
            )
        }
            .flatMapCompletable { (isChatEnabled: Boolean, isChatVersionChanged: Boolean) ->
                when {
                    !isChatEnabled -> Completable.complete()
                    // A changed chat version forces a full login with a fresh session token
                    // instead of reusing the existing chat session.
                    isChatVersionChanged -> loginAndConnectChat()
                    else -> Completable.fromAction {
                        // These run synchronously on the subscribing thread in this order.
                        // Restarting the token watcher disposes any previous one first.
                        chatInteractor.reconnect()
                        startChatTokenUpdater()
                        mediaAutoSaveInteractor.downloadUnloadedMedia()
                        pushTokenInteractor.startTokenUpdater()
                    }
                }
            }

    /**
     * Analytics is set first and the push token updater is started last, whatever the chat flag
     * says. If saveActualChatVersion fails, andThen skips the rest, so the push updater is not
     * started.
     */
    fun afterLogin(userProfile: UserProfile): Completable = Completable
        .fromAction {
            analyticsManager.setProfile(
                AnalyticsProfile(
                    userProfile.id,
                    userProfile.email,
                    userProfile.phoneNumber,
                    userProfile.fullName,
                )
            )
            analyticsManager.setSessionParameters()
        }
        .andThen(sessionInteractor.isChatEnabled().firstOrError())
        .flatMapCompletable { isChatEnabled ->
            if (isChatEnabled) {
                // This path only saves the version and starts the expiry watcher; it does not log
                // the chat in.
                sessionInteractor.saveActualChatVersion()
                    .andThen(
                        Completable.fromAction {
                            startChatTokenUpdater()
                        }
                    )
            } else {
                Completable.complete()
            }
        }
        .andThen(
            Completable.fromAction {
                pushTokenInteractor.startTokenUpdater()
            }
        )

    /**
     * Guest mode sets only the session parameters: no analytics profile and no token updaters.
     */
    fun afterLoginGuestMode() {
        analyticsManager.setSessionParameters()
    }

    /**
     * concatArray subscribes to each step only after the previous one completes, so an error stops
     * the remaining steps before onErrorLogAndComplete handles it. The steps are built when
     * logout() is called but do their work only on subscription.
     */
    fun logout(): Completable = Completable.concatArray(
        favoritesInteractor.deleteFavorites(),
        deliveryLocationsInteractor.reset(),
        shoppingCartInteractor.deleteShoppingCart(),
        stompService.disconnect(),
        disconnectAndLogoutChat(),
        sessionInteractor.logout(),
        userInteractor.deleteUserProfile(),
        Completable.fromAction {
            // Reached only if every earlier step completed.
            notificationManager.hideAll()
            notificationManager.release()
            analyticsManager.logout()
            pushTokenInteractor.stopTokenUpdater()
        }
    )
        .onErrorLogAndComplete()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally {
            // Runs however the chain ends, including disposal, so the badge is cleared even when a
            // step failed.
            badgeCounter.clear()
        }

    fun disconnectAndLogoutChat(): Completable = Completable
        .fromAction {
            // Disposing the watcher first means the disconnect that follows cannot start a
            // relogin.
            chatTokenUpdaterDisposable?.dispose()
            mediaAutoSaveInteractor.stopDownloadMediaToGallery()
            chatInteractor.disconnectAndLogout()
        }
        .andThen(sessionInteractor.setIsChatEnabled(false))

    /**
     * Three dependent calls turn the chat's nonce into an identity token and then a chat session
     * token. The profile is then refreshed and read, so the token is paired with the current
     * profile. Any failure fails the whole Single.
     */
    private fun refreshChatSessionToken(): Single<Pair<String, UserProfile>> = chatInteractor
        .getAuthNonce()
        .flatMap { nonce ->
            sessionInteractor.getIdentityToken(nonce = nonce)
        }
        .flatMap { identityToken: String ->
            chatInteractor.getSessionToken(identityToken = identityToken)
        }
        .flatMap { sessionToken: String ->
            userInteractor.refreshUserProfile()
                .andThen(userInteractor.getUserProfile().firstOrError())
                .map { userProfile: UserProfile ->
                    Pair(sessionToken, userProfile)
                }
        }

    /**
     * Reconnects the chat and resumes media downloads only; session flags and token updaters are
     * left as they are. Its only caller is the expiry watcher.
     */
    private fun reloginChat(): Completable = refreshChatSessionToken()
        .flatMapCompletable { (sessionToken: String, userProfile: UserProfile) ->
            Completable.fromAction {
                chatInteractor.loginAndConnect(userProfile.id, sessionToken)
                mediaAutoSaveInteractor.downloadUnloadedMedia()
            }
        }

    /**
     * The chat connects before the session flags are written, so a login cut short (its screen
     * paused) never leaves the chat enabled with no chat session, which no later start signs in;
     * observers of isChatEnabled still see true only once the token exchange has succeeded.
     */
    fun loginAndConnectChat(): Completable = refreshChatSessionToken()
        .flatMap { (sessionToken, userProfile) ->
            userInteractor
                .getSupportConversationInfo()
                .map { supportConversationId ->
                    Triple(sessionToken, userProfile, supportConversationId)
                }
        }
        .flatMapCompletable { (sessionToken, userProfile, supportConversationId) ->
            Completable
                .concatArray(
                    Completable.fromAction { chatInteractor.loginAndConnect(userProfile.id, sessionToken) },
                    sessionInteractor.setIsChatEnabled(true),
                    sessionInteractor.saveActualChatVersion(),
                    sessionInteractor.setSupportConversationId(
                        supportConversationId.id
                    ),
                    Completable.fromAction {
                        // The updaters start only after the flags and the support id are stored,
                        // and any earlier failure skips them.
                        startChatTokenUpdater()
                        pushTokenInteractor.startTokenUpdater()
                    }
                )
        }

    // Re-logs into the chat whenever the connection drops because the session token expired.
    private fun startChatTokenUpdater() {
        // Disposing first keeps at most one watcher alive across repeated calls from
        // reconnectChat, afterLogin and loginAndConnectChat.
        chatTokenUpdaterDisposable?.dispose()
        chatTokenUpdaterDisposable = chatInteractor
            .connectionState
            .filter { state ->
                state is ConnectionState.Disconnected
                        && state.isTokenExpired()
            }
            .flatMapCompletable { connectionState ->
                Timber.d("Token expired!")
                // onErrorComplete keeps a failed relogin from ending the watcher, so later
                // expiries are still handled. Because flatMapCompletable merges, relogins from
                // expiries that arrive close together can overlap.
                reloginChat()
                    .doOnError { error ->
                        Timber.e("reloginChat() error: $error")
                    }
                    .doOnComplete {
                        Timber.d("Reconnect completed")
                    }
                    .onErrorComplete()
            }
            .subscribe()
    }

    /**
     * Delegates entirely to sessionInteractor; no token updater or chat state here is touched.
     */
    fun clearSessionData(): Completable = sessionInteractor.clearSessionData()
}
