/*
 * Shows a map with a pin at the pick-up address, plus a second pin when the drop-off is an
 * address, so the courier can confirm the pick-up point. Fragment arguments written by create feed
 * a Dagger component kept in a ViewModel. That component injects the location helper and supplies
 * the Moxy presenter. Clicks go to the presenter, which answers through render and handleEffect.
 * Location access runs through one loop: requestLocation asks for permission, and
 * onPermissionResult or onLocationEnabled either enables the my-location layer and asks the
 * presenter to move there, or shows a settings dialog. Both dialogs live in fields so that later
 * state updates and onDestroyView can dismiss them.
 */
package com.ixbevex.courier.ui.confirmpickup

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.trackCustomDialogToAskPermissionShownEvent
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.isPrecise
import com.ixbevex.core.model.utils.isSupportPreciseLocation
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreui.ui.BackClickable
import com.ixbevex.coreui.ui.BaseMapFragment
import com.ixbevex.coreui.ui.TurnOnPreciseLocationBottomSheetDialog
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.createAppSystemSettingsIntent
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.PermissionsResult
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.courier.R
import com.ixbevex.courier.databinding.FragmentConfirmPickUpBinding
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpPresenter
import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpState
import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpView
import com.ixbevex.courier.presentation.confirmpickup.Effect
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.model.system.core.MarkerOptions
import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.ixbevex.universalmap.model.utils.BitmapDescriptorFactory
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class ConfirmPickUpFragment : BaseMapFragment(), ConfirmPickUpView, BackClickable {

    /**
     * Set by component.inject in onCreate. Every permission check in this class goes through it
     * via getLocationPermissionStatus.
     */
    @Inject
    lateinit var locationAllowedHelper: LocationAllowedHelper

    /**
     * A value of another type throws ClassCastException. A missing argument fails at the non-null
     * cast below, so create must always supply a name.
     */
    private val merchantName: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_MERCHANT_NAME)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_MERCHANT_NAME has different class type")
        }
        value as String
    }
    private val addressPlace: AddressPlace by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_ADDRESS_PLACE)
        if (value != null && value !is AddressPlace) {
            throw ClassCastException("Property $ARG_ADDRESS_PLACE has different class type")
        }
        value as AddressPlace
    }
    /**
     * Unlike the two delegates above, a missing argument is allowed here and simply yields null.
     */
    private val dropOffPlace: DropOffPlace? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_DROP_OFF)
        if (value != null && value !is DropOffPlace) {
            throw ClassCastException("Property $ARG_DROP_OFF has different class type")
        }
        value
    }
    /**
     * Placing the component in a ViewModel means the factory runs once per ViewModel store, so a
     * recreated fragment reuses the same component and presenter.
     */
    private val component: ConfirmPickUpFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The component needs merchantName and the parent dependencies at build time, so
                // the arguments must already be attached when the component is first read.
                return DaggerConfirmPickUpFeature_Component
                    .factory()
                    .create(merchantName, findParentDependencies())
                        as T
            }
        }
    }

    /**
     * The presenter is taken from the component instead of being constructed here, so its
     * dependencies come from Dagger.
     */
    private val presenter: ConfirmPickUpPresenter by moxyPresenter {
        component.presenter
    }

    /**
     * Stays null until onMapReady, so the map calls in handleEffect and updateMyLocationEnabled do
     * nothing before then.
     */
    private var universalMap: UniversalMap? = null
    private var goToSystemSettingsDialog: Dialog? = null
    private var turnOnPreciseLocationWarningDialog: Dialog? = null
    private var isShowRationaleBefore: Boolean? = null

    private val binding: FragmentConfirmPickUpBinding by viewBindings {
        FragmentConfirmPickUpBinding.bind(requireView())
    }

    override fun getFragmentLayout(): Int = R.layout.fragment_confirm_pick_up
    override fun getMapViewId(): Int = R.id.mapView

    /**
     * Both launchers are registered as property initializers, which meets the Activity Result API
     * rule that registration happens before the fragment reaches STARTED. Permission results
     * arrive in onPermissionResult.
     */
    private val requestPermissionLauncher = registerForPermissionResult(::onPermissionResult)

    private val locationSettingsActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        ::onLocationEnabled
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so locationAllowedHelper is set before any later
        // lifecycle code reads it.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backFab.setThrottledClickListener {
            presenter.onBackClick()
        }
        binding.selectLocationButton.setThrottledClickListener {
            presenter.onAcceptClick(addressPlace)
        }
        binding.preciseOffButton.setThrottledClickListener {
            requestLocation()
        }

        // For example, if the user granted only approximate location on a device that supports the
        // precise choice, the bottom sheet offers both the settings screen and a new permission
        // request.
        if (!getLocationPermissionStatus().isPrecise && isSupportPreciseLocation) {
            turnOnPreciseLocationWarningDialog = TurnOnPreciseLocationBottomSheetDialog(
                context = requireContext(),
                appScreen = AppScreen.COURIER_SELECT_PICK_UP,
                onGoToSettingsClicked = ::openSystemSettings,
                onAllowButtonClicked = ::requestLocation,
            )
            turnOnPreciseLocationWarningDialog?.show()
        }

    }

    /**
     * Dismissing here and clearing the fields keeps the dialogs from outliving the view they were
     * shown over.
     */
    override fun onDestroyView() {
        hideGoToSystemSettingsDialog()
        hideTurnOnPreciseLocationBottomSheetDialog()
        super.onDestroyView()
    }


    override fun onMapReady(universalMap: UniversalMap) {
        super.onMapReady(universalMap)

        this.universalMap = universalMap

        val cameraUpdateFactory = CameraUpdateFactory()

        universalMap.apply {

            setMaxZoomPreference(MAX_ZOOM)
            setMinZoomPreference(MIN_ZOOM)
            isIndoorEnabled = false
            // The blue-dot layer is enabled only when the helper reports Allowed.
            // updateMyLocationEnabled repeats this check later as permission changes.
            isMyLocationEnabled = getLocationPermissionStatus() is LocationStatus.Allowed
            // Pads the top and bottom by 72dp so the floating buttons do not cover markers. Camera
            // targets centre within the padded area.
            setPadding(0, dpToPx(72), 0, dpToPx(72))

            getUiSettings()?.apply {

                isMapToolbarEnabled = false
                isMyLocationButtonEnabled = false
                isZoomControlsEnabled = false
                isCompassEnabled = false

            }

            val addressPlaceLocation = addressPlace.location
            // An anchor of (0.5, 0.92) is horizontally centred and near the bottom of the image,
            // so the pin's tip sits on the coordinate.
            addMarker(
                MarkerOptions()
                    .position(
                        LatLng(
                            addressPlaceLocation.lat,
                            addressPlaceLocation.lng,
                        )
                    )
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            requireContext().getCompatDrawable(com.ixbevex.coreui.R.drawable.ic_pin_merchant).toBitmap()
                        )
                    )
                    .anchor(0.5f, 0.92f)
            )

            // Only the DropOffPlace.Address variant has a location to draw. A null drop-off or any
            // other variant adds no second marker.
            val dropOffLocation = (dropOffPlace as? DropOffPlace.Address)?.address?.location
            dropOffLocation?.let {
                addMarker(
                    MarkerOptions()
                        .position(
                            LatLng(
                                it.lat,
                                it.lng,
                            )
                        )
                        .icon(
                            BitmapDescriptorFactory.fromBitmap(
                                requireContext().getCompatDrawable(com.ixbevex.coreui.R.drawable.ic_drop_off_pin).toBitmap()
                            )
                        )
                        .anchor(0.5f, 0.92f)
                )
            }

            // Opens centred on the pick-up point at zoom 14, which lies inside the 3–18 range set
            // above.
            moveCamera(
                cameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        addressPlaceLocation.lat,
                        addressPlaceLocation.lng,
                    ),
                    INITIAL_ZOOM,
                )
            )

            // The zoom and my-location listeners are set here, not in onViewCreated, because they
            // need the map instance.
            binding.zoomInFab.setOnClickListener {
                animateCamera(cameraUpdateFactory.zoomIn())
            }
            binding.zoomOutFab.setOnClickListener {
                animateCamera(cameraUpdateFactory.zoomOut())
            }
            binding.myLocationFab.setThrottledClickListener {
                presenter.moveToCurrentLocation()
            }

        }

    }

    /**
     * Only DataUpdate states are handled. Permission is read again on each update because the user
     * may have changed it in system settings.
     */
    override fun render(state: ConfirmPickUpState) {
        if (state is ConfirmPickUpState.Initial) return
        if (state !is ConfirmPickUpState.DataUpdate) return

        val locationPermissionStatus = getLocationPermissionStatus()

        // Once access is Allowed, the "go to settings" prompt is closed.
        if (locationPermissionStatus is LocationStatus.Allowed) {
            hideGoToSystemSettingsDialog()
        }

        if(locationPermissionStatus.isPrecise) {
            hideTurnOnPreciseLocationBottomSheetDialog()
        }

        // For example, coarse-only permission on a device with precise support shows the button.
        // Precise permission, or no precise support, hides it.
        binding.preciseOffButton.isVisible =
            !locationPermissionStatus.isPrecise &&
                    isSupportPreciseLocation

        updateMyLocationEnabled()
    }

    /**
     * Effects are one-off commands from the presenter, separate from the state passed to render.
     */
    override fun handleEffect(effect: Effect) {
        when (effect) {
            is Effect.AllowLocation -> requestLocation()
            is Effect.EnableLocation -> locationSettingsActivityLauncher.launch(
                IntentSenderRequest.Builder(effect.error.resolution.intentSender).build()
            )

            is Effect.MoveToLocation -> {
                // newLatLng keeps the current zoom and only re-centres. It is skipped if the map
                // is not ready yet.
                universalMap?.moveCamera(
                    CameraUpdateFactory().newLatLng(
                        LatLng(
                            effect.location.lat,
                            effect.location.lng,
                        )
                    )
                )
            }
        }
    }

    /**
     * Coarse and fine permissions are requested together so the system can offer either choice.
     * This is also the button and bottom-sheet callback.
     */
    fun requestLocation() {

        requestPermissionLauncher.launch(
            setOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        )

    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must pick either settings
     * or cancel, and cancel only closes it.
     */
    private fun showGoToSystemSettingsDialog() {
        Analytics.trackCustomDialogToAskPermissionShownEvent(appScreen = AppScreen.COURIER_SELECT_PICK_UP)
        goToSystemSettingsDialog = AlertDialog.Builder(requireContext())
            .setTitle(com.ixbevex.coreui.R.string.common_alert_title)
            .setMessage(com.ixbevex.coreui.R.string.common_error_location_access_denied_and_prompt_forbidden_description_android)
            .setPositiveButton(com.ixbevex.coreui.R.string.common_access_denied_go_to_settings) { _, _ ->
                openSystemSettings()
            }
            .setNegativeButton(com.ixbevex.coreui.R.string.common_button_cancel) { _, _ -> }
            .setCancelable(false)
            .create()
            .apply { show() }
    }

    /**
     * Clearing the field after dismissing makes a repeated call a no-op.
     */
    private fun hideGoToSystemSettingsDialog() {
        goToSystemSettingsDialog?.dismiss()
        goToSystemSettingsDialog = null
    }

    private fun hideTurnOnPreciseLocationBottomSheetDialog() {
        turnOnPreciseLocationWarningDialog?.dismiss()
        turnOnPreciseLocationWarningDialog = null
    }

    fun openSystemSettings() {
        requireActivity().startActivity(requireContext().createAppSystemSettingsIntent())
    }

    /**
     * Fine permission is checked before coarse, but both lead to the same steps. For example,
     * granting only approximate location falls to the second branch and still moves the camera.
     * Denying both opens the settings dialog.
     */
    fun onPermissionResult(permissionsResult: PermissionsResult) {
        when {
            permissionsResult.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                updateMyLocationEnabled()
                presenter.moveToCurrentLocation()
            }

            permissionsResult.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                updateMyLocationEnabled()
                presenter.moveToCurrentLocation()
            }

            else -> {
                showGoToSystemSettingsDialog()
            }
        }
    }

    /**
     * A cancelled or failed resolution leaves the map as it is. Only RESULT_OK resumes the
     * move-to-current-location path.
     */
    private fun onLocationEnabled(activityResult: ActivityResult) {
        if (activityResult.resultCode == RESULT_OK) {
            updateMyLocationEnabled()
            presenter.moveToCurrentLocation()
        }
    }

    /**
     * System back goes through the same presenter call as the back button, so both exits behave
     * the same.
     */
    override fun onBackPressed() {
        presenter.onBackClick()
    }

    private fun updateMyLocationEnabled() {
        // Can be called before the map is ready. It does nothing until onMapReady stores the map.
        universalMap?.isMyLocationEnabled = getLocationPermissionStatus() is LocationStatus.Allowed
    }

    private fun getLocationPermissionStatus(): LocationStatus {
        return locationAllowedHelper.getLocationPermissionStatus()
    }

    // Dependencies come from the parent fragment's component, falling back to the activity's.
    private fun findParentDependencies(): ConfirmPickUpFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? ConfirmPickUpFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? ConfirmPickUpFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    /**
     * The argument keys are shared by the delegates and create, so the two must stay in step.
     */
    companion object {

        private const val ARG_MERCHANT_NAME = "arg_merchant_name"
        private const val ARG_ADDRESS_PLACE = "arg_address_place"
        private const val ARG_DROP_OFF = "arg_drop_off"

        private const val INITIAL_ZOOM = 14f
        private const val MIN_ZOOM = 3f
        private const val MAX_ZOOM = 18f

        // Builds the fragment with its arguments attached up front. The argument delegates and the
        // component factory rely on these arguments existing before onCreate.
        fun create(
            merchantName: String,
            addressPlace: AddressPlace,
            dropOffPlace: DropOffPlace?,
        ) = ConfirmPickUpFragment().apply {
            arguments = bundleOf(
                ARG_MERCHANT_NAME to merchantName,
                ARG_ADDRESS_PLACE to addressPlace,
                ARG_DROP_OFF to dropOffPlace,
            )
        }

    }

}
