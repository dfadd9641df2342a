/*
 * Hosts the order map screen. The Component built in createViewModel is held as a view model; it
 * supplies the Moxy presenter, serves as the Cicerone host and receives the fragment through
 * attachView. The map widget follows the fragment lifecycle: setup calls run after super and
 * teardown calls before it. Bound pay-now actions become OrderMapFeature actions sent to the
 * coordinator. Unhandled pay-now, payment-method and subscription actions go to
 * payNowActionHandler.
 */
package app.di16

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics2.ValueSource
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.component.PaymentMethodsContract
import app.core.viewmodel.BaseComponentActivity
import app.navigation.toRoute
import app.orders.listener.PayNowActionHandler
import app.orders.listener.dismissOrFallback
import com.ixbevex.orders.presentation.map.OrderMapView
import app.paynow4.PayNowAction
import app.paynow.inject.BaseScreenFragment
import app.route.AppScreen
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.orders.R
import com.ixbevex.orders.databinding.FragmentOrderMapBinding
import com.ixbevex.orders.presentation.map.OrderMapPresenter
import com.ixbevex.orders.ui.widget.OrderMapWidget
import com.ixbevex.paynow.ui.subscription.PayNowSubscriptionFeature
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import moxy.ktx.moxyPresenter
import payNow.PayNowHostAction
import com.ixbevex.orders.ui.map.DaggerOrderMapFeature_Component

class OrderMapFragment : BaseScreenFragment(), OrderMapView {

    /**
     * Read from the arguments bundle on every access; a fragment built without newInstance throws
     * here.
     */
    private val args: OrderMapFeature.Args by ArgsProperty

    private val binding: FragmentOrderMapBinding by viewBoundValue { FragmentOrderMapBinding.bind(rootView()) }

    private val layoutResId: Int = R.layout.fragment_order_map

    /**
     * Created lazily from the component, so the first presenter access also triggers
     * createViewModel if the component does not exist yet.
     */
    private val presenter: OrderMapPresenter by moxyPresenter { viewModel.getPresenter() }

    /**
     * createViewModel runs only when the view model store has no component yet, so the component
     * outlives a single view.
     */
    private val viewModel: OrderMapFeature.Component by viewModels { viewModelFactoryOf { createViewModel() } }

    /**
     * Must be assigned before onBoundAction runs; otherwise the lateinit read throws.
     */
    lateinit var coordinator: FeatureCoordinator<OrderMapFeature.Action>

    lateinit var payNowActionHandler: PayNowActionHandler

    override fun showOrder(order: Order) {
        binding.mapWidget.bindOrder(order)
    }

    override fun getLayoutRes(): Int {
        return layoutResId
    }

    override fun getCiceroneHost(): BaseComponentActivity {
        return viewModel
    }

    override fun refreshMap() {
        binding.mapWidget.refresh()
    }

    override fun onBackPressed() {
        // closeOnBack is passed as the fallback, so a back press handled by neither the pay-now
        // handler nor the child fragment manager reaches the presenter.
        dismissOrFallback(payNowActionHandler, childFragmentManager, ::closeOnBack)
    }

    override fun onCreate(bundle: Bundle?) {
        // Runs before super.onCreate, so the component already knows the fragment when the base
        // class does its onCreate work.
        viewModel.attachView(this)
        super.onCreate(bundle)
    }

    override fun onDestroyView() {
        binding.mapWidget.mapDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        binding.mapWidget.mapLowMemory()
        super.onLowMemory()
    }

    override fun onPause() {
        binding.mapWidget.mapPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapWidget.mapResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Goes through view?. rather than binding, so when the fragment has no view, the map state
        // is simply not saved.
        view?.findViewById<OrderMapWidget>(R.id.mapWidget)?.mapSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapWidget.mapStart()
    }

    override fun onStop() {
        binding.mapWidget.mapStop()
        super.onStop()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.orderMapToolbar.setOnBackClick()
        binding.orderMapMyLocationButton.setDebouncedClickListener { view2 -> onMyLocationClick(view2) }
        // Receives the same bundle that mapSaveState filled, so the map restores its state after
        // recreation.
        binding.mapWidget.mapCreate(bundle)
        binding.mapWidget.setup(viewModel, getMvpDelegate(), true)
        binding.payNowWidget.attach(viewModel, getMvpDelegate())
    }

    /**
     * Anything that queries this fragment as a value source receives the component.
     */
    override fun provide(): Any? = getCiceroneHost()

    override fun onUnhandledAction(action: FeatureAction) {
        when {
            // Only these three action families are forwarded; any other action is dropped.
            action is PayNowHostAction || action is PaymentMethodsContract.Action || action is PayNowSubscriptionFeature.Action -> {
                payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)
            }
            else -> Unit
        }
    }

    override fun onBoundAction(action: PayNowAction) {
        // A PhoneNumberAction carrying a number becomes a CallPhoneAction with that same number,
        // sent to the coordinator.
        when (action) {
            is PayNowAction.OrderAction -> coordinator.execute(
                OrderMapFeature.Action.ItemAction(action.order)
            )
            is PayNowAction.PhoneNumberAction -> coordinator.execute(
                OrderMapFeature.Action.CallPhoneAction(action.phoneNumber)
            )
        }
    }

    override suspend fun check(): Any? = toRoute(AppScreen.ORDER_PROGRESS_MAP)

    /** Builds the component from the parent fragment's or the activity's parent component. */
    private fun createViewModel(): OrderMapFeature.Component {
        // The parent fragment is tried first, then the activity; if the parent fragment provides
        // something that is not a ParentComponent, the activity is used, and if neither provides
        // one, an exception is thrown.
        val requester = ((parentFragment as? ValueSource)?.provide() as? OrderMapFeature.ParentComponent)
            ?: ((activity as? ValueSource)?.provide() as? OrderMapFeature.ParentComponent)
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return DaggerOrderMapFeature_Component.factory()
            .create(args.order, requester)
    }

    private fun closeOnBack() {
        presenter.onBackPressed()
    }

    private fun onMyLocationClick(view: View) {
        presenter.onMyLocationClicked()
    }

    companion object {
        fun newInstance(args: OrderMapFeature.Args): Fragment {
            val fragment = OrderMapFragment()
            val arguments = Bundle(1)
            // This key must match the one ArgsProperty reads, the qualified name of Args.
            arguments.putParcelable(OrderMapFeature.Args::class.qualifiedName, args)
            fragment.setArguments(arguments)
            return fragment
        }
    }

    /** Reads the arguments stored under the qualified name of [OrderMapFeature.Args]. */
    private object ArgsProperty : ReadOnlyProperty<Fragment, OrderMapFeature.Args> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): OrderMapFeature.Args {
            // The trailing !! throws if the arguments hold no Args under that key.
            return BundleCompat.getParcelable(
                thisRef.requireArguments(),
                OrderMapFeature.Args::class.qualifiedName!!,
                OrderMapFeature.Args::class.java
            )!!
        }
    }
}
