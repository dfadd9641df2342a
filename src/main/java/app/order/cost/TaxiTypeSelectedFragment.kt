/*
 * Drives the checkout step of a taxi order: a horizontal list of service types with a dot
 * indicator, a request panel for pickup, drop-off, payment, time, comment and promo code, and a
 * map. User input is forwarded to the presenter from TaxiCheckoutPresenter, which calls back
 * through the TaxiRideView methods to update the panel, the costs, the progress dialog and the
 * confirm button. The confirm button is enabled only when a promo code is accepted and a card
 * method is chosen, so every path that changes either flag recomputes it. Loading state removes
 * the click handlers and scroll listener, and bindTaxiRequestListeners puts them back. In RTL the
 * list is shown reversed, and positions reported to the presenter are mirrored back to list order.
 */
package app.order.cost

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.n_2
import com.ixbevex.analytics.Analytics
import app.callbacks4.isAndroid12OrLater
import app.callbacks4.isPermanentlyDenied
import app.card.loadBitmap
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import app.cash.CashState
import app.cash.StoreSection
import app.delegate.AdapterRegistry
import app.delegate.DelegateListAdapter
import app.component8.AppComponentProvider
import app.di.providers.findView
import app.dialog.DialogFactory
import app.map.model.LatLng2
import app.navigation8.toRoute
import app.presenters2.BaseTaxiMapFragment
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.route.AppScreen
import app.ui.ConfirmBottomSheet
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import app.ui.ProgressDialogFragment
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.location.LocationStatus
import app.callbacks4.TierUi
import app.callbacks4.FlagSource
import app.payment3.PayLaterBannerState
import app.analytics.events.HdBannerEvents
import analytics5.AnalyticsManager
import priretra.PrireTraDialog
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.coreui.views.PromoCodeTaxiView
import com.ixbevex.toyou.android.databinding.FragmentTaxiTypeSelectedBinding
import com.ixbevex.toyou.android.ui.common.view.PaymentSelection
import java.time.Instant
import kotlinx.coroutines.launch

class TaxiTypeSelectedFragment : BaseTaxiMapFragment<TaxiOrderView>(), TaxiRideView {

    private val binding by viewBoundValue { FragmentTaxiTypeSelectedBinding.bind(requireView()) }
    /**
     * Kept so updateSelectedCost, refreshTaxiTypes, clearTaxiTypes and the promo info click can
     * reach the current selection; null until showTaxiTypes runs.
     */
    private var taxiTypeAdapter: TaxiServiceAdapter? = null
    /**
     * Kept so bindTaxiRequestListeners can re-add the indicator-sync listener after setLoading
     * clears all scroll listeners.
     */
    private var taxiScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Together with hasPromoCode this feeds isConfirmEnabled; both start false, so confirm starts
     * disabled until both are set.
     */
    private var isCardPaymentSelected: Boolean = false
    private var hasPromoCode: Boolean = false
    /**
     * These dependencies are resolved from the app component when the fragment object is built,
     * before onCreate, and layout direction and clock format are read only once here.
     */
    private val pricingRepository: TierUi = AppComponentProvider.component().pricingRepository()
    private val isRtl = AppComponentProvider.component().localeProvider().isRtl()
    private val is24HourFormat = AppComponentProvider.component().dateFormatter().is24HourFormat()
    private val stringResolver: StringResolver = AppComponentProvider.component().stringResolver()
    private val dateFormatter: DateFormatter = AppComponentProvider.component().dateFormatter()
    private val locationProvider: FlagSource = AppComponentProvider.component().locationProvider()
    private val permissionChecker: Analytics = AppComponentProvider.component().permissionChecker()
    private val paymentMethodFormatter: PaymentIconProvider = AppComponentProvider.component().paymentMethodFormatter()
    /**
     * Defaults to true and is replaced in onCreate from the arguments written by newInstance,
     * before onViewCreated or the logo updates read it.
     */
    private var isRideNow: Boolean = true
    override fun createPresenter(): TaxiOrderView = TaxiCheckoutPresenter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRideNow = requireArguments().getBoolean("PARAM_RIDE_NOW", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_taxi_type_selected, container, false)
        // The map view must be handed to the base map fragment here, before the map-ready
        // callbacks used by runWhenMapReady can run.
        view?.let { setMapView(it.findView(R.id.universalMapView)) }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Rebinds all visible items so they show any state that changed while the fragment was
        // paused.
        binding.taxiRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both listeners are tied to this fragment's lifecycle, so results posted under these keys
        // reach the presenter only while it is at least started.
        parentFragmentManager.setFragmentResultListener(
            "tabby_selected", this
        ) { _, _ -> presenter.showCancelled() }
        parentFragmentManager.setFragmentResultListener(
            "tamara_selected", this
        ) { _, _ -> presenter.showLoading() }
        val binding = binding
        // Runs on every insets pass; when the keyboard is up, the view is padded by the keyboard
        // height so the request panel sits above it.
        view.setOnApplyWindowInsetsListener { _, insets ->
            // A bottom inset above 100px is treated as the soft keyboard being open
            val keyboardInset = insets.systemWindowInsetBottom
            val isKeyboardVisible = keyboardInset > 100
            binding.taxiMyLocation.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
            binding.taxiComplete.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
            binding.taxiRequestView.setKeyboardIsShown(isKeyboardVisible)
            view.setPadding(0, 0, 0, if (isKeyboardVisible) keyboardInset else 0)
            // Measured before the new padding is laid out, so it is the space the list had above
            // the request panel with the old layout.
            val initialHeight = binding.taxiRequestView.top - binding.taxiRecyclerView.top
            if (this@TaxiTypeSelectedFragment.binding.root.isLaidOut) {
                // The listener removes itself after its first call, so it checks the space once,
                // after the layout that the padding change triggers.
                binding.root.addOnLayoutChangeListener(
                    KeyboardLayoutListener(
                        binding,
                        initialHeight
                    )
                )
            }
            insets
        }
        val rideNow = requireArguments().getBoolean("PARAM_RIDE_NOW", true)
        with(binding) {
            secondaryButton.setOnClickListener { presenter.navigateBack() }
            preciseOffButton.setDebouncedClickListener { startLocationPermissionRequest() }
            taxiComplete.setDebouncedClickListener { presenter.showRetry() }
            taxiMyLocation.setOnClickListener {
                // Waits for the map, then applies the permission state to the my-location layer
                // and re-centers through onRetry.
                runWhenMapReady {
                    getLocationPermissionState().checkPermission { universalMap.setMyLocationEnabled(it) }
                    onRetry()
                }
            }
            taxiRequestView.apply {
                is24HourFormat = this@TaxiTypeSelectedFragment.is24HourFormat
                onPickUpClick = { presenter.showEmptyState() }
                setOnDropOffClick { presenter.showConfirmation() }
                onPaymentClick = { presenter.finishView() }
                onDateTimeChanged = { presenter.showCountdown(it) }
                onCommentChanged = { presenter.showError(it) }
                onTabbyBannerClick = { presenter.showNoDriver() }
                if (!rideNow) showRideLater()
            }
        }
        binding.taxiRequestView.setPromoCodeListener(object : PromoCodeTaxiView.TaxiPromoListener {
            override fun onPromoTextChanged(promoCode: String) {
                presenter.setTitle(promoCode)
            }

            override fun onDeleteClicked() {
                presenter.showProgress()
            }

            override fun onApplyClicked(promoCode: String) {
                hideKeyboard()
                presenter.showMessage(promoCode)
            }

            override fun onInfoClicked() {
                hideKeyboard()
                val currentCost = taxiTypeAdapter?.getSelectedEstimate()?.cost
                presenter.showCost(currentCost)
            }
        })
        // Passing null shows the default logo until the presenter reports elapsed time.
        onElapsedUpdate(null)
        presenter.setButtonEnabled(rideNow)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts on each start and is cancelled on stop, so the info sheet is never
            // shown while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                permissionChecker.collectEvents(CashState.PrireTra(StoreSection.CHECKOUT)) { showInfoSheet() }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.navigateBack()
                }
            })
    }

    override fun setPickUpAddress(address: String) = binding.taxiRequestView.setPickUpAddress(address)
    override fun setPaymentMethod(taxiPaymentMethodState: PaymentSelection) {
        // Only a MethodSelection counts as card payment; any other selection turns the flag off
        // and disables confirm.
        isCardPaymentSelected = taxiPaymentMethodState is PaymentSelection.MethodSelection
        binding.taxiRequestView.setPaymentMethod(taxiPaymentMethodState, paymentMethodFormatter)
        binding.taxiComplete.isEnabled = isConfirmEnabled()
    }

    override fun updatePreciseOffButton() {
        val locationStatus = locationProvider.config
        // Shown only when location is blocked, the denial is not permanent and the device runs
        // Android 12 or later, since only then can a new request still succeed.
        binding.preciseOffButton.visibility =
            if (locationStatus is LocationStatus.LocationBlocked &&
                !locationStatus.isPermanentlyDenied() && isAndroid12OrLater()
            ) View.VISIBLE else View.GONE
    }

    override fun setDropOffLocation(state: PayLaterBannerState?) =
        binding.taxiRequestView.showPayLaterBanner(state)

    override fun disableConfirmButton() {
        binding.taxiComplete.isEnabled = false
    }

    override fun showPromoStatus(message: String?, isError: Boolean) {
        // An error always shows the generic error text; otherwise the message is used, or the
        // empty-promo text when it is null.
        val statusText: String = when {
            isError -> stringResolver.getString(ResourceIds.promoErrorText)
            else -> message ?: stringResolver.getString(ResourceIds.promoEmptyText)
        }
        binding.taxiRequestView.setDropOffAddress(statusText)
        // A promo counts as held only for a non-error, non-null message; for example
        // showPromoStatus("Saved", false) with a card selected enables confirm.
        this.hasPromoCode = !isError && message != null
        binding.taxiComplete.isEnabled = isConfirmEnabled()
    }

    override fun setPromoCode(code: String?) = binding.taxiRequestView.setPromoCode(code)

    override fun refreshTaxiTypes() {
        // Uses the indicator's active dot as the list position and marks the estimate
        // refresh-only, with no cost attached.
        taxiTypeAdapter?.setSelectedEstimate(
            CostEstimateModel(
                selectedPosition = binding.taxiIndicator.activeDotIndex,
                isRefreshOnly = true
            )
        )
        binding.taxiRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun showPermissionRationale() {
        HdBannerEvents.hdBannerShown(AnalyticsManager)
        ConfirmBottomSheet(
            requireContext(),
            ResourceIds.permissionRationaleTitle,
            ResourceIds.permissionRationaleMessage,
            ResourceIds.permissionRationaleButton,
            DrawableIds.permissionRationaleIcon,
            false
        ).apply {
            setConfirmListener(object : ConfirmBottomSheet.ConfirmListener {
                override fun onConfirm() {
                    presenter.dismissDialog()
                }
            })
            setCancelable(false)
            show()
        }
    }

    override fun onElapsedUpdate(elapsedSeconds: Long?) {
        // The seconds are formatted as an instant since the epoch, so for example 3600 is shown as
        // the time one hour past the epoch in the formatter's zone; scheduled rides and null
        // always get the default logo.
        if (isRideNow && elapsedSeconds != null) {
            val elapsedBitMap = renderLabelBitmap(
                dateFormatter.formatInstantTime(Instant.ofEpochSecond(elapsedSeconds))
            )
            binding.logo.setImageBitmap(elapsedBitMap)
        } else {
            binding.logo.setImageResource(DrawableIds.defaultLogo)
        }
    }

    override fun setLoading(loading: Boolean) {
        // Confirm is disabled whether loading starts or ends; only bindTaxiRequestListeners,
        // setPaymentMethod or showPromoStatus enable it again.
        binding.taxiComplete.isEnabled = false
        // The date, time and comment callbacks stay attached; only the click callbacks are
        // removed.
        binding.taxiRequestView.apply {
            onPickUpClick = null
            setOnDropOffClick(null)
            onPaymentClick = null
            onTabbyBannerClick = null
        }
        // This also removes the indicator-sync scroll listener. bindTaxiRequestListeners brings it
        // back.
        binding.taxiRecyclerView.clearOnScrollListeners()
        val existingDialog =
            childFragmentManager.findFragmentByTag("progress_dialog_tag") as? ProgressDialogFragment
        // The tag lookup prevents a second progress dialog, and executing pending transactions
        // right away makes the next lookup see the current dialog, so quick show and hide calls do
        // not stack or leave one open.
        when {
            loading && existingDialog == null -> {
                val message = getString(ResourceIds.progressMessage)
                ProgressDialogFragment.factory.newInstance(message)
                    .show(childFragmentManager, "progress_dialog_tag")
                childFragmentManager.executePendingTransactions()
            }
            !loading && existingDialog != null -> {
                // Dismissing while allowing state loss avoids a crash if this runs after the state
                // is saved.
                existingDialog.dismissAllowingStateLoss()
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    override fun bindTaxiRequestListeners() {
        binding.taxiRequestView.apply {
            onPickUpClick = { presenter.showEmptyState() }
            setOnDropOffClick { presenter.showConfirmation() }
            onPaymentClick = { presenter.finishView() }
            onDateTimeChanged = { presenter.showCountdown(it) }
            onCommentChanged = { presenter.showError(it) }
            onTabbyBannerClick = { presenter.showNoDriver() }
        }
        // Removing first ensures the listener is attached only once, even if setLoading did not
        // clear it.
        taxiScrollListener?.let {
            binding.taxiRecyclerView.removeOnScrollListener(it)
            binding.taxiRecyclerView.addOnScrollListener(it)
        }
        binding.taxiComplete.isEnabled = isConfirmEnabled()
    }

    override fun showCouponCode(code: String) = binding.taxiRequestView.showPromoCodeSuccess(code)
    override fun centerOnLatLng(latLng: LatLng2) {
        runWhenMapReady {
            // The first camera-idle after this move only restores the regular idle action, so the
            // move itself does not trigger that action.
            universalMap.setOnCameraIdle { universalMap.setOnCameraIdle(getCameraIdleAction()) }
            moveCameraTo(latLng)
        }
    }

    override fun showPriceEstimate(code: String, message: String?, isValid: Boolean) {
        binding.taxiRequestView.applyPromoCodeResult(code, message, isValid)
    }

    override fun updateSelectedCost(value: CostValue?, isFixed: Boolean) {
        // The cost is attached to the item at the active dot index; isFixed is passed as the
        // promo-selected flag.
        taxiTypeAdapter?.setSelectedEstimate(
            CostEstimateModel(
                selectedPosition = binding.taxiIndicator.activeDotIndex,
                cost = value,
                isPromoSelected = isFixed
            )
        )
        binding.taxiRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun showCardCode(code: String) =
        binding.taxiRequestView.showPromoCodeError(code)

    override fun showTaxiTypes(items: List<TaxiServiceType>, selectedIndex: Int) {
        setupTaxiIndicator(items, selectedIndex)
        binding.taxiRecyclerView.apply {
            // Side padding with clipToPadding off lets neighbouring cards peek in from both edges.
            val spacing = resources.getDimensionPixelSize(R.dimen.images_size_300)

            clipToPadding = false
            itemAnimator = null
            setPadding(spacing, 0, spacing, 0)
            setHasFixedSize(true)

            // In RTL the layout is reversed and stacks from the end, so the reversed list below
            // still reads right to left.
            layoutManager = LinearLayoutManager(
                context, RecyclerView.HORIZONTAL, isRtl
            ).apply {
                stackFromEnd = isRtl
            }

            // Each card is the screen width minus both paddings; for example a 1080px screen with
            // 120px spacing gives 840px cards.
            val adapterDelegate = TaxiServiceAdapter(
                activity = requireActivity(),
                resolver = stringResolver,
                formatter = dateFormatter,
                itemWidth = resources.displayMetrics.widthPixels - (spacing * 2)
            ) { selectedTaxi, serviceCost ->
                hideKeyboard()
                presenter.showServiceCost(selectedTaxi, serviceCost)
            }.also { taxiTypeAdapter = it }

            val delegatesManager = AdapterRegistry().apply {
                addDelegate(adapterDelegate)
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // On idle the first visible position becomes the active dot, and the presenter
                    // receives it mirrored back to the original list order.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let { lm ->
                            val firstVisible = lm.findFirstVisibleItemPosition()
                            binding.taxiIndicator.activeDotIndex = firstVisible
                            presenter?.showErrorCode(resolveDotIndex(items, firstVisible))
                        }
                    }
                }
            }.also { taxiScrollListener = it })
            // The reversed list matches the mirrored dot index from setupTaxiIndicator, so
            // scrollToPosition lands on the selected type in both directions.
            val displayItems = if (isRtl) items.reversed() else items
            adapter = DelegateListAdapter(displayItems, delegatesManager)
            scrollToPosition(binding.taxiIndicator.activeDotIndex)
            n_2().b(binding.taxiRecyclerView)
        }
    }

    override fun clearTaxiTypes() {
        // Clearing the estimate and rebinding removes any selected cost from all cards.
        taxiTypeAdapter?.setSelectedEstimate(null)
        binding.taxiRecyclerView.adapter?.notifyDataSetChanged()
    }

    override fun setNextButtonText(textRes: Int) {
        binding.taxiComplete.text = getString(textRes)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * The route for the ride checkout screen.
     */
    override suspend fun check(): Any {
        return toRoute(AppScreen.RIDE_CHECKOUT)
    }

    override fun getLocationPermissionState() : TierUi {
        return pricingRepository
    }


    override fun updateBackgroundImage() {
        // Scheduled rides always show the default logo; ride-now shows the schedule label drawn on
        // the label background.
        if (!isRideNow) {
            binding.logo.setImageResource(DrawableIds.defaultLogo)
            return
        }
        val scheduleText = getString(ResourceIds.scheduleLabelFormat, getString(ResourceIds.scheduleLabelValue))
        val labelBitmap = renderLabelBitmap(scheduleText)
        binding.logo.setImageBitmap(labelBitmap)
    }

    private fun renderLabelBitmap(label: String): Bitmap {
        // The new bitmap matches the background size and is mutable, so text can be drawn over the
        // copied background.
        val baseBitmap = requireContext().loadBitmap(DrawableIds.labelBackground)
        val labelBitmap = Bitmap.createBitmap(baseBitmap.width, baseBitmap.height, Bitmap.Config.ARGB_8888)
        with(Canvas(labelBitmap)) {
            val paint = Paint().apply {
                textSize = resources
                    .getDimensionPixelSize(R.dimen.font_size_tiny).toFloat()
                color = Color.WHITE
                isAntiAlias = true
            }
            drawBitmap(baseBitmap, 0f, 0f, paint)
            // The x and y values are dimension margins and y is the text baseline, so a long label
            // can run past the right edge.
            drawText(
                label,
                resources.getDimensionPixelSize(R.dimen.margin_30).toFloat(),
                resources.getDimensionPixelSize(R.dimen.big_margin).toFloat(),
                paint,
            )
        }
        return labelBitmap
    }

    /**
     * Both conditions are required; a card without a promo, or a promo without a card, leaves
     * confirm disabled.
     */
    private fun isConfirmEnabled(): Boolean = hasPromoCode && isCardPaymentSelected

    // Shows the taxi list and its indicator only if there is room left above the request view
    private class KeyboardLayoutListener(
        private val binding: FragmentTaxiTypeSelectedBinding,
        private val initialHeight: Int,
    ) : View.OnLayoutChangeListener {
        /**
         * Takes the larger bottom of the two buttons as the lower edge of the button row and
         * compares the room left above the request panel with initialHeight; for example, with
         * initialHeight 600 and a 400px gap, the list and indicator are hidden.
         */
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Removing the listener first limits it to a single check per registration.
            v.removeOnLayoutChangeListener(this)
            val buttonRow = maxOf(binding.preciseOffButton.bottom, binding.secondaryButton.bottom)
            val gap = binding.taxiRequestView.top - buttonRow
            val hasVisibleGap = gap > initialHeight
            binding.taxiRecyclerView.visibility = if (hasVisibleGap) View.VISIBLE else View.GONE
            binding.taxiIndicator.visibility = if (hasVisibleGap) View.VISIBLE else View.GONE
        }
    }

    private fun showInfoSheet() {
        PrireTraDialog.create().show(parentFragmentManager, null)
    }

    private fun setupTaxiIndicator(items: List<TaxiServiceType>, selectedIndex: Int) {
        binding.taxiIndicator.countOfDots = items.size
        // The dot count is the item count; in RTL the selected index is mirrored to its display
        // position.
        binding.taxiIndicator.activeDotIndex = resolveDotIndex(items, selectedIndex)
    }

    // Items are shown reversed in RTL, so positions are mirrored
    private fun resolveDotIndex(items: List<TaxiServiceType>, index: Int): Int {
        // For example, with four items in RTL index 0 becomes 3 and 3 becomes 0; applying it twice
        // returns the original index.
        return if (isRtl) items.size - 1 - index else index
    }

    override fun showRetryDialog(titleRes: Int, messageRes: Int) {
        val dialog = DialogFactory.createWithResources(
            context = requireContext(),
            title = titleRes,
            message = messageRes,
            positiveButton = ResourceIds.retryDialogPositive,
            negativeButton = ResourceIds.retryDialogNegative,
        )
        // The listener calls presenter.hideLoading when the dialog reports a result.
        dialog.setListener { presenter.hideLoading() }
        dialog.show(requireFragmentManager(), null)
    }

    companion object {
        /**
         * Stores the ride-now flag under the key that onCreate and onViewCreated read; without it
         * both default to true.
         */
        fun newInstance(rideNow: Boolean) = TaxiTypeSelectedFragment().apply {
            arguments = Bundle().apply { putBoolean("PARAM_RIDE_NOW", rideNow) }
        }
    }
}
