/*
 * Reads and writes the user's profile by combining API calls with session storage, and runs each
 * exposed stream on the io scheduler with results delivered on main. One shared fetch-and-store
 * Completable serves both direct refreshes and the case where an authorized session has no stored
 * profile. Small validators turn unsuccessful avatar upload and delete responses into errors. A
 * missing support conversation becomes an empty result instead of an error.
 */
package app.providers5

import app.banner.Gender
import android.net.Uri
import app.api.IxbevexApi
import app.auth.AuthState
import app.callbacks4.MediaStorage
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.locale.Language
import interactor.UserInteractor
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.user.SupportConversationInfo
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.UpdateUserProfileRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ChangeUserAvatarResponse
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.ServerSuccessResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import session.SessionStorage
import media.source.UriRequestBody
import java.util.Optional

/**
 * Repository for user profile managing.
 *
 * Interacts with server and user profile storage to store current user profile and
 * retrieve it from the storage.
 */
class UserProfileRepository(
    private val fileHelper: MediaStorage,
    private val sessionStorage: SessionStorage,
    private val ixbeVexApi: IxbevexApi,
    private val schedulerProvider: SchedulerProvider
) : UserInteractor {
    /**
     * These validators throw inside doOnSuccess, and RxJava turns each throw into an error signal
     * of the returned stream.
     */
    private object AvatarUploadValidator {
        fun validateAvatarUpload(imageUploadResponse: ChangeUserAvatarResponse) {
            if (imageUploadResponse.imageUrl.isEmpty()) {
                throw RuntimeException("Can't update user avatar")
            }
        }
    }
    
    private object AvatarDeleteValidator {
        fun validateAvatarDelete(deleteResponse: ServerSuccessResponse) {
            if (!deleteResponse.success) {
                throw RuntimeException("Can't delete user avatar")
            }
        }
    }
    
    /**
     * On subscription this fetches the profile and then runs getSessionToken for its id and
     * saveProfile concurrently through mergeArray. Because share sits before ignoreElements,
     * subscribers that overlap while a fetch runs reuse one request, and callers only see
     * completion or error.
     */
    private val profileStream: Completable =
        ixbeVexApi.getUserProfile().toObservable()
            .flatMap { userProfile ->
                val storeToken = sessionStorage.getSessionToken(userId = userProfile.id)
                val storeProfile = sessionStorage.saveProfile(userProfile)

                Completable.mergeArray(
                    storeToken, storeProfile
                ).andThen(Observable.just(userProfile))
            }
            .share()
            .ignoreElements()
            .observeOn(schedulerProvider.main)
            .subscribeOn(schedulerProvider.io)

    private fun newAvatarRequest(imageFileUri: Uri) =
        UriRequestBody(
            mediaUri = imageFileUri,
            mediaHelper = fileHelper
        )


    /**
     * This blocks the calling thread until storage emits. Optional.get throws
     * NoSuchElementException when no profile is stored.
     */
    override fun getCurrentProfile(): UserProfile {
        return sessionStorage.observeProfile().blockingFirst().get()
    }

    /**
     * This saves a null profile to session storage and performs no reading.
     */
    override fun observeUserProfile(): Completable {
        return sessionStorage.saveProfile(userProfile = null)
            .observeOn(schedulerProvider.main)
            .subscribeOn(schedulerProvider.io)
    }

    override fun observeProfileWithAuth(): Observable<UserProfile> {
        val profileObservable = sessionStorage.observeProfile()
        val authObservable = sessionStorage.observeAuthState()

        return Observable.combineLatest(
            profileObservable,
            authObservable,
            BiFunction(::combineProfileAndAuth)
        ).switchMap { (profile, auth) ->
            when {
                // When authorized but no profile is stored, the profile is fetched and stored
                // first, and then the stream switches to the stored profile. switchMap drops the
                // previous inner stream whenever profile or auth state changes.
                auth == AuthState.AUTHORIZED && !profile.isPresent -> profileStream.andThen(
                    sessionStorage.observeProfile()
                )
                // Any state other than AUTHORIZED ends the stream with an error that names the
                // state.
                auth == AuthState.AUTHORIZED -> Observable.just(profile)
                else -> Observable.error(RuntimeException("Can not read user profile. App in $auth mode."))
            }

        }
            .map(::unwrapProfile)
            .observeOn(schedulerProvider.main)
            .subscribeOn(schedulerProvider.io)
    }

    private fun combineProfileAndAuth(
        profile: Optional<UserProfile>,
        auth: AuthState
    ): Pair<Optional<UserProfile>, AuthState> = Pair(profile, auth)

    private fun unwrapProfile(profile: Optional<UserProfile>): UserProfile = profile.get()

    /**
     * This returns the same shared instance used in observeProfileWithAuth, so a fetch that is
     * already running is reused.
     */
    override fun getCachedProfileStream(): Completable = profileStream

    override fun updateProfile(
        firstName: String,
        lastName: String,
        gender: Gender,
        language: Language
    ): Single<UserProfile> =
        ixbeVexApi.updateUserProfile(
            UpdateUserProfileRequest(
                lang = language.code,
                firstName = firstName,
                lastName = lastName,
                gender = gender
            )
        )
            .observeOn(schedulerProvider.main)
            .subscribeOn(schedulerProvider.io)

    /**
     * fromCallable defers building the request body until subscription on the io scheduler. A
     * response with an empty imageUrl becomes an error.
     */
    override fun uploadAvatar(uri: Uri): Completable = Single
        .fromCallable { newAvatarRequest(uri) }
        .flatMap(ixbeVexApi::uploadUserAvatar)
        .doOnSuccess(AvatarUploadValidator::validateAvatarUpload)
        .ignoreElement()
        .observeOn(schedulerProvider.main)
        .subscribeOn(schedulerProvider.io)

    /**
     * A response whose success flag is false becomes an error.
     */
    override fun deleteAvatar(): Completable = ixbeVexApi.deleteUserAvatar()
        .doOnSuccess(AvatarDeleteValidator::validateAvatarDelete)
        .ignoreElement()
        .observeOn(schedulerProvider.main)
        .subscribeOn(schedulerProvider.io)

    override fun fetchSupportConversation(): Single<SupportConversationInfo> = ixbeVexApi.getSupportConversation()
        .onErrorResumeNext(SupportConversationFallback::fallbackOnNotFound)
        .observeOn(schedulerProvider.main)
        .subscribeOn(schedulerProvider.io)

    private object SupportConversationFallback {
        fun fallbackOnNotFound(error: Throwable): Single<SupportConversationInfo> {
            // Only a ServerError of type common.object.not.exists is treated as having no
            // conversation and maps to an info with a null chatId. Every other error propagates
            // unchanged.
            return if (error is ServerError && error.type == "common.object.not.exists") {
                Single.just(SupportConversationInfo(chatId = null))
            } else {
                Single.error(error)
            }
        }
    }
}
