/*
 * Exposes the user session to callers by wrapping SessionStorage, the backend API and several
 * other interactors. Stream getters pass storage Observables through with delivery moved to the
 * injected result scheduler, while the ...Value methods read storage synchronously on the calling
 * thread. Network calls and multi-step operations subscribe on the io scheduler. Login stores
 * tokens before fetching the profile, and logout runs clearSessionData, which resets storage and
 * related interactors one after another.
 */
package com.ixbevex.coreimpl.model.interactor.session

import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreentity.utils.extensions.onErrorLogAndComplete
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.IdentityTokenRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.RegisterProfile
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.RegisterRequest
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage
import com.ixbevex.corestorage.model.ordervideo.OrderVideoStorage
import com.ixbevex.corestorage.model.session.SessionStorage

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Optional

import javax.inject.Inject

@ApplicationScope
internal class SessionInteractorImpl @Inject constructor(
    private val sessionStorage: SessionStorage,
    private val welleLorStorage: WelleLorStorage,
    private val orderVideoStorage: OrderVideoStorage,
    private val welleLorInteractor: WelleLorInteractor,
    private val ixbeVexApi: IxbeVexApi,
    private val payNowService: PayNowService,
    private val orderInteractor: OrderInteractor,
    @ResultScheduler private val resultScheduler: Scheduler
) : SessionInteractor {

    /**
     * Only observeOn is applied, so emissions reach subscribers on resultScheduler while the
     * storage subscription runs on whatever thread storage or the caller uses; the other stream
     * getters below follow the same pattern.
     */
    override fun getUserId(): Observable<Optional<String>> = sessionStorage.getUserId()
        .observeOn(resultScheduler)

    /**
     * Synchronous read with no scheduler change, for callers that need the current value at once
     * rather than updates.
     */
    override fun getUserIdValue(): String? =
        sessionStorage.getUserIdValue()

    override fun isAllowUploadContacts(): Observable<Boolean> = sessionStorage.isAllowUploadContacts()
        .observeOn(resultScheduler)

    override fun getSupportConversationId(): Observable<Optional<String>> = sessionStorage.getSupportConversationId()
        .observeOn(resultScheduler)

    override fun getSupportConversationIdValue(): String? =
        sessionStorage.getSupportConversationIdValue()

    override fun getSessionMode(): Observable<SessionMode> = sessionStorage.getSessionMode()
        .observeOn(resultScheduler)

    override fun getSessionModeValue(): SessionMode =
        sessionStorage.getSessionModeValue()

    override fun isChatEnabled(): Observable<Boolean> = sessionStorage.isChatEnabled()
        .observeOn(resultScheduler)

    override fun isChatEnabledValue(): Boolean =
        sessionStorage.isChatEnabledValue()

    override fun isChatVersionChanged(): Observable<Boolean> = sessionStorage.isChatVersionChanged()
        .observeOn(resultScheduler)

    override fun isSplashAnimated(): Boolean =
        sessionStorage.isSplashAnimated()

    /**
     * Builds the registration body from the arguments; only the email is trimmed, and the language
     * is sent as its code. The returned tokens are not stored here; login does that.
     */
    override fun register(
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
    ): Single<AuthTokens> = ixbeVexApi
        .register(
            RegisterRequest(
                authCode = authCode,
                appLanguage = appLanguage.code,
                userLocation = location,
                isPrecise = isPrecise,
                welleLorId = welleLorId,
                profile = RegisterProfile(
                    firstName = firstName,
                    lastName = lastName,
                    gender = gender,
                    email = email.trim(),
                    phone = phone
                )
            )
        )
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)

    /**
     * Clears the support conversation id and then the auth tokens, in that order; the user id and
     * the other session flags are left as they are.
     */
    override fun loginAsGuest(): Completable = Completable
        .concatArray(
            sessionStorage.setSupportConversationId(null),
            sessionStorage.setAuthTokens(null)
        )
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)

    /**
     * The profile request starts only after the tokens are saved, and a failed save skips it. The
     * profile is returned, not stored; setUserProfile does that.
     */
    override fun login(authTokens: AuthTokens): Single<UserProfile> = sessionStorage
        .setAuthTokens(authTokens)
        .andThen(ixbeVexApi.getUserProfile())
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)


    /**
     * defer makes the storage call at subscription time, so it happens on the io thread and again
     * on each resubscription.
     */
    override fun setSessionMode(sessionMode: SessionMode): Completable = Completable
        .defer { sessionStorage.setSessionMode(sessionMode) }
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)


    /**
     * Logout is exactly clearSessionData, with no step of its own.
     */
    override fun logout(): Completable = clearSessionData()

    /**
     * Sends the nonce to the backend and returns only the token field of the response.
     */
    override fun getIdentityToken(nonce: String): Single<String> = ixbeVexApi
        .getIdentityToken(IdentityTokenRequest(nonce))
        .map { it.token }
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)

    /**
     * This and the setters below apply no subscribeOn, so the write starts on the subscribing
     * thread unless storage schedules it itself; only completion is moved to resultScheduler.
     */
    override fun setSupportConversationId(id: String?): Completable = sessionStorage
        .setSupportConversationId(id)
        .observeOn(resultScheduler)

    override fun allowUploadContacts(): Completable = sessionStorage
        .setIsAllowUploadContacts(true)
        .observeOn(resultScheduler)

    override fun setUserId(id: String): Completable = sessionStorage
        .setUserId(id)
        .observeOn(resultScheduler)

    override fun setUserProfile(userProfile: UserProfile): Completable = sessionStorage
        .setUserProfile(userProfile)
        .observeOn(resultScheduler)

    override fun setIsChatEnabled(isEnabled: Boolean): Completable = sessionStorage
        .setIsChatEnabled(isEnabled)
        .observeOn(resultScheduler)

    override fun saveActualChatVersion(): Completable = sessionStorage
        .saveActualChatVersion()
        .observeOn(resultScheduler)

    override fun setIsSplashAnimated(isAnimated: Boolean): Completable = sessionStorage
        .setIsSplashAnimated(isAnimated)
        .observeOn(resultScheduler)

    /**
     * Deferral builds the chain anew for each subscription. concatArray runs the steps one at a
     * time in the listed order, so an error in one step stops the later ones and is then handed to
     * onErrorLogAndComplete; the session mode is set to UNAUTHORIZED after the ids, tokens and
     * flags are cleared, and the other interactors are reset last.
     */
    override fun clearSessionData(): Completable = Completable
        .defer {
            Completable
                .concatArray(
                    welleLorStorage.setIsDefaultWelleLorSelected(false),
                    orderVideoStorage.setDefaultOrderVideoUrl(null),
                    orderVideoStorage.setCustomOrderVideoUrs(emptySet()),
                    sessionStorage.setUserId(null),
                    sessionStorage.setAuthTokens(null),
                    sessionStorage.setSupportConversationId(null),
                    sessionStorage.setIsAllowUploadContacts(false),
                    sessionStorage.setIsChatEnabled(false),
                    sessionStorage.clearActualChatVersion(),
                    sessionStorage.setSessionMode(SessionMode.UNAUTHORIZED),
                    welleLorInteractor.clear(),
                    payNowService.reset(),
                    orderInteractor.reset()
                )
        }
        .onErrorLogAndComplete()
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)
}
