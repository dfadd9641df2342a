/*
 * Presenter for the screen where a new user fills in a profile after phone confirmation. Picker,
 * camera, gallery and skip taps go straight to the coordinator as actions. The avatarStateModel
 * stream and clearAvatar both write avatarUri, and submitProfile reads it, so the avatar used is
 * the last one written. On submit the user is registered through sessionInteractor and then
 * authorized through authInteractor, and the resulting value goes to the coordinator as
 * ProfileFilled. Both subscriptions are handed to addDisposable.
 */
package com.ixbevex.auth.impl.presentation.fillprofile

import userdata.OperationAreaData
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.core.model.interactor.session.SessionInteractor
import android.net.Uri
import analytics5.AnalyticsManager
import app.analytics.events.AuthEvents
import app.auth4.AuthData
import app.avatar.AvatarView2
import app.callbacks4.FlagSource
import callbacks.isPermanentlyDenied
import app.chat.state.ValueStream
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.presentation.RxMvpPresenter
import moxy.InjectViewState
import interactor.AuthInteractor
import fillprofile.FillUserAction
import fillprofile.FillUserAction.ProfileEditorAction

@InjectViewState
class FillUserProfilePresenter(
    private val authData: AuthData,
    private val userLocation: Location,
    private val welleLorData: OperationAreaData,
    private val avatarStateModel: ValueStream<String>,
    private val sessionInteractor: SessionInteractor,
    private val localeManager: LocaleManager,
    private val errorHandler: ErrorHandler,
    private val locationAllowedHelper: FlagSource<Boolean>,
    private val authInteractor: AuthInteractor,
    private val coordinator: FeatureCoordinator<FillUserAction>
) : RxMvpPresenter<AvatarView2>() {

    /**
     * Latest avatar string from the stream, or null after clearAvatar; parsed to a Uri only at
     * submit time.
     */
    private var avatarUri: String? = null

    fun onAvatarPickerOpened() = coordinator.execute(ProfileEditorAction.AvatarPickerOpened())

    fun onCameraOpened() = coordinator.execute(ProfileEditorAction.CameraOpened())

    fun onGalleryOpened() = coordinator.execute(ProfileEditorAction.GalleryOpened())

    fun clearAvatar() {
        // Only the local copy is cleared, so a later emission from avatarStateModel would set it
        // again.
        avatarUri = null
        viewState.showAvatar(avatarUri)
    }

    fun submitProfile(
        email: String,
        firstName: String,
        lastName: String,
        gender: Gender
    ) {
        // The confirmation code and phone come from authData, and the location flag comes from
        // isPermanentlyDenied applied to the locationAllowedHelper config.
        sessionInteractor
            .register(
                authData.code,
                localeManager.language,
                userLocation,
                isPermanentlyDenied(locationAllowedHelper.getConfig()),
                welleLorData.current().id(),
                firstName,
                lastName,
                gender,
                email,
                authData.phone
            )
            .m { AuthEvents.trackRegistrationCompletedWithoutSignIn(AnalyticsManager) }
            .r {
                // The registration result is passed on as it, and a null avatarUri reaches
                // authorize as a null Uri rather than being parsed.
                authInteractor.authorize(
                    it,
                    welleLorData,
                    avatarUri?.let(Uri::parse)
                )
            }
            .H({ coordinator.execute(ProfileEditorAction.ProfileFilled(it)) }) {
                // Failure path: tracks the failed sign-up, lets the view reset after the error,
                // then shows the error through errorHandler.
                AuthEvents.trackSignUpFailed(AnalyticsManager)
                viewState.updateAfterError()
                errorHandler.handle(it)
            }
            .let(::addDisposable)
    }

    fun onSkipClick() = coordinator.execute(ProfileEditorAction.SkipClick())

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls onFirstViewAttach once per presenter, so this screen-shown event is tracked
        // once even if the view is recreated.
        AuthEvents.trackSignUpSetupProfileShown(AnalyticsManager)
        avatarStateModel
            .stream
            .N0 {
                // The field is stored before the view is updated, so what the view shows is what
                // submitProfile will send.
                avatarUri = it
                viewState.showAvatar(avatarUri)
            }
            .let(::addDisposable)
    }

}
