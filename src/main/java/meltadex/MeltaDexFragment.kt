/*
 * Displays a location on an embedded map for a Moxy presenter, which drives the screen through the
 * MapView2 methods here: placing a marker, moving the camera, and asking for location permission
 * or location services. The fragment builds its DI component from the parent fragment or the
 * activity and binds it in onCreate. In onViewCreated it sets up the toolbar and buttons. Every
 * lifecycle event is forwarded to the map view. Once the map is ready it is stored in a nullable
 * field and the presenter is asked to show the location. An OK result from the intent started in
 * showLocationServiceRequired repeats the locate request.
 */
package meltadex

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity.RESULT_OK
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
import androidx.fragment.app.viewModels
import com.ixbevex.coreui.utils.argument
import com.ixbevex.chat.MeltaDexFeature
import app.conversation.injection.MeltaDexModule
import com.ixbevex.chat.R
import com.ixbevex.chat.databinding.FragmentMeltaDexBinding
import com.ixbevex.chat.presentation.meltadex.MeltaDexPresenter
import app.card.PermissionsResult
import app.card.getColorCompat
import app.card.getTintedDrawable
import app.card.packageSettingsIntent
import com.ixbevex.coreui.utils.extensions.registerPermissionLauncher
import com.ixbevex.coreui.utils.extensions.request
import app.card.setDebouncedClickListener
import app.card.setDebouncedMenuItemClick
import app.card.viewBoundValue
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.servicescore.entity.exception.ResolvableApiException
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.map.model.LatLng2
import app.imaging.ImageFactory
import javax.inject.Inject
import mapresources.R as MapR
import app.map.CameraUpdate2
import app.map.MapDelegate
import app.map.MarkerOptions2
import app.callbacks4.FlagSource
import app.callbacks4.ResultListener
import moxy.ktx.moxyPresenter
import ui.BaseFragment
import com.ixbevex.coreui.ui.ErrorHandler
import uiresources.R as CoreR
import app.map.view.MapView2

class MeltaDexFragment : BaseFragment(), MapView2 {
    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var mapInteractionHelper: ResultListener

    @Inject
    lateinit var mapStateHelper: FlagSource

    override val layoutRes: Int = R.layout.fragment_location_viewer

    /**
     * The presenter is built from the component, so creating it also creates the component and its
     * dependency lookup.
     */
    private val presenter: MeltaDexPresenter by moxyPresenter { component.getPresenter() }

    /**
     * Built with requireView, so it can only be used while the fragment has a view.
     */
    private val binding by viewBoundValue { FragmentMeltaDexBinding.bind(requireView()) }

    private val args: MeltaDexFeature.Args by argument("ARG_TYPE")
    /**
     * Held through viewModels, so the component survives configuration changes. Dependencies come
     * from the parent fragment first, then the activity. If neither supplies
     * MeltaDexFeature.Dependencies, creation throws.
     */
    private val component: MeltaDexFeature.MeltaDexFragmentComponent by viewModels {
        viewModelFactoryOf {
            MeltaDexModule.create().create(
                args,
                (parentFragment as? ComponentProvider)?.component as? MeltaDexFeature.Dependencies
                    ?: (activity as? ComponentProvider)?.component as? MeltaDexFeature.Dependencies
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
        }
    }

    /**
     * Registered as a field initialiser, so the launcher exists before the fragment is created.
     */
    private val requestLocationPermission = registerPermissionLauncher(::onPermissionResult)

    /**
     * Stays null until the getMapAsync callback runs. Every map call uses a safe call, so zoom or
     * marker requests made before then do nothing.
     */
    private var map: MapDelegate? = null
    /**
     * Kept so hideGoToSystemSettings can dismiss the dialog later, including when the view is
     * destroyed.
     */
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so whatever bind sets up is in place before the base class's
        // creation logic.
        component.bind(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupButtons()

        // The map view must receive onCreate with the saved state before getMapAsync and the later
        // lifecycle calls.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { map ->
            this.map = map
            mapInteractionHelper.addListener { isMyLocation ->
                map.isMyLocationEnabled = isMyLocation
            }
            // Called only after the map is stored, so the markers and camera moves the presenter
            // triggers have a map to act on.
            presenter.showLocation()
        }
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

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // onSaveInstanceState can run when there is no view, and then binding's requireView would
        // throw.
        if (view != null) {
            binding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog is dismissed before the map view is destroyed, so no window outlives the
        // view.
        hideGoToSystemSettings()
        binding.mapView.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // 1 is the request code used for resolving the location settings
        if (requestCode == 1 && resultCode == RESULT_OK) {
            performOnLocateClick()
        }
    }

    override fun showPinnedPoint() {
        mapInteractionHelper.addListener { isPinned ->
            map?.isMyLocationEnabled = isPinned
        }
    }

    /**
     * Back presses and the toolbar navigation button both end in onCloseClicked.
     */
    override fun onBackPressed() {
        presenter.onCloseClicked()
    }

    override fun addMarker(latLng2: LatLng2) {
        // If the drawable cannot be loaded, no marker is added. Otherwise it is rendered to an
        // ARGB_8888 bitmap, because the marker icon is built from a bitmap.
        requireContext().getTintedDrawable(MapR.drawable.ic_location_marker)?.let { drawable ->
            val bitmap = drawable.toBitmap(config = Bitmap.Config.ARGB_8888)
            map?.addMarker2(
                MarkerOptions2().apply {
                    position(latLng2)
                    icon(ImageFactory.fromBitmap(bitmap))
                }
            )
        }
    }

    override fun moveToLocation(latLng2: LatLng2, zoom: Float) {
        // Animated here, unlike the zoom buttons, which move the camera at once.
        map?.animateCamera(CameraUpdate2.NewLatLngZoom(latLng2, zoom))
    }

    override fun showGoToSystemSettingsDialog() {
        // Not cancelable, so only the two buttons close it. The negative button does nothing
        // beyond the dismissal.
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(CoreR.string.permission_required_title)
            .setMessage(CoreR.string.permission_required_message)
            .setPositiveButton(CoreR.string.go_to_settings) { _, _ ->
                requireActivity().startActivity(requireContext().packageSettingsIntent())
            }
            .setNegativeButton(CoreR.string.cancel) { _, _ -> }
            .setCancelable(false)
            .create()
        dialog?.show()
    }

    override fun hideGoToSystemSettings() {
        dialog?.dismiss()
        dialog = null
    }

    override fun showLocationServiceRequired(exception: ResolvableApiException) {
        try {
            // Request code 1 is the one onActivityResult checks. The null fill-in intent, zero
            // flags and null options start the resolution as it is.
            startIntentSenderForResult(
                exception.resolution2.intentSender,
                1,
                null,
                0,
                0,
                0,
                null
            )
        } catch (e: Exception) {
            // Failures to start the resolution are passed to the error handler instead of
            // crashing.
            errorHandler.proceed(e)
        }
    }

    private fun setupButtons() {
        binding.apply {
            secondaryFab.setOnClickListener { performOnZoomInClick() }
            tertiaryFab.setOnClickListener { performOnZoomOutClick() }
            // The map type buttons are shown only when the arguments allow the hybrid type.
            buttonsContainer.isVisible = args.isHybridMapTypeAvailable
            secondButton.setOnClickListener { performOnNormalMapClick() }
            firstButton.setOnClickListener { performOnSatelliteMapClick() }
            // Debounced so repeated taps do not start overlapping permission requests.
            currentLocation.setDebouncedClickListener { performOnLocateClick() }
        }
    }

    private fun performOnZoomInClick() {
        map?.moveCamera(CameraUpdate2.ZoomIn)
    }

    private fun performOnZoomOutClick() {
        map?.moveCamera(CameraUpdate2.ZoomOut)
    }

    private fun performOnNormalMapClick() {
        // normal map type
        map?.mapType = 1
    }

    private fun performOnSatelliteMapClick() {
        // hybrid map type
        map?.mapType = 4
    }

    private fun performOnLocateClick() {
        requestLocationPermission.request(
            setOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
        )
    }

    private fun onPermissionResult(result: PermissionsResult) {
        // The permission result is not inspected. The presenter's location check runs whether or
        // not access was granted.
        presenter.checkLocationEnabled()
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            inflateMenu(R.menu.menu_location_viewer)
            setNavigationOnClickListener { performOnNavigationClick() }
            setDebouncedMenuItemClick(onMenuItemSelected = { item ->
                if (item.itemId == R.id.action_share) {
                    presenter.onLocationSelected()
                }
                true
            })
            val shareMenuItem = menu.findItem(R.id.action_share)
            val drawable = requireContext().getDrawable(CoreR.drawable.ic_share)
            // SRC_IN replaces the icon's colour with the toolbar tint and keeps its shape from the
            // alpha channel.
            drawable?.setColorFilter(requireContext().getColorCompat(CoreR.color.toolbar_icon), PorterDuff.Mode.SRC_IN)
            shareMenuItem.icon = drawable
        }
    }

    private fun performOnNavigationClick() {
        presenter.onCloseClicked()
    }

    companion object Factory {
        fun newInstance(args: MeltaDexFeature.Args) = MeltaDexFragment().apply {
            // Stored under the same key the args delegate reads, so the two must stay in step.
            arguments = bundleOf("ARG_TYPE" to args)
        }
    }
}
