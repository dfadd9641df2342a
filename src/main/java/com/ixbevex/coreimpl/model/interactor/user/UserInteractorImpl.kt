/*
 * Exposes the user's profile and account actions by combining the remote API with session storage.
 * Reads go through session storage: getUserProfile watches the stored profile together with the
 * session mode, and the shared refresh chain writes the fetched profile and user id back into
 * storage, which makes that watcher emit again. Writes such as profile, avatar and language
 * changes go straight to the API, and avatar responses that report failure are turned into stream
 * errors. Apart from the blocking getUserProfileValue, each chain subscribes on the io scheduler
 * and delivers on the injected result scheduler.
 */
package com.ixbevex.coreimpl.model.interactor.user

import android.annotation.SuppressLint
import android.net.Uri

import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.user.SupportConversationInfo
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChangeUserAppLanguageRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.UpdateUserProfileRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.requestbody.UriRequestBody
import com.ixbevex.corestorage.model.session.SessionStorage

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * The instance is application-scoped, so the single refreshUserProfile chain below is shared by
 * every caller within that scope.
 */
@SuppressLint("CheckResult")
@ApplicationScope
internal class UserInteractorImpl @Inject constructor(
    private val fileHelper: FileHelper,
    private val sessionStorage: SessionStorage,
    private val ixbeVexApi: IxbeVexApi,
    @ResultScheduler private val resultScheduler: Scheduler
) : UserInteractor {

    // Shared so that concurrent subscribers trigger a single profile request
    private val refreshUserProfile: Completable = ixbeVexApi.getUserProfile()
            .toObservable()
            .flatMap { profile ->
                Completable.mergeArray(
                    sessionStorage.setUserId(profile.id),
                    sessionStorage.setUserProfile(profile)
                )
                    .andThen(Observable.just(profile))
            }
            .share()
            .ignoreElements()
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)

    /**
     * Blocks the calling thread until session storage emits, and get() throws if no profile is
     * stored, so this is only usable once a profile has been cached.
     */
    override fun getUserProfileValue(): UserProfile = sessionStorage.getUserProfile()
        .blockingFirst().get()

    /**
     * The returned profile is not written to session storage here, so getUserProfile observers
     * keep the old cached profile until a refresh stores a new one.
     */
    override fun updateProfile(firstName: String, lastName: String, gender: Gender, language: Language): Single<UserProfile> {
        return ixbeVexApi.updateUserProfile(UpdateUserProfileRequest(language.code, firstName, lastName, gender))
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    /**
     * combineLatest emits only after both storage streams have emitted, and it re-runs the branch
     * below on every change to either stream; any mode other than AUTHORIZED terminates the stream
     * with an error.
     */
    override fun getUserProfile(): Observable<UserProfile> {
        return Observable.combineLatest(sessionStorage.getUserProfile(), sessionStorage.getSessionMode(), ::Pair)
                .flatMap { (userProfileOpt, sessionMode) ->
                    when {
                        // Authorized but no cached profile: fetch it once through the shared
                        // request; storing it makes combineLatest emit the fetched profile.
                        sessionMode == SessionMode.AUTHORIZED && !userProfileOpt.isPresent -> refreshUserProfile.andThen(Observable.empty())
                        // Only present profiles reach this branch, so the get() in the following
                        // map never sees an empty value.
                        sessionMode == SessionMode.AUTHORIZED -> Observable.just(userProfileOpt)
                        else -> Observable.error(RuntimeException("Can not read user profile. App in $sessionMode mode."))
                    }
                }
                .map { userProfileOpt ->
                    userProfileOpt.get()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    /**
     * Returns the same shared instance each time, so a caller that subscribes while a fetch is in
     * flight joins it; once that fetch completes, the next subscription starts a new request.
     */
    override fun refreshUserProfile(): Completable {
        return refreshUserProfile
    }

    /**
     * The request body is built inside fromCallable, so its construction runs on the io thread at
     * subscription and any exception it throws becomes an onError instead of escaping to the
     * caller.
     */
    override fun changeUserAvatar(uri: Uri): Completable {
        return Single.fromCallable { UriRequestBody(uri, fileHelper) }
                .flatMap { requestBody->
                    ixbeVexApi.changeUserAvatar(requestBody)
                }
                .doOnSuccess {
                    // A successful response with an empty imageUrl is still treated as a failure;
                    // throwing inside doOnSuccess turns it into the Completable's error.
                    if(it.imageUrl.isEmpty()){
                        throw RuntimeException("Can't update user avatar")
                    }
                }
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    override fun deleteUserAvatar(): Completable {
        return ixbeVexApi.deleteUserAvatar()
                .doOnSuccess {
                    // The server reports the outcome in a success flag, so a false flag is turned
                    // into an error even though the HTTP call itself succeeded.
                    if(!it.success){
                        throw RuntimeException("Can't delete user avatar")
                    }
                }
                .ignoreElement()
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    override fun changeUserAppLanguage(language: Language): Completable {
        return ixbeVexApi.changeUserAppLanguage (ChangeUserAppLanguageRequest(language.code))
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    override fun getSupportConversationInfo(): Single<SupportConversationInfo> {
        return ixbeVexApi.getSupportConversationInfo()
                .onErrorResumeNext {
                    // Only this specific server error type is recovered, into
                    // SupportConversationInfo(null); every other error, including other
                    // ServerError types, is passed through unchanged.
                    if (it is ServerError && it.type == "common.object.not.exists") {
                        Single.just(SupportConversationInfo(null))
                    } else {
                        Single.error<SupportConversationInfo>(it)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    /**
     * Clears only the locally stored profile and makes no API call; if getUserProfile is being
     * observed in AUTHORIZED mode, the cleared value triggers the shared refresh there.
     */
    override fun deleteUserProfile(): Completable = sessionStorage.setUserProfile(null)
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
}
