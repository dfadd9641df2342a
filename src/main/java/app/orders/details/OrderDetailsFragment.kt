/*
 * Shows the full details of one order and routes the user's actions on it. A view model, built
 * from a parent-supplied component and the order passed in the fragment arguments, owns the
 * presenter. The presenter drives the screen through the OrderView callbacks, such as
 * showOrderDetails, showMap and the button visibility setters. Each section helper binds its own
 * view and decides whether it is visible. The embedded map view gets every lifecycle event
 * forwarded to it, and pay-now actions go either to the injected handler or out through the
 * coordinator.
 */
package app.orders.details

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.events.OrderEvent
import com.ixbevex.coreui.utils.extensions.getQuantityString
import app.card.isNonEmpty
import app.card.setDebouncedClickListener
import app.card.setDebouncedMenuItemClick
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.component.PaymentMethodsContract
import app.core.args.Navigator
import app.core.coordinator.CoordinatorAction
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.core.viewmodel.ComponentViewModel
import app.inject.component2.PayNowSubscriptionFeature
import app.navigation8.toRoute
import app.offline.OfflineSyncSession
import app.order5.OrderKind
import app.orderkind.toServiceKind
import app.orders.listener.SettingsDialogView
import app.orders.listener.dismissOrFallback
import app.orders.view.OrderView
import app.paynow.inject.BaseScreenFragment
import app.paynow.navigation.PayNowNavigationAction
import analytics2.ValueSource
import app.res.ResourceIds
import app.res.ViewIds
import app.resources.StyleIds
import app.route.AppScreen
import app.ui.DateFormatter
import app.ui.PaymentIconProvider
import app.ui.showMediaViewer
import app.ui.showSingleMediaViewer
import media.model.Media
import media.model.MediaType
import payNow.PayNowAction
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.views.order.OrderCommentView
import com.ixbevex.coreui.views.order.OrderCostView
import com.ixbevex.coreui.views.order.OrderDetailedProductsView
import com.ixbevex.coreui.views.order.OrderDriverView
import com.ixbevex.coreui.views.order.OrderHeaderView
import com.ixbevex.orders.databinding.FragmentOrderDetailsBinding
import com.ixbevex.orders.presentation.details.OrderDetailsPresenter
import com.ixbevex.orders.presentation.history.HistoryListItem
import com.ixbevex.orders.ui.views.OrderCreatorView
import com.ixbevex.orders.ui.views.OrderMapView
import javax.inject.Inject
import moxy.ktx.moxyPresenter

public class OrderDetailsFragment : BaseScreenFragment(), OrderView {

    /**
     * The presenter is not created here but taken from the view model, so it is tied to the view
     * model's lifetime rather than to this fragment instance.
     */
    private val presenter: OrderDetailsPresenter by moxyPresenter { createPresenter() }
    private val binding by viewBoundValue { FragmentOrderDetailsBinding.bind(contentView) }
    /**
     * Reading this property the first time builds the component through buildDetailsComponent,
     * which needs the order argument and a parent that supplies the component.
     */
    private val viewModel by viewModels<OrderDetailsNavigation.OrderDetailsView> { viewModelFactoryOf { buildDetailsComponent() } }

    @Inject
    internal lateinit var uiLocalizator: DateFormatter

    @Inject
    internal lateinit var paymentMethodConverter: PaymentIconProvider

    @Inject
    internal lateinit var receiptHelperFactory: Navigator

    @Inject
    internal lateinit var payNowActionHandler: SettingsDialogView

    @Inject
    internal lateinit var notificationManager: OfflineSyncSession

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<FeatureAction>

    @Inject
    internal lateinit var appScreen: AppScreen

    private val layoutId = ResourceIds.orderDetailsLayout

    override fun getLayoutRes(): Int = layoutId

    /**
     * A nullable lookup, used by the callbacks that can run when no view exists; the other map
     * calls go through binding.mapView.
     */
    private val mapView: OrderMapView?
        get() = view?.findViewById(ViewIds.mapViewId)

    /**
     * Every section helper binds its data and also sets its own visibility, so calling this again
     * with a different item re-evaluates which sections are shown.
     */
    override fun showOrderDetails(orderItem: HistoryListItem.OrderItem) {
        val uiBinding = binding

        // Header
        with(uiBinding.headerView) {
            bindOrder(
                orderItem.order,
                orderItem.userId,
                OrderHeaderView.HeaderMode.FULL,
                OrderEvent.ORDER_DETAILS,
                notificationManager
            )
        }
        with(uiBinding.statusView) { bindStatus(orderItem, uiLocalizator) }
        with(uiBinding.orderDetailsItemsCount) { handleItemsCount(view = uiBinding.orderDetailsItemsCount, item = orderItem) }

        // Destinations
        with(uiBinding.destinationsView) { bindOrderItem(orderItem, orderItem.userId) }

        // Comment
        with(uiBinding.orderDetailsCommentView) { handleCommentViewDisplay(view = uiBinding.orderDetailsCommentView, item = orderItem) }

        // Driver
        with(uiBinding.orderDetailsDriverView) { handleDriverViewDisplay(view = uiBinding.orderDetailsDriverView, driver = orderItem.order.driver) }

        // Orderer
        with(uiBinding.orderDetailsCreatorView) { handleCreatorViewDisplay(view = uiBinding.orderDetailsCreatorView, item = orderItem) }

        // Detailed products
        with(uiBinding.orderDetailsDetailedProductsView) { handleDetailedProductsViewDisplay(view = uiBinding.orderDetailsDetailedProductsView, item = orderItem) }

        // Cost
        with(uiBinding.orderDetailsCostView) { handleCostViewDisplay(view = uiBinding.orderDetailsCostView, item = orderItem) }
    }

    /**
     * The map is made visible at once, but the route is only drawn in the ready callback, once the
     * map can accept overlays. Taps on the map go to the presenter.
     */
    override fun showMap(points: List<Location>?, origin: Location?, destination: Location?) {
        val mapView = binding.mapView

        mapView.apply {
            visibility = View.VISIBLE
            setMapReadyListener(presenter::onMapClicked) { updateMap(mapView, points, origin, destination) }
        }
    }

    override fun showMediaViewer(mediaItems: List<Media>, isReceipt: Boolean) {
        childFragmentManager.showMediaViewer(mediaItems, isReceipt)
    }

    /**
     * Wraps the single URL as an image Media and opens it with the receipt flag set.
     */
    override fun showReceipt(receiptImageUrl: String) {
        childFragmentManager.showSingleMediaViewer(Media(receiptImageUrl, MediaType.IMAGE, receiptImageUrl), true)
    }

    override fun setReceiptButtonVisibility(isVisible: Boolean) {
        // The receipt item is looked up by id in the toolbar's inflated menu each time it is
        // called.
        binding.toolbar.menu.findItem(ViewIds.receiptMenuItemId).isVisible = isVisible
    }

    override fun setOrderAgainButtonVisibility(isVisible: Boolean) {
        binding.orderDetailsOrderAgainButton.isVisible = isVisible
    }

    override fun setIsOrderAgainButtonEnabled(isEnabled: Boolean) {
        binding.orderDetailsOrderAgainButton.isEnabled = isEnabled
    }

    /**
     * Hands out the same view model that ciceroneHost exposes.
     */
    override fun provide(): Any = ciceroneHost

    override val ciceroneHost: ComponentViewModel
        get() = viewModel

    /**
     * Other coordinator actions are silently ignored by this screen.
     */
    override fun onCoordinatorAction(action: CoordinatorAction) {
        // Only pay-now related actions are forwarded to the pay-now handler
        if (action is PayNowAction || action is PaymentMethodsContract.Action || action is PayNowSubscriptionFeature.Action) {
            payNowActionHandler.handleAction(action, lifecycleScope, childFragmentManager)
        }
    }

    /**
     * Translates pay-now navigation into this screen's own navigation actions, keeping the
     * payload, and runs them through the coordinator.
     */
    override fun onPayNowNavigation(action: PayNowNavigationAction) {
        when (action) {
            is PayNowNavigationAction.OpenCheckout ->
                coordinator.execute(OrderDetailsNavigation.Action.OpenCheckout(action.data))
            is PayNowNavigationAction.OpenPaymentDetails ->
                coordinator.execute(OrderDetailsNavigation.Action.OpenPaymentDetails(action.data))
        }
    }

    override suspend fun getScreenRoute() = appScreen.toRoute()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Binding happens before super.onCreate, so the view model is already attached to this
        // screen when the base class's creation code runs. Accessing viewModel here also triggers
        // building the component.
        viewModel.bindScreen(this)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The map was created in onViewCreated, so it can be started here. On the way up, the base
        // call runs first and then the map. On the way down, the map is handled before the base
        // call.
        binding.mapView.mapStart()
    }

    override fun onResume() {
        super.onResume()
        with(binding.mapView) { mapResume() }
    }

    override fun onPause() {
        with(binding.mapView) { mapPause() }
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.mapStop()
        super.onStop()
    }

    override fun onLowMemory() {
        // The nullable mapView is used because this can be called when the fragment has no view.
        mapView?.mapLowMemory()
        super.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map writes its state into the same bundle before the base class saves. If there is
        // no view, nothing is added.
        with(outState) { mapView?.mapSaveState(this) }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        // The map is destroyed while the binding is still usable, before the base class tears the
        // view down.
        with(binding.mapView) { mapDestroy() }
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // If the pay-now handler has something in the child fragment manager to dismiss, the back
        // press stops there. Otherwise the presenter's primary action runs.
        payNowActionHandler.dismissOrFallback(childFragmentManager) { presenter.onPrimaryActionClick() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Toolbar
            toolbar.apply {
                setOnBackClick()
                // Returning true consumes the receipt item click. Any other item returns false, so
                // it falls through to default handling.
                setDebouncedMenuItemClick {
                    when (it.itemId) {
                        ViewIds.receiptMenuItemId -> {
                            presenter.showNote()
                            true
                        }
                        else -> false
                    }
                }
            }
            // Map
            mapView.apply {
                // Passing the saved bundle lets the map restore the state written in
                // onSaveInstanceState. This must happen before mapStart in onStart.
                mapCreate(savedInstanceState)
            }

            // Action
            orderDetailsOrderAgainButton.setDebouncedClickListener { presenter.addItemsToCart() }

            payNowWidget.apply {
                // The widget shares this fragment's view model and MVP delegate, so its presenter
                // is attached under this screen's delegate.
                inject(viewModel = this@OrderDetailsFragment.viewModel, parentDelegate = this@OrderDetailsFragment.mvpDelegate)

                payNowWidget.setCollapsedContentSizeChanged { size ->
                    val bottomPadding = if (size.isNonEmpty) size.height else 0
                    orderDetailsContainer.setPaddingRelative(
                        orderDetailsContainer.paddingStart,
                        orderDetailsContainer.paddingTop,
                        orderDetailsContainer.paddingEnd,
                        bottomPadding
                    )
                }
            }
        }
    }

    private fun createPresenter() = viewModel.presenter

    private fun updateMap(mapView: OrderMapView, points: List<Location>?, origin: Location?, destination: Location?) {
        mapView.showRouteOverlays(points, origin, destination)
    }

    /**
     * The creator row is bound in all cases but shown only for non-pickup orders.
     */
    private fun handleCreatorViewDisplay(view: OrderCreatorView, item: HistoryListItem.OrderItem) = with(view) {
        bind(item.order.creator, item.tertiaryOption)
        isVisible = !item.isPickupOrder
    }

    /**
     * The cost block uses the opposite rule to the creator row: it is shown only for pickup
     * orders.
     */
    private fun handleCostViewDisplay(view: OrderCostView, item: HistoryListItem.OrderItem) = with(view) {
        bindOrder(item.order, uiLocalizator, paymentMethodConverter, receiptHelperFactory.create(requireContext()))
        isVisible = item.isPickupOrder
    }

    private fun handleDetailedProductsViewDisplay(view: OrderDetailedProductsView, item: HistoryListItem.OrderItem) = with(view) {
        // The surprise flag only counts for non-pickup orders. A pickup order marked as a surprise
        // still lists its products.
        val isSurprise: Boolean = !item.isPickupOrder && item.order.isSurprise
        val isDriverOrder: Boolean = item.order.toServiceKind() == OrderKind.DRIVER
        // An order counts as empty only when both the catalog list and the custom list are null or
        // empty.
        val isEmptyOrder: Boolean = item.order.run { catalogOrderItems.isNullOrEmpty() && customOrderItems.isNullOrEmpty() }
        when {
            // Any one of the three conditions hides the whole products section.
            isSurprise || isDriverOrder || isEmptyOrder -> isVisible = false
            else -> {
                // Image taps and product taps are passed to the presenter as method references.
                bindOrder(
                    item.order,
                    item.userId,
                    OrderDetailedProductsView.DisplayMode.DETAILED,
                    uiLocalizator,
                    presenter::onProductImageClicked,
                    presenter::onCustomItemImageClicked,
                    presenter::onProductClicked,
                )
            }
        }
    }

    private fun handleDriverViewDisplay(view: OrderDriverView, driver: Driver?) = with(view) {
        // A null driver skips binding and hides the view.
        driver?.let { bindDriver(it, OrderDriverView.DriverViewMode.WITHOUT_BUTTONS, uiLocalizator) }
        isVisible = driver != null
    }

    private fun handleCommentViewDisplay(view: OrderCommentView, item: HistoryListItem.OrderItem) = with(view) {
        setCommentText(item.statusText)
        // A null, empty or whitespace-only status text collapses the comment view with GONE, so it
        // takes no space.
        visibility = if (item.statusText.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun handleItemsCount(view: TextView, item: HistoryListItem.OrderItem) {
        with(view) {
            // The plural string is set on every call, even when the view is then hidden.
            text = getQuantityString(
                stringResId = StyleIds.itemsCountPlural,
                quantity = item.order.getTotalItemCount()
            )
            // The count is shown only for a pickup order that is a regular or courier order with
            // at least one item. For example, a pickup regular order with 3 items shows it, while
            // the same order with 0 items, or a non-pickup order, hides it.
            visibility = if (item.isPickupOrder && item.order.run { isRegularOrder || isCourierOrder } && item.order.getTotalItemCount() > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    public companion object {
        /**
         * The argument key under which newInstance stores the order and buildDetailsComponent
         * reads it back.
         */
        private const val ORDER: String = "order_details_order_arg"

        /**
         * This is the entry point that sets up the arguments the component builder requires. A
         * fragment created without it fails in requireArguments.
         */
        public fun newInstance(order: Order): Fragment = OrderDetailsFragment().apply { arguments = bundleOf(ORDER to order) }

        private fun Fragment.buildDetailsComponent(): OrderDetailsNavigation.OrderDetailsView {
            val factory = DaggerOrderDetailsComponent.factory()
            val order: Order = requireArguments().let { arguments: Bundle -> arguments[ORDER] as Order }

            // The parent component is searched for first in the parent fragment, then in the
            // activity. Each must be a ValueSource whose provide() returns an
            // OrderDetailsComponent. If neither qualifies, building the view model throws.
            val component = parentFragment?.let { it as? ValueSource }?.provide() as? OrderDetailsNavigation.OrderDetailsComponent
                ?: activity?.let { it as? ValueSource }?.provide() as? OrderDetailsNavigation.OrderDetailsComponent
                ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")

            // The generated factory combines the order with the parent component to produce the
            // view model instance.
            return factory.create(order, component)
        }
    }
}
