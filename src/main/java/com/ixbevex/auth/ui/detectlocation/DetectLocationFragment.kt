/*
 * Runs a location-detection step of an auth flow and hands every user action and lifecycle event
 * to a Moxy presenter. The presenter calls back through the DetectLocationView methods, which
 * switch the title, description, secondary link, action button and progress spinner between the
 * detecting, denied, disabled, unknown and retry states. The Dagger component is built inside a
 * ViewModel, so it outlives configuration changes. Permission requests go through a launcher
 * registered at construction. Location-settings resolution goes through
 * startIntentSenderForResult, and onActivityResult matches the fixed request code to report the
 * outcome to the presenter.
 */
package com.ixbevex.auth.ui.detectlocation

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.auth.R
import com.ixbevex.auth.databinding.FragmentDetectLocationBinding
import com.ixbevex.auth.entity.AuthMode
import com.ixbevex.auth.presentation.detectlocation.DetectLocationView
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreui.presentation.FeatureCoordinator
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.getString
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.PermissionsResult
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class DetectLocationFragment : BaseFragment(),
    DetectLocationView {

    companion object {
        private const val ARG_AUTH_MODE = "arg_auth_mode"
        /**
         * Passed by showResolutionForResult and matched in onActivityResult; results for any other
         * request code are ignored there.
         */
        private const val REQUEST_CODE_CHECK_LOCATION_SETTINGS = 22

        /**
         * Stores the mode in the arguments bundle so the authMode delegate can read it back,
         * including after the fragment is recreated.
         */
        fun create(authMode: AuthMode): DetectLocationFragment =
            DetectLocationFragment().apply {
                arguments = bundleOf(
                    ARG_AUTH_MODE to authMode,
                )
            }
    }

    @LayoutRes
    override val layoutRes = R.layout.fragment_detect_location

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<DetectLocationFeature.Action>

    @Inject
    internal lateinit var locationAllowedHelper: LocationAllowedHelper

    /**
     * The component lives in this fragment's ViewModelStore, so the same instance and its
     * presenter are reused across recreation. The factory ignores modelClass and casts the
     * component to VM, so it works only because the requested type is the component itself.
     */
    private val component: DetectLocationFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                DaggerDetectLocationFeature_Component
                    .factory()
                    .create(
                        authMode = authMode,
                        // Dependencies come from the parent fragment, otherwise from the activity
                        dependencies = (parentFragment as? ComponentOwner)?.component as? DetectLocationFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? DetectLocationFeature.Dependencies
                            ?: throw Exception("ParentComponent not provided for ${this@DetectLocationFragment.javaClass.name}")
                    ) as VM
        }
    }

    @Inject
    internal lateinit var errorHandler: ErrorHandler

    /**
     * The component factory reads this value, so the arguments from create must be present before
     * the component is first touched in onCreate.
     */
    private val authMode: AuthMode by argument(ARG_AUTH_MODE)

    /**
     * Registering in a property initializer runs during construction, which meets the Activity
     * Result API rule that launchers are registered before the fragment starts.
     */
    private val requestPermissionLauncher =
        registerForPermissionResult(::onPermissionResult)

    /**
     * The per-permission results passed in are not consulted; the decision uses the helper's
     * current status, queried after the dialog closes.
     */
    private fun onPermissionResult(permissionsResult: PermissionsResult) {
        val permissionGranted = (locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed)
        if (permissionGranted) {
            presenter.onLocationPermissionGranted()
        } else {
            presenter.onLocationPermissionDenied()
        }
    }

    /**
     * Resolving the presenter touches component, so the ViewModel factory and its dependency
     * lookup must succeed at that point.
     */
    private val presenter by moxyPresenter { component.presenter }

    /**
     * Binds the already inflated view through requireView, so binding is valid only from
     * onViewCreated until the view is destroyed.
     */
    private val binding: FragmentDetectLocationBinding by viewBindings {
        FragmentDetectLocationBinding.bind(requireView())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Accessing component here builds it and fills the lateinit fields before the base class's
        // onCreate runs, so every later callback can use coordinator, locationAllowedHelper and
        // errorHandler.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart on every start, so the presenter can re-check state when the
        // user comes back, for example from system settings.
        presenter.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guest option is wired once here; the state methods only toggle its visibility.
        binding.guestSkipForNowTextView.setThrottledClickListener {
            presenter.onContinueAsGuestClicked()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings-resolution code is handled. RESULT_OK means location services are now
        // on; every other result, including a cancelled dialog, is reported as the GPS prompt
        // being cancelled.
        when (requestCode) {
            REQUEST_CODE_CHECK_LOCATION_SETTINGS -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        presenter.onLocationServiceReady()
                    }

                    else -> {
                        presenter.onGpsTurnOnCancelled()
                    }
                }
            }
        }
    }

    /**
     * Back navigation is left entirely to the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Starts the system dialog carried by the exception, with no fill-in intent, zero flags and no
     * options. If sending fails, the error goes to errorHandler, onActivityResult never fires, and
     * the presenter gets no result for this attempt.
     */
    override fun showResolutionForResult(exception: ResolvableApiException) {
        try {
            startIntentSenderForResult(
                exception.resolution.intentSender,
                REQUEST_CODE_CHECK_LOCATION_SETTINGS,
                null,
                0,
                0,
                0,
                null
            )
        } catch (e: IntentSender.SendIntentException) {
            errorHandler.proceed(e)
        }
    }

    /**
     * The three retry states share the label and hide the spinner; they differ only in which
     * presenter call the button repeats. Each one replaces the button's earlier click listener.
     */
    override fun showRetryDefaultWelleLor() {
        with(binding) {
            actionButton.apply {
                setText(com.ixbevex.coreui.R.string.common_button_retry)
                setThrottledClickListener {
                    presenter.onRequestDefaultWelleLor()
                }
                isVisible = true
            }
            loadingProgress.isGone = true
        }
    }

    /**
     * Retry restarts detection directly, skipping the settings check.
     */
    override fun showRetryLocationDetection() {
        with(binding) {
            actionButton.apply {
                setText(com.ixbevex.coreui.R.string.common_button_retry)
                setThrottledClickListener {
                    presenter.onLocationServiceReady()
                }
                isVisible = true
            }
            loadingProgress.isGone = true
        }
    }

    /**
     * Retry goes back through the location-settings check, which can lead to
     * showResolutionForResult again.
     */
    override fun showRetryLocationSettings() {
        with(binding) {
            actionButton.apply {
                setText(com.ixbevex.coreui.R.string.common_button_retry)
                setThrottledClickListener {
                    presenter.onCheckLocationSettings()
                }
                isVisible = true
            }
            loadingProgress.isGone = true
        }
    }

    /**
     * Hides both the secondary link and the action button, so no retry or default selection can
     * start while detection runs; the guest link is left as it was.
     */
    override fun showLocationDetecting() {
        with(binding) {
            titleTextView.setText(com.ixbevex.coreui.R.string.onboarding_location_detecting_title)
            descriptionTextView.setText(com.ixbevex.coreui.R.string.onboarding_location_detecting_description)
            loadingProgress.isVisible = true
            descriptionActionTextView.isGone = true
            actionButton.isGone = true
        }
    }

    /**
     * Unlike the denied state, the secondary link here leads to the location-settings check, not
     * to a permission request.
     */
    override fun showLocationDisabled(defaultWelleLor: WelleLor?) {
        with(binding) {
            titleTextView.setText(com.ixbevex.coreui.R.string.onboarding_access_denied_title)
            descriptionTextView.setText(com.ixbevex.coreui.R.string.common_error_location_access_restricted)
            descriptionActionTextView
                .apply {
                    setText(com.ixbevex.coreui.R.string.common_access_denied_allow_permission_android)
                    setThrottledClickListener {
                        presenter.onCheckLocationSettings()
                    }
                    isVisible = true
                }
            guestSkipForNowTextView.isVisible = (authMode == AuthMode.REGISTRATION)
            actionButton
                .apply {
                    isVisible = (authMode == AuthMode.AUTHORIZATION)
                    // A null default location is formatted as an empty name instead of failing.
                    text = getString(
                        com.ixbevex.coreui.R.string.onboarding_access_denied_select_default_location,
                        defaultWelleLor?.name.orEmpty()
                    )
                    // Shows the spinner and disables the button so a second tap cannot send
                    // another selection while the presenter handles the first.
                    setThrottledClickListener {
                        loadingProgress.isVisible = true
                        isEnabled = false
                        presenter.onDefaultLocationSelected()
                    }
                }
            // Clears any spinner left over from the previous state; the click handler above shows
            // it again.
            loadingProgress.isGone = true
        }
    }

    /**
     * Fine and coarse location are requested together; the outcome arrives in onPermissionResult.
     */
    override fun showRequestLocationPermission() {
        requestPermissionLauncher.launch(
            setOf(
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION,
            )
        )
    }

    override fun showLocationDenied(defaultWelleLor: WelleLor?) {
        // shouldShowRequestPermissionRationale returns false when the user chose not to be asked
        // again, so the denial counts as permanent unless both permissions still allow a
        // rationale. Example: fine false, coarse true gives true here, and the link opens
        // settings.
        val isPermanentlyDenied = !(shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION) &&
                shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION))
        with(binding) {
            titleTextView.setText(com.ixbevex.coreui.R.string.onboarding_access_denied_title)
            descriptionTextView.setText(
                if (isPermanentlyDenied) {
                    com.ixbevex.coreui.R.string.common_error_location_access_denied_and_prompt_forbidden_description_android
                } else {
                    com.ixbevex.coreui.R.string.common_error_location_access_denied_description
                }
            )
            descriptionActionTextView
                .apply {
                    isVisible = true
                    setText(
                        if (isPermanentlyDenied) {
                            com.ixbevex.coreui.R.string.common_access_denied_go_to_settings
                        } else {
                            com.ixbevex.coreui.R.string.common_access_denied_allow_permission_android
                        }
                    )
                    // The flag computed when this state was shown decides the action: open
                    // settings through the presenter, or ask for the permissions again.
                    setThrottledClickListener {
                        if (isPermanentlyDenied) {
                            presenter.onSettingsClicked()
                        } else {
                            showRequestLocationPermission()
                        }
                    }
                }
            guestSkipForNowTextView.isVisible = (authMode == AuthMode.REGISTRATION)
            actionButton
                .apply {
                    isVisible = (authMode == AuthMode.AUTHORIZATION)
                    text = getString(
                        com.ixbevex.coreui.R.string.onboarding_access_denied_select_default_location,
                        defaultWelleLor?.name.orEmpty()
                    )
                    setThrottledClickListener {
                        loadingProgress.isVisible = true
                        isEnabled = false
                        presenter.onDefaultLocationSelected()
                    }
                }
            loadingProgress.isGone = true
        }
    }

    /**
     * The default-location button appears in every auth mode here; the secondary link and guest
     * option keep whatever visibility the previous state gave them.
     */
    override fun showUnknownLocation(defaultWelleLor: WelleLor?) {
        with(binding) {
            titleTextView.setText(com.ixbevex.coreui.R.string.onboarding_location_cannot_detected_title)
            descriptionTextView.setText(com.ixbevex.coreui.R.string.onboarding_location_cannot_detected_description)
            actionButton
                .apply {
                    isVisible = true
                    text = getString(
                        com.ixbevex.coreui.R.string.onboarding_access_denied_select_default_location,
                        defaultWelleLor?.name.orEmpty()
                    )
                    // Same double-submit guard as in the denied and disabled states: spinner on,
                    // button disabled, then the presenter applies the default.
                    setThrottledClickListener {
                        loadingProgress.isVisible = true
                        isEnabled = false
                        presenter.onDefaultLocationSelected()
                    }
                }
            loadingProgress.isGone = true
        }
    }
}
