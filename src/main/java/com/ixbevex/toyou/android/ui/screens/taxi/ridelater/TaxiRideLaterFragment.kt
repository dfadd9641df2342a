/*
 * Screen for a taxi order booked ahead of time. newInstance packs the order and a back-button flag
 * into arguments, and onViewCreated unpacks them. It then wires the buttons and hands the order to
 * the presenter, which calls back into this fragment to show the scheduled time, the cost or
 * tariff, and the route bounds. The map is framed once around the route and then locked against
 * gestures.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.ridelater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.cost.CostDisplayType
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiFragment
import com.ixbevex.toyou.android.utils.findView
import com.ixbevex.toyou.android.utils.makeGone
import com.ixbevex.toyou.android.utils.makeVisible
import com.ixbevex.toyou.android.utils.AndroidUtils.setVisible
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.google.android.material.floatingactionbutton.FloatingActionButton
import android.widget.TextView
import com.ixbevex.toyou.android.ui.common.view.TaxiEstimationView
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Locale

class TaxiRideLaterFragment : BaseTaxiFragment<TaxiRideLaterPresenter>(), TaxiRideLaterView {

    companion object {
        private const val PARAM_ORDER = "param_order"
        private const val PARAM_SHOW_BACK = "param_show_back"
        private const val TIME_PATTERN = "h:mm a"
        private const val DATE_PATTERN = "E, MMM d"
        private const val PADDING = 70F
        private const val MAX_ZOOM = 18F

        /**
         * Use this factory: onViewCreated reads both argument keys, and an absent bundle or value
         * makes requireArguments or the cast fail.
         */
        fun newInstance(order: Order, showBack: Boolean): TaxiRideLaterFragment {
            val fragment = TaxiRideLaterFragment()
            val bundle = Bundle()
            bundle.putParcelable(PARAM_ORDER, order)
            bundle.putBoolean(PARAM_SHOW_BACK, showBack)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter(): TaxiRideLaterPresenter = TaxiRideLaterPresenterImpl()

    /**
     * These getters run findViewById on every access and throw through requireView when the view
     * is not created.
     */
    private val estimationView: TaxiEstimationView get() = requireView().findViewById(R.id.estimationView)
    private val taxiTimeTitle: TextView get() = requireView().findViewById(R.id.taxiTimeTitle)
    private val discountTextView: TextView get() = requireView().findViewById(R.id.discountTextView)

    /**
     * mapView is set here, before onViewCreated, so the later map code finds it assigned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_taxy_ride_later, container, false)?.also { view ->
            mapView = view.findView(R.id.taxiMapView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.taxiComplete).setOnClickListener {
            presenter.onGotItClick()
        }
        view.findViewById<Button>(R.id.taxiCancel).setOnClickListener {
            presenter.onCancelClick()
        }

        // Back-button visibility comes only from the argument passed to newInstance.
        view.findViewById<FloatingActionButton>(R.id.taxiBackButton).setVisible(requireArguments().get(PARAM_SHOW_BACK) as Boolean)
        view.findViewById<FloatingActionButton>(R.id.taxiBackButton).setThrottledClickListener { requireActivity().finish() }

        // The order goes to the presenter last, after every click listener is in place.
        presenter.onViewCreated(requireArguments().get(PARAM_ORDER) as Order)
    }

    override fun refreshPreciseLocationButtonAvailability() {

    }

    /**
     * With no discounted price only the plain estimate shows. Otherwise both the original and the
     * discounted price show. The discount label is refreshed either way.
     */
    override fun showEstimateCost(cost: String, displayType: CostDisplayType?, discounted: String?, discount: String?) {
        if (discounted == null) {
            estimationView.showCostEstimate(cost, displayType)
        } else {
            estimationView.showDiscountedCostEstimate(cost, discounted, displayType)
        }
        showDiscount(discount)
    }

    override fun showTariff(fee: String?, ratePerKm: String?, discount: String?) {
        estimationView.showTariff(fee, ratePerKm)
        showDiscount(discount)
    }


    /**
     * A null time leaves the current title untouched. Both formats use the device locale: the time
     * as a 12-hour clock with an AM/PM marker, and the date as a short weekday, month and day.
     * Creating the formatters per call means no instance is shared between calls.
     */
    override fun showDeliveryTime(deliveryTime: DateTime?) {
        deliveryTime?.also {
            val timeFormat = SimpleDateFormat(TIME_PATTERN, Locale.getDefault())
            val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())
            taxiTimeTitle.text = getString(
                com.ixbevex.coreui.R.string.taxi_ride_later_at,
                dateFormat.format(deliveryTime.toDate()),
                timeFormat.format(deliveryTime.toDate())
            )
        }
    }

    override fun showBounds(pickUpLL: LatLng, dropOffLL: LatLng, bounds: LatLngBounds) {
        // 70 dp is converted to pixels, so a density of 3 gives 210 px of padding around the
        // bounds.
        val padding = PADDING * resources.displayMetrics.density
        // Posting defers the camera moves to the UI thread's queue, after the current layout pass.
        mapView.post {
            universalMap.moveCamera(CameraUpdateFactory().newLatLngBounds(bounds, padding.toInt()))
            // The camera is then shifted vertically by a quarter of the padding, 52.5 px at
            // density 3.
            universalMap.moveCamera(CameraUpdateFactory().scrollBy(0f, -padding / 4))
            // lock map
            universalMap.setMaxZoomPreference(MAX_ZOOM)
            universalMap.isMyLocationEnabled = false
            universalMap.getUiSettings()?.setAllGesturesEnabled(false)
        }
    }

    /**
     * A null or empty discount hides the label entirely, so it takes no space.
     */
    private fun showDiscount(discount: String?) {
        if (!discount.isNullOrEmpty()) {
            discountTextView.makeVisible()
            discountTextView.text = discount
        } else {
            discountTextView.makeGone()
        }
    }
}
