/*
 * Shows a map with the merchant's pickup pin, plus a drop-off pin when a saved drop-off has a
 * location, and lets the courier confirm the pickup place. It also manages location permission and
 * location-settings prompts. The fragment builds its Dagger component through a ViewModel factory
 * and injects itself in onCreate. User actions go to a Moxy presenter, which answers through
 * render and handleEffect. render keeps the dialogs and the precise-location button in step with
 * the current permission status. handleEffect requests permission, launches the system
 * location-settings resolution or moves the camera.
 */
package app.confirmpickup

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ixbevex.analytics.Analytics
import app.analytics.events.trackLocationSettingsDialog
import app.analytics.screen.AnalyticsScreen
import app.analytics.tracking.trackedScreen
import com.ixbevex.coreentity.entity.location.LocationStatus
import app.core.args.argument
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.imaging.ImageFactory
import com.ixbevex.core.model.utils.LocationAllowedHelper
import app.location.MapInteractionHelper
import app.location.isAndroid12OrLater
import app.location.isPrecise
import app.map.CameraUpdate2
import app.map.MapDelegate
import app.map.MarkerOptions2
import app.map.model.LatLng2
import app.navigation9.BackPressable
import app.resources.R as CoreR
import app.ui.BaseMapFragment
import app.ui.PermissionBottomSheet
import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpView
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import app.card.PermissionsResult
import app.card.dpToPxInt
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import app.card.packageSettingsIntent
import app.card.registerPermissionResult
import app.card.setDebouncedClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.courier.R
import com.ixbevex.courier.databinding.FragmentConfirmPickUpBinding
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpEffect
import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpPresenter
import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpState
import moxy.ktx.moxyPresenter

/**
 * These keys must match those read by the argument delegates below, since newInstance writes the
 * bundle under the same constants.
 */
private const val ADDRESS_PLACE_ARG = "arg_address_place"

private const val MERCHANT_NAME_ARG = "arg_merchant_name"

private const val DROP_OFF_ARG = "arg_drop_off"

public class ConfirmPickUpFragment : BaseMapFragment(), ConfirmPickUpView, BackPressable {
  public companion object {
    /**
     * dropOff may be null; it is stored as-is and read back through a nullable delegate.
     */
    public fun newInstance(
      merchantName: String,
      addressPlace: AddressPlace,
      dropOff: DropOffPlace?,
    ): ConfirmPickUpFragment {
      val fragment = ConfirmPickUpFragment()
      fragment.arguments = bundleOf(
        MERCHANT_NAME_ARG to merchantName,
        ADDRESS_PLACE_ARG to addressPlace,
        DROP_OFF_ARG to dropOff,
      )
      return fragment
    }
  }

  /**
   * Null until onMapReady; handleEffect and subscribeLocationChanges use safe calls, so a camera
   * move or my-location update arriving earlier is dropped.
   */
  private var map: MapDelegate? = null

  /**
   * Kept so onDestroyView and render can dismiss it; the dismiss helpers clear the reference
   * afterwards.
   */
  private var settingsDialog: Dialog? = null

  private var permissionDialog: Dialog? = null

  /**
   * Set by component.inject in onCreate; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  public lateinit var locationAllowedHelper: LocationAllowedHelper

  public lateinit var mapInteractionHelper: MapInteractionHelper

  override val layoutRes: Int = R.layout.fragment_confirm_pick_up

  override val mapViewId: Int = R.id.map_view

  private val addressPlace: AddressPlace by argument<AddressPlace>(ADDRESS_PLACE_ARG)

  private val merchantName: String by argument<String>(MERCHANT_NAME_ARG)

  private val dropOffPlace: DropOffPlace? by argument<DropOffPlace?>(DROP_OFF_ARG)

  // The parent component comes from the parent fragment first, then from the activity.
  private val component: ConfirmPickUpDi.Component by viewModels {
    viewModelFactoryOf {
      // Because the component comes from viewModels, it is created once per ViewModel store and
      // kept across configuration changes rather than rebuilt each time.
      DaggerConfirmPickUpDi_Component.factory().create(
        merchantName,
        (parentFragment as? ComponentProvider)?.component as? ConfirmPickUpDi.ParentComponent
          ?: (activity as? ComponentProvider)?.component as? ConfirmPickUpDi.ParentComponent
          ?: throw Exception("ParentComponent not provided for " + javaClass.name),
      )
    }
  }

  /**
   * The presenter comes from the component, so the parent-component lookup above runs no later
   * than the presenter's first access.
   */
  private val presenter: ConfirmPickUpPresenter by moxyPresenter { component.presenter() }

  private val binding: FragmentConfirmPickUpBinding by viewBindings { FragmentConfirmPickUpBinding.bind(requireView()) }

  /**
   * Both launchers are registered during field initialization, which the Activity Result API
   * requires to happen before the fragment is started.
   */
  private val permissionLauncher = registerPermissionResult(::onPermissionResult)

  private val intentSenderLauncher = registerForActivityResult(StartIntentSenderForResult(), ::onLocationEnabled)

  /**
   * A getter, not a stored value, so each read queries the helper again and reflects permission
   * changes made in system settings.
   */
  private val locationPermissionState: LocationStatus get() = locationAllowedHelper.locationStatus()

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection runs before super.onCreate so the lateinit helpers are set before the base class
    // or later callbacks read them.
    component.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding) {
      with(backFab) {
        setDebouncedClickListener { presenter.onBackClicked() }
      }
      with(selectLocationButton) {
        setDebouncedClickListener { presenter.onPlaceSelected(addressPlace) }
      }
      with(preciseOffButton) {
        setDebouncedClickListener { requestLocation() }
      }
    }
    // On Android 12 or later, any status that is not precise opens the bottom sheet with settings
    // and re-request actions. render dismisses it once the status becomes precise.
    if (!locationPermissionState.isPrecise() && isAndroid12OrLater) {
      val dialog = PermissionBottomSheet(
        requireContext(),
        AnalyticsScreen.COURIER_SELECT_PICK_UP,
        ::openSystemSettings,
        ::requestLocation,
      )
      permissionDialog = dialog
      dialog.show()
    }
  }

  override fun onDestroyView() {
    // Dialogs are dismissed and cleared here so none stays open after the view that opened it is
    // gone.
    dismissSettingsDialog()
    dismissPermissionDialog()
    super.onDestroyView()
  }

  override fun onMapReady(universalMap: MapDelegate) {
    super.onMapReady(universalMap)
    map = universalMap
    // Zoom is clamped to 3..18, so the initial zoom of 14 and the zoom buttons stay inside this
    // range.
    universalMap.setMaxZoomPreference(18f)
    universalMap.setMinZoomPreference(3f)
    universalMap.setIndoorEnabled(false)
    mapInteractionHelper.checkMyLocationEnabled { universalMap.setMyLocationEnabled(it) }
    // 72dp of padding at top and bottom shrinks the area the camera centres on, so camera targets
    // are centred within the padded region.
    universalMap.setPadding(0, dpToPxInt(72), 0, dpToPxInt(72))
    universalMap.getUiSettings().apply {
      setMapToolbarEnabled(false)
      setMyLocationButtonEnabled(false)
      setZoomControlsEnabled(false)
      setCompassEnabled(false)
    }
    val location: Location = addressPlace.location
    val merchantMarker = MarkerOptions2().apply {
      position(LatLng2(location.lat, location.lng))
      icon(ImageFactory.bitmapDescriptorNew(requireContext().getCompatDrawable(CoreR.drawable.ic_pick_up_pin).toBitmap()))
      // The anchor puts the coordinate at 92% of the icon height, horizontally centred, so the
      // pin's lower tip rather than its middle sits on the location.
      anchor(0.5f, 0.92f)
    }
    universalMap.addMarker(merchantMarker)
    (dropOffPlace as? DropOffPlace.Saved)?.selected?.location?.let { dropOffPoint ->
      val dropOffMarker = MarkerOptions2().apply {
        // Reached only for a Saved drop-off with a selected location; null or other variants add
        // no second marker.
        position(LatLng2(dropOffPoint.lat, dropOffPoint.lng))
        icon(ImageFactory.bitmapDescriptorNew(requireContext().getCompatDrawable(CoreR.drawable.ic_drop_off_pin).toBitmap()))
        anchor(0.5f, 0.92f)
      }
      universalMap.addMarker(dropOffMarker)
    }
    // The camera always starts on the merchant, not on the drop-off or the courier's position.
    universalMap.moveCamera(CameraUpdate2.NewLatLngZoom(LatLng2(location.lat, location.lng), 14f))
    with(binding) {
      zoomInButton.setOnClickListener { universalMap.animateCamera(CameraUpdate2.ZoomIn) }
      zoomOutButton.setOnClickListener { universalMap.animateCamera(CameraUpdate2.ZoomOut) }
      with(myLocationFab) {
        setDebouncedClickListener { presenter.requestCurrentLocation() }
      }
    }
  }

  override fun render(state: ConfirmPickUpState) {
    when (state) {
      is ConfirmPickUpState.Initial -> Unit
      is ConfirmPickUpState.Content -> {
        // The status is read once so that all three checks below use the same snapshot.
        val permissionState = locationPermissionState
        val isGranted = permissionState is LocationStatus.Granted
        if (isGranted) {
          dismissSettingsDialog()
        }
        if (permissionState.isPrecise()) {
          dismissPermissionDialog()
        }
        // Visible only for an approximate-only grant on Android 12 or later; tapping it requests
        // permission again.
        binding.preciseOffButton.isVisible = isGranted && !permissionState.isPrecise() && isAndroid12OrLater
        // Re-run on every Content render, so the my-location layer follows permission changes made
        // while the screen is open.
        subscribeLocationChanges()
      }
    }
  }

  override fun handleEffect(effect: ConfirmPickUpEffect) {
    when (effect) {
      is ConfirmPickUpEffect.RequestPermission -> requestLocation()
      is ConfirmPickUpEffect.ResolveLocationSettings -> {
        // The exception carries a PendingIntent resolution; its result comes back to
        // onLocationEnabled.
        val intentSender = effect.exception.resolution.intentSender
        intentSenderLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
      }
      is ConfirmPickUpEffect.MoveCamera -> {
        map?.moveCamera(CameraUpdate2.NewLatLng(LatLng2(effect.location.lat, effect.location.lng)))
      }
    }
  }

  override suspend fun screen() = trackedScreen(AnalyticsScreen.COURIER_ORDER_MERCHANT_CONFIRMATION)

  /**
   * The system back action and backFab go through the same presenter call.
   */
  override fun onBackPressed() {
    presenter.onBackClicked()
  }

  private fun onLocationEnabled(result: ActivityResult) {
    // Any result other than RESULT_OK, such as the user declining, leaves the map and presenter
    // untouched.
    if (result.resultCode == Activity.RESULT_OK) {
      subscribeLocationChanges()
      presenter.requestCurrentLocation()
    }
  }

  private fun onPermissionResult(result: PermissionsResult) {
    // The result argument is ignored and the status is re-read. For example, a grant of coarse
    // location only fails the precise check and leads to the settings dialog.
    if (locationPermissionState is LocationStatus.Granted && locationPermissionState.isPrecise()) {
      subscribeLocationChanges()
      presenter.requestCurrentLocation()
    } else {
      showSettingsDialog()
    }
  }

  private fun subscribeLocationChanges() {
    // The callback decides whether the blue-dot layer is shown; it is applied only if the map is
    // already ready.
    mapInteractionHelper.checkMyLocationEnabled { map?.setMyLocationEnabled(it) }
  }

  private fun showSettingsDialog() {
    // Tracked on every display, including repeats after later permission results.
    Analytics.trackLocationSettingsDialog(AnalyticsScreen.COURIER_SELECT_PICK_UP)
    val dialog = AlertDialog.Builder(requireContext())
      .setTitle(CoreR.string.location_permission_title)
      .setMessage(CoreR.string.location_permission_message)
      .setPositiveButton(CoreR.string.open_settings) { _, _ -> openSystemSettings() }
      .setNegativeButton(CoreR.string.cancel) { _, _ -> }
      .setCancelable(false)
      .create()
    settingsDialog = dialog
    dialog.show()
  }

  /**
   * Coarse and fine are requested together, which lets the user pick approximate or precise on
   * Android 12 or later.
   */
  private fun requestLocation() = permissionLauncher.launch(arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION))

  private fun openSystemSettings() {
    // Opens the intent built by packageSettingsIntent, where the user can change location
    // permission by hand.
    requireActivity().startActivity(requireContext().packageSettingsIntent())
  }

  private fun dismissSettingsDialog() {
    // Repeated calls do nothing after the first, since the reference is null by then.
    settingsDialog?.dismiss()
    settingsDialog = null
  }

  private fun dismissPermissionDialog() {
    permissionDialog?.dismiss()
    permissionDialog = null
  }
}
