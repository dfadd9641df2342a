/*
 * Hosts the taxi pickup map screen, where the user picks a taxi service type from a paged, tabbed
 * list, sees an ETA for the shown type and can choose a saved favourite place from a row of chips.
 * The presenter drives it through the view callbacks, and each user action is routed back to the
 * presenter or, after runWhenMapReady, to the map camera. The addressReady and taxiTypesReady
 * flags are combined so that the main controls are enabled only once both an address and the taxi
 * types have arrived. In RTL locales the type list is reversed before display, and page indices
 * are mirrored to match.
 */
package app.taxi.pickup

import android.animation.LayoutTransition
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.core.view.children
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import analytics5.AnalyticsManager
import app.analytics.events.trackPermissionDialogShown
import app.availability.LocationSelection.Saved.FavoriteLocation
import app.availability.WelleLorState
import app.callbacks4.ResultListener
import app.callbacks4.isAndroid12OrLater
import app.callbacks4.isPermanentlyDenied
import app.card.addressLabel
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.card.viewLifecycleProperty
import app.component8.AppComponentProvider
import app.di.providers.findView
import app.di.providers.formatEta
import app.di.providers.setVisible
import app.errors.ErrorKind
import com.ixbevex.coreentity.entity.location.LocationStatus
import app.map.CameraUpdate2
import app.map.model.LatLng2
import app.navigation8.toRoute
import app.presenters2.BaseTaxiMapFragment
import app.resources.R as ResourcesR
import app.route.AppScreen
import app.theme3.ActionLabel
import app.theme3.showErrorType
import app.ui.DateFormatter
import app.ui.PermissionBottomSheet
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.universalmap.ui.view.UniversalMapView
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.databinding.FragmentTaxySelectTypeBinding
import app.binding4.TaxiTypeItemBinding
import com.ixbevex.toyou.android.ui.common.view.TaxiTypeView
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class TaxiSelectTypeFragment : BaseTaxiMapFragment<TaxiView>(), LocationView {

    /**
     * Bound from requireView(), so it is only usable between view creation and view destruction.
     */
    private val binding by viewBoundValue { FragmentTaxySelectTypeBinding.bind(requireView()) }
    private val locationRequester = AppComponentProvider.component().locationRequester
    /**
     * Read from the key written by newInstance, and null when no type was passed in.
     */
    private val selectedTypeId by lazy { arguments?.getString("selected_type_id") }
    /**
     * Captured once at construction; showTaxiTypes and the ETA formatting both rely on this value.
     */
    private val isRtl = AppComponentProvider.component().localeManager.isRtl

    private val networkStringProvider = AppComponentProvider.component().stringResolver

    /**
     * The dateFormatter from the component: it is passed to every TaxiTypeView bind, and its
     * isEnabled() picks which end the favourite chips scroll to.
     */
    private val taxiListener = AppComponentProvider.component().dateFormatter

    private val locationStatusProvider = AppComponentProvider.component().locationStatusProvider

    private var dialog: Dialog? = null
    /**
     * Holds the delayed showTaxiTypes retry; onDestroyView clears it so the retry cannot run after
     * the view is gone.
     */
    private val retryHandler = Handler()
    /**
     * Kept so that a repeated showTaxiTypes can unregister the old callback before it registers
     * one for the new list.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var addressReady = false
    private var taxiTypesReady = false

    private val actionDelayer by viewLifecycleProperty()

    companion object {
        fun newInstance(selectedTypeId: String?): Fragment {
            return TaxiSelectTypeFragment().apply {
                arguments = Bundle().apply {
                    putString("selected_type_id", selectedTypeId)
                }
            }
        }
    }

    /**
     * The visible horizontal span of the scroll view without its padding. For example, a drawing
     * rect of 200..1000 with 16px padding on each side gives left 216 and right 984.
     */
    private class ScrollBounds(rect: Rect, scrollView: HorizontalScrollView) {
        val left: Int = rect.left + scrollView.paddingLeft
        val right: Int = rect.right - scrollView.paddingRight
    }

    /**
     * The tag matches the one set in the adapter's bind block, so this returns null when the
     * current page's view has not been bound or is not attached.
     */
    private fun findSelectedTaxiView(): TaxiTypeView? {
        val tag = "TaxiTypeView-${binding.viewPager.currentItem}"
        return binding.viewPager.findViewWithTag(tag) as? TaxiTypeView
    }

    /**
     * If showTaxiTypes throws IllegalStateException, it is retried once after 1000 ms; that retry
     * goes through showTaxiTypesDelayed, which does not catch again.
     */
    override fun showItems(taxiTypes: List<TaxiServiceType>) {
        try {
            showTaxiTypes(taxiTypes)
        } catch (e: IllegalStateException) {
            retryHandler.postDelayed({showTaxiTypesDelayed(taxiTypes) }, 1000)
        }
    }

    override fun createPresenter(): TaxiView = TaxiPickupPresenter()

    private fun showTaxiTypesDelayed(taxiTypes: List<TaxiServiceType>) {
        showTaxiTypes(taxiTypes)
    }

    override fun showProgress() {
        with(binding) {
           resetChipGroup(favoritePlacesChipGroup)
        }
    }


    private fun emitLocationSelected(location: Location) {
        getUniversalMap().moveCamera(
            CameraUpdate2.NewLatLng(LatLng2(location.lat, location.lng))
        )
    }

    override fun moveToLocation(location: Location) {
        runWhenMapReady { emitLocationSelected(location) }
    }

    private fun onMyLocationClick(view: View) {
        presenter.showError()
    }

    /**
     * Shown only when location is blocked, the block is not permanent and the device runs Android
     * 12 or later; in every other case it is GONE.
     */
    override fun updatePreciseOffButton() {
        val preciseOff =
            locationStatusProvider.config
        binding.preciseOffButton.visibility =
            if (preciseOff is LocationStatus.LocationBlocked && !preciseOff.isPermanentlyDenied && isAndroid12OrLater()) View.VISIBLE else View.GONE
    }

    private fun onZoomClick(view: View) {
        presenter.showRetry()
    }

    private fun onRecenterClick(view: View) {
        presenter.hideLoading()
    }

    private fun onEnableLocationClick(view: View) {
        runWhenMapReady {
            requestLocationPermission()
        }
    }


    /**
     * The listener is attached before onRetry() runs, so the map's my-location layer follows the
     * permission result that this request produces.
     */
    private fun requestLocationPermission() {
        getLocationPermissionState().listen {
            applyMyLocationEnabled(it)
        }
        onRetry()
    }

    private fun applyMyLocationEnabled(enabled: Boolean) {
        getUniversalMap().setMyLocationEnabled(enabled)
    }

    private fun onPreciseOffClick(view: View) {
        startLocationPermissionRequest()
    }


    override fun setRefreshing(refreshing: Boolean) {
        setVisible(binding.taxiOrdersContainer, refreshing)
    }


    /**
     * Mirrors the preselected index for RTL. Example with four types and the selected id at index
     * 1: RTL gives 4-1-1 = 2, which is that same type in the reversed list. With no match, the
     * start is the first original type: index 0, or index 3 in RTL.
     */
    private fun showTaxiTypes(taxiTypes: List<TaxiServiceType>) {
        val selectedIndex = taxiTypes.indexOfFirst { it.id == selectedTypeId }
        val preselectedIndex = if (selectedIndex != -1) {
            if (isRtl) taxiTypes.size - 1 - selectedIndex else selectedIndex
        } else {
            if (isRtl) taxiTypes.size - 1 else 0
        }
        val displayTaxiTypes = if (isRtl) taxiTypes.reversed() else taxiTypes
        with(binding) {
            shimmerBinding.taxiLoadingView.isVisible = false
            taxiTypeBinding.taxiStubView.isVisible = false
            taxiBar.isVisible = true
            viewPager.adapter = createTaxiAdapter(
                items = displayTaxiTypes,
                formatter = taxiListener
            )
            // Tab titles come from the same display-ordered list as the pager, so tabs and pages
            // stay aligned in RTL too.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                configureTab(displayTaxiTypes, tab, position)
            }.attach()
            // Without this, each call would add another callback, and the presenter would get one
            // onPageSelected per stale list.
            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    presenter.showServiceType(displayTaxiTypes[position])
                }
            }.also { viewPager.registerOnPageChangeCallback(it) }
            // Set after the callback is registered, so a page change caused by this preselection
            // reaches presenter.showServiceType.
            viewPager.currentItem = preselectedIndex
            // Controls are enabled only if the address is ready as well; see setTaxiTypesReady.
            setTaxiTypesReady(true)
        }
    }

    /**
     * Disables the controls but leaves both ready flags as they are, so the next setAddressReady
     * or setTaxiTypesReady call works them out again.
     */
    override fun clearItems() {
        setControlsEnabled(false)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds a single-delegate adapter. Each page inflates a TaxiTypeItemBinding, binds its
     * service type with the formatter and is tagged with its position for findSelectedTaxiView.
     */
    private fun createTaxiAdapter(
        items: List<TaxiServiceType>,
        formatter: DateFormatter
    ): ListDelegationAdapter<List<TaxiServiceType>> {
        return ListDelegationAdapter(
            adapterDelegateViewBinding<TaxiServiceType, TaxiServiceType, TaxiTypeItemBinding>(
                { layoutInflater, rootView ->
                    TaxiTypeItemBinding.inflate(layoutInflater, rootView, false)
                }
            ) {
                bind {
                    val view = binding.taxiTypeView
                    view.bindServiceType(item, formatter)
                    view.tag = "TaxiTypeView-${position}"
                }
            }
        ).apply { setItems(items) }
    }

    private fun configureTab(taxiTypes: List<TaxiServiceType>, tab: TabLayout.Tab, position: Int) {
        tab.text = taxiTypes[position].name
    }

    /**
     * addFab zooms the map in and locateFab zooms it out, each only after the map is ready.
     */
    private fun bindClickListeners() {
        with(binding) {
            addFab.setOnClickListener { onPrimaryClick(it) }
            locateFab.setOnClickListener { onSecondaryClick(it) }
        }
    }

    private fun onPrimaryClick(view: View) {
        runWhenMapReady { emitPrimaryEvent() }
    }

    private fun emitPrimaryEvent() {
        getUniversalMap().animateCamera(CameraUpdate2.ZoomIn)
    }

    private fun onSecondaryClick(view: View) {
        runWhenMapReady { emitSecondaryEvent() }
    }

    private fun emitSecondaryEvent() {
        getUniversalMap().animateCamera(CameraUpdate2.ZoomOut)
    }

    /**
     * Only the divider, secondary and primary buttons are toggled here; tertiaryButton is never
     * disabled by this method.
     */
    private fun setControlsEnabled(enabled: Boolean) {
        with(binding) {
            divider.isEnabled = enabled
            secondaryButton.isEnabled = enabled
            primaryButton.isEnabled = enabled
        }
    }

    /**
     * Both setters store their own flag and then enable the controls from the AND of the two, so
     * the order in which they arrive does not matter.
     */
    private fun setTaxiTypesReady(ready: Boolean) {
        taxiTypesReady = ready
        setControlsEnabled(taxiTypesReady && addressReady)
    }

    private fun setAddressReady(ready: Boolean) {
        addressReady = ready
        setControlsEnabled(addressReady && taxiTypesReady)
    }

    /**
     * Listeners are wired before loadTaxiTypes starts loading, and the error view's TRY_AGAIN
     * button calls the same loader again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnBackClick()
        binding.tabContainer.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        with(binding) {
            secondaryButton.setOnClickListener { onMyLocationClick(it) }
            primaryButton.setOnClickListener { onZoomClick(it) }
            tertiaryButton.setOnClickListener { onRecenterClick(it) }
            fab.setOnClickListener { onEnableLocationClick(it) }
            preciseOffButton.setDebouncedClickListener { onPreciseOffClick(it) }
            errorView.setActionButton(label = ActionLabel.TRY_AGAIN, onClick = presenter::loadTaxiTypes)
            filterBinding.root.isVisible = true
        }

        bindClickListeners()

        presenter.loadTaxiTypes()
    }


    override fun onResume() {
        super.onResume()
        presenter.showLoading()
    }

    /**
     * When location is blocked, any open go-to-settings dialog found by its tag is dismissed. When
     * permission is permanently denied, the permission bottom sheet is dismissed and its reference
     * is dropped.
     */
    override fun onStart() {
        super.onStart()
        val preciseOff =
            locationStatusProvider.config
        if (preciseOff is LocationStatus.LocationBlocked) {
            val settingsDialog = childFragmentManager
                .findFragmentByTag("go_to_settings_tag") as? DialogFragment
            settingsDialog?.dismiss()
        }
        if (preciseOff.isPermanentlyDenied) {
            dialog?.dismiss()
            dialog = null
        }
    }


    /**
     * The map view is handed to the base class before the view is returned, so map calls made
     * later in the lifecycle have a target.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_taxy_select_type, container, false)
        view?.let { setMapView(it.findView<UniversalMapView>(R.id.mapView)) }
        return view
    }

    /**
     * visible=true means the address is still loading. With visible=false and a null message, the
     * title shows address_unavailable and the address stays not ready. Readiness needs
     * visible=false and a non-empty message.
     */
    override fun showMessage(message: String?, visible: Boolean) {
        if (visible) {
            binding.titleText.text = networkStringProvider.getString2(ResourcesR.string.address_loading)
        } else {
            binding.titleText.text =message ?: networkStringProvider.getString2(ResourcesR.string.address_unavailable)
        }
        setAddressReady(!visible&&!message.isNullOrEmpty())
    }

    /**
     * Posted through the view-lifecycle-bound actionDelayer instead of being run at once.
     */
    override fun showFilter(errorDisplayType: ErrorKind) {
        actionDelayer.post { showError(errorDisplayType) }
    }

    private fun showError(errorKind: ErrorKind) {
        setContentVisible(false)
        val errorView = binding.errorView
        errorView.showErrorType(errorKind)
    }

    /**
     * The content layouts and taxiErrorLayout are always set to opposite visibility.
     */
    private fun setContentVisible(visible: Boolean) {
        with(binding) {
            loaderContainer.isVisible = visible
            taxiMapContentLayout.isVisible = visible
            taxiPickUpLayout.isVisible = visible
            taxiErrorLayout.isVisible = !visible
        }
    }

    override fun showMap2() {
        setContentVisible(true)
    }

    /**
     * etaSeconds is an epoch timestamp of arrival, not a duration. A time already past shows "1";
     * otherwise whole minutes are rounded down with a floor of 1. For example, 30 s ahead gives 0,
     * shown as 1, and 150 s ahead gives 2. A null ETA leaves the view unchanged.
     */
    override fun onElapsedUpdate(etaSeconds: Long?) {
        if (etaSeconds != null) {
            val arrivalTime = ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(etaSeconds),
                ZoneId.systemDefault()
            )
            val currentTime = ZonedDateTime.ofInstant(Instant.now(), ZoneId.systemDefault())
            val eta= if (currentTime > arrivalTime) "1" else
                Duration.between(currentTime, arrivalTime).toMinutes().coerceAtLeast(1).toString()
            findSelectedTaxiView()?.setEta(formatEta(eta,isRtl))
        }
    }

    private fun onDialogConfirm() {
        presenter.confirm()
    }

    /**
     * Marks a location request as pending before the permission is checked again.
     */
    private fun onDialogDismiss() {
        setPendingLocationRequest(true)
        checkLocationPermission()
    }

    private fun onDialogOption() {
        presenter.showContent()
    }

    override suspend fun check() = AppScreen.TAXI_BOOK_TRIP.toRoute()

    /**
     * Hides the filter and appends one chip per favourite location without removing earlier chips.
     * After layout, it scrolls to the chip group's right edge when taxiListener.isEnabled(), and
     * to the start otherwise.
     */
    override fun showDialog(deliveryLocations: WelleLorState.Authorized) {
        with(binding) {
            filterBinding.root.isVisible = false
            val chipInflater = LayoutInflater.from(requireContext())
            deliveryLocations.favoriteLocations.forEach { location ->
                favoritePlacesChipGroup.addView(createDeliveryChip(location, chipInflater))
            }
            favoritePlacesScrollView.doOnLayout {
                val endX = if (taxiListener.isEnabled()) favoritePlacesChipGroup.right else 0
                favoritePlacesScrollView.scrollTo(endX, 0)
            }
        }
    }

    /**
     * Dismisses the bottom sheet and cancels the pending retry before the base class tears the
     * view down.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        retryHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
        binding.tabLayout.q()
    }

    override fun finishView() {
        binding.favouritePlacesLayout.isVisible = false
    }


    override fun getLocationPermissionState(): ResultListener {
        return locationRequester
    }

    /**
     * Swaps the pager bar for the stub view and binds it with a null service type.
     */
    override fun hideKeyboard2() {
        with(binding){
            shimmerBinding.taxiLoadingView.isVisible = false
            taxiBar.isVisible = false
            with(taxiTypeBinding) {
                taxiStubView.isVisible = true
                taxiTypeView.bindServiceType(null, taxiListener)
            }
        }
    }

    /**
     * Re-enables every chip, because a null target excludes none, and then hands the group to h().
     */
    private fun resetChipGroup(chipGroup: com.google.android.material.chip.ChipGroup) {
        enableChipsExcept(chipGroup, null)
        chipGroup.h()
    }

    /**
     * Re-enables all children except the one whose id equals the target's; a null target
     * re-enables them all.
     */
    private fun enableChipsExcept(
        chipGroup: com.google.android.material.chip.ChipGroup,
        targetChip: Chip?
    ) {
        chipGroup.children
            .filter { it.isNotSameChip(targetChip) }
            .forEach { it.isEnabled = true }
    }

    /**
     * Compares by view id, which works because createDeliveryChip gives each chip a generated id.
     */
    private fun android.view.View.isNotSameChip(other: Chip?): Boolean =
        other == null || id != other.id

    /**
     * Only scrolls when the chip is not fully visible. In the first case the chip's left edge is
     * brought to the scroll origin. In the second case the chip's right edge plus spacing and
     * padding is aligned to the screen width; for example, right 1500 with endPadding 40 on a
     * 1080px screen scrolls to x 460.
     */
    private fun scrollChipIntoView(scrollView: HorizontalScrollView, chip: Chip) {
        with(binding) {
            val isFullyVisible = chip.isFullyVisible()
            when {
                !isFullyVisible && chip.isOverflowingRight() ->
                    scrollView.smoothScrollTo(chip.left, 0)
                !isFullyVisible && chip.isOverflowingLeft() -> {
                    val screenWidth = scrollView.resources.displayMetrics.widthPixels
                    val endPadding = favoritePlacesChipGroup.chipSpacingHorizontal + scrollView.paddingRight
                    scrollView.smoothScrollTo(chip.right + endPadding - screenWidth, 0)
                }
            }
        }
    }


    /**
     * True when the chip's right edge lies before the visible start, or nearer the start than the
     * end. With bounds 216..984 and right 300: 84 < 684, so true.
     */
    private fun Chip.isOverflowingRight(): Boolean {
        val bounds = computeScrollBounds(binding.favoritePlacesScrollView)
        return right < bounds.left || right - bounds.left < bounds.right - right
    }

    /**
     * True when the chip's left edge lies past the visible end, or nearer the end than the start.
     */
    private fun Chip.isOverflowingLeft(): Boolean {
        val bounds = computeScrollBounds(binding.favoritePlacesScrollView)
        return left > bounds.right || bounds.right - left < left - bounds.left
    }

    /**
     * Both comparisons are strict, so a chip touching a bound counts as not fully visible.
     */
    private fun Chip.isFullyVisible(): Boolean {
        val bounds = computeScrollBounds(binding.favoritePlacesScrollView)
        return bounds.left < left && bounds.right > right
    }

    private fun computeScrollBounds(scrollView: HorizontalScrollView): ScrollBounds {
        // getDrawingRect includes the current scroll offset, so the bounds move as the row
        // scrolls.
        val visibleRect = Rect().also { scrollView.getDrawingRect(it) }
        return ScrollBounds(visibleRect, scrollView)
    }

    private fun createDeliveryChip(
        location: FavoriteLocation,
        inflater: LayoutInflater
    ): Chip {
        // Inflated with binding.root only for its layout params and not attached; showDialog adds
        // it to the chip group.
        val chip = inflater.inflate(R.layout.item_favorite_place_chip, binding.root, false) as Chip
        chip.id = View.generateViewId()
        chip.text = location.addressLabel(inflater.context)
        chip.tag = location
        // Follows the locale direction, so an RTL label renders in the right direction inside its
        // chip.
        chip.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        chip.setOnCheckedChangeListener { _, isChecked ->
            onDeliveryChipChecked(location, chip, isChecked)
        }
        return chip
    }

    /**
     * Only a check is acted on. The chip just checked is disabled so it cannot be tapped again, is
     * scrolled into view, and the other chips are enabled again so another place can be picked.
     */
    private fun onDeliveryChipChecked(
        location: FavoriteLocation,
        chip: Chip,
        isChecked: Boolean
    ) {
        if (isChecked) {
            presenter.showResult(location)
            chip.isEnabled=false
            val chipScrollView = binding.favoritePlacesScrollView
            scrollChipIntoView(chipScrollView, chip)
            val chipGroup=binding.favoritePlacesChipGroup
            enableChipsExcept(chipGroup, chip)
        }
    }


    /**
     * The sheet is stored in dialog so onStart and onDestroyView can dismiss it; its confirm,
     * dismiss and option callbacks route to the presenter and the permission flow.
     */
    override fun showNoResults() {
        dialog = PermissionBottomSheet(
            onConfirm = { onDialogConfirm() },
            onDismiss = { onDialogDismiss() },
            onOption = { onDialogOption() },
            context = requireContext(),
            screen = AppScreen.TAXI_BOOK_TRIP
        ).apply { show() }
    }

    /**
     * The analytics event is recorded before the base class shows the dialog.
     */
    override fun showLocationSettingsDialog() {
        AnalyticsManager.trackPermissionDialogShown(AppScreen.TAXI_BOOK_TRIP)
        super.showLocationSettingsDialog()
    }
}
