/*
 * Runs the taxi order screen shown once a service type is chosen: a horizontal, snapping list of
 * taxi types with a page indicator, a request form for pick-up, drop-off, payment, date, comment
 * and promo code, a map pin that can show an ETA, and a confirm button. User actions go to the
 * presenter, and the presenter calls back into the show/update methods to redraw parts of the
 * screen. The confirm button's enabled state comes from two flags, one set by showPickUp and one
 * by showSelectedPayment. The cost estimate reaches the list items through the adapter delegate's
 * costEstimateModel. showProgress strips the form's click and scroll listeners, and
 * onOrderPlaceFailed puts them back. In right-to-left layouts the list is reversed and indices are
 * mirrored, so the presenter always sees logical positions.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.typeselected

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.trackTappedOnPreciseOffLabelEvent
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.isPrecise
import com.ixbevex.core.model.utils.isSupportPreciseLocation
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.coreui.ui.ConfirmationBottomSheetDialog
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.PageIndicatorView
import com.ixbevex.coreui.views.PromoCodeTaxiView
import com.ixbevex.toyou.android.R
import com.ixbevex.android.apps.toyou.R as AppR
import com.ixbevex.coreui.R as CoreUiR
import com.ixbevex.toyou.android.app.ui.common.SimpleAdapter
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.model.client.order.cost.CostValue
import com.ixbevex.toyou.android.model.client.order.orderpayment.PaymentKind
import com.ixbevex.toyou.android.ui.common.view.TaxiRequestView
import com.ixbevex.toyou.android.ui.dialog.DialogFactory
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.PaymentMethod
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiFragment
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.ixbevex.universalmap.entity.LatLng
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import java.time.Instant

class TaxiSelectedTypeFragment : BaseTaxiFragment<TaxiSelectedTypePresenter>(), TaxiSelectedTypeView {

    companion object {
        /**
         * Tag for finding the progress dialog in childFragmentManager, so showProgress can tell
         * whether one is already shown.
         */
        private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"
        private const val PARAM_RIDE_NOW = "PARAM_RIDE_NOW"

        /**
         * rideNow goes into the arguments Bundle so it survives fragment recreation; onCreate
         * reads it back with true as the default.
         */
        fun newInstance(rideNow: Boolean) = TaxiSelectedTypeFragment().apply {
            arguments = Bundle().apply { putBoolean(PARAM_RIDE_NOW, rideNow) }
        }
    }

    /**
     * Holds the locale manager's isRtl flag, read once at construction; when true, showTaxiTypes
     * reverses the list and mirrors positions.
     */
    private val isArabicLocale = AppComponentHolder.getOrDie().localeManager.isRtl

    private val is24HourFormat = AppComponentHolder.getOrDie().uiLocalizator.is24HourFormat()

    private val resourceManager: ResourceManager = AppComponentHolder.getOrDie().resourceManager

    private val uiLocalizator: UiLocalizator = AppComponentHolder.getOrDie().uiLocalizator

    private val locationAllowedHelper: LocationAllowedHelper =
        AppComponentHolder.getOrDie().locationAllowedHelper

    /**
     * Created in showTaxiTypes and null before that, so estimate updates that arrive earlier only
     * trigger a list refresh; its costEstimateModel also supplies the cost for the promo info
     * click.
     */
    private var adapterDelegate: TaxiSelectedTypeDelegate? = null

    /**
     * Kept so onOrderPlaceFailed can re-add the list's scroll listener after showProgress has
     * cleared all of them.
     */
    private var taxiScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Set by showPickUp; the confirm button is enabled only when this and isPaymentValid are both
     * true.
     */
    private var isPickUpValid = false

    private var isPaymentValid = false

    /**
     * False means a scheduled ride: the date selector is shown and updateEta keeps the plain pin.
     */
    private var rideNow: Boolean = true

    override fun createPresenter(): TaxiSelectedTypePresenter = TaxiSelectedTypePresenterImpl()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rideNow = requireArguments().getBoolean(PARAM_RIDE_NOW, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_taxy_type_selected, container, false)
        // Stores the map view from the inflated layout in the inherited mapView property.
        view?.let { mapView = AndroidUtils.findView(it, R.id.taxiMapView) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A bottom inset above 100 px is treated as the soft keyboard being open. The indicator,
        // my-location and confirm buttons are hidden, the request view is told about the keyboard,
        // and the root is padded by the inset so the form stays above the keyboard. A smaller
        // inset reverses all of this.
        view.setOnApplyWindowInsetsListener { _, insets ->
            if (insets.systemWindowInsetBottom > 100) {
                AndroidUtils.makeInvisible(requireView().findViewById<PageIndicatorView>(R.id.taxiIndicator))
                AndroidUtils.makeInvisible(requireView().findViewById<FloatingActionButton>(R.id.taxiMyLocation))
                AndroidUtils.makeGone(requireView().findViewById<Button>(R.id.taxiComplete))
                requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView)
                    .setKeyboardIsShown(true)
                view.setPadding(0, 0, 0, insets.systemWindowInsetBottom)
            } else {
                AndroidUtils.makeVisible(requireView().findViewById<PageIndicatorView>(R.id.taxiIndicator))
                AndroidUtils.makeVisible(requireView().findViewById<FloatingActionButton>(R.id.taxiMyLocation))
                AndroidUtils.makeVisible(requireView().findViewById<Button>(R.id.taxiComplete))
                requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView)
                    .setKeyboardIsShown(false)
                view.setPadding(0, 0, 0, 0)
            }
            return@setOnApplyWindowInsetsListener insets
        }

        // Shadows the field with the same value, read again from the same argument with the same
        // default.
        val rideNow: Boolean = requireArguments().getBoolean(PARAM_RIDE_NOW, true)

        requireView().findViewById<FloatingActionButton>(R.id.taxiBackButton).setOnClickListener {
            presenter.onBackClick()
        }

        requireView().findViewById<ExtendedFloatingActionButton>(R.id.preciseOffButton)
            .setThrottledClickListener { onPreciseOffButtonClicked() }
        with(AndroidUtils) {
            requireView().findViewById<Button>(R.id.taxiComplete)
                .setOnClick { presenter.onRideClick() }
        }
        requireView().findViewById<FloatingActionButton>(R.id.taxiMyLocation)
            .setOnClickListener { onMyLocationClicked() }

        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView).apply {
            setIs24HourFormat(is24HourFormat)
            setOnPickUpClick { presenter.onPickUpClick() }
            setOnDropOffClick { presenter.onDropOffClick() }
            setOnPaymentClick { presenter.onPaymentClick() }
            setOnDateTimeChanged { presenter.onDateTimeChanged(it) }
            setOnCommentChanged { presenter.onCommentChanged(it) }

            // Scheduled rides open with the date selector already visible.
            if (!rideNow) {
                showDateSelector()
            }
        }

        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView).setPromoCodeListener(object : PromoCodeTaxiView.TaxiPromoListener {
            override fun onPromoTextChanged(promoCode: String) {
                presenter.onPromoCodeChanged(promoCode)
            }

            override fun onApplyClicked(promoCode: String) {
                hideKeyboard()
                presenter.onPromoCodeApplyClick(promoCode)
            }

            override fun onInfoClicked() {
                hideKeyboard()
                // Passes the cost of the current estimate, or null when no estimate model has been
                // set yet.
                presenter.onPromoInfoClick(adapterDelegate?.costEstimateModel?.cost)
            }

            override fun onDeleteClicked() {
                presenter.onPromoCodeDeleteClick()
            }
        })

        // Puts up the default pick-up pin before the presenter starts and possibly sends an ETA.
        updateEta(null)
        presenter.onViewCreated(rideNow)
    }

    override fun onPreciseOffButtonClicked() {
        Analytics.trackTappedOnPreciseOffLabelEvent(AppScreen.SELECT_ADDRESS_SCREEN_WITH_MAP)
        super.onPreciseOffButtonClicked()
    }

    override fun refreshPreciseLocationButtonAvailability() {
        // The reduced-precision button shows only when location permission is not precise and the
        // device supports precise location.
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.preciseOffButton).isVisible =
            !locationAllowedHelper.getLocationPermissionStatus().isPrecise && isSupportPreciseLocation
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every list item on resume so they redraw from the current adapter delegate
        // state.
        requireView().findViewById<RecyclerView>(R.id.taxiRecyclerView).adapter?.let {
            it.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        presenter.onActivityResult(requestCode, resultCode, data)
    }

    private fun isPlaceButtonAvailable() = isPickUpValid && isPaymentValid

    override fun showTaxiTypes(items: List<TaxiServiceType?>?, selectedPosition: Int) {
        // A null list becomes empty and null entries are dropped, so the indicator's dot count
        // matches the adapter's item count.
        val items = items.orEmpty().filterNotNull()
        // Mirrors an index in RTL and is the identity otherwise. With 4 items, 0 maps to 3 and 3
        // maps to 0. Because it is its own inverse, it converts the presenter's position into an
        // adapter index here and an adapter index back into a presenter position in the scroll
        // listener.
        fun Int.activePosition(): Int = if (isArabicLocale) items.size - 1 - this else this

        requireView().findViewById<PageIndicatorView>(R.id.taxiIndicator).countOfDots = items.size
        requireView().findViewById<PageIndicatorView>(R.id.taxiIndicator)
            .activeDotIndex = selectedPosition.activePosition()

        requireView().findViewById<RecyclerView>(R.id.taxiRecyclerView).apply {
            val padding = resources.getDimensionPixelSize(R.dimen.taxi_type_view_small_padding)
            // With clipToPadding off, the horizontal padding shows the edges of neighbouring cards
            // instead of clipping them.
            clipToPadding = false
            itemAnimator = null
            setPadding(padding, 0, padding, 0)
            setHasFixedSize(true)
            // reverseLayout and stackFromEnd follow the RTL flag so the first item sits at the
            // right edge.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, isArabicLocale)
                .apply { stackFromEnd = isArabicLocale }

            // Each card is as wide as the screen minus both paddings. For example, 1080 px with 24
            // px padding gives 1032 px, so one card fills the visible area.
            adapterDelegate = TaxiSelectedTypeDelegate(
                context = requireActivity(),
                resourceManager = resourceManager,
                uiLocalizator = uiLocalizator,
                itemWidth = resources.displayMetrics.widthPixels - padding * 2,
                onItemClick = { type, cost ->
                    hideKeyboard()
                    presenter.onTaxiTypeClick(type, cost)
                }
            )
            // The non-null assertion holds because adapterDelegate was assigned just above.
            val manager = AdapterDelegatesManager<List<*>>().apply { addDelegate(adapterDelegate!!) }

            // When scrolling settles, the first visible adapter position becomes the active dot,
            // and its mirrored value is sent to the presenter as the selected type.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.let { manger ->
                            val firstItem = manger.findFirstVisibleItemPosition()
                            requireView().findViewById<PageIndicatorView>(R.id.taxiIndicator)
                                ?.activeDotIndex = firstItem
                            presenter?.onChangeTaxiType(firstItem.activePosition())
                        }
                    }
                }
            }.also { taxiScrollListener = it })

            // Reversing the items in RTL makes each adapter position equal the mirrored index used
            // for the indicator.
            adapter = SimpleAdapter(
                items = if (isArabicLocale) items.reversed() else items,
                delegatesManager = manager
            )

            // The active dot index equals the selected type's adapter position, so this scrolls to
            // the selected type.
            scrollToPosition(requireView().findViewById<PageIndicatorView>(R.id.taxiIndicator).activeDotIndex)
            // Snaps to the nearest card after a fling, so the first visible item reported on idle
            // is the centred card.
            LinearSnapHelper().attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.taxiRecyclerView))
        }
    }

    override fun disableConfirmButton() {
        requireView().findViewById<Button>(R.id.taxiComplete).isEnabled = false
    }

    override fun moveToLocationWithoutCallback(latLng: LatLng?) {
        // A null location is ignored, and the camera idle listener is left unchanged.
        if (latLng == null) return
        // A one-shot idle listener: the first camera idle after this move restores the regular
        // onCameraIdleListener, so this move skips the regular idle handling.
        universalMap.setOnCameraIdleListener {
            universalMap.setOnCameraIdleListener(onCameraIdleListener)
        }
        moveToLocation(latLng)
    }

    override fun showPickUp(address: String?, isOutOfWelleLor: Boolean) {
        // Out of area takes precedence over a missing address; both cases show an error text in
        // place of an address.
        val displayAddress = when {
            isOutOfWelleLor -> {
                resourceManager.getString(AppR.string.common_address_selector_out_of_delivery_area)
            }
            address == null -> {
                resourceManager.getString(CoreUiR.string.taxi_error_select_address)
            }
            else -> address
        }

        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView)
            .showPickUp(displayAddress)
        // Disable request taxi button if current pick up has or had any issue
        isPickUpValid = address != null && !isOutOfWelleLor
        // Re-evaluated on every pick-up update, so the button follows the latest address state.
        requireView().findViewById<Button>(R.id.taxiComplete).isEnabled = isPlaceButtonAvailable()
    }

    override fun showDropOff(address: String?) {
        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView).showDropOf(address)
    }

    override fun showSelectedPayment(isCashAvailable: Boolean, payment: PaymentMethod?) {
        // Valid when cash is available or a non-cash method is chosen. For example, cash
        // unavailable with CASH selected gives false, and cash available with no payment gives
        // true.
        isPaymentValid = isCashAvailable || (payment != null && payment.paymentKind != PaymentKind.CASH)
        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView)
            .showSelectedPayment(isCashAvailable, payment)
        requireView().findViewById<Button>(R.id.taxiComplete).isEnabled = isPlaceButtonAvailable()
    }

    override fun showEstimateCost(cost: CostValue?, showDiscountCost: Boolean) {
        // The model takes the current active dot index; compared with showEstimateProgress, only
        // the second flag, the cost and the discount flag differ.
        if (requireView().findViewById<PageIndicatorView>(R.id.taxiIndicator) != null) {
            adapterDelegate?.costEstimateModel =
                    CostEstimateModel(
                        requireView().findViewById<PageIndicatorView>(R.id.taxiIndicator).activeDotIndex,
                        false,
                        cost,
                        showDiscountCost
                    )
        }

        // A full refresh so every list item re-reads the delegate's costEstimateModel.
        requireView().findViewById<RecyclerView>(R.id.taxiRecyclerView)?.adapter?.notifyDataSetChanged()
    }

    override fun hideEstimateCost() {
        if (requireView().findViewById<PageIndicatorView>(R.id.taxiIndicator) != null) {
            // Clearing the model leaves the list items with no estimate to show after the refresh
            // below.
            adapterDelegate?.costEstimateModel = null
        }

        requireView().findViewById<RecyclerView>(R.id.taxiRecyclerView)?.adapter?.notifyDataSetChanged()
    }

    override fun updateEta(etaMillis: Long?) {
        // An ETA bitmap is drawn only for ride-now orders with a known ETA; otherwise the static
        // pick-up pin is shown.
        if (rideNow && etaMillis != null) {
            requireView().findViewById<ImageView>(R.id.pinImageView)?.setImageBitmap(
                getTimeBitmap(uiLocalizator.formatEstimatedTime(Instant.ofEpochMilli(etaMillis)))
            )
        } else {
            requireView().findViewById<ImageView>(R.id.pinImageView)?.setImageResource(R.drawable.ic_taxi_pin_pick_up)
        }
    }

    override fun showUnknownEta() {
        // The minutes format is filled with a question mark, and it is drawn whatever rideNow is.
        requireView().findViewById<ImageView>(R.id.pinImageView)?.setImageBitmap(
            getTimeBitmap(
                getString(
                    AppR.string.orders_eta_minutes_format,
                    getString(CoreUiR.string.taxi_question_mark)
                )
            )
        )
    }

    /**
     * Decodes the timed pin drawable, copies it onto a new ARGB_8888 bitmap of the same size, then
     * draws the text in white at the start and top offsets from dimension resources. The text is
     * not measured against the bitmap size, and the drawable is decoded again on each call.
     */
    private fun getTimeBitmap(eta: String): Bitmap {
        val bitmapOriginal = BitmapFactory.decodeResource(resources,
            R.drawable.ic_taxi_pin_pick_up_time)

        val result = Bitmap.createBitmap(
            bitmapOriginal.width,
            bitmapOriginal.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(result)
        val paint = Paint().apply {
            textSize = resources.getDimensionPixelSize(R.dimen.marker_text_size).toFloat()
            color = Color.WHITE
            isAntiAlias = true
        }

        // The pin is drawn first so the text lands on top of it.
        canvas.drawBitmap(bitmapOriginal, 0f, 0f, paint)
        canvas.drawText(
            eta,
            resources.getDimensionPixelSize(R.dimen.marker_text_padding_start).toFloat(),
            resources.getDimensionPixelSize(R.dimen.marker_text_padding_top).toFloat(),
            paint
        )

        return result
    }

    override fun showEstimateProgress() {
        if (requireView().findViewById<PageIndicatorView>(R.id.taxiIndicator) != null) {
            // The loading model carries the active dot index, the second flag set to true, no cost
            // and no discount.
            adapterDelegate?.costEstimateModel =
                    CostEstimateModel(
                        requireView().findViewById<PageIndicatorView>(R.id.taxiIndicator).activeDotIndex,
                        true,
                        null,
                        false
                    )
        }

        requireView().findViewById<RecyclerView>(R.id.taxiRecyclerView)?.adapter?.notifyDataSetChanged()
    }

    override fun showPromoCodeProgress(code: String?) {
        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView).showPromoProgress(code)
    }

    override fun showPromoCodeError(code: String?) {
        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView).showPromoError(code)
    }

    override fun showPromoCodeApplied(code: String?, discount: String?, showInfoIcon: Boolean) {
        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView).showPromoApplied(code, discount, showInfoIcon)
    }

    override fun onOrderPlaceFailed() {
        // Restores the handlers cleared by showProgress. The date and comment callbacks, which
        // showProgress leaves in place, are set again too.
        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView).apply {
            setOnPickUpClick { presenter.onPickUpClick() }
            setOnDropOffClick { presenter.onDropOffClick() }
            setOnPaymentClick { presenter.onPaymentClick() }
            setOnDateTimeChanged { presenter.onDateTimeChanged(it) }
            setOnCommentChanged { presenter.onCommentChanged(it) }
        }
        // Removing before adding keeps the listener from being registered twice if it was still
        // attached.
        taxiScrollListener?.let { listener ->
            requireView().findViewById<RecyclerView>(R.id.taxiRecyclerView).run {
                removeOnScrollListener(listener)
                addOnScrollListener(listener)
            }
        }
        // Restores the button from the two validity flags instead of simply enabling it.
        requireView().findViewById<Button>(R.id.taxiComplete).isEnabled = isPlaceButtonAvailable()
    }

    /**
     * The form is locked whatever the value of show: the confirm button, the address and payment
     * clicks, and the list scroll listeners are cleared. onOrderPlaceFailed rebinds the clicks and
     * the scroll listener.
     */
    override fun showProgress(show: Boolean) {
        requireView().findViewById<Button>(R.id.taxiComplete).isEnabled = false
        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView).setOnPickUpClick(null)
        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView).setOnDropOffClick(null)
        requireView().findViewById<TaxiRequestView>(R.id.taxiRequestView).setOnPaymentClick(null)
        requireView().findViewById<RecyclerView>(R.id.taxiRecyclerView).clearOnScrollListeners()

        // Looked up by tag, so repeated calls find the dialog added earlier.
        val mapFragment = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) as? FullscreenProgressDialogFragment

        // A dialog is added only when none exists and dismissed only when one exists.
        // executePendingTransactions makes the add or removal visible to the next tag lookup at
        // once, so a quick second call cannot add a duplicate.
        if (show && mapFragment == null) {
            FullscreenProgressDialogFragment.create(
                message = getString(AppR.string.cart_checkout_order_placing_loading_title)
            ).show(childFragmentManager, PROGRESS_DIALOG_TAG)
            childFragmentManager.executePendingTransactions()
        } else if (!show && mapFragment != null) {
            // Allowing state loss lets the dismissal go through even after the fragment's state
            // has been saved.
            mapFragment.dismissAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        }
    }

    override fun showNoCashPaymentMessage() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(AppR.string.orders_payment_method_cash_unavailable_title))
            .setMessage(getString(AppR.string.orders_payment_method_cash_unavailable_message))
            .setPositiveButton(getString(AppR.string.common_button_ok), null)
            .show()
    }

    override fun showOrderCreationForbidden() {
        ConfirmationBottomSheetDialog(
            context = requireContext(),
            titleResId = AppR.string.orders_high_demand_blocking_title,
            messageResId = AppR.string.orders_high_demand_blocking_description,
            confirmButtonResId = AppR.string.orders_high_demand_blocking_confirm_button,
            iconResId = AppR.drawable.ic_rate_bold,
        ).apply {
            setOnConfirmListener(object : ConfirmationBottomSheetDialog.OnConfirmListener {
                override fun onConfirmClicked() {
                    presenter.onOrderCreationIsForbiddenConfirmed()
                }
            })
            // Not cancelable, so the dialog closes only through confirm, which notifies the
            // presenter.
            setCancelable(false)
            show()
        }
    }

    override fun showWarningDialog(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        DialogFactory
            .confirmDialog(
                requireContext(),
                titleResId,
                messageResId,
                AppR.string.common_button_ok,
                AppR.string.common_button_cancel
            ).apply {
                // Only the positive button reports to the presenter; cancel just closes the
                // dialog.
                setOnPositiveClickListener { presenter.onWarningOkClick() }
            }.show(requireFragmentManager(), null)
    }

    override fun setPromoCode(code: String?) {
        // Writes the code directly into the promo code view found by its own id.
        requireView().findViewById<PromoCodeTaxiView>(R.id.promoCodeTaxiView).setPromoCode(code)
    }
}
