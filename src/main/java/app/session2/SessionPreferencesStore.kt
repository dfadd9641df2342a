package app.session2

import app.auth.AuthState
import app.auth2.AuthTokens
import app.preferences.PreferenceKeys
import com.ixbevex.corestorage.model.session.SessionStorage
import app.storage.MappedStore

import com.ixbevex.coreentity.entity.user.UserProfile

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reactive persistence for authentication, session, and chat configuration.
 *
 * Optional values are exposed as [Optional] streams that emit an empty
 * [Optional] when the underlying storage contains no value. Flag streams map
 * missing values to defaults:
 * - [getAutoSyncEnabled] emits `true` when no value has been persisted.
 * - [getAllowLocation] and [getOnboardingCompleted] emit `false` when no value
 *   has been persisted.
 * - [getNeedsVersionUpgrade] emits `false` when no chat version has been persisted.
 *
 * Successful write operations complete without emitting an item.
 */
internal class SessionPreferencesStore internal constructor(
    private val authTokensStorage: MappedStore<Optional<AuthTokens>>,
    private val userProfileStorage: MappedStore<Optional<UserProfile>>,
    private val sessionModeStorage: MappedStore<AuthState>,
    private val preferencesStorage: PreferenceKeys,
) : SessionStorage {

    /** In-memory signal used by [sessionActiveSingle]. */
    private val sessionActive = AtomicBoolean(false)

    /** In-memory chat-enabled state exposed through [chatEnabledSingle]. */
    private val chatEnabled = AtomicBoolean(false)

    /** In-memory flag exposed through [isSyncPending]. */
    private val syncPending = AtomicBoolean(false)

    // -- observable properties --

    /** Observes the logged-in user id. Emits an empty [Optional] when no value exists. */
    private val userId: Observable<Optional<String>> = preferencesStorage
        .observe(PreferenceKeys.USER_ID)

    /** Observes cached user profile data. Emits an empty [Optional] when no value exists. */
    private val userProfile: Observable<Optional<UserProfile>> = userProfileStorage.data

    /** Observes the active authentication mode. */
    private val sessionMode: Observable<AuthState> = sessionModeStorage.data

    /** Observes authentication tokens. Emits an empty [Optional] when no value exists. */
    private val authTokens: Observable<Optional<AuthTokens>> = authTokensStorage.data

    /** Observes the allow-location preference. Defaults to disabled. */
    private val allowLocation: Observable<Boolean> = preferencesStorage
        .observe(PreferenceKeys.ALLOW_LOCATION)
        .map(DEFAULT_FALSE_MAPPER)

    /** Observes the last support chat user id. Emits an empty [Optional] when no value exists. */
    private val lastUserId: Observable<Optional<String>> = preferencesStorage
        .observe(PreferenceKeys.CHAT_SUPPORT_ID)

    /** Observes the user preference for chat availability. Defaults to enabled. */
    private val userPreferenceChat: Observable<Boolean> = preferencesStorage
        .observe(PreferenceKeys.CHAT_ENABLED)
        .map(DEFAULT_TRUE_MAPPER)

    /** Observes whether the app needs to upgrade its chat storage version. */
    private val oldChatVersion: Observable<Boolean> = preferencesStorage
        .observe(PreferenceKeys.CHAT_VERSION)
        .map(OLD_VERSION_MAPPER)

    /** Observes whether onboarding has already been completed. */
    private val onboardingCompleted: Observable<Boolean> = preferencesStorage
        .observe(PreferenceKeys.WAS_STARTED_WITH_ANIMATION)
        .map(DEFAULT_FALSE_FLAG_MAPPER)

    /**
     * Indicates whether the current session is considered active.
     */
    override val sessionActiveSingle: Single<Boolean> = Single.fromCallable { sessionActive.get() }

    /**
     * Reflects whether the chat feature is enabled for the current user.
     */
    override val chatEnabledSingle: Single<Boolean> = Single.fromCallable { chatEnabled.get() }

    /** Updates the authentication tokens. Emits nothing on success. */
    override fun setAuthTokens(tokens: AuthTokens?): Completable =
        authTokensStorage.update { Optional.ofNullable(tokens) }.ignoreElement()

    /** Updates the cached user profile. Emits nothing on success. */
    override fun setUserProfile(profile: UserProfile?): Completable =
        userProfileStorage.update { Optional.ofNullable(profile) }.ignoreElement()

    /** Updates the logged-in user id. Emits nothing on success. */
    override fun setUserId(userId: String?): Completable =
        preferencesStorage.setValue(PreferenceKeys.USER_ID, userId)

    /** Updates the in-memory session-active flag. Emits nothing. */
    override fun setSessionActive(value: Boolean): Completable =
        Completable.fromCallable { sessionActive.set(value) }

    /** Enables or disables chat in the current runtime session. Emits nothing. */
    override fun setChatEnabled(enabled: Boolean): Completable =
        Completable.fromCallable { chatEnabled.set(enabled) }

    /** Updates the stored session mode. Emits nothing on success. */
    override fun setSessionMode(mode: AuthState): Completable =
        sessionModeStorage.update { mode }.ignoreElement()

    /** Persists the allow-location preference. */
    override fun setAllowLocation(value: Boolean): Completable = preferencesStorage
        .setValue(PreferenceKeys.ALLOW_LOCATION, value)

    /** Stores the last support chat user identifier. Emits nothing on success. */
    override fun setChatSupportId(id: String?): Completable = preferencesStorage
        .setValue(PreferenceKeys.CHAT_SUPPORT_ID, id)

    /** Persists whether the user wants chat features enabled. */
    override fun setChatEnabledPreference(value: Boolean): Completable =
        preferencesStorage.setValue(PreferenceKeys.CHAT_ENABLED, value)

    /**
     * Stores the current chat schema version.
     */
    override fun resetChatVersion(): Completable = preferencesStorage
        .setValue(PreferenceKeys.CHAT_VERSION, "ToYouChat.V1")

    /** Removes the persisted chat version. */
    override fun clearChatVersion(): Completable = preferencesStorage.setValue(PreferenceKeys.CHAT_VERSION, null)

    /** Persists the flag observed through [getOnboardingCompleted]. */
    override fun setWasStartedWithAnimation(value: Boolean): Completable =
        preferencesStorage.setValue(PreferenceKeys.WAS_STARTED_WITH_ANIMATION, value)

    /**
     * Records whether there is a pending user preference synchronization.
     */
    override fun setSyncPending(value: Boolean) = syncPending.set(value)

    /** Synchronously reports whether a sync is pending. */
    override fun isSyncPending(): Boolean = syncPending.get()

    /** Retrieves the currently stored session mode. */
    override fun getSessionMode(): Observable<AuthState> = sessionMode

    /** Retrieves the latest cached user profile. Emits an empty [Optional] when absent. */
    override fun getUserProfile(): Observable<Optional<UserProfile>> = userProfile

    /** Indicates whether location is allowed. */
    override fun getAllowLocation(): Observable<Boolean> = allowLocation

    /** Retrieves the last support chat identifier. Emits an empty [Optional] when absent. */
    override fun getLastUserId(): Observable<Optional<String>> = lastUserId

    /** Blocks for the first support chat identifier. Returns `null` when absent. */
    override fun getLastUserIdBlocking(): String? = getLastUserId().blockingFirst().orElse(null)

    /** Observes the authentication token value. Emits an empty [Optional] when absent. */
    fun getAuthTokens(): Observable<Optional<AuthTokens>> = authTokens

    /** Blocks for the current authentication tokens. Returns `null` when absent. */
    override fun getAuthTokensBlocking(): AuthTokens? = getAuthTokens().blockingFirst().orElse(null)

    /** Reports whether the application must migrate its chat schema. */
    override fun getNeedsVersionUpgrade(): Observable<Boolean> = oldChatVersion

    /** Reports whether automatic chat synchronization is allowed. */
    override fun getAutoSyncEnabled(): Observable<Boolean> = userPreferenceChat

    /** Observes the current logged-in user id. Emits an empty [Optional] when absent. */
    override fun getUserId(): Observable<Optional<String>> = userId

    /** Blocks for the current logged-in user id. Returns `null` when absent. */
    override fun getUserIdBlocking(): String? = getUserId().blockingFirst().orElse(null)

    /** Indicates whether onboarding was previously completed. */
    override fun getOnboardingCompleted(): Observable<Boolean> = onboardingCompleted

    private companion object {
        /**
         * Turns an absent stored flag into false, so a missing allow-location value means location
         * is not allowed.
         */
        private val DEFAULT_FALSE_MAPPER = Function<Optional<Boolean>, Boolean> {
            value ->
            value.orElse(false)
        }
        /**
         * Turns an absent chat flag into true, so auto-sync stays enabled until the user
         * explicitly turns it off.
         */
        private val DEFAULT_TRUE_MAPPER = Function<Optional<Boolean>, Boolean> {
            value ->
            value.orElse(true)
        }
        /**
         * A missing version counts as current, so a fresh install never reports an upgrade; any
         * other stored string reports true.
         */
        private val OLD_VERSION_MAPPER = Function<Optional<String>, Boolean> { oldVersionOptional ->
            val currentVersion = oldVersionOptional.orElse("ToYouChat.V1")
            // Must match the value written by resetChatVersion, or every launch would keep
            // reporting an upgrade as needed.
            currentVersion != "ToYouChat.V1"
        }
        /**
         * Behaves the same as DEFAULT_FALSE_MAPPER; it is kept separate so the onboarding flag has
         * its own named default.
         */
        private val DEFAULT_FALSE_FLAG_MAPPER = Function<Optional<Boolean>, Boolean> {
            value ->
            value.orElse(false)
        }
    }
}
