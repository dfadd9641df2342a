/*
 * Declares the session contract, covering the chat flags, session mode, user and
 * support-conversation ids, contact-upload permission, login, registration, logout, guest login
 * and a splash-animation flag. Several settings come as a pair: an Observable stream for watching
 * changes and a plain value getter for reading synchronously. Writes return Completable. The
 * sign-in calls chain by type, because register yields the AuthTokens that login accepts.
 */
package com.ixbevex.core.model.interactor.session

import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.UserProfile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Optional

interface SessionInteractor {

    /**
     * This stream has a synchronous twin, isChatEnabledValue, for callers that cannot subscribe.
     */
    fun isChatEnabled(): Observable<Boolean>

    fun isChatEnabledValue(): Boolean

    fun setIsChatEnabled(isEnabled: Boolean): Completable

    fun isChatVersionChanged(): Observable<Boolean>

    fun saveActualChatVersion(): Completable

    fun getSessionMode(): Observable<SessionMode>

    fun getSessionModeValue(): SessionMode

    fun setSessionMode(sessionMode: SessionMode): Completable

    /**
     * The id is wrapped in Optional because it may be absent, while getUserIdValue expresses the
     * same absence as null.
     */
    fun getUserId(): Observable<Optional<String>>

    fun setUserId(id: String): Completable

    fun setUserProfile(userProfile: UserProfile): Completable

    fun getUserIdValue(): String?

    fun getSupportConversationId(): Observable<Optional<String>>

    fun setSupportConversationId(id: String?): Completable

    fun getIdentityToken(nonce: String): Single<String>

    fun getSupportConversationIdValue(): String?

    fun isAllowUploadContacts(): Observable<Boolean>

    fun allowUploadContacts(): Completable

    fun login(authTokens: AuthTokens): Single<UserProfile>

    /**
     * Only the auth code and profile fields go in here. The resulting AuthTokens are what login
     * takes to produce a UserProfile.
     */
    fun register(
        authCode: String,
        appLanguage: Language,
        location: Location,
        isPrecise: Boolean,
        welleLorId: String,
        firstName: String,
        lastName: String,
        gender: Gender,
        email: String,
        phone: String
    ): Single<AuthTokens>

    fun logout(): Completable

    fun loginAsGuest(): Completable

    fun clearSessionData(): Completable

    fun setIsSplashAnimated(isAnimated: Boolean): Completable

    /**
     * Unlike the setter, this getter returns a plain Boolean rather than a reactive type.
     */
    fun isSplashAnimated(): Boolean
}
