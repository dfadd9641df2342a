/*
 * Shows one order on a map and handles the screen's user actions. The order comes in through the
 * arguments set by create, and a feature component is built from it on first use. That component
 * supplies the presenter and injects the coordinator. The presenter drives the map through
 * updateMap and moveCameraToDefaultPosition. Lifecycle callbacks are forwarded to the map widget,
 * and pay-now actions are mapped to this feature's actions and run through the coordinator.
 */
package com.ixbevex.orders.ui.map

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.orders.R
import com.ixbevex.orders.databinding.FragmentOrderMapBinding
import com.ixbevex.orders.presentation.map.OrderMapPresenter
import com.ixbevex.orders.presentation.map.OrderMapView
import com.ixbevex.orders.ui.widget.OrderMapWidget
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class OrderMapFragment : PayNowHostFragment(), OrderMapView {

    @Inject
    lateinit var coordinator: FeatureCoordinator<OrderMapFeature.Action>

    override val layoutRes: Int = R.layout.fragment_order_map

    /**
     * Built lazily by this factory on first access; because it goes through viewModels, the
     * instance is kept in the fragment's ViewModel store and reused across configuration changes.
     */
    private val featureComponent: OrderMapFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val factory: OrderMapFeature.Component.Factory = DaggerOrderMapFeature_Component.factory()
                // Throws if the fragment was not made through create, since requireArguments fails
                // on null arguments and the cast fails on a missing order.
                val order = requireArguments().get(ARG_ORDER) as Order
                // Dependencies come from the parent fragment or, failing that, the host activity.
                return factory.create(
                    order,
                    ((parentFragment as? ComponentOwner)?.component as? OrderMapFeature.Dependencies)
                        ?: ((activity as? ComponentOwner)?.component as? OrderMapFeature.Dependencies)
                        ?: throw Exception("ParentComponent not provided for ${this@OrderMapFragment::class.java.name}")
                ) as T
            }
        }
    }

    /**
     * Delegates to getComponent, so both accessors hand out the same feature component.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    private val presenter by moxyPresenter { featureComponent.presenter }
    private val binding by viewBindings { FragmentOrderMapBinding.bind(requireContentView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so coordinator is already set if anything started from the
        // superclass's onCreate calls back into this fragment.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.orderMapToolbar.setThrottledNavigationOnClickListener {
            presenter.onBackPressed()
        }
        binding.orderMapMyLocationButton.setThrottledClickListener {
            presenter.onMyLocationClicked()
        }
        binding.orderMapWidget.apply {
            // The widget gets the saved state before init, and it shares this fragment's
            // mvpDelegate, so its presenters follow this fragment's lifecycle.
            onCreate(savedInstanceState)
            init(featureComponent, this@OrderMapFragment.mvpDelegate, isInteractive = true)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.orderMapWidget.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.orderMapWidget.onResume()
    }

    override fun onPause() {
        // On the way down the widget is paused before super, mirroring the way up, where super
        // runs first.
        binding.orderMapWidget.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.orderMapWidget.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // Tied to the view's lifetime, not the fragment's, because the widget goes away with the
        // view.
        binding.orderMapWidget.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Looks the widget up through view instead of binding, because this can run after the view
        // is destroyed; then widget is null and saving is skipped.
        val widget = view?.findViewById<OrderMapWidget>(R.id.orderMapWidget)
        widget?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        binding.orderMapWidget.onLowMemory()
        super.onLowMemory()
    }

    /**
     * Called by the presenter whenever the order it holds changes.
     */
    override fun updateMap(order: Order) = binding.orderMapWidget.onOrderUpdated(order)

    override fun moveCameraToDefaultPosition() = binding.orderMapWidget.moveCameraToDefaultPosition()

    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        // Only the two pay-now actions below are translated; each copies its payload into the
        // matching OrderMapFeature action.
        when (action) {
            is PayNowFeature.Action.OpenCallSupport ->
                coordinator.execute(OrderMapFeature.Action.OpenCallSupport(action.phoneNumber))

            is PayNowFeature.Action.OpenSupportConversation ->
                coordinator.execute(OrderMapFeature.Action.OpenSupportConversation(action.trigger))
        }
    }

    override fun onBackPressed() = presenter.onBackPressed()

    companion object {
        private const val ARG_ORDER = "order_map_order_arg"

        // The only place that sets ARG_ORDER, which the component factory above reads back.
        fun create(order: Order): Fragment = OrderMapFragment().apply {
            arguments = bundleOf(ARG_ORDER to order)
        }
    }
}
