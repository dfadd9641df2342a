/*
 * Runs the taxi type selection screen: a map with zoom and my-location buttons, a tabbed pager of
 * taxi types, the pickup address, an ETA on the visible page, and ride now, ride later and view
 * orders buttons. onViewCreated wires every click to the presenter and asks it to load types, and
 * the presenter answers through the view callbacks such as showTaxiTypes, showAddress, updateEta
 * and showActiveOrders. Two flags, isAddressResolved and isTaxiTypeResolved, gate the ride buttons
 * together. Each pager page carries a position tag, which lets currentPage find the visible page
 * when an ETA arrives.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.selecttype

import android.animation.LayoutTransition
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.trackCustomDialogToAskPermissionShownEvent
import com.ixbevex.analytics.events.trackTappedOnPreciseOffLabelEvent
import com.ixbevex.core.model.utils.isPrecise
import com.ixbevex.core.model.utils.isSupportPreciseLocation
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.coreui.ui.TurnOnPreciseLocationBottomSheetDialog
import com.ixbevex.coreui.ui.WrapContentTabLayout
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.ui.common.view.TaxiTypeView
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiFakeItemCreator
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiFragment
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiTypeAdapter
import com.ixbevex.toyou.android.utils.NumberUtils
import com.ixbevex.toyou.android.utils.findView
import com.ixbevex.toyou.android.utils.AndroidUtils.setVisible
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.ui.view.UniversalMapView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.max
import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.LocalDateTime
import org.joda.time.Seconds

class TaxiSelectTypeFragment : BaseTaxiFragment<TaxiSelectTypePresenter>(), TaxiSelectTypeView {

    companion object {
        /**
         * Key under which newInstance stores the preselected type id; selectedTypeId reads it
         * back.
         */
        private const val PARAM_SELECTED_TYPE_ID = "selected_type_id"

        /**
         * A null id is stored as null, and initTaxiTypes then opens the default page.
         */
        fun newInstance(selectedTypeId: String? = null): Fragment {
            return TaxiSelectTypeFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM_SELECTED_TYPE_ID, selectedTypeId)
                }
            }
        }

        /**
         * Prefix joined with a page position to form each page's tag. instantiateItem sets the tag
         * and currentPage looks it up, so both must build it the same way.
         */
        private const val TAG_PREFFIX = "TaxiTypeView-"
    }

    /**
     * Each setter passes its own new value ANDed with the other flag, so the buttons turn on only
     * once both are true, whatever the order. An address resolving first gives true && false and
     * the buttons stay off; the taxi types arriving later give true && true.
     */
    private var isAddressResolved = false
        set(value) {
            field = value
            setButtonsEnable(value && isTaxiTypeResolved)
        }

    private var isTaxiTypeResolved = false
        set(value) {
            field = value
            setButtonsEnable(value && isAddressResolved)
        }

    private val fakeItemCreator = TaxiFakeItemCreator()
    private var turnOnPreciseLocationWarningDialog: Dialog? = null
    /**
     * Holds the delayed retry posted by showTaxiTypes; onDestroyView clears it.
     */
    private val retryHandler = Handler()
    override fun createPresenter(): TaxiSelectTypePresenter = TaxiSelectTypePresenterImpl()

    /**
     * Lazy, so the arguments bundle is read on first use rather than at construction.
     */
    private val selectedTypeId by lazy {
        arguments?.getString(PARAM_SELECTED_TYPE_ID)
    }

    /**
     * These four values are read once, when the fragment is constructed. isArabicLocale holds the
     * isRtl value, which drives page order and number formatting.
     */
    private val isArabicLocale = AppComponentHolder.getOrDie().localeManager.isRtl
    private val resourceManager = AppComponentHolder.getOrDie().resourceManager
    private val uiLocalizator = AppComponentHolder.getOrDie().uiLocalizator
    private val locationAllowedHelper = AppComponentHolder.getOrDie().locationAllowedHelper

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_taxy_select_type, container, false)
        if (view != null) {
            // Stores the inflated map in the inherited mapView field.
            mapView = view.findView<UniversalMapView>(R.id.taxiMapView)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity.configureTopBar()
            .toolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
            .lightStatusBar()
            .title(com.ixbevex.coreui.R.string.taxi_preview_title)
            .backIcon(com.ixbevex.android.apps.toyou.R.drawable.ic_back)
            .apply()

        // CHANGING makes taxiRoot animate when a child changes size or visibility, such as the bar
        // or the orders container appearing.
        requireView().findViewById<LinearLayout>(R.id.taxiRoot).layoutTransition.apply {
            enableTransitionType(LayoutTransition.CHANGING)
        }

        requireView().findViewById<Button>(R.id.taxiRideNow).setOnClickListener {
            presenter.onRideNowClick()
        }

        requireView().findViewById<Button>(R.id.taxiRideLater).setOnClickListener {
            presenter.onRideLaterClick()
        }

        requireView().findViewById<Button>(R.id.taxiViewOrders).setOnClickListener {
            presenter.onViewOrdersClick()
        }

        requireView().findViewById<FloatingActionButton>(R.id.taxiMyLocation).setOnClickListener {
            onMyLocationClicked()
        }

        requireView().findViewById<ExtendedFloatingActionButton>(R.id.preciseOffButton).setThrottledClickListener {
            onPreciseOffButtonClicked()
        }

        initZoomButtons()

        // Types are requested before the placeholder item is added to loaderContainer; the
        // presenter answers through showTaxiTypes.
        presenter.loadTaxiTypes()

        val taxiFakeView = requireView().findViewById<FrameLayout>(R.id.loaderContainer)
        fakeItemCreator.addTaxiFakeItemTo(taxiFakeView)
    }

    override fun onStart() {
        super.onStart()
        // onStart also runs on returning from system settings. An allowed status dismisses the
        // go-to-settings dialog, found by this tag. A precise status dismisses the precise warning
        // and drops the reference to it.
        val savedLocationPermissionStatus = locationAllowedHelper.getLocationPermissionStatus()
        if (savedLocationPermissionStatus is LocationStatus.Allowed) {
            val goToSettingsTag = "go_to_settings_tag"
            (childFragmentManager.findFragmentByTag(goToSettingsTag) as? DialogFragment)?.dismiss()
        }
        if (savedLocationPermissionStatus.isPrecise) {
            turnOnPreciseLocationWarningDialog?.dismiss()
            turnOnPreciseLocationWarningDialog = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the orders container reflects orders placed elsewhere.
        presenter.updateActiveTaxiOrders()
    }

    override fun disableButtons() {
        setButtonsEnable(false)
    }

    private fun initZoomButtons() {
        val updateFactory = CameraUpdateFactory()

        // Each click animates the map camera by the factory's zoom-in or zoom-out update.
        view!!.findViewById<FloatingActionButton>(R.id.viewMapZoomIn).setOnClickListener {
            universalMap.animateCamera(updateFactory.zoomIn())
        }
        view!!.findViewById<FloatingActionButton>(R.id.viewMapZoomOut).setOnClickListener {
            universalMap.animateCamera(updateFactory.zoomOut())
        }
    }

    override fun onDestroyView() {
        turnOnPreciseLocationWarningDialog?.dismiss()
        turnOnPreciseLocationWarningDialog = null
        // Drops any pending initTaxiTypes retry, so it cannot run after the view is gone.
        retryHandler.removeCallbacksAndMessages(null)

        super.onDestroyView()
        view!!.findViewById<WrapContentTabLayout>(R.id.taxiTabLayout).clearOnTabSelectedListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        presenter.onActivityResult(requestCode, resultCode, intent)
    }

    override fun showTaxiTypes(taxiTypes: List<TaxiServiceType>) {
        // An IllegalStateException, such as one thrown by requireActivity when the fragment has no
        // context yet, leads to one more attempt after 1000 ms.
        try {
            initTaxiTypes(taxiTypes)
        } catch (e: IllegalStateException) {
            // The fragment may not be attached to a context yet, so retry a bit later.
            retryHandler.postDelayed({ initTaxiTypes(taxiTypes) }, 1000L)
        }
    }

    override fun showPreciseLocationTurnOnWarning() {
        // Kept in a field so onStart can dismiss it once precise location is granted, and
        // onDestroyView on teardown. The callbacks are, in order: open settings, request
        // permission in app, and warning closed.
        turnOnPreciseLocationWarningDialog = TurnOnPreciseLocationBottomSheetDialog(
            requireContext(),
            AppScreen.TAXI_CHECKOUT,
            { presenter.onGoSettingsClick() },
            {
                // The flag is set before the permission request starts.
                isPreciseLocationRequestedManually = true
                requestLocationPermission()
            },
            { presenter.onTurnOnPreciseLocationWarningClosed() },
        ).apply { show() }
    }

    override fun showGoToSettings() {
        // The event is tracked before the base class shows the dialog.
        Analytics.trackCustomDialogToAskPermissionShownEvent(AppScreen.TAXI_CHECKOUT)
        super.showGoToSettings()
    }

    private fun initTaxiTypes(taxiTypes: List<TaxiServiceType>) {
        // Index is taken from the list as passed, before any reversal. An unmatched or absent id
        // gives the first item, or the last under RTL, which is the same item once the list is
        // reversed below. A matched id is mirrored under RTL, so with 5 types a match at 1
        // opens page 3 of the reversed list, which holds the type at original index 1.
        val selectedTaxiTypePosition = selectedTypeId?.let { taxiTypeId ->
            taxiTypes.indexOfFirst { it.id == taxiTypeId }.takeIf { it != -1 }
                ?.let { if (isArabicLocale) taxiTypes.lastIndex - it else it }
        } ?: if (isArabicLocale) taxiTypes.lastIndex else 0
        // From here taxiTypes is in display order. The adapter and onPageSelected both index this
        // list, so a page position always maps to the type shown on it.
        val taxiTypes = if (isArabicLocale) taxiTypes.reversed() else taxiTypes
        view!!.findViewById<LinearLayout>(R.id.taxiFakeView).setVisible(false)
        view!!.findViewById<LinearLayout>(R.id.taxiBar).setVisible(true)
        view!!.findViewById<LinearLayout>(R.id.taxiBar).bringToFront()
        view!!.findViewById<ViewPager>(R.id.taxiViewpager).adapter = TaxiSelectTypeAdapter(requireActivity(), taxiTypes)
        view!!.findViewById<WrapContentTabLayout>(R.id.taxiTabLayout).setupWithViewPager(view!!.findViewById(R.id.taxiViewpager))
        // The listener is attached before currentItem is set below, so a page change caused by
        // that jump is also reported to the presenter.
        view!!.findViewById<ViewPager>(R.id.taxiViewpager).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                presenter.onSelectTaxiType(taxiTypes[position])
            }
        })
        view!!.findViewById<ViewPager>(R.id.taxiViewpager).currentItem = selectedTaxiTypePosition
        // Marks the types as shown; the ride buttons turn on if the address is already resolved.
        isTaxiTypeResolved = true
    }

    override fun showAddress(address: String?, isOutOfWelleLor: Boolean) {
        val addressTextView = view!!.findViewById<TextView>(R.id.taxiPickUpText)
        // The out-of-area text wins over any address. A null address shows the select-address
        // prompt. The address counts as resolved only when it is in the area and non-empty, so an
        // empty string shows blank text and keeps the buttons off.
        if (isOutOfWelleLor) {
            addressTextView.text = resourceManager.getString(com.ixbevex.android.apps.toyou.R.string.common_address_selector_out_of_delivery_area)
        } else {
            addressTextView.text = address ?: resourceManager.getString(com.ixbevex.coreui.R.string.taxi_error_select_address)
        }
        isAddressResolved = !isOutOfWelleLor && !address.isNullOrEmpty()
    }

    override fun showActiveOrders(hasActiveOrders: Boolean) {
        view!!.findViewById<LinearLayout>(R.id.taxiOrdersContainer).setVisible(hasActiveOrders)
    }

    override fun updateEta(etaMillis: Long?) {
        // A null ETA leaves whatever the page already shows.
        if (etaMillis == null) return
        val etaDateTime = DateTime(etaMillis).toLocalDateTime().toDateTime()
        val nowDateTime = LocalDateTime().toDateTime()
        // A past ETA shows 1. Otherwise the seconds are divided by 60, rounded, and raised to at
        // least 1: 150 s gives 2.5, which rounds to 3, and 20 s gives 0.33, which rounds to 0 and
        // is shown as 1.
        val minutes = when {
            nowDateTime > etaDateTime -> "1"
            else -> max(1, ((Seconds.secondsBetween(nowDateTime, etaDateTime).seconds / 60f).roundToInt())).toString()
        }
        // If the current page has not been created yet, currentPage returns null and this ETA is
        // not shown.
        currentPage()?.showEta(NumberUtils.formatNumberWithRtl(minutes, isArabicLocale))
    }

    override fun onPreciseOffButtonClicked() {
        Analytics.trackTappedOnPreciseOffLabelEvent(AppScreen.TAXI_CHECKOUT)
        super.onPreciseOffButtonClicked()
    }

    override fun refreshPreciseLocationButtonAvailability() {
        // Shown only while the permission is not precise and the device supports precise location.
        view!!.findViewById<ExtendedFloatingActionButton>(R.id.preciseOffButton).isVisible =
            !locationAllowedHelper.getLocationPermissionStatus().isPrecise && isSupportPreciseLocation
    }

    private fun setButtonsEnable(enable: Boolean) {
        // The divider is enabled and disabled together with both ride buttons.
        view!!.findViewById<View>(R.id.taxiCenterDivider).isEnabled = enable
        view!!.findViewById<Button>(R.id.taxiRideNow).isEnabled = enable
        view!!.findViewById<Button>(R.id.taxiRideLater).isEnabled = enable
    }

    private fun currentPage(): TaxiTypeView? {
        val viewPager = view!!.findViewById<ViewPager>(R.id.taxiViewpager)
        // findViewWithTag searches only the pages the pager currently holds. A page that is not
        // attached gives null, as does a view that is not a TaxiTypeView.
        return viewPager.findViewWithTag<View>("$TAG_PREFFIX${viewPager.currentItem}") as? TaxiTypeView
    }

    /**
     * Inner, so pages can use the fragment's uiLocalizator and the shared tag prefix.
     */
    inner class TaxiSelectTypeAdapter(context: Context, taxiTypes: List<TaxiServiceType>) : BaseTaxiTypeAdapter(context, taxiTypes) {

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page is a fresh TaxiTypeView. It is tagged with its position before being
            // added, and the view itself is returned as the page's key.
            val view = TaxiTypeView(context)
            view.initWith(taxiTypes[position], uiLocalizator)
            view.tag = "$TAG_PREFFIX$position"
            container.addView(view)
            return view
        }
    }
}
