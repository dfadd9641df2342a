/*
 * Shows a scheduled taxi order on a static map, with its start time, price and route. newInstance
 * stores the order and a back-button flag as arguments. onViewCreated reads them back and passes
 * the order to the presenter through bindOrder. The presenter then calls this view's show and
 * clear methods to fill the labels and draw on the map. The route overlay exists only after
 * onMapReady, so route drawing depends on the map being ready first. The buttons only forward to
 * the presenter or finish the activity.
 */
package app.taxi.ridelater

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R
import com.ixbevex.toyou.android.ui.base.map.BaseMapFragment
import app.card.setDebouncedClickListener
import app.card.viewBoundValue
import com.ixbevex.toyou.android.databinding.FragmentTaxyRideLaterBinding
import app.di.providers.findView
import app.di.providers.hide
import app.di.providers.setVisible
import app.di.providers.show
import app.map.MapDelegate
import app.map.model.LatLng2
import app.map.model.LatLngBounds2
import app.map.overlay.PolygonOverlay
import app.order5.CostType
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiContainer
import com.ixbevex.toyou.android.di.taxi.TaxiComponent
import com.ixbevex.coreentity.entity.order.Order
import java.text.SimpleDateFormat
import java.util.Locale
import com.ixbevex.toyou.android.ui.screens.taxi.ridelater.TaxiRideLaterView

class TaxiRideLaterFragment : BaseMapFragment<TaxiRideLaterPresenterContract>(),
    TaxiRideLaterView {

    companion object {
        /**
         * The order is stored as a Serializable argument, so it is kept when the fragment is
         * recreated; isOrderShown and onViewCreated read it back under PARAM_ORDER.
         */
        fun newInstance(order: Order, showBackButton: Boolean): TaxiRideLaterFragment {
            val fr = TaxiRideLaterFragment()
            val args = Bundle()
            args.putSerializable(PARAM_ORDER, order)
            args.putBoolean(PARAM_SHOW_BACK, showBackButton)
            fr.arguments = args
            return fr
        }

        private const val PARAM_ORDER = "param_order"
        private const val PARAM_SHOW_BACK = "param_show_back"
    }

    /**
     * Built lazily from requireView, so it must only be used after onCreateView has returned a
     * view.
     */
    private val binding by viewBoundValue { FragmentTaxyRideLaterBinding.bind(requireView()) }


    /**
     * Set in onMapReady; showRoutePoints and clearMap throw UninitializedPropertyAccessException
     * if they are called before that.
     */
    private lateinit var mapDelegate: PolygonOverlay

    /**
     * The presenter's onCreate uses this to get its injector; the cast throws ClassCastException
     * unless the hosting container is a BaseTaxiContainer.
     */
    val rootContainer: TaxiComponent
        get() {
            val container = getContainer()
            return (container as BaseTaxiContainer).getTaxiComponent()
        }

    /**
     * Lets callers check whether this instance already shows a given order; returns false when no
     * order argument is stored.
     */
    fun isOrderShown(orderId: String): Boolean {
        val args = requireArguments()
        // API 33 requires the typed getter for Serializable arguments
        val order = if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable(PARAM_ORDER, Order::class.java)
        } else {
            args.getSerializable(PARAM_ORDER) as Order?
        }
        return order?.orderId == orderId
    }

    override fun createPresenter(): TaxiRideLaterPresenterContract {
        return TaxiRideLaterPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The map view is registered with the base class during inflation, so it is set before
        // onViewCreated runs.
        return inflater.inflate(R.layout.fragment_taxy_ride_later, container, false)
            ?.apply {
                setMapView(mapView = findView(R.id.mapView))
            }
    }


    override fun fitMapBounds(from: LatLng2, to: LatLng2,       bounds: LatLngBounds2
    ) {
        // Scales a 70 dp margin to pixels: at density 2 this gives 140 px for the bounds update,
        // and the follow-up scroll is -140 / 4 = -35.
        val padding = resources.displayMetrics.density * 70f
        // Queued with post rather than applied at once, so the camera work runs later on the UI
        // thread. The map then caps zoom at 18 and turns off my-location and all gestures, which
        // leaves it static.
        getMapView()
            .post {
                getMap().apply {
                    var cu: app.map.CameraUpdate2 =
                        app.map.CameraUpdate2.NewLatLngBounds(bounds,
                                                              padding.toInt()
                        )
                    setOnPolylineClickListener(cu)
                    cu = app.map.CameraUpdate2.ScrollBy(0f,
                                                        -padding / 4
                        )
                    setOnPolylineClickListener(cu)
                    val maxZoom: Float = 18f
                    setMaxZoomPreference(maxZoom)
                    setMyLocationEnabled(false)
                    uiSettings.setAllGesturesEnabled(false)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // button2 asks the presenter to finish the activity; button1 opens the cancel
        // confirmation.
        binding.button2.setOnClickListener{
            onBackButtonClicked(it)
        }
        binding.button1.setOnClickListener{
            onCancelButtonClicked(it)
        }
        val args = requireArguments()
        val showBack  = args.getBoolean(PARAM_SHOW_BACK)
        // The fab is visible only when the caller asked for a back button; it finishes the
        // activity directly, with debounced clicks.
        binding.fab.apply {
            setVisible(showBack)
            setDebouncedClickListener {
                requireActivity().finish()
            }
        }
        // API 33 requires the typed getter for Serializable arguments
        val order = if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable(PARAM_ORDER, Order::class.java)
        } else {
            args.getSerializable(PARAM_ORDER) as Order?
        }
        // When the argument is missing, bindOrder is skipped, so the presenter stores no order and
        // shows no time or price.
        if (order != null) {
            presenter.bindOrder(order)
        }
    }


    override fun onMapReady(map: MapDelegate) {
        // mapDelegate is lateinit, so route drawing depends on this assignment happening first.
        mapDelegate = PolygonOverlay(requireContext(), map)
        super.onMapReady(map)
    }

    private  fun showDiscount(discount: String?) {
        // A null or empty discount hides the label rather than showing it empty.
        if (discount.isNullOrEmpty()) {
            binding.discountTextView.hide()
        } else {
            binding.discountTextView.show()
            binding.discountTextView.text = discount
        }
    }

    private fun onBackButtonClicked(view: View?) {
        presenter.finishActivity()
    }

    private fun onCancelButtonClicked(view: View?) {
        presenter.showCancelDialog()
    }

    override fun showFareDetails(cost: String, type: CostType?, another: String?, discount: String?) {
        // A non-null second amount selects the discounted display, which shows both amounts;
        // otherwise only the single cost is set.
        if (another != null) {
            binding.estimationView.setDiscountedCost(cost, another, type)
        } else {
            binding.estimationView.setCost(cost, type)
        }
        showDiscount(discount)
    }

    override fun showRoutePoints(points: List<LatLng2>) {
        mapDelegate.showRoute(points)
    }

    override fun showPrices(minFee: String?, delivery: String?, discount: String?) {
        binding.estimationView.setRates(minFee, delivery)
        showDiscount(discount)
    }

    override fun showOrderTime(deliveryDate: org.joda.time.b_2?) {
        // A null date leaves label1 unchanged. Two patterns in the device locale fill the string
        // resource, for example "Mon, Jan 5" and "3:07 PM".
        if (deliveryDate != null) {
            val text = getString(
                app.resources.R.string.order_start_time_pattern,
                SimpleDateFormat("E, MMM d",
                                 Locale.getDefault()).format(deliveryDate.m()
                ),
                SimpleDateFormat("h:mm a", Locale.getDefault()).format(deliveryDate.m())
            )
            binding.label1.text = text
        }
    }

    override fun clearMap() {
        mapDelegate.clearRoute()
    }

}
