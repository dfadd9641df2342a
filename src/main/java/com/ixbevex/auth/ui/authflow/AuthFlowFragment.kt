/*
 * Hosts the authentication flow as a nested navigation container. It builds a Dagger component
 * held as a ViewModel, picks the first screen from the start-point argument, and creates child
 * fragments from screen keys. Child screens report FeatureAction objects, which
 * executeFeatureAction routes by feature type to the local router, the presenter, or the outer
 * coordinator. The authData field carries the result of code verification forward to the
 * registration step. The presenter calls back through AuthFlowView to force an update or to
 * interrupt the flow.
 */
package com.ixbevex.auth.ui.authflow

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixbevex.auth.AuthFeature
import com.ixbevex.auth.DaggerAuthFeature_Component
import com.ixbevex.auth.entity.AuthData
import com.ixbevex.auth.entity.AuthMode
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.auth.presentation.authflow.AuthFlowPresenter
import com.ixbevex.auth.presentation.authflow.AuthFlowView
import com.ixbevex.auth.ui.comingsoon.ComingSoonFeature
import com.ixbevex.auth.ui.detectlocation.DetectLocationFeature
import com.ixbevex.auth.ui.guest.GuestFeature
import com.ixbevex.auth.ui.registration.RegistrationFeature
import com.ixbevex.auth.utils.EnterAuthCodeSuccessData
import com.ixbevex.authcode.EnterAuthCodeFeature
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.geo.LocationDetails
import com.ixbevex.coreentity.entity.phone.FormattedPhoneData
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.FlowFragment
import com.ixbevex.coreui.utils.SmsRetrieverActivityLauncherManager
import com.ixbevex.coreui.utils.argument
import com.ixbevex.phoneeditor.PhoneEditorFeature
import com.ixbevex.universalsmsretriever.UniversalSmsRetrieverLibrary

import javax.inject.Inject

import moxy.ktx.moxyPresenter

class AuthFlowFragment : FlowFragment(), AuthFlowView {

    /**
     * Receives the actions that leave this flow entirely: exit, settings, external URLs and app
     * update.
     */
    @Inject
    internal lateinit var coordinator: FeatureCoordinator<AuthFeature.Action>

    /**
     * Gets the SMS result launcher in onCreate and is cleared in onDestroy, so it only holds the
     * launcher while this fragment exists.
     */
    @Inject
    internal lateinit var smsRetrieverActivityLauncherManager: SmsRetrieverActivityLauncherManager

    // Dependencies come from the parent fragment first, then from the host activity
    private val componentFactory: () -> AuthFeature.Component = {
        val injector = DaggerAuthFeature_Component.factory()
        val dependencies = (parentFragment as? ComponentOwner)?.component as? AuthFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? AuthFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        injector.create(dependencies)
    }

    /**
     * Stored in this fragment's own viewModelStore, so the same component instance is reused for
     * injection, the presenter and getComponent. The factory ignores modelClass and always returns
     * componentFactory(), which is why the cast is unchecked.
     */
    private val featureComponent: AuthFeature.Component by createViewModelLazy(
        AuthFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = componentFactory() as VM
            }
        }
    )

    /**
     * Read lazily from the arguments bundle that create writes under ARG_START_POINT.
     */
    private val flowStartPoint: FlowStartPoint by argument<FlowStartPoint>(ARG_START_POINT)

    /**
     * The first access to the presenter also builds featureComponent if it does not exist yet.
     */
    private val presenter: AuthFlowPresenter by moxyPresenter { featureComponent.presenter }

    /**
     * Stays null until EnterAuthCodeFeature reports a successful verification. The guest path
     * never sets it, which is why ContinueRegistration needs a fallback.
     */
    private var authData: AuthData? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches the created state.
     */
    private var smsRetrieverActivityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        UniversalSmsRetrieverLibrary.createSmsActivityResultContract(),
        UniversalSmsRetrieverLibrary.createSmsActivityResultCallback()
    )

    /**
     * Exposes featureComponent through ComponentOwner, so nested fragments can look up their
     * dependencies the same way componentFactory looks up this fragment's parent.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because the lateinit fields used on the next line are unset until
        // injection.
        featureComponent.inject(this)
        smsRetrieverActivityLauncherManager.setActivityResultLauncher(smsRetrieverActivityLauncher)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Drops the manager's reference to this fragment's launcher before the fragment goes away.
        smsRetrieverActivityLauncherManager.clear()
        super.onDestroy()
    }

    /**
     * Maps the start point to a screen key. For example, CHECK_LOCATION_SCREEN opens
     * SCREEN_LOCATION_DETECTOR with the data from getStartData.
     */
    override fun getStartScreen(): String = when (flowStartPoint) {
        FlowStartPoint.GUEST_SCREEN -> SCREEN_GUEST
        FlowStartPoint.ENTER_PHONE_SCREEN -> SCREEN_PHONE_EDITOR
        FlowStartPoint.CHECK_LOCATION_SCREEN -> SCREEN_LOCATION_DETECTOR
    }

    /**
     * Only the location-check start passes data. AuthMode.GUEST reaches createFragment, where
     * SCREEN_LOCATION_DETECTOR casts it back to AuthMode.
     */
    override fun getStartData(): Any? = when (flowStartPoint) {
        FlowStartPoint.GUEST_SCREEN -> null
        FlowStartPoint.ENTER_PHONE_SCREEN -> null
        FlowStartPoint.CHECK_LOCATION_SCREEN -> AuthMode.GUEST
    }

    /**
     * Each key casts data to the type its navigateTo or newRootScreen caller supplied, so a
     * mismatched payload throws ClassCastException. Unknown or null keys yield null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? = when (screenKey) {
        SCREEN_FORCE_UPDATE -> ForceUpdateFeature.createAppUpdateDialogFragment(data as VersionInfo)
        // Destructuring follows the declared property order of ComingSoonParams.
        SCREEN_COMING_SOON -> (data as ComingSoonParams).let { (welleLorData, locationDetails, authMode) ->
            ComingSoonFeature.createFragment(welleLorData, locationDetails, authMode)
        }
        SCREEN_CODE_EDITOR -> EnterAuthCodeFeature.createFragment(data as FormattedPhoneData)
        SCREEN_LOCATION_DETECTOR -> DetectLocationFeature.createFragment(data as AuthMode)
        SCREEN_GUEST -> GuestFeature.createFragment()
        SCREEN_REGISTRATION -> (data as RegistrationParams).let { (authData, userLocation, welleLorData) ->
            RegistrationFeature.createFragment(authData, userLocation, welleLorData)
        }
        SCREEN_PHONE_EDITOR -> PhoneEditorFeature.createFragment(
            PhoneEditorFeature.UIParams(com.ixbevex.coreui.R.string.auth_enter_phone_title)
        )
        else -> null
    }

    override fun onExit() {
        // Leaving the root of this flow exits the whole auth feature rather than just popping a
        // screen.
        coordinator.execute(AuthFeature.Action.Exit())
    }

    override fun showForceUpdateRequired(versionInfo: VersionInfo) {
        // Replaces the whole stack, so the user cannot go back past the update dialog.
        router.newRootScreen(SCREEN_FORCE_UPDATE, versionInfo)
    }

    /**
     * A guest-started flow resets to the guest screen as the new root. Every other start leaves
     * the auth feature through the coordinator.
     */
    override fun interruptAuthorization() {
        if (flowStartPoint == FlowStartPoint.GUEST_SCREEN) {
            router.newRootScreen(SCREEN_GUEST)
        } else {
            coordinator.execute(AuthFeature.Action.Exit())
        }
    }

    /**
     * An action whose type matches none of these branches is silently ignored.
     */
    override fun executeFeatureAction(action: FeatureAction) {
        when (action) {
            is EnterAuthCodeFeature.Action -> executeEnterAuthCodeAction(action)
            is GuestFeature.Action -> executeGuestFeatureAction(action)
            is ComingSoonFeature.Action -> executeComingSoonAction(action)
            is ForceUpdateFeature.Action -> executeForceUpdateAction(action)
            is DetectLocationFeature.Action -> executeDetectLocationAction(action)
            is RegistrationFeature.Action -> executeRegistrationAction(action)
            is PhoneEditorFeature.Action -> executePhoneEditorAction(action)
        }
    }

    private fun executeEnterAuthCodeAction(action: EnterAuthCodeFeature.Action) {
        when (action) {
            is EnterAuthCodeFeature.Action.SuccessVerification -> {
                // Assumes the code-entry feature always emits EnterAuthCodeSuccessData; any other
                // payload throws here.
                val successData = action.data as EnterAuthCodeSuccessData
                // Kept for the later ContinueRegistration action from the location detector.
                authData = successData.authData
                // The location detector runs next, with the mode the verification returned.
                router.navigateTo(SCREEN_LOCATION_DETECTOR, successData.authMode)
            }
            is EnterAuthCodeFeature.Action.Exit -> router.exit()
        }
    }

    private fun executeGuestFeatureAction(action: GuestFeature.Action) {
        when (action) {
            is GuestFeature.Action.Exit -> router.exit()
            is GuestFeature.Action.OpenAsGuest -> router.navigateTo(SCREEN_LOCATION_DETECTOR, AuthMode.GUEST)
            is GuestFeature.Action.OpenAuth -> router.navigateTo(SCREEN_PHONE_EDITOR)
        }
    }

    /**
     * Both continue actions defer to the presenter with the same data. Exit shares the guest-aware
     * behavior of interruptAuthorization.
     */
    private fun executeComingSoonAction(action: ComingSoonFeature.Action) {
        when (action) {
            is ComingSoonFeature.Action.ContinueAsGuest -> {
                presenter.onContinueAsGuest(action.welleLorData)
            }
            is ComingSoonFeature.Action.ContinueAuthorization -> {
                presenter.onContinueAuthorization(action.welleLorData)
            }
            is ComingSoonFeature.Action.Exit -> {
                interruptAuthorization()
            }
        }
    }

    private fun executeForceUpdateAction(action: ForceUpdateFeature.Action) {
        when (action) {
            is ForceUpdateFeature.Action.Exit -> {
                // Leaving the update dialog exits the whole auth feature, since the dialog was
                // made the root screen.
                coordinator.execute(AuthFeature.Action.Exit())
            }
            is ForceUpdateFeature.Action.OpenCart -> {
                // do nothing
            }
            is ForceUpdateFeature.Action.OpenUpdateApp -> {
                coordinator.execute(AuthFeature.Action.OpenUpdateApp(action.url))
            }
        }
    }

    /**
     * Mirrors the ComingSoon continue handling. The remaining actions either open the next screen
     * with bundled params or leave the flow.
     */
    private fun executeDetectLocationAction(action: DetectLocationFeature.Action) {
        when (action) {
            is DetectLocationFeature.Action.ContinueAsGuest -> presenter.onContinueAsGuest(action.welleLorData)
            is DetectLocationFeature.Action.ContinueAuthorization -> presenter.onContinueAuthorization(action.welleLorData)
            is DetectLocationFeature.Action.ContinueComingSoon -> router.navigateTo(
                SCREEN_COMING_SOON,
                ComingSoonParams(
                    action.welleLorData,
                    action.locationDetails,
                    action.authMode
                )
            )
            is DetectLocationFeature.Action.ContinueRegistration -> authData?.let { authData ->
                router.navigateTo(
                    SCREEN_REGISTRATION,
                    RegistrationParams(
                        authData,
                        action.userLocation,
                        action.welleLorData
                    )
                )
            } ?: router.newRootScreen(getStartScreen())
            is DetectLocationFeature.Action.Exit -> presenter.onCancelAuthorization(
                flowStartPoint != FlowStartPoint.GUEST_SCREEN
            )
            is DetectLocationFeature.Action.OpenSettings -> coordinator.execute(AuthFeature.Action.OpenSettings())
        }
    }

    private fun executeRegistrationAction(action: RegistrationFeature.Action) {
        when (action) {
            is RegistrationFeature.Action.ContinueAuthorization -> {
                // Hands both the data and the avatar URI to the presenter, which finishes the
                // authorization.
                presenter.onContinueAuthorizationAfterRegistration(action.welleLorData, action.avatarUri)
            }
            is RegistrationFeature.Action.Exit -> {
                interruptAuthorization()
            }
            is RegistrationFeature.Action.OpenSettings -> {
                coordinator.execute(AuthFeature.Action.OpenSettings())
            }
        }
    }

    /**
     * Phone entry either exits its own screen, opens a URL outside the flow, or moves on to code
     * entry with the chosen number.
     */
    private fun executePhoneEditorAction(action: PhoneEditorFeature.Action) {
        when (action) {
            is PhoneEditorFeature.Action.Exit -> router.exit()
            is PhoneEditorFeature.Action.OpenUrl -> coordinator.execute(AuthFeature.Action.OpenUrl(action.url))
            is PhoneEditorFeature.Action.SelectPhone -> router.navigateTo(SCREEN_CODE_EDITOR, action.formattedPhoneData)
        }
    }

    /**
     * Carries three values through the router's single data argument. createFragment unpacks them
     * for SCREEN_COMING_SOON.
     */
    private data class ComingSoonParams(
        val welleLorData: WelleLorData,
        val locationDetails: LocationDetails,
        val authMode: AuthMode
    )

    /**
     * Pairs the stored authData with the detector's results. createFragment unpacks them for
     * SCREEN_REGISTRATION.
     */
    private data class RegistrationParams(
        val authData: AuthData,
        val userLocation: Location,
        val welleLorData: WelleLorData
    )

    /**
     * getStartScreen, getStartData and interruptAuthorization each branch on these values.
     */
    enum class FlowStartPoint {
        GUEST_SCREEN, ENTER_PHONE_SCREEN, CHECK_LOCATION_SCREEN
    }

    companion object {

        private const val ARG_START_POINT = "arg_flow_start_point"

        /**
         * Screen keys are shared between router calls and createFragment, so each one must match
         * in both places.
         */
        private const val SCREEN_PHONE_EDITOR = "screen_phone_editor"
        private const val SCREEN_GUEST = "screen_guest"
        private const val SCREEN_FORCE_UPDATE = "screen_force_update"
        private const val SCREEN_COMING_SOON = "screen_coming_soon"
        private const val SCREEN_CODE_EDITOR = "screen_code_editor"
        private const val SCREEN_LOCATION_DETECTOR = "screen_location_detector"
        private const val SCREEN_REGISTRATION = "screen_registration"

        /**
         * The only place ARG_START_POINT is written. Enum values are Serializable, so bundleOf can
         * store them.
         */
        fun create(flowStartPoint: FlowStartPoint): AuthFlowFragment {
            return AuthFlowFragment().apply {
                arguments = bundleOf(ARG_START_POINT to flowStartPoint)
            }
        }
    }
}
