package com.ixbevex.more.presentation.editprofile

import analytics5.AnalyticsManager
import android.net.Uri
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.user.UserProfile
import com.ixbevex.coreui.presentation.RxMvpPresenter
import common.ErrorHandler
import app.ui.StringResolver
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.editprofile.EditProfileEntry.EditProfileAction
import events.trackLogoutSelected
import events.trackProfileViewed
import app.banner.Gender
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import app.locale.LocaleSettings
import logging.Logger
import logout.LogoutInteractor
import moxy.InjectViewState
import app.push4.AppNotification
import app.offline.OfflineSyncSession
import app.push5.PushTokenInteractor
import app.resources.ResourceIds
import app.text.TextValidator
import user.UserInteractor

/**
 * Keeps the profile as loaded and as edited, enables saving only for a valid change, and runs save
 * and logout.
 */
@InjectViewState
internal class EditProfilePresenter(
    private val avatarObservable: Observable<Uri>,
    private val userInteractor: UserInteractor,
    private val logoutInteractor: LogoutInteractor,
    private val pushTokenInteractor: PushTokenInteractor,
    private val notificationManager: OfflineSyncSession,
    private val resourceManager: StringResolver,
    private val localeManager: LocaleSettings,
    private val errorHandler: ErrorHandler,
    private val profileValidator: TextValidator,
    private val coordinator: FeatureCoordinator
) : RxMvpPresenter<EditProfileView>() {

    private var subscription: Disposable? = null
    /**
     * Set on each profile emission; updateSaveState and saveProfile assume it is non-null, so they
     * must not run before the first emission.
     */
    var originalProfile: EditProfileView.Profile? = null
    var editedProfile: EditProfileView.Profile? = null


    override fun onDestroy() {
        super.onDestroy()
        subscription?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        AnalyticsManager.trackProfileViewed()

        subscription = userInteractor.observeProfile()
            .map { userProfile -> mapProfile(userProfile) }
            .subscribe({ profile ->
                originalProfile = profile
                // A missing gender is shown as MALE, so a profile without gender counts as changed
                // right after loading.
                editedProfile = profile.copy(gender = profile.gender ?: Gender.MALE)
                // Each new profile emission replaces any unsaved edits.
                updateSaveState()
            }) { error ->
                errorHandler.handle(error)
            }

        // When the user's email is verified, the profile is fetched again so the emitted profile
        // shows the new status.
        addDisposable(notificationManager.getSnapshot()
            .filter(UserTaskFilter)
            .flatMapCompletable { userInteractor.refreshProfile() }
            .subscribe({ doNothing() }) { error -> errorHandler.handle(error) }
        )

        addDisposable(avatarObservable
            .subscribe({ avatarUri ->
                editedProfile = editedProfile?.copy(avatarUri = avatarUri)
                updateSaveState()
            }, ErrorLogger)
        )
    }

    private fun updateSaveState() {
        val original = originalProfile!!
        val edited = editedProfile!!
        val isNameValid = profileValidator.isNotBlank(edited.firstName)
        val isLastNameValid = profileValidator.hasContent(edited.lastName)
        // Names compare trimmed, so added spaces alone do not count as a change.
        val isChanged = edited.firstName?.trim() != original.firstName?.trim() ||
            edited.lastName?.trim() != original.lastName?.trim() ||
            edited.gender != original.gender ||
            edited.avatarUri != original.avatarUri
        viewState.showProfile(edited, isNameValid && isLastNameValid && isChanged)
    }

    fun openLogout() {
        AnalyticsManager.trackLogoutSelected()
        viewState.showProgress(true)
        // Profile updates stop first so none arrive while the session is being torn down.
        subscription?.dispose()
        // The push token is unregistered before logout; if it fails, logout is not attempted.
        addDisposable(pushTokenInteractor.unregister()
            .andThen(logoutInteractor.logout())
            .subscribe( {
                openLoginAfterLogout()
            }){ error ->
                viewState.showProgress(false)
                errorHandler.handle(error)
            }
        )
    }

    fun openEditName() {
        coordinator.execute(EditProfileAction.EditName())
    }

    fun openEditBirthday() {
        coordinator.execute(EditProfileAction.EditBirthDay())
    }

    fun openEditEmail() {
        coordinator.execute(EditProfileAction.EditEmail())
    }

    fun openEditPhone() {
        coordinator.execute(EditProfileAction.EditPhone())
    }

    fun openEditGender() {
        coordinator.execute(EditProfileAction.Gender())
    }

    fun openEditStatus() {
        coordinator.execute(EditProfileAction.EditStatus())
    }

    fun updateName(firstName: String, lastName: String, gender: Gender) {
        editedProfile = editedProfile?.copy(firstName = firstName, lastName = lastName, gender = gender)
        updateSaveState()
    }

    fun clearAvatar() {
        editedProfile = editedProfile?.copy(avatarUri = null)
        updateSaveState()
    }

    fun saveProfile() {
        viewState.showProgress(true)
        val original = originalProfile!!
        val edited = editedProfile!!
        // Deferred so the avatar call is built only when the chain is subscribed.
        val avatarUpload = Completable.defer { chooseAvatarUpload(original.avatarUri, edited.avatarUri) }
        // Throws if the name is null; the save button is only enabled when validation accepted
        // both names.
        val first = edited.firstName!!.trim()
        val last = edited.lastName!!.trim()
        val gender = edited.gender!!
        addDisposable(avatarUpload
            .andThen(userInteractor.updateProfile(first, last, gender, localeManager.repository).ignoreElements())
            .andThen(userInteractor.refreshProfile())
            .subscribe( {
                showSaveSuccess()
            }) { error ->
                viewState.showProgress(false)
                errorHandler.handle(error)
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
            // Clearing a set avatar removes it; a new or changed URI uploads; an unchanged or
            // never-set avatar does nothing.
            originalUri != null && editedUri == null -> userInteractor.removeAvatar()
            editedUri != null && originalUri != editedUri -> userInteractor.uploadAvatar(editedUri)
            else -> Completable.complete()
        }
    }

    private fun openLoginAfterLogout() {
        coordinator.execute(EditProfileAction.OpenLogin())
    }

    private fun showSaveSuccess() {
        viewState.showProgress(false)
        notificationManager.enqueue(AppNotification.ColoredNotification(
            message = resourceManager.getString(ResourceIds.profileSaved),
            iconResId = ResourceIds.profileSaved
        ))
    }

    private fun doNothing() {

    }

    private object UserTaskFilter : Predicate<AppNotification> {

        override fun test(task: AppNotification): Boolean {
            // Only user task notifications carrying EmailWasVerified trigger a refresh.
            return task is AppNotification.UserTaskNotification
                && task.userTask.findOrderId() is UserTaskData.EmailWasVerified
        }

    }

    /**
     * Avatar errors are only logged, not shown to the user.
     */
    private object ErrorLogger : Consumer<Throwable> {

        override fun accept(error: Throwable) {
            Logger.error(error)
        }

    }
}
