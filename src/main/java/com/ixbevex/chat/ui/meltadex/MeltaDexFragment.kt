/*
 * Shows a map screen that centers on a point, places a pin marker and offers zoom, map-type and
 * my-location controls, with a Moxy presenter driving it through the MeltaDexView methods. A
 * Dagger component is built from the fragment arguments and from dependencies found on the parent
 * fragment or the activity, and it is injected in onCreate. The map arrives asynchronously, and
 * only then is presenter.onMapReady called, so presenter-driven camera and marker calls find a
 * map. The location button requests permission and then hands control to the presenter. The
 * presenter answers by showing the pinned point, starting location-service resolution (a RESULT_OK
 * there re-runs the request) or opening a dialog that leads to system settings.
 */
package com.ixbevex.chat.ui.meltadex

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.ixbevex.chat.DaggerMeltaDexFeature_Component
import com.ixbevex.chat.MeltaDexFeature
import com.ixbevex.chat.R
import com.ixbevex.chat.databinding.FragmentMeltaDexBinding
import com.ixbevex.chat.presentation.meltadex.MeltaDexPresenter
import com.ixbevex.chat.presentation.meltadex.MeltaDexView
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.location.LocationStatus
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.utils.argument
import com.ixbevex.coreui.utils.extensions.components
import com.ixbevex.coreui.utils.extensions.createAppSystemSettingsIntent
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.utils.extensions.PermissionsResult
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.model.system.core.MarkerOptions
import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.ixbevex.universalmap.model.utils.BitmapDescriptorFactory
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class MeltaDexFragment : BaseFragment(), MeltaDexView {

    companion object {
        private const val ARG_TYPE = "ARG_TYPE"
        /**
         * Lets onActivityResult tell the location-service resolution result apart from other
         * results delivered to this fragment.
         */
        private const val CHECK_LOCATION_SERVICE_REQUEST_CODE = 1

        /**
         * Args go into the arguments bundle under ARG_TYPE, so the args delegate can read them
         * back after the fragment is recreated.
         */
        fun create(args: MeltaDexFeature.Args) = MeltaDexFragment()
            .apply { arguments = bundleOf(ARG_TYPE to args) }
    }

    override val layoutRes = R.layout.fragment_location_viewer

    private val args by argument<MeltaDexFeature.Args>(ARG_TYPE)

    /**
     * The component is created on first access, which is the inject call in onCreate, and that
     * access throws if neither the parent fragment nor the activity supplies
     * MeltaDexFeature.Dependencies.
     */
    private val component by components {
        // Dependencies come from the parent fragment first, then from the hosting activity
        val dependencies = (parentFragment as? ComponentOwner)?.component as? MeltaDexFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? MeltaDexFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        DaggerMeltaDexFeature_Component.factory()
            .create(args, dependencies)
    }

    @Inject
    internal lateinit var errorHandler: ErrorHandler

    @Inject
    internal lateinit var locationAllowedHelper: LocationAllowedHelper

    /**
     * Registered in a field initializer, so it exists before onCreate runs and before any button
     * can launch it.
     */
    private val requestPermissionLauncher = registerForPermissionResult(::onPermissionResult)

    /**
     * The presenter comes from the Dagger component, so component must be buildable by the time
     * Moxy first asks for it.
     */
    private val presenter by moxyPresenter { component.presenter }

    /**
     * Binds to requireView(), so it is usable only while the fragment has a view.
     */
    private val binding by viewBindings { FragmentMeltaDexBinding.bind(requireView()) }

    private var goToSystemSettingsDialog: Dialog? = null

    /**
     * Stays null until the getMapAsync callback runs; every map call goes through ?., so calls
     * made earlier are silently skipped.
     */
    private var universalMap: UniversalMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are already set when
        // base-class creation logic runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        configureToolbar()
        configureButtons()
        // The map view gets the saved state that onSaveInstanceState stored, so it can restore its
        // own state.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { universalMap ->
            this.universalMap = universalMap
            // The my-location layer starts enabled only if permission is already granted;
            // otherwise showPinnedPoint enables it later.
            universalMap.isMyLocationEnabled =
                locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed
            presenter.onMapReady()
        }
    }

    private fun configureToolbar() = with(binding.toolbar) {
        inflateMenu(R.menu.menu_location_viewer)
        setNavigationOnClickListener { presenter.onBackClicked() }
        // Returns true for every item, so all menu clicks count as handled, not just showInMaps.
        setThrottledOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.showInMaps) {
                presenter.onShowInMapsClicked()
            }
            true
        }
        // SRC_IN keeps the icon's shape from its alpha and replaces its colors with the tint.
        val shareItem = menu.findItem(R.id.showInMaps)
        shareItem.icon = requireContext().getDrawable(com.ixbevex.coreui.R.drawable.ic_share_vect)?.apply {
            setColorFilter(
                requireContext().getCompatColor(com.ixbevex.coreui.R.color.cerulean),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun configureButtons() = with(binding) {
        val cameraUpdateFactory = CameraUpdateFactory()
        zoomIn.setOnClickListener {
            universalMap?.animateCamera(cameraUpdateFactory.zoomIn())
        }
        zoomOut.setOnClickListener {
            universalMap?.animateCamera(cameraUpdateFactory.zoomOut())
        }
        // The normal and hybrid buttons are shown only when the args allow the hybrid map type.
        buttonsContainer.isVisible = args.isHybridMapTypeAvailable
        mapButton.setOnClickListener {
            // normal map type
            universalMap?.mapType = UniversalMap.MAP_TYPE_NORMAL
        }
        hybridButton.setOnClickListener {
            // hybrid map type
            universalMap?.mapType = UniversalMap.MAP_TYPE_HYBRID
        }
        currentLocation.setThrottledClickListener {
            onMyLocationClicked()
        }
    }

    /**
     * The granted or denied outcome is not read here; the presenter decides what to show next.
     */
    private fun onPermissionResult(permissionsResult: PermissionsResult) {
        presenter.onPermissionLocationHandled()
    }

    private fun onMyLocationClicked() {
        requestLocationPermission()
    }

    private fun requestLocationPermission() {
        // Coarse and fine location are requested together in one permission prompt.
        requestPermissionLauncher.launch(
            permission = setOf(
                ACCESS_COARSE_LOCATION,
                ACCESS_FINE_LOCATION
            )
        )
    }

    /**
     * Clearing the reference makes a repeated call a no-op, so both the presenter and
     * onDestroyView can call this.
     */
    override fun hideGoToSystemSettings() {
        goToSystemSettingsDialog?.dismiss()
        goToSystemSettingsDialog = null
    }

    override fun showPinnedPoint() {
        universalMap?.isMyLocationEnabled = true
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The state can be saved after the view is gone, and binding would then throw because it
        // calls requireView().
        if (view != null) {
            binding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any open settings dialog is closed before the map view is destroyed, so no dialog
        // outlives the view.
        hideGoToSystemSettings()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * moveCamera jumps straight to the point, unlike the animated zoom buttons.
     */
    override fun moveToLocation(point: LatLng, zoom: Float) {
        universalMap?.moveCamera(
            CameraUpdateFactory().newLatLngZoom(
                point,
                zoom
            )
        )
    }

    override fun addMarker(point: LatLng) {
        val drawable = requireContext().getCompatDrawable(com.ixbevex.chat.ui.R.drawable.ic_person_pin)
        // The pin drawable is drawn into an ARGB_8888 bitmap at its intrinsic size; if the
        // drawable is missing, no marker is added, and each call adds another marker.
        drawable?.toBitmap(config = Bitmap.Config.ARGB_8888)?.let { bitmap ->
            universalMap?.addMarker(MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(bitmap)))
        }
    }

    override fun showLocationServiceRequired(exception: ResolvableApiException) {
        // Launches the system resolution screen carried by the exception, and any failure to start
        // it goes to the error handler instead of crashing.
        try {
            @Suppress("DEPRECATION")
            startIntentSenderForResult(
                /* intent = */ exception.resolution.intentSender,
                /* requestCode = */ CHECK_LOCATION_SERVICE_REQUEST_CODE,
                /* fillInIntent = */ null,
                /* flagsMask = */ 0,
                /* flagsValues = */ 0,
                /* extraFlags = */ 0,
                /* options = */ null
            )
        } catch (e: Exception) {
            errorHandler.proceed(e)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful resolution restarts the permission flow; cancelling leaves the screen
        // as it is.
        if (requestCode == CHECK_LOCATION_SERVICE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onMyLocationClicked()
        }
    }

    override fun showGoToSystemSettingsDialog() {
        // The dialog cannot be dismissed by tapping outside it, so the user must pick settings or
        // cancel. The reference is kept so hideGoToSystemSettings can close it.
        goToSystemSettingsDialog = AlertDialog.Builder(requireContext())
            .setTitle(com.ixbevex.coreui.R.string.common_alert_title)
            .setMessage(com.ixbevex.coreui.R.string.common_error_location_access_denied_and_prompt_forbidden_description_android)
            .setPositiveButton(com.ixbevex.coreui.R.string.common_access_denied_go_to_settings) { _, _ -> openSystemSettings() }
            .setNegativeButton(com.ixbevex.coreui.R.string.common_button_cancel) { _, _ -> }
            .setCancelable(false)
            .create().apply {
                show()
            }
    }

    private fun openSystemSettings() {
        // Opens this app's system settings page, where location permission can be granted after it
        // was denied for good.
        requireActivity().startActivity(requireContext().createAppSystemSettingsIntent())
    }
}
