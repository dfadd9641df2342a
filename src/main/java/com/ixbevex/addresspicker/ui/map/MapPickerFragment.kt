package com.ixbevex.addresspicker.ui.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.chip.Chip
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.ixbevex.addresspicker.DaggerMapPickerFeature_Component
import com.ixbevex.addresspicker.MapPickerFeature
import com.ixbevex.addresspicker.R
import com.ixbevex.addresspicker.databinding.FragmentMapPickerBinding
import com.ixbevex.addresspicker.presentation.mappicker.MapPickerPresenter
import com.ixbevex.addresspicker.presentation.mappicker.MapPickerView
import app.route.AppScreen
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.ui.BackClickable
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.hideKeyboard
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.model.system.core.MarkerOptions
import com.ixbevex.universalmap.model.system.core.PolygonOptions
import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.ixbevex.universalmap.model.utils.BitmapDescriptorFactory
import moxy.ktx.moxyPresenter
import ui.BaseFragment
import javax.inject.Inject

/**
 * The map with a pin in its centre: the address under the pin, a search over addresses, the
 * user's saved addresses as chips, and the button that selects the place.
 */
class MapPickerFragment : BaseFragment(), MapPickerView, BackClickable {

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var locationAllowedHelper: LocationAllowedHelper

    override val layoutRes: Int = R.layout.fragment_map_picker

    private val uiParams: MapPickerFeature.UIParams
        get() = requireArguments().getSerializable(ARG_UI_PARAMS) as MapPickerFeature.UIParams

    private val initLocation: DeliveryLocation.Defined?
        get() = requireArguments().getSerializable(ARG_INIT_LOCATION) as DeliveryLocation.Defined?

    private val pinnedLocation: Location?
        get() = requireArguments().getSerializable(ARG_PINNED_LOCATION) as Location?

    private val parentScreen: AppScreen?
        get() = requireArguments().getSerializable(ARG_PARENT_SCREEN) as AppScreen?

    private val component: MapPickerFeature.Component by createViewModelLazy(
        viewModelClass = MapPickerFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    createComponent() as ScopedComponent as VM
            }
        }
    )

    private val presenter: MapPickerPresenter by moxyPresenter { component.getPresenter() }

    private val binding: FragmentMapPickerBinding by viewBindings {
        FragmentMapPickerBinding.bind(requireView())
    }

    @Suppress("UNCHECKED_CAST")
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ListDelegationAdapter<List<Any>>(
            AddressSuggestionAdapterDelegate(uiLocalizator) { presenter.onAddressSuggestionClicked(it) }
                as AdapterDelegate<List<Any>>,
            FavoriteAddressAdapterDelegate { onDeliveryLocationClicked(it) } as AdapterDelegate<List<Any>>,
            HistoryAddressAdapterDelegate { onDeliveryLocationClicked(it) },
            AddressSearchAdapterDelegate() as AdapterDelegate<List<Any>>,
            AddressEmptySearchAdapterDelegate() as AdapterDelegate<List<Any>>
        )
    }

    private var map: UniversalMap? = null

    /**
     * A camera move started by the code, not by the user's finger, does not clear the address.
     */
    private var isCameraMovedByUser = true

    private var isCameraMoving = false

    private var needReactOnTurnedOnLocationService = false

    private var userAddresses: DeliveryLocations? = null

    private var isGoToSettingsShown = false

    private var pendingWelleLor: WelleLor? = null

    private val requestPermissionLauncher = registerForPermissionResult { result ->
        if (result.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            result.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            presenter.onLocationPermissionGranted()
        } else {
            presenter.onLocationPermissionDenied(
                shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        }
    }

    // Dependencies come from the parent fragment first, then from the hosting activity. Without
    // a start location the pinned one is used, else the centre of the user's operation area.
    private fun createComponent(): MapPickerFeature.Component {
        val dependencies = (parentFragment as? ComponentOwner)?.component as? MapPickerFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? MapPickerFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        val startLocation = initLocation
            ?: (pinnedLocation ?: dependencies.welleLorInteractor.getUserWelleLorValue()?.center)
                ?.let { DeliveryLocation.Defined.Selected(AddressPlace(location = it)) }
            ?: throw IllegalStateException("No start location for ${javaClass.name}")
        return DaggerMapPickerFeature_Component.factory().create(
            startLocation,
            requireArguments().getBoolean(ARG_SHOW_WELLE_LOR),
            requireArguments().getBoolean(ARG_IS_TRACK_NO_DELIVERY_ADDRESS_EVENT),
            uiParams.isShouldShowPreciseLocationTurnOnWarning,
            uiParams.isShowFavoriteAddressesFromAllOperationAreas,
            dependencies
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            bottomPanelTitleTextView.setText(uiParams.titleRes)
            selectLocationButton.setText(uiParams.buttonTextRes)
            selectLocationButton.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), uiParams.buttonStyle.primaryColorResId)
            pinImageView.setImageResource(uiParams.mainPinImgRes)
            backFab.visibility = if (uiParams.showBackButton) View.VISIBLE else View.GONE
            val favoriteVisibility = if (uiParams.showSaveToFavoriteButton) View.VISIBLE else View.GONE
            saveToFavoritesSwitch.visibility = favoriteVisibility
            addToFavoritesTextView.visibility = favoriteVisibility
            favoritePlacesScrollView.visibility = if (uiParams.showFavoriteAddresses) View.VISIBLE else View.GONE
            presenter.isShowUserAddresses = uiParams.showFavoriteAddresses

            backFab.setOnClickListener { presenter.onBackClicked() }
            errorBackFab.setOnClickListener { presenter.onBackClicked() }
            backIconImageView.setOnClickListener { collapseSearch() }
            clearIconImageView.setOnClickListener { searchEditText.text = null }
            myLocationFab.setOnClickListener {
                if (isGoToSettingsShown) openAppSettings() else presenter.onMyLocationClicked()
            }
            preciseOffButton.setOnClickListener { openAppSettings() }
            zoomInFab.setOnClickListener { map?.animateCamera(CameraUpdateFactory().zoomIn()) }
            zoomOutFab.setOnClickListener { map?.animateCamera(CameraUpdateFactory().zoomOut()) }
            selectLocationButton.setOnClickListener {
                presenter.onSelectLocationClicked(
                    map?.cameraPosition?.zoom ?: DEFAULT_ZOOM,
                    uiParams.showSaveToFavoriteButton && saveToFavoritesSwitch.isChecked
                )
            }
            errorView.setCurrentScreen(parentScreen)
            errorView.setRetryClickListener { presenter.onRetryClicked() }

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            searchEditText.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) expandSearch() }
            searchEditText.doAfterTextChanged { text ->
                clearIconImageView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                presenter.onSearchQueryChanged(text?.toString().orEmpty())
            }
            collapseSearch()

            mapView.onCreate(savedInstanceState)
            mapView.getMapAsync { onMapReady(it) }
        }
    }

    private fun onMapReady(universalMap: UniversalMap) {
        map = universalMap
        universalMap.setOnCameraMoveListener {
            if (!isCameraMoving) {
                isCameraMoving = true
                if (isCameraMovedByUser) presenter.onCameraMoveStarted()
            }
        }
        universalMap.setOnCameraIdleListener {
            isCameraMoving = false
            val target = universalMap.cameraPosition.target
            presenter.onCameraIdle(Location(target.latitude, target.longitude))
            isCameraMovedByUser = true
        }
        val pinned = pinnedLocation
        val pinnedImgRes = uiParams.pinnedPinImgRes
        if (pinned != null && pinnedImgRes != null) {
            universalMap.addMarker(
                MarkerOptions()
                    .position(LatLng(pinned.lat, pinned.lng))
                    .icon(BitmapDescriptorFactory.fromResource(requireContext(), pinnedImgRes))
            )
        }
        pendingWelleLor?.let { showWelleLor(it) }
        pendingWelleLor = null
        val target = pendingCameraTarget ?: initLocation?.location ?: pinned
        pendingCameraTarget = null
        target?.let { moveCamera(it, animate = false) }
    }

    private var pendingCameraTarget: Location? = null

    private fun moveCamera(location: Location, animate: Boolean) {
        val universalMap = map
        if (universalMap == null) {
            pendingCameraTarget = location
            return
        }
        isCameraMovedByUser = false
        val update = CameraUpdateFactory().newLatLngZoom(LatLng(location.lat, location.lng), DEFAULT_ZOOM)
        if (animate) universalMap.animateCamera(update) else universalMap.moveCamera(update)
    }

    private fun onDeliveryLocationClicked(location: DeliveryLocation.Defined) {
        collapseSearch()
        presenter.onDeliveryLocationClicked(location)
    }

    private fun expandSearch() {
        binding.expandedViews.visibility = View.VISIBLE
        binding.collapsedViews.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        showSavedAddressesInList()
    }

    private fun collapseSearch() {
        with(binding) {
            searchEditText.hideKeyboard()
            searchEditText.clearFocus()
            expandedViews.visibility = View.GONE
            collapsedViews.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
        }
    }

    private fun showSavedAddressesInList() {
        val locations = userAddresses as? DeliveryLocations.Authorized ?: return
        if (binding.searchEditText.text.isNullOrBlank()) {
            adapter.items = locations.favoriteLocations + locations.historyLocations
            adapter.notifyDataSetChanged()
        }
    }

    private fun openAppSettings() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", requireContext().packageName, null))
        )
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        map = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        if (binding.expandedViews.visibility == View.VISIBLE) {
            collapseSearch()
        } else {
            presenter.onBackClicked()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CHECK_LOCATION_SERVICE_REQUEST_CODE && resultCode == Activity.RESULT_OK &&
            needReactOnTurnedOnLocationService
        ) {
            presenter.onLocationServiceEnabled()
        }
    }

    override fun showSearchProgress(show: Boolean) {
        if (show) {
            adapter.items = listOf(ItemAddressSearchProgress)
            adapter.notifyDataSetChanged()
        }
    }

    override fun showSearchResult(addresses: List<MapPickerView.AddressSuggestion>) {
        if (binding.searchEditText.text.isNullOrBlank()) {
            showSavedAddressesInList()
            return
        }
        adapter.items = addresses.ifEmpty { listOf(ItemAddressEmptySearch(getString(R.string.search_empty))) }
        adapter.notifyDataSetChanged()
    }

    override fun moveToAddressPlace(addressPlaceResult: MapPickerView.AddressPlaceResult) {
        val place = addressPlaceResult.addressPlace
        binding.addressTextView.text = place.joinAddressParts()
            .ifEmpty { getString(R.string.missing_address_text) }
        if (addressPlaceResult.moveCamera) {
            collapseSearch()
            moveCamera(place.location, animate = true)
        }
    }

    /**
     * The operation area's borders are drawn on the map, once it is ready.
     */
    override fun showWelleLor(welleLor: WelleLor) {
        val universalMap = map
        if (universalMap == null) {
            pendingWelleLor = welleLor
            return
        }
        val color = ContextCompat.getColor(requireContext(), uiParams.buttonStyle.primaryColorResId)
        welleLor.boundaries?.included?.forEach { points ->
            universalMap.addPolygon(
                PolygonOptions()
                    .add(points.map { LatLng(it.lat, it.lng) })
                    .strokeColor(color)
                    .strokeWidth(AREA_STROKE_WIDTH)
            )
        }
    }

    override fun showLocationServiceRequired(
        exception: ResolvableApiException,
        needReactOnTunedOffLocationService: Boolean,
    ) {
        needReactOnTurnedOnLocationService = needReactOnTunedOffLocationService
        @Suppress("DEPRECATION")
        startIntentSenderForResult(
            exception.resolution.intentSender, CHECK_LOCATION_SERVICE_REQUEST_CODE,
            null, 0, 0, 0, null
        )
    }

    /**
     * The permission can only be granted in the system settings now: the my-location button leads
     * there until the permission is back.
     */
    override fun showGoToSystemSetting() {
        isGoToSettingsShown = true
        notificationManager.notify(Notification.Error(getString(R.string.common_access_denied_go_to_settings)))
    }

    override fun hideGoToSystemSettings() {
        isGoToSettingsShown = false
    }

    override fun refreshMyLocationAvailability() {
        val allowed = locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed
        map?.isMyLocationEnabled = allowed && hasLocationPermission()
    }

    override fun refreshPreciseLocationButtonVisibility() {
        val status = locationAllowedHelper.getLocationPermissionStatus()
        binding.preciseOffButton.visibility =
            if (status is LocationStatus.Allowed && !status.isPrecise) View.VISIBLE else View.GONE
    }

    override fun requestLocationPermission() {
        requestPermissionLauncher.launch(
            setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }

    override fun showPreciseLocationTurnOnWarning() {
        binding.preciseOffButton.extend()
    }

    override fun hidePreciseLocationTurnOnWarning() {
        binding.preciseOffButton.shrink()
    }

    override fun setSelectButtonEnabled(enabled: Boolean) {
        binding.selectLocationButton.isEnabled = enabled
    }

    override fun setSaveToFavoritesSwitchEnabled(enabled: Boolean) {
        binding.saveToFavoritesSwitch.isEnabled = enabled
        if (!enabled) binding.saveToFavoritesSwitch.isChecked = false
    }

    override fun setMyLocationButtonEnabled(enabled: Boolean) {
        binding.myLocationFab.isEnabled = enabled
    }

    override fun setOutOfWelleLor(out: Boolean) {
        binding.addressDetectingImageView.visibility = if (out) View.VISIBLE else View.GONE
        if (out) binding.addressTextView.setText(R.string.common_address_selector_out_of_delivery_area)
    }

    override fun showOutOfWelleLorMessage() {
        notificationManager.notify(Notification.Error(getString(R.string.common_address_selector_out_of_delivery_area)))
    }

    override fun showDataLoading(isLoad: Boolean) {
        binding.favoritePlacesShimmer.root.visibility = if (isLoad) View.VISIBLE else View.GONE
        if (isLoad) binding.errorContainer.visibility = View.GONE
    }

    override fun showDetectingAddressProgress(isShow: Boolean) {
        binding.addressDetectingProgress.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) binding.addressTextView.text = null
    }

    /**
     * Favourites become chips under the search field; the list below the search shows favourites
     * and recent addresses while nothing is typed.
     */
    override fun showUserAddresses(deliveryLocations: DeliveryLocations) {
        userAddresses = deliveryLocations
        binding.errorContainer.visibility = View.GONE
        binding.allContentView.visibility = View.VISIBLE
        val chipGroup = binding.favoritePlacesChipGroup
        chipGroup.removeAllViews()
        (deliveryLocations as? DeliveryLocations.Authorized)?.favoriteLocations?.forEach { favorite ->
            chipGroup.addView(Chip(requireContext()).apply {
                text = favorite.name ?: favorite.addressPlace.joinAddressParts()
                setOnClickListener { onDeliveryLocationClicked(favorite) }
            })
        }
        if (binding.expandedViews.visibility == View.VISIBLE) showSavedAddressesInList()
    }

    override fun showNetworkError() {
        binding.errorContainer.visibility = View.VISIBLE
        binding.errorView.showNetworkError()
    }

    override fun showServerError() {
        binding.errorContainer.visibility = View.VISIBLE
        binding.errorView.showServerError()
    }

    override fun showLocationDetecting(isShow: Boolean) {
        binding.addressDetectingProgress.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED

    companion object {
        private const val ARG_UI_PARAMS = "arg_ui_params"
        private const val ARG_INIT_LOCATION = "arg_init_location"
        private const val ARG_PINNED_LOCATION = "arg_pinned_location"
        private const val ARG_SHOW_WELLE_LOR = "arg_show_welle_lor"
        private const val ARG_IS_TRACK_NO_DELIVERY_ADDRESS_EVENT = "arg_is_track_no_delivery_address_event"
        private const val ARG_PARENT_SCREEN = "arg_parent_screen"

        private const val CHECK_LOCATION_SERVICE_REQUEST_CODE = 100
        private const val DEFAULT_ZOOM = 16f
        private const val AREA_STROKE_WIDTH = 4f

        fun create(
            uiParams: MapPickerFeature.UIParams,
            initLocation: DeliveryLocation.Defined?,
            pinnedLocation: Location?,
            showWelleLor: Boolean,
            isTrackNoDeliveryAddressEvent: Boolean,
            parentScreen: AppScreen?
        ) = MapPickerFragment().apply {
            arguments = bundleOf(
                ARG_UI_PARAMS to uiParams,
                ARG_INIT_LOCATION to initLocation,
                ARG_PINNED_LOCATION to pinnedLocation,
                ARG_SHOW_WELLE_LOR to showWelleLor,
                ARG_IS_TRACK_NO_DELIVERY_ADDRESS_EVENT to isTrackNoDeliveryAddressEvent,
                ARG_PARENT_SCREEN to parentScreen
            )
        }
    }
}
