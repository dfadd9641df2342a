/*
 * Holds per-session state: auth tokens, user id and profile, session mode, splash and
 * push-token-sent flags, chat settings, support conversation id, a chat version marker and
 * contact-upload permission. Many values come in pairs: an Observable to follow updates and a
 * Value method for a synchronous read. Nullable values appear as Optional in their streams.
 */
package com.ixbevex.corestorage.model.session

import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.user.UserProfile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional

interface SessionStorage {

    /**
     * Accepts null, so tokens can be stored as absent.
     */
    fun setAuthTokens(authTokens: AuthTokens?): Completable
    fun getAuthTokens(): Observable<Optional<AuthTokens>>
    fun getAuthTokensValue(): AuthTokens?

    fun getUserId(): Observable<Optional<String>>
    fun getUserIdValue(): String?
    fun setUserId(id: String?): Completable

    fun setUserProfile(userProfile: UserProfile?): Completable
    fun getUserProfile(): Observable<Optional<UserProfile>>

    fun setSessionMode(sessionMode: SessionMode): Completable
    fun getSessionMode(): Observable<SessionMode>
    /**
     * Returns SessionMode directly, since session mode is not nullable here.
     */
    fun getSessionModeValue(): SessionMode

    fun isSplashAnimated(): Boolean
    fun setIsSplashAnimated(isAnimated: Boolean): Completable

    /**
     * The push-token-sent flags are read once as a Single rather than observed.
     */
    fun isAppPushTokenSend(): Single<Boolean>
    fun setIsAppPushTokenSend(isSend: Boolean): Completable

    fun isChatPushTokenSend(): Single<Boolean>
    fun setIsChatPushTokenSend(isSend: Boolean): Completable

    fun isChatEnabled(): Observable<Boolean>
    fun isChatEnabledValue(): Boolean
    fun setIsChatEnabled(isEnabled: Boolean): Completable

    fun getSupportConversationId(): Observable<Optional<String>>
    fun getSupportConversationIdValue(): String?
    fun setSupportConversationId(id: String?): Completable

    /**
     * The setters take no version value, so the stored version must come from the implementation.
     */
    fun isChatVersionChanged(): Observable<Boolean>
    fun saveActualChatVersion(): Completable
    fun clearActualChatVersion(): Completable

    fun isAllowUploadContacts(): Observable<Boolean>

    fun setIsAllowUploadContacts(isAllow: Boolean): Completable
}
