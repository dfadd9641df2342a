/*
 * Runs the location-detection step of the auth flow as a LocationView whose screen states are
 * switched by DetectLocationPresenter. The presenter and DI component come from a host object kept
 * in a ViewModel, built from the auth mode argument and a parent AuthComponent. Location
 * permission requests and location-settings resolution go through activity-result launchers
 * registered at construction, and their results either re-enter the presenter or switch to a
 * fallback state. Action-button taps hide the button and show progress before calling the
 * presenter, and the presenter's view callbacks later bring the button back.
 */
package detectlocation

import analytics5.AnalyticsManager
import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.events.AppEvents
import app.auth.R
import com.ixbevex.auth.entity.AuthMode
import com.ixbevex.auth.databinding.FragmentDetectLocationBinding
import app.callbacks4.FlagSource
import app.card.PermissionLauncherFactory
import app.card.PermissionsResult
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.core.args.LazyValue
import analytics2.ValueSource
import com.ixbevex.coreentity.entity.location.LocationStatus
import app.location.view.LocationView
import app.resources.ResourceIds
import ui.BaseFragment
import com.ixbevex.auth.impl.presentation.detectlocation.DetectLocationPresenter
import com.ixbevex.servicescore.entity.exception.ResolvableApiException
import javax.inject.Inject
import moxy.ktx.moxyPresenter

/**
 * The presenter drives this screen by calling the LocationView overrides below.
 */
class DetectLocationFragment : BaseFragment(), LocationView {

    override val layoutRes = R.layout.fragment_detect_location

    // The DI component lives in a ViewModel so it is kept across configuration changes.
    private val viewModel by viewModels<AuthFragmentFactory.DetectLocationHost> {
        // The factory ignores modelClass and returns the host from createViewModel, so the
        // unchecked cast holds only for the type requested by viewModels.
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return createViewModel() as T
            }
        }
    }

    // Reads the auth mode from the fragment arguments; a value of another type is rejected.
    private val authMode: AuthMode by LazyValue { thisRef: Fragment ->
        val value = thisRef.arguments?.get("arg_auth_mode")
        // A missing argument passes this check, but the non-null cast below then throws because
        // AuthMode is non-null.
        if (value != null && value !is AuthMode) {
            throw ClassCastException("Property arg_auth_mode has different class type")
        }
        value as AuthMode
    }

    /**
     * Activity-result registration has to happen before the fragment is created, which is why this
     * launcher and settingsLauncher are set up as property initializers.
     */
    private val permissionLauncher = PermissionLauncherFactory.create(this, this::onPermissionResult)

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::onLocationSettingsResult
    )

    /**
     * Taking the presenter from the ViewModel host keeps the same instance across configuration
     * changes.
     */
    private val presenter: DetectLocationPresenter by moxyPresenter { viewModel.presenter }
    /**
     * Built from requireView, so it is usable only while the fragment's view exists.
     */
    private val binding: FragmentDetectLocationBinding by viewBoundValue { FragmentDetectLocationBinding.bind(requireView()) }

    /**
     * Read in onPermissionResult to decide the outcome after a permission request.
     */
    @Inject
    lateinit var locationAllowedHelper: FlagSource

    /**
     * Throws if neither the parent fragment nor the activity provides an AuthComponent.
     */
    private fun createViewModel(): AuthFragmentFactory.DetectLocationHost {
        // The parent component comes from the parent fragment, or else from the activity.
        return DetectLocationComponent.factory().create(
            authMode = authMode,
            parentComponent = (parentFragment as? ValueSource<*>)?.provide() as? AuthFragmentFactory.AuthComponent
                ?: (activity as? ValueSource<*>)?.provide() as? AuthFragmentFactory.AuthComponent
                ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
        )
    }

    /**
     * Shown when location settings were not enabled. In registration mode the action continues as
     * a guest; in other modes it calls onContinue.
     */
    private fun showLocationRequiredState() = with(binding) {
        hint.setText(ResourceIds.locationHint)
        message.setText(ResourceIds.locationRequiredMessage)
        descriptionActionTextView.setText(ResourceIds.skipLabel)

        descriptionActionTextView.setDebouncedClickListener {
            presenter.onSkipClicked()
        }
        descriptionActionTextView.isVisible = true

        actionButton.isVisible = true
        actionButton.setText(
            if (authMode == AuthMode.REGISTRATION) {
                ResourceIds.registerLabel
            } else {
                ResourceIds.continueLabel
            }
        )
        actionButton.setDebouncedClickListener {
            actionButton.isGone = true
            loadingProgress.isVisible = true
            if (authMode == AuthMode.REGISTRATION) {
                presenter.onGuestContinue()
            } else {
                presenter.onContinue()
            }
        }
        loadingProgress.isGone = true
    }

    private fun showPermissionDeniedState() = with(binding) {
        // True unless a rationale should be shown for both permissions. For example, if fine
        // returns false and coarse returns true, the result is true.
        val isPermanentlyDenied =
            !(shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) && shouldShowRequestPermissionRationale(
                Manifest.permission.ACCESS_COARSE_LOCATION
            ))

        hint.setText(ResourceIds.locationHint)
        message.setText(if (isPermanentlyDenied) ResourceIds.deniedMessage else ResourceIds.rationaleMessage)

        // The flag chosen above picks both the message and this label, and the click handler below
        // branches on the same flag.
        descriptionActionTextView.setText(if (isPermanentlyDenied) ResourceIds.openSettingsLabel else ResourceIds.skipLabel)

        descriptionActionTextView.setDebouncedClickListener {
            if (isPermanentlyDenied) {
                requestLocationPermission()
            } else {
                presenter.onSkipClicked()
            }
        }
        descriptionActionTextView.isVisible = true

        actionButton.isVisible = true
        actionButton.setText(
            if (authMode == AuthMode.REGISTRATION) {
                ResourceIds.registerLabel
            } else {
                ResourceIds.continueLabel
            }
        )
        actionButton.setDebouncedClickListener {
            actionButton.isGone = true
            loadingProgress.isVisible = true
            if (authMode == AuthMode.REGISTRATION) {
                presenter.onGuestContinue()
            } else {
                presenter.onContinue()
            }
        }
        loadingProgress.isGone = true
    }

    /**
     * Receives the result of showResolutionForResult. Only RESULT_OK fetches the location; a
     * cancel or any other code falls back to the required state.
     */
    private fun onLocationSettingsResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            presenter.fetchCurrentLocation()
        } else {
            showLocationRequiredState()
        }
    }

    /**
     * Decides from locationAllowedHelper.getConfig() rather than from the launcher result, and
     * tracks that status before branching.
     */
    private fun onPermissionResult(result: PermissionsResult) {
        val locationStatus = locationAllowedHelper.getConfig()
        AppEvents.trackLocationPermissionSet(AnalyticsManager, locationStatus)
        if (locationStatus !is LocationStatus.LocationBlocked) {
            presenter.onDetectClicked()
        } else {
            showPermissionDeniedState()
        }
    }

    /**
     * Undoes the hidden button and visible progress that a continue tap leaves behind.
     */
    override fun enableContinue() = with(binding) {
        actionButton.isVisible = true
        loadingProgress.isGone = true
    }

    override fun requestLocationPermission() {
        PermissionLauncherFactory.launch(
            permissionLauncher, setOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * Each of the three retry states below shows the same retry label but binds the button to a
     * different presenter step. This one retries the location fetch.
     */
    override fun retryLocationDetection() = with(binding) {
        actionButton.setText(ResourceIds.retryLabel)
        actionButton.setDebouncedClickListener { presenter.fetchCurrentLocation() }
        actionButton.isVisible = true
        loadingProgress.isGone = true
    }

    /**
     * Retries the presenter's loadWelleLor step.
     */
    override fun retryDefaultWelleLor() = with(binding) {
        actionButton.setText(ResourceIds.retryLabel)
        actionButton.setDebouncedClickListener { presenter.loadWelleLor() }
        actionButton.isVisible = true
        loadingProgress.isGone = true
    }

    /**
     * Retries the presenter's detectLocation step.
     */
    override fun retryLocationSettings() = with(binding) {
        actionButton.setText(ResourceIds.retryLabel)
        actionButton.setDebouncedClickListener { presenter.detectLocation() }
        actionButton.isVisible = true
        loadingProgress.isGone = true
    }

    /**
     * Both actions are hidden so nothing can be tapped while detection runs.
     */
    override fun showLocationDetecting() = with(binding) {
        hint.setText(ResourceIds.detectingTitle)
        message.setText(ResourceIds.detectingMessage)
        loadingProgress.isVisible = true
        descriptionActionTextView.isVisible = false
        actionButton.isVisible = false
    }

    /**
     * Always continues through onContinue, whatever the auth mode, and leaves
     * descriptionActionTextView as it was.
     */
    override fun showUnknownLocation() = with(binding) {
        hint.setText(ResourceIds.unknownLocationTitle)
        message.setText(ResourceIds.unknownLocationMessage)
        actionButton.isVisible = true
        actionButton.setText(ResourceIds.continueLabel)
        actionButton.setDebouncedClickListener {
            actionButton.isGone = true
            loadingProgress.isVisible = true
            presenter.onContinue()
        }
        loadingProgress.isGone = true
    }

    /**
     * Back presses go to the presenter's checkLocationAllowed instead of being handled here.
     */
    override fun onBackPressed() {
        presenter.checkLocationAllowed()
    }

    companion object {

        /**
         * Stores authMode under the key that the authMode delegate reads.
         */
        fun newInstance(authMode: AuthMode): DetectLocationFragment {
            return DetectLocationFragment().also { fragment ->
                fragment.arguments = bundleOf("arg_auth_mode" to authMode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The first access to viewModel runs createViewModel, which reads the arguments and the
        // parent component. That access happens here, before super.onCreate.
        viewModel.navigateTo(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the permission or settings screens.
        presenter.onFirstAttach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Launches the resolution intent; its result comes back through settingsLauncher to
     * onLocationSettingsResult.
     */
    override fun showResolutionForResult(exception: ResolvableApiException) {
        settingsLauncher.launch(
            IntentSenderRequest.Builder(
                exception.resolution.intentSender
            ).build()
        )
    }
}
