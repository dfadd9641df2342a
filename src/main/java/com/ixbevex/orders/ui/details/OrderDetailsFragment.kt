/*
 * Shows the details of one order, which is passed in as a fragment argument. The fragment builds
 * its dependency component through a ViewModel factory from that order and from dependencies
 * supplied by a parent fragment or the activity. It injects itself before the superclass onCreate
 * runs and gets its Moxy presenter from the same component. The presenter drives the screen
 * through the OrderDetailsView callbacks, and showOrderDetails fills and toggles each section by
 * rules on the OrderItem. The fragment also passes its lifecycle events on to the map view and
 * sends the support actions from the pay-now flow to the coordinator.
 */
package com.ixbevex.orders.ui.details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderGroup
import app.order5.toServiceKind
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.ui.showMediaViewer
import com.ixbevex.coreui.ui.showMediaViewerListMediaItem
import com.ixbevex.coreui.utils.extensions.getQuantityString
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.order.OrderCommentView
import com.ixbevex.coreui.views.order.OrderCostView
import com.ixbevex.coreui.views.order.OrderDetailedProductsView
import com.ixbevex.coreui.views.order.OrderDriverView
import com.ixbevex.coreui.views.order.OrderHeaderView
import com.ixbevex.mediaviewer.entity.Media
import com.ixbevex.mediaviewer.entity.MediaType
import com.ixbevex.orders.R
import com.ixbevex.orders.databinding.FragmentOrderDetailsBinding
import com.ixbevex.orders.presentation.details.OrderDetailsPresenter
import com.ixbevex.orders.presentation.details.OrderDetailsView
import com.ixbevex.orders.presentation.history.OrderListItem.OrderItem
import com.ixbevex.orders.ui.views.OrderCreatorView
import com.ixbevex.orders.ui.views.OrderMapView
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.ixbevex.universalmap.entity.LatLng
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class OrderDetailsFragment : PayNowHostFragment(), OrderDetailsView {

    @Inject
    lateinit var coordinator: FeatureCoordinator<OrderDetailsFeature.Action>

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * The presenter comes from featureComponent, so the first access to presenter also creates the
     * component if it does not exist yet.
     */
    private val presenter: OrderDetailsPresenter by moxyPresenter { featureComponent.presenter }

    override val layoutRes = R.layout.fragment_order_details

    override val component: Any?
        get() = getComponent()

    /**
     * The declared return type means OrderDetailsFeature.Component must also be a HostComponent,
     * because featureComponent is returned as one here.
     */
    override fun getComponent(): HostComponent = featureComponent

    // Dependencies come from the parent fragment, falling back to the host activity.
    private val featureComponent: OrderDetailsFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            /**
             * The factory ignores modelClass and always builds the Dagger component, then casts it
             * to VM. The parent fragment is checked first and the activity second, and an
             * exception is thrown if neither supplies Dependencies.
             */
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                @Suppress("UNCHECKED_CAST")
                return DaggerOrderDetailsFeature_Component.factory().create(
                    requireArguments().get(ORDER_ARG) as Order,
                    (parentFragment as? ComponentOwner)?.component as? OrderDetailsFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? OrderDetailsFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this@OrderDetailsFragment::class.java.name}")
                ) as VM
            }
        }
    }


    private val binding by viewBindings { FragmentOrderDetailsBinding.bind(requireContentView()) }

    companion object {

        private const val ORDER_ARG = "order_details_order_arg"

        /**
         * bundleOf throws IllegalArgumentException for value types a Bundle cannot hold, so Order
         * must be a type that can be stored in a Bundle.
         */
        fun create(order: Order): Fragment = OrderDetailsFragment().apply {
            arguments = bundleOf(ORDER_ARG to order)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // coordinator and uiLocalizator are lateinit, so injection happens before super.onCreate
        // so that they are set before any later callback reads them.
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressed() = presenter.onBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.orderDetailsToolbar.apply {
            setThrottledNavigationOnClickListener { presenter.onBackPressed() }
            // The listener returns true only for the receipt item. It returns false for every
            // other item, which marks that click as not handled here.
            setThrottledOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.orderDetailsMenuReceipt -> {
                        presenter.onReceiptClicked()
                        return@setThrottledOnMenuItemClickListener true
                    }
                }
                return@setThrottledOnMenuItemClickListener false
            }
        }

        // The map view needs every lifecycle event forwarded by hand, starting with the saved
        // state here. The start and resume calls come after super, while the pause, stop and
        // destroy calls come before super, in reverse order.
        binding.orderDetailsMapView.onCreate(savedInstanceState)
        binding.orderDetailsOrderAgainButton.setThrottledClickListener { presenter.onOrderAgainClicked() }
    }

    override fun onStart() {
        super.onStart()

        binding.orderDetailsMapView.onStart()
    }

    override fun onResume() {
        super.onResume()

        binding.orderDetailsMapView.onResume()
    }

    override fun onPause() {
        binding.orderDetailsMapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.orderDetailsMapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The map's onDestroy is tied to onDestroyView rather than onDestroy, because the map
        // belongs to the view and not to the fragment instance.
        binding.orderDetailsMapView.onDestroy()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map is looked up through the nullable view, so these calls are skipped when the
        // fragment has no view at that moment.
        getMapView()?.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        getMapView()?.onLowMemory()
        super.onLowMemory()
    }

    private fun getMapView() = view?.findViewById<OrderMapView>(R.id.orderDetailsMapView)

    /**
     * Only the two support actions are mapped to feature actions. Every other pay-now action is
     * ignored.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) = when (action) {
        is PayNowFeature.Action.OpenCallSupport -> coordinator.execute(OrderDetailsFeature.Action.OpenCallSupport(action.phoneNumber))
        is PayNowFeature.Action.OpenSupportConversation -> coordinator.execute(OrderDetailsFeature.Action.OpenSupportConversation(action.trigger))
        else -> Unit
    }

    override fun setReceiptButtonVisibility(isVisible: Boolean) {
        binding.orderDetailsToolbar.menu
            .findItem(R.id.orderDetailsMenuReceipt)
            .isVisible = isVisible
    }

    override fun setOrderAgainButtonVisibility(isVisible: Boolean) {
        binding.orderDetailsOrderAgainButton.isVisible = isVisible
    }

    override fun setIsOrderAgainButtonEnabled(isEnabled: Boolean) {
        binding.orderDetailsOrderAgainButton.isEnabled = isEnabled
    }

    override fun showReceipt(receiptImageUrl: String) {
        childFragmentManager.showMediaViewer(
            Media(receiptImageUrl, MediaType.IMAGE, receiptImageUrl),
            true
        )
    }

    /**
     * Each section is bound and then shown or hidden by its own rule, so calling this method again
     * with a new OrderItem refreshes the whole screen.
     */
    override fun showOrderDetails(orderItem: OrderItem) {
        binding.apply {
            orderDetailsHeaderView.bind(
                orderItem.order,
                orderItem.userId,
                OrderHeaderView.HeaderViewMode.FULL,
            )
            orderDetailsStatusView.bind(orderItem, uiLocalizator)
            showItemsCount(orderDetailsItemsCount, orderItem)
            orderDetailsDestinationsView.bind(orderItem, orderItem.userId)
            showIfExist(orderDetailsCommentView, orderItem)
            showIfExist(orderDetailsDriverView, orderItem.order.driver)
            showIfNeed(orderDetailsCreatorView, orderItem)
            showIfNeed(orderDetailsDetailedProductsView, orderItem)
            showIfNeed(orderDetailsCostView, orderItem)
        }
    }

    private fun showItemsCount(textView: TextView, orderItem: OrderItem) {
        textView.apply {
            // The text is always set, but it is shown only for the user's own delivery or courier
            // order with items. For example, a count of 3 on an own delivery order is visible,
            // while a count of 0 is hidden even though its text is still set.
            text = getQuantityString(com.ixbevex.coreui.R.plurals.orders_items_countitems, orderItem.order.totalItemCount)
            isVisible = orderItem.isMyOrder && (orderItem.isDelivery || orderItem.isCourier) && orderItem.order.totalItemCount > 0
        }
    }

    private fun showIfExist(commentView: OrderCommentView, orderItem: OrderItem) {
        // The comment text is set even when it is blank, and then the view is hidden.
        commentView.setCommentText(orderItem.comment)
        commentView.isVisible = !orderItem.comment.isNullOrBlank()
    }

    private fun showIfExist(driverView: OrderDriverView, driver: Driver?) {
        // When driver is null, bind is skipped and the view is only hidden, so it keeps whatever
        // it showed last.
        driver?.apply { driverView.bind(this, OrderDriverView.DriverViewMode.WITHOUT_BUTTONS, uiLocalizator) }
        driverView.isVisible = driver != null
    }

    private fun showIfNeed(creatorView: OrderCreatorView, orderItem: OrderItem) {
        creatorView.bind(orderItem.order.creator, orderItem.orderCreatorContact)
        // The creator is bound every time but shown only on orders placed by someone else.
        creatorView.isVisible = !orderItem.isMyOrder
    }

    private fun showIfNeed(productsView: OrderDetailedProductsView, orderItem: OrderItem) {
        // The product list is hidden for DRIVER-group orders, for surprise orders when the viewer
        // is not the owner, and when both item lists are null or empty. For example, an own order
        // with only custom items still shows the list.
        val isDriverGroup = orderItem.order.toServiceKind() == OrderGroup.DRIVER
        val isSurprise = !orderItem.isMyOrder && orderItem.order.surprise
        val hasItems = !orderItem.order.catalogItems.isNullOrEmpty() ||
                !orderItem.order.customItems.isNullOrEmpty()
        when {
            isDriverGroup || isSurprise || !hasItems -> {
                productsView.isVisible = false
            }

            else -> {
                // Clicks on product images, custom item images and products are passed straight to
                // the presenter as method references.
                productsView.bindOrder(
                    order = orderItem.order,
                    currentUserId = orderItem.userId,
                    displayMode = OrderDetailedProductsView.DisplayMode.DETAILED,
                    uiLocalizator = uiLocalizator,
                    onProductImageClicked = presenter::onProductImageClicked,
                    onCustomItemImageClicked = presenter::onCustomItemImageClicked,
                    onProductClicked = presenter::onProductClicked,
                )
                productsView.isVisible = true
            }
        }
    }

    private fun showIfNeed(costView: OrderCostView, orderItem: OrderItem) {
        costView.bind(orderItem.order, uiLocalizator)
        // The cost is bound every time but shown only when the order is the user's own.
        costView.isVisible = orderItem.isMyOrder
    }

    override fun showMap(route: List<LatLng>, pickUpLocation: Location, dropOffLocation: Location) {
        binding.orderDetailsMapView.apply {
            isVisible = true
            // The click callback and the route drawing are both handed to init, which decides when
            // to draw the route with the pickup and drop-off markers.
            init(presenter::onMapClicked) {
                showRouteWithDestinations(
                    route,
                    pickUpLocation,
                    dropOffLocation,
                )
            }
        }
    }

    override fun showMediaViewer(mediaItems: List<MediaItem>, canSaveItems: Boolean) {
        // Media items are shown in a viewer inside the child fragment manager, and canSaveItems
        // controls whether the viewer allows saving them.
        childFragmentManager.showMediaViewerListMediaItem(mediaItems, canSaveItems)
    }
}
