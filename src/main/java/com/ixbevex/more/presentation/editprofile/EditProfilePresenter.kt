/*
 * Runs the edit-profile screen. It loads the user profile into an untouched original copy and an
 * edited copy, applies name, gender and avatar edits to the edited copy, and recomputes after each
 * edit whether saving is allowed. saveProfile pushes the avatar change, then the name and gender,
 * then refreshes the profile. Logout clears the push token before ending the session.
 * Notifications reporting a verified email trigger a profile refresh, and navigation taps go to
 * the coordinator as actions.
 */
package com.ixbevex.more.presentation.editprofile

import analytics5.AnalyticsManager
import android.net.Uri
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.more.R
import com.ixbevex.more.ui.editprofile.EditProfileFeature
import app.analytics.events.trackLogoutSelected
import app.analytics.events.trackProfileViewed
import com.ixbevex.coreentity.entity.user.Gender
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import moxy.InjectViewState
import timber.log.Timber

@InjectViewState
class EditProfilePresenter(
    private val avatarObservable: Observable<Uri>,
    private val userInteractor: UserInteractor,
    private val sessionInteractor: SessionInteractor,
    private val pushTokenInteractor: PushTokenInteractor,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val localeManager: LocaleManager,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<EditProfileFeature.Action>
) : RxMvpPresenter<EditProfileView>() {

    /**
     * The profile load subscription is kept apart from addDisposable, so logout can dispose it and
     * a failed logout can start it again.
     */
    private var subscription: Disposable? = null
    /**
     * Last loaded profile. Edits are compared against it, and saveProfile reads the previous
     * avatar from it.
     */
    var originalProfile: EditProfileView.Profile? = null
    /**
     * Working copy changed by the edit handlers. It stays null until the first profile arrives,
     * and the ?.copy calls leave it null until then.
     */
    var editedProfile: EditProfileView.Profile? = null


    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AnalyticsManager.trackProfileViewed()

        subscribeProfile()

        addDisposable(notificationManager.notifications
            .filter(UserTaskFilter)
            .flatMapCompletable {
                userInteractor.refreshUserProfile()
                    .doOnError { error -> errorHandler.proceed(error) }
                    .onErrorComplete()
            }
            .subscribe({ doNothing() }) { error -> errorHandler.proceed(error) }
        )

        addDisposable(avatarObservable
            .subscribe({ avatarUri ->
                editedProfile = editedProfile?.copy(avatarUri = avatarUri)
                updateSaveState()
            }, ErrorLogger)
        )
    }

    private fun subscribeProfile() {
        subscription = userInteractor.getUserProfile()
            .map { userProfile -> mapProfile(userProfile) }
            .subscribe({ profile ->
                originalProfile = profile
                // A missing gender is shown as MALE in the edited copy while the original keeps
                // null, so when the original gender is null, isChanged is true right after
                // loading.
                editedProfile = profile.copy(gender = profile.gender ?: Gender.MALE)
                updateSaveState()
            }) { error ->
                errorHandler.proceed(error)
            }
    }

    private fun updateSaveState() {
        // Requires both copies to be set; the !! throws if this runs before the first profile has
        // loaded.
        val original = originalProfile!!
        val edited = editedProfile!!
        val isNameValid = !edited.firstName.isNullOrBlank()
        val isLastNameValid = !edited.lastName.isNullOrBlank()
        // Names are compared trimmed, so editing "Ann" to "Ann " does not count as a change;
        // gender and avatar are compared as they are.
        val isChanged = edited.firstName?.trim() != original.firstName?.trim() ||
            edited.lastName?.trim() != original.lastName?.trim() ||
            edited.gender != original.gender ||
            edited.avatarUri != original.avatarUri
        // Save is enabled only when both names are non-blank and at least one field differs from
        // the original.
        viewState.showProfile(edited, isNameValid && isLastNameValid && isChanged)
    }

    fun onLogoutClicked() {
        AnalyticsManager.trackLogoutSelected()
        viewState.showProgress(true)
        // The profile stream is stopped before logging out. The error branch restarts it, and its
        // next emission resets both copies, which drops unsaved edits.
        subscription?.dispose()
        // andThen runs logout only after clearPushToken completes; if clearing fails, logout is
        // not attempted.
        addDisposable(pushTokenInteractor.clearPushToken()
            .andThen(sessionInteractor.logout())
            .subscribe( {
                openLoginAfterLogout()
            }){ error ->
                viewState.showProgress(false)
                subscribeProfile()
                errorHandler.proceed(error)
            }
        )
    }

    fun onBackClicked() {
        coordinator.execute(EditProfileFeature.Action.Exit())
    }

    fun onCameraPermissionGranted() {
        coordinator.execute(EditProfileFeature.Action.OpenCamera())
    }

    fun onChangeEmailClicked() {
        coordinator.execute(EditProfileFeature.Action.OpenChangeEmail())
    }

    fun onChangePhoneClicked() {
        coordinator.execute(EditProfileFeature.Action.OpenChangePhone())
    }

    fun onGalleryPermissionGranted() {
        coordinator.execute(EditProfileFeature.Action.OpenGallery())
    }

    fun onSettingsClicked() {
        coordinator.execute(EditProfileFeature.Action.OpenSystemPreferences())
    }

    fun updateName(firstName: String, lastName: String, gender: Gender) {
        editedProfile = editedProfile?.copy(firstName = firstName, lastName = lastName, gender = gender)
        updateSaveState()
    }

    fun onRemoveAvatarClicked() {
        editedProfile = editedProfile?.copy(avatarUri = null)
        updateSaveState()
    }

    fun saveProfile() {
        viewState.showProgress(true)
        val original = originalProfile!!
        val edited = editedProfile!!
        // defer picks the avatar call only when the chain is subscribed, so anything it throws
        // arrives as an error in the same subscribe handler.
        val avatarUpload = Completable.defer { chooseAvatarUpload(original.avatarUri, edited.avatarUri) }
        // These !! rely on the names being set, which updateSaveState checks before it enables
        // save; gender is non-null because of the default applied at load.
        val first = edited.firstName!!.trim()
        val last = edited.lastName!!.trim()
        val gender = edited.gender!!
        // The steps run in order: avatar, then name, gender and language, then a profile refresh.
        // A failure stops the remaining steps and hides progress; success shows a notice.
        addDisposable(avatarUpload
            .andThen(userInteractor.updateProfile(first, last, gender, localeManager.language).ignoreElement())
            .andThen(userInteractor.refreshUserProfile())
            .subscribe( {
                showSaveSuccess()
            }) { error ->
                viewState.showProgress(false)
                errorHandler.proceed(error)
            }
        )
    }

    private fun mapProfile(profile: UserProfile): EditProfileView.Profile {
        return EditProfileView.Profile(
            profile.firstName,
            profile.lastName,
            profile.gender,
            profile.phoneNumber,
            profile.email,
            profile.emailVerified,
            profile.avatar?.let(Uri::parse)
        )
    }

    // Removes, uploads or keeps the avatar depending on how it was edited.
    private fun chooseAvatarUpload(originalUri: Uri?, editedUri: Uri?): CompletableSource {
        return when {
            // With an original avatar and an edited null, the avatar is deleted. With an original
            // null and a new edited URI, the new URI is uploaded. Equal URIs do nothing.
            originalUri != null && editedUri == null -> userInteractor.deleteUserAvatar()
            editedUri != null && originalUri != editedUri -> userInteractor.changeUserAvatar(editedUri)
            else -> Completable.complete()
        }
    }

    private fun openLoginAfterLogout() {
        coordinator.execute(EditProfileFeature.Action.CompleteLogout())
    }

    private fun showSaveSuccess() {
        viewState.showProgress(false)
        notificationManager.notify(Notification.Text(
            title = resourceManager.getString(R.string.more_profile_saved),
            accentType = Notification.AccentType.CERULEAN
        ))
    }

    private fun doNothing() {

    }

    /**
     * Passes only task notifications whose data reports a verified email.
     */
    private object UserTaskFilter : Predicate<Notification> {

        override fun test(task: Notification): Boolean {
            return task is Notification.Task
                && task.userTask.data is UserTaskData.EmailWasVerified
        }

    }

    /**
     * Errors from the avatar stream are only logged; they are not shown through errorHandler.
     */
    private object ErrorLogger : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            Timber.e(error)
        }

    }
}
