/*
 * Hosts the authentication flow as a container of child screens: the first screen comes from the
 * start point argument, and later screens are opened by string keys through the router. Child
 * screens report back through onCommand, which sends each action type to a handler. A handler
 * either moves the router, calls the presenter, or sends a flow-level action (dismiss, back, open
 * URL) to the coordinator. Two fields carry state between steps: authData is needed to open
 * registration, and welleLorData is kept while the location picker is shown. The data passed to
 * navigateTo for each key must match the cast that createFragment applies to that key.
 */
package auth.flow

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics.di.AppComponent
import sellalia.SellaLia
import app.auth.navigation.AuthFlowComponents
import app.auth.navigation.AuthFlowNavigation
import app.auth4.AuthData
import com.ixbevex.auth.entity.AuthMode
import app.authcode.AuthCodeFragments
import app.core.args.SmsRetrieverActivityLauncherManager
import app.core.args.fragmentArg
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.actions2.ScreenAction
import app.core.viewmodel.BaseComponentActivity
import app.di.component.PhoneInputTerms
import app.graph.ProfileEditorFactory
import app.inject.activity.GuestFragmentFactory
import app.location.LocationDetails
import app.phone.FormattedPhoneData
import app.source.PhoneEditorSource
import app.ui.NavContainerFragment
import app.update.dialog.ForceUpdateFeature
import auth.entercode.EnterAuthCodeSuccessData
import app.auth.AuthState
import auth.state.WelleLorData
import com.ixbevex.auth.impl.presentation.authflow.AuthFlowPresenter
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import comingsoon.ComingSoonNavigation
import detectlocation.AuthFragmentFactory
import javax.inject.Inject
import moxy.MvpView
import moxy.ktx.moxyPresenter

class AuthFlowFragment : NavContainerFragment(), MvpView {
    /**
     * Created lazily. Its first use is bindScreen in onCreate, so the parent or activity must
     * already offer a component by then.
     */
    private val viewModel: AuthFlowNavigation.AuthFlowViewModel by viewModels {
        viewModelFactoryOf {
            // Dependencies come from the parent fragment's component, or else from the activity's.
            AuthFlowComponents.factory().create(
                (parentFragment as? ComponentOwner)?.getComponent() as? AuthFlowNavigation.Dependencies
                    ?: (activity as? ComponentOwner)?.getComponent() as? AuthFlowNavigation.Dependencies
                    ?: throw Exception("ParentComponent not provided for " + javaClass.name)
            )
        }
    }
    /**
     * Read from the argument that newInstance stores under the same key. A fragment built without
     * newInstance has no value here.
     */
    private val flowStartPoint: AuthFlowNavigation.StartPoint by fragmentArg<AuthFlowNavigation.StartPoint>("arg_flow_start_point")

    /**
     * Set when the code step succeeds. When the user location is detected, this is required to
     * open registration; without it the flow restarts at the initial screen.
     */
    private var authData: AuthData? = null
    /**
     * Holds the result of a step while the location picker is shown, so handleSelectLocationAction
     * can pass it to checkWelleLor once the picker finishes.
     */
    private var welleLorData: AuthState? = null

    @Inject
    lateinit var smsRetrieverLibrary: AppComponent

    @Inject
    lateinit var smsRetrieverActivityLauncherManager: SmsRetrieverActivityLauncherManager

    @Inject
    lateinit var coordinator: FeatureCoordinator<FeatureAction>

    private val presenter: AuthFlowPresenter by moxyPresenter {
        viewModel.authFlowPresenter()
    }

    /**
     * The injected fields are read here, so they must be set by the time this runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel.bindScreen(this)

        // registerForActivityResult has to be called while the fragment is being created, so the
        // launcher is registered in onCreate and handed to the manager for later launches.
        val launcher = registerForActivityResult(smsRetrieverLibrary.getActivityLauncher(), smsRetrieverLibrary.getSmsRetrieverRepository())
        smsRetrieverActivityLauncherManager.attachLauncher(launcher)

        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Releases the launcher handed over in onCreate, so the manager no longer holds a launcher
        // for a destroyed fragment.
        smsRetrieverActivityLauncherManager.detachLauncher()
        super.onDestroy()
    }

    /**
     * The view model serves as the navigation host, and provide returns that same object.
     */
    override val ciceroneHost: BaseComponentActivity get() = viewModel

    override fun provide(): Any = ciceroneHost

    /**
     * Only a flow that starts at location detection passes guest mode to its root screen; every
     * other start point passes null.
     */
    override val routerData: Any? get() = when (flowStartPoint) {
        AuthFlowNavigation.StartPoint.CHECK_LOCATION_SCREEN -> AuthMode.GUEST
        else -> null
    }

    /**
     * Covers all three start points and maps each to the key of its first screen.
     * handleSelectLocationAction and handleAuthModeAction reuse this key to restart the flow.
     */
    override val initialScreen: String get() = when(flowStartPoint) {
        AuthFlowNavigation.StartPoint.ENTER_PHONE_SCREEN -> "screen_phone_editor"
        AuthFlowNavigation.StartPoint.CHECK_LOCATION_SCREEN -> "screen_location_detector"
        AuthFlowNavigation.StartPoint.GUEST_SCREEN -> "screen_guest"
    }

    /**
     * Any action type not listed here does nothing.
     */
    override fun onCommand(action: ScreenAction) {
        when (action) {
            is PhoneInputTerms.PhoneTermsAction -> handlePhoneEditorAction(action)
            is AuthCodeFragments.AuthCodeEffect -> handleEnterAuthCodeAction(action)
            is AuthFragmentFactory.AuthResult -> handleAuthModeAction(action)
            is ComingSoonNavigation.ComingSoonAction -> handleBranchAction(action)
            is SellaLia.PickerAction -> handleSelectLocationAction(action)
            is ProfileEditorFactory.EditorNavigation -> handleRegistrationAction(action)
            is ForceUpdateFeature.FeatureAction -> handleForceUpdateAction(action)
            is GuestFragmentFactory.GuestAction -> handleGuestAction(action)
        }
    }

    /**
     * Sends the location detector guest mode, which matches the routerData used when the flow
     * starts there directly.
     */
    private fun handleGuestAction(action: GuestFragmentFactory.GuestAction) {
        when (action) {
            is GuestFragmentFactory.GuestAction.CheckLocation -> {
                router.navigateTo("screen_location_detector", AuthMode.GUEST)
            }
            is GuestFragmentFactory.GuestAction.Close -> {
                router.exit()
            }
            is GuestFragmentFactory.GuestAction.EnterPhone -> {
                router.navigateTo("screen_phone_editor")
            }
        }
    }

    private fun handleForceUpdateAction(action: ForceUpdateFeature.FeatureAction) {
        when (action) {
            is ForceUpdateFeature.FeatureAction.CartClick -> {

            }
            is ForceUpdateFeature.FeatureAction.BackClick -> {
                coordinator.execute(AuthFlowNavigation.AuthFlowAction.Dismiss())
            }
            is ForceUpdateFeature.FeatureAction.UpdateClick -> {
                coordinator.execute(AuthFlowNavigation.AuthFlowAction.OpenUrl(action.url))
            }
        }
    }

    private fun handleRegistrationAction(action: ProfileEditorFactory.EditorNavigation) {
        // When the success data already has a location, it goes straight to checkWelleLor.
        // Otherwise it is stored, and the picker opens first.
        when (action) {
            is ProfileEditorFactory.EditorNavigation.AuthSucceeded -> {
                if (action.authSuccessData.hasLocation) {
                    presenter.checkWelleLor(action.authSuccessData)
                } else {
                    welleLorData = action.authSuccessData
                    router.navigateTo("screen_select_location")
                }
            }
            is ProfileEditorFactory.EditorNavigation.Dismissed -> {
                coordinator.execute(AuthFlowNavigation.AuthFlowAction.Back())
            }
            is ProfileEditorFactory.EditorNavigation.Closed -> {
                navigateToGuestOrNext()
            }
        }
    }

    /**
     * Selecting a location and skipping it lead to the same step. If no data was stored
     * beforehand, the stack is reset to the initial screen.
     */
    private fun handleSelectLocationAction(action: SellaLia.PickerAction) {
        when (action) {
            is SellaLia.PickerAction.LocationSelected,
            is SellaLia.PickerAction.Skipped -> {
                welleLorData?.let { presenter.checkWelleLor(it) } ?: router.newRootScreen(initialScreen)
            }
        }
    }

    /**
     * Select stores the data and opens the picker, and the picker's result then continues in
     * handleSelectLocationAction.
     */
    private fun handleBranchAction(action: ComingSoonNavigation.ComingSoonAction) {
        when (action) {
            is ComingSoonNavigation.ComingSoonAction.Select -> {
                welleLorData = action.welleLorData
                router.navigateTo("screen_select_location")
            }
            is ComingSoonNavigation.ComingSoonAction.Back -> {
                navigateToGuestOrNext()
            }
        }
    }

    /**
     * Each detection result either opens the next screen with its data or stores welleLorData for
     * the picker. Cancel goes back, and no result leaves through navigateToGuestOrNext.
     */
    private fun handleAuthModeAction(action: AuthFragmentFactory.AuthResult) {
        when (action) {
            is AuthFragmentFactory.AuthResult.UserLocationDetected -> {
                // Registration needs authData from the code step. If that is missing,
                // newRootScreen clears the stack and starts again.
                authData?.let { router.navigateTo("screen_registration", RegistrationParams(it, action.userLocation, action.welleLorData)) } ?: router.newRootScreen(initialScreen)
            }
            is AuthFragmentFactory.AuthResult.LocationDetected -> {
                router.navigateTo("screen_coming_soon", ComingSoonParams(action.welleLorData, action.locationDetails))
            }
            is AuthFragmentFactory.AuthResult.AuthSuccess -> {
                welleLorData = action.welleLorData
                router.navigateTo("screen_select_location")
            }
            is AuthFragmentFactory.AuthResult.AuthSuccessWithFlag -> {
                welleLorData = action.welleLorData
                // When isFinal is set, the picker is skipped and checkWelleLor gets the data just
                // stored. Otherwise the picker opens first.
                if (action.isFinal) presenter.checkWelleLor(welleLorData!!) else router.navigateTo("screen_select_location")
            }
            is AuthFragmentFactory.AuthResult.AuthCancelled -> {
                coordinator.execute(AuthFlowNavigation.AuthFlowAction.Back())
            }
            is AuthFragmentFactory.AuthResult.AuthNoResult -> {
                navigateToGuestOrNext()
            }
        }
    }

    /**
     * Navigate must carry EnterAuthCodeSuccessData, or the cast throws. Its authData is kept for
     * the registration step, and its authMode is handed to the location detector.
     */
    private fun handleEnterAuthCodeAction(action: AuthCodeFragments.AuthCodeEffect) {
        when (action) {
            is AuthCodeFragments.AuthCodeEffect.Navigate -> {
                val successData = action.destination as EnterAuthCodeSuccessData
                authData = successData.authData
                router.navigateTo("screen_location_detector", successData.authMode)
            }
            is AuthCodeFragments.AuthCodeEffect.Dismiss -> {
                router.exit()
            }
        }
    }

    /**
     * A formatted phone opens the code screen, and createFragment casts that data back to
     * FormattedPhoneData.
     */
    private fun handlePhoneEditorAction(action: PhoneInputTerms.PhoneTermsAction) {
        when (action) {
            is PhoneInputTerms.PhoneTermsAction.PhoneFormatted -> {
                router.navigateTo("screen_code_editor", action.formattedPhoneData)
            }
            is PhoneInputTerms.PhoneTermsAction.OpenUrl -> {
                coordinator.execute(AuthFlowNavigation.AuthFlowAction.OpenPolicy(action.url))
            }
            is PhoneInputTerms.PhoneTermsAction.Dismiss -> {
                coordinator.execute(AuthFlowNavigation.AuthFlowAction.Dismiss())
            }
        }


    }

    /**
     * A flow that began on the guest screen returns to it as the new root. Any other flow is
     * dismissed as a whole.
     */
    private fun navigateToGuestOrNext() {
        if (flowStartPoint == AuthFlowNavigation.StartPoint.GUEST_SCREEN) {
            router.newRootScreen("screen_guest")
        } else {
            coordinator.execute(AuthFlowNavigation.AuthFlowAction.Dismiss())
        }
    }

    /**
     * Each cast here must match the type passed to navigateTo for the same key. For example,
     * "screen_registration" expects RegistrationParams, and "screen_coming_soon" expects
     * ComingSoonParams. An unknown key returns null.
     */
    override fun createFragment(screenKey: String?, data: Any?): Fragment? = when (screenKey) {
        "screen_guest" -> GuestFragmentFactory.createFragment()
        "screen_phone_editor" -> PhoneInputTerms.createFragment(PhoneInputTerms.PhoneTermsUiParams(PhoneEditorSource.AUTH_FLOW))
        "screen_code_editor" -> AuthCodeFragments.createFragment(data as FormattedPhoneData)
        "screen_location_detector" -> AuthFragmentFactory.createFragment(data as AuthMode)
        "screen_select_location" -> SellaLia.createFragment(SellaLia.Args(source = SellaLia.LocationMode.SelectLocation, showSkipButton = true))
        "screen_registration" -> {
            val params = data as RegistrationParams
            ProfileEditorFactory.createScreen(params.authData, params.userLocation, params.welleLorData)
        }
        "screen_coming_soon" -> {
            val comingSoonParams = data as ComingSoonParams
            ComingSoonNavigation.create(comingSoonParams.welleLorData, comingSoonParams.locationDetails)
        }
        "screen_force_update" -> ForceUpdateFeature.createUpdateFragment(data as VersionInfo)
        else -> null
    }

    /**
     * Leaving the root screen dismisses the whole flow through the coordinator.
     */
    override fun onRootScreenExit() {
        coordinator.execute(AuthFlowNavigation.AuthFlowAction.Dismiss())
    }

    companion object {
        /**
         * Stores the start point under the key that flowStartPoint reads.
         */
        fun newInstance(
            flowStartPoint: AuthFlowNavigation.StartPoint
        ) = AuthFlowFragment().apply {
            arguments = bundleOf("arg_flow_start_point" to flowStartPoint)
        }
    }

    /**
     * Wraps both values in one object, because navigateTo carries a single data argument.
     */
    private data class ComingSoonParams(val welleLorData: WelleLorData, val locationDetails: LocationDetails)

    /**
     * Gathers the code step's authData with the detection results, and createFragment unpacks them
     * for the registration screen.
     */
    private data class RegistrationParams(val authData: AuthData, val userLocation: Location, val welleLorData: WelleLorData)
}
