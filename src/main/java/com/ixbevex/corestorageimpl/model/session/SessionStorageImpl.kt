/*
 * Gathers the session state behind one interface. Auth tokens, user profile and session mode each
 * come from their own Storage. User id, contact upload, support conversation, chat flags, chat
 * version and the splash flag are read and written under PreferencesStorage keys. Getters return
 * streams, and each Value variant blocks for the first emission and turns an empty Optional into
 * null. The two push-token flags live only in memory, so they start false with each new instance
 * and are read or written only when their Single or Completable is subscribed.
 */
package com.ixbevex.corestorageimpl.model.session

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.corestorage.model.session.SessionStorage
import com.ixbevex.corestorageimpl.base.Storage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

@ApplicationScope
class SessionStorageImpl @Inject constructor(
    private val authTokensStorage: Storage<Optional<AuthTokens>>,
    private val userProfileStorage: Storage<Optional<UserProfile>>,
    private val sessionModeStorage: Storage<SessionMode>,
    private val preferencesStorage: PreferencesStorage
) : SessionStorage {

    /**
     * Not persisted: both flags reset to false whenever this object is created, and only
     * setIsAppPushTokenSend or setIsChatPushTokenSend change them.
     */
    private val _isAppPushTokenSend = AtomicBoolean(false)
    private val _isChatPushTokenSend = AtomicBoolean(false)

    private val userId: Observable<Optional<String>> = preferencesStorage.get(PreferencesStorage.USER_ID_KEY)
    private val userProfile: Observable<Optional<UserProfile>> = userProfileStorage.data
    private val sessionMode: Observable<SessionMode> = sessionModeStorage.data
    private val authTokens: Observable<Optional<AuthTokens>> = authTokensStorage.data
    private val isAllowUploadContacts: Observable<Boolean> =
        preferencesStorage.get(PreferencesStorage.IS_ALLOW_UPLOAD_CONTACT_KEY)
            .map { it.orElse(false) }
    private val supportConversationId: Observable<Optional<String>> =
        preferencesStorage.get(PreferencesStorage.CHAT_SUPPORT_ID_KEY)

    /**
     * Chat is treated as disabled until loginAndConnectChat stores a true value.
     */
    private val isChatEnabled: Observable<Boolean> =
        preferencesStorage.get(PreferencesStorage.IS_CHAT_ENABLED_KEY)
            .map { it.orElse(false) }

    /**
     * A missing stored version falls back to the current one, so a fresh install emits false; only
     * a stored string that differs from ACTUAL_CHAT_VERSION emits true.
     */
    private val isChatVersionChanged: Observable<Boolean> =
        preferencesStorage
            .get(PreferencesStorage.CHAT_VERSION_KEY)
            .map { oldVersionOptional ->
                val oldVersion = oldVersionOptional.orElse(ACTUAL_CHAT_VERSION)
                oldVersion != ACTUAL_CHAT_VERSION
            }

    /**
     * Read once, blocking, while the constructor runs, so a later setIsSplashAnimated does not
     * change what isSplashAnimated returns for this instance.
     */
    private val isSplashAnimated: Boolean = preferencesStorage
        .get(PreferencesStorage.IS_SPLASH_ANIMATED_KEY)
        .blockingFirst()
        .orElse(false)

    /**
     * fromCallable reads the flag at each subscription, not when this field is built, so every
     * subscriber sees the latest set value.
     */
    private val isAppPushTokenSend: Single<Boolean> = Single.fromCallable { _isAppPushTokenSend.get() }

    private val isChatPushTokenSend: Single<Boolean> = Single.fromCallable { _isChatPushTokenSend.get() }

    override fun getUserId() = userId

    /**
     * Blocks the calling thread until the preferences stream emits; an empty Optional comes back
     * as null.
     */
    override fun getUserIdValue() = userId.blockingFirst().orElse(null)

    override fun getUserProfile() = userProfile

    override fun getSessionMode() = sessionMode

    override fun getSessionModeValue() = sessionMode.blockingFirst()

    override fun getAuthTokens() = authTokens

    override fun getAuthTokensValue() = authTokens.blockingFirst().orElse(null)

    override fun isAllowUploadContacts() = isAllowUploadContacts

    override fun getSupportConversationId() = supportConversationId

    override fun getSupportConversationIdValue() = supportConversationId.blockingFirst().orElse(null)

    override fun isChatEnabled() = isChatEnabled

    override fun isChatEnabledValue() = isChatEnabled.blockingFirst()

    override fun isChatVersionChanged() = isChatVersionChanged

    override fun isSplashAnimated() = isSplashAnimated

    override fun isAppPushTokenSend() = isAppPushTokenSend

    override fun isChatPushTokenSend() = isChatPushTokenSend

    override fun setUserId(id: String?) = preferencesStorage.set(PreferencesStorage.USER_ID_KEY, id)

    /**
     * A null profile is stored as an empty Optional, so getUserProfile subscribers receive
     * Optional.empty rather than null; ignoreElement drops the updated value and keeps only
     * completion or error.
     */
    override fun setUserProfile(userProfile: UserProfile?) =
        userProfileStorage.updateData { Optional.ofNullable(userProfile) }.ignoreElement()

    override fun setSessionMode(sessionMode: SessionMode) =
        sessionModeStorage.updateData { sessionMode }.ignoreElement()

    override fun setAuthTokens(authTokens: AuthTokens?) =
        authTokensStorage.updateData { Optional.ofNullable(authTokens) }.ignoreElement()

    override fun setIsAllowUploadContacts(isAllow: Boolean) =
        preferencesStorage.set(PreferencesStorage.IS_ALLOW_UPLOAD_CONTACT_KEY, isAllow)

    override fun setSupportConversationId(id: String?) =
        preferencesStorage.set(PreferencesStorage.CHAT_SUPPORT_ID_KEY, id)

    override fun setIsChatEnabled(isEnabled: Boolean) =
        preferencesStorage.set(PreferencesStorage.IS_CHAT_ENABLED_KEY, isEnabled)

    override fun saveActualChatVersion() =
        preferencesStorage.set(PreferencesStorage.CHAT_VERSION_KEY, ACTUAL_CHAT_VERSION)

    /**
     * With the key cleared, isChatVersionChanged emits false again, because the missing value
     * falls back to ACTUAL_CHAT_VERSION.
     */
    override fun clearActualChatVersion() =
        preferencesStorage.set(PreferencesStorage.CHAT_VERSION_KEY, null)

    override fun setIsSplashAnimated(isAnimated: Boolean) =
        preferencesStorage.set(PreferencesStorage.IS_SPLASH_ANIMATED_KEY, isAnimated)

    /**
     * The flag is set only when the returned Completable is subscribed; calling this method alone
     * changes nothing.
     */
    override fun setIsAppPushTokenSend(isSend: Boolean): Completable = Completable.fromCallable { _isAppPushTokenSend.set(isSend) }

    override fun setIsChatPushTokenSend(isSend: Boolean): Completable = Completable.fromCallable { _isChatPushTokenSend.set(isSend) }

    private companion object {

        /**
         * Both isChatVersionChanged and saveActualChatVersion compare against or store this value.
         */
        @Deprecated("used for chat version updates")
        const val ACTUAL_CHAT_VERSION = "ToYouChat.V1"
    }
}
