/*
 * Adapts session storage, the remote API and several other services to SessionInteractor, mostly
 * as RxJava types. Storage streams are built once at construction and delivered on the remoteStore
 * scheduler, and the getters hand out those same instances. Composite or network operations
 * subscribe on cacheStore and deliver on remoteStore. Logout resets storage and the other services
 * concurrently, while registration, token saving and support chat chain their steps in order.
 */
package app.session3

import app.api.IxbevexApi
import app.auth.AuthState
import area.service.AreaService
import auth.SessionState
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.RegisterProfile
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.RegisterRequest
import interactor.ChatSessionInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.rxCompletable
import com.ixbevex.coreentity.entity.locale.Language
import navigation3.NavigationRouter
import com.ixbevex.core.model.interactor.order.OrderInteractor
import app.order.api.OrderApi
import com.ixbevex.core.model.data.service.PayNowService
import profile.Gender
import push.PushTokenInteractor
import app.callbacks4.ProviderSet
import com.ixbevex.corestorage.model.session.SessionStorage
import app.auth2.AuthTokens
import user.UserInteractor
import app.util3.CompletableAdapter

class SessionRepository(
    private val sessionStorage: SessionStorage,
    private val welleLorStorage: OrderApi,
    private val orderVideoStorage: NavigationRouter,
    private val welleLorInteractor: AreaService,
    private val ixbeVexApi: IxbevexApi,
    private val payNowService: PayNowService,
    private val orderInteractor: OrderInteractor,
    private val pushTokenInteractor: PushTokenInteractor,
    private val userInteractor: UserInteractor,
    private val chatSessionInteractor: ChatSessionInteractor,
    private val schedulerProvider: ProviderSet
) : SessionInteractor {

    /**
     * Built once at construction, so every caller of getUserId shares this one observeOn-wrapped
     * stream rather than getting a new chain.
     */
    private val userIdStream = sessionStorage.userId
        .observeOn(schedulerProvider.remoteStore)

    private val isLoggedInStream = sessionStorage.loggedInStream
        .observeOn(schedulerProvider.remoteStore)

    private val authStateStream = sessionStorage.authStateStream
        .observeOn(schedulerProvider.remoteStore)

    private val sessionStateStream = sessionStorage.sessionStateStream
        .observeOn(schedulerProvider.remoteStore)

    /**
     * Must stay below sessionStateStream, because property initializers run in declaration order
     * and getSessionStateStream would return null if this ran first.
     */
    private val sessionFlow = getSessionStateStream().asFlow()

    private val tokenStream = sessionStorage.tokenStream
        .observeOn(schedulerProvider.remoteStore)

    override fun getUserId(): Observable<Optional<String>> = userIdStream

    override fun getLoggedInStream(): Observable<Boolean> = isLoggedInStream

    override fun getAuthStateStream(): Observable<AuthState> = authStateStream

    override fun getSessionStateStream(): Observable<SessionState> = sessionStateStream

    /**
     * Synchronous read with no scheduler, so the caller's thread performs the storage access.
     */
    override fun getAccessToken(): String = sessionStorage.accessToken

    override fun getRefreshToken(): String = sessionStorage.refreshToken

    override fun saveUserId(id: String): Completable =
        sessionStorage.saveUserId(id)
            .observeOn(schedulerProvider.remoteStore)

    override fun setOnline(isOnline: Boolean): Completable =
        sessionStorage.setOnline(isOnline)
            .observeOn(schedulerProvider.remoteStore)

    override fun markLoggedIn(): Completable =
        sessionStorage.setLoggedIn(true)
            .observeOn(schedulerProvider.remoteStore)

    /**
     * Unlike the setters above, defer makes the storage call at subscription time, so it runs on
     * cacheStore instead of the caller's thread.
     */
    override fun switchSessionMode(sessionMode: SessionState): Completable =
        Completable
            .defer { sessionStorage.setSessionMode(sessionMode) }
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)

    override fun setConversationId(conversationId: String?): Completable =
        sessionStorage.setConversationId(conversationId)
            .observeOn(schedulerProvider.remoteStore)

    override fun saveUserProfile(userProfile: UserProfile): Completable =
        sessionStorage.saveUserProfile(userProfile)
            .observeOn(schedulerProvider.remoteStore)

    /**
     * firstOrError takes only the current flag value, and errors if the stream completes empty, in
     * which case neither chat setup nor push registration runs.
     */
    override fun initializeChat(userProfile: UserProfile): Completable =
        chatSessionInteractor.observeChatEnabled()
            .firstOrError()
            .flatMapCompletable { isChatEnabled ->
                if (isChatEnabled) {
                    chatSessionInteractor.connectChat()
                } else {
                    chatSessionInteractor.skipChatSetup()
                }
            }
            .andThen(Completable.fromAction { pushTokenInteractor.registerPushToken() })

    /**
     * Tokens are stored before the profile request is subscribed; if saving fails, the profile is
     * never fetched and the Single errors.
     */
    override fun saveAuthTokens(authTokens: AuthTokens): Single<UserProfile> =
        sessionStorage.saveAuthTokens(authTokens)
            .andThen(ixbeVexApi.getUserProfile())
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)

    override fun logout(): Completable =
        CompletableAdapter.adapt(
            Completable
                .defer {
                    // mergeArray subscribes to every reset at once with no ordering between them
                    // and completes when all finish; the first error ends logout and disposes the
                    // rest, so some resets may have run and others not. Nulls and an empty set
                    // clear the stored values.
                    Completable.mergeArray(
                        rxCompletable { welleLorStorage.setWifiOnly(false) },
                        orderVideoStorage.bindScreen(null),
                        orderVideoStorage.bindScreens(emptySet()),
                        sessionStorage.saveUserId(null),
                        sessionStorage.saveAuthTokens(null),
                        sessionStorage.setConversationId(null),
                        sessionStorage.setLoggedIn(false),
                        sessionStorage.setPushEnabled(false),
                        sessionStorage.clearUserData(),
                        sessionStorage.setSessionMode(SessionState.UNAUTHORIZED),
                        welleLorInteractor.clear(),
                        payNowService.reset(),
                        orderInteractor.reset()
                    )
                }
        )
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)

    /**
     * Clears only the conversation id and tokens; user id, logged-in flag and session mode stay as
     * they were, unlike logout.
     */
    override fun clearSessionData(): Completable =
        Completable
            .mergeArray(
                sessionStorage.setConversationId(null),
                sessionStorage.saveAuthTokens(null)
            )
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)

    override fun register(
        authCode: String,
        appLanguage: Language,
        location: Location,
        usLocPerm: Boolean,
        welleLorId: String,
        firstName: String,
        lastName: String,
        gender: Gender,
        email: String,
        phone: String
    ): Single<UserProfile> =
        ixbeVexApi.register(
            RegisterRequest(
                authCode,
                appLanguage.code,
                location,
                usLocPerm,
                welleLorId,
                RegisterProfile(
                    firstName,
                    lastName,
                    gender,
                    email.trim(),
                    phone
                )
            )
        )
            .subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)

    /**
     * Returns the same Flow built at construction on every call.
     */
    override fun getSessionFlow(): Flow<SessionState?> {
        return sessionFlow
    }

    /**
     * The support conversation is fetched only after ensureProfile completes; its id is stored
     * through setConversationId, so completion arrives on remoteStore.
     */
    override fun startSupportChat(): Completable {
        return userInteractor.ensureProfile()
            .andThen(
                userInteractor.getSupportConversation()
                    .flatMapCompletable { conversation ->
                        setConversationId(conversation.id)
                    }
            )
    }
}
