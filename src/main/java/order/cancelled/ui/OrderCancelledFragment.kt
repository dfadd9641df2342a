/*
 * Shows a cancelled order and forwards the user's actions on it to a presenter. The presenter
 * comes from a component kept in a ViewModel, and the fragment's arguments come from a Bundle
 * under the key that newInstance writes. The presenter drives the screen through the
 * OrderCancelledView callbacks. showContent picks which sections to show from who created the
 * order, whether it is a surprise and who cancelled it. The embedded map view gets the fragment's
 * lifecycle callbacks forwarded to it, and a route is only requested for taxi orders.
 */
package order.cancelled.ui

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.BaseFragment
import app.ui.ContactSupportBinder
import base.PaymentMethodConverter
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import base.showMediaViewer
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.DeclineReason
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.ReceiptHelperFactory
import com.ixbevex.coreui.utils.SoundPlayer
import com.ixbevex.coreui.views.order.OrderDetailedProductsView
import com.ixbevex.coreui.views.order.OrderDriverView
import com.ixbevex.coreui.views.order.OrderHeaderView
import com.ixbevex.ordercancelled.OrderCancelledFeature
import app.order2.OrderCancelledComponent
import com.ixbevex.ordercancelled.OrderCancelledInjector
import com.ixbevex.ordercancelled.R
import com.ixbevex.toyou.android.databinding.FragmentOrderCancelledBinding
import com.ixbevex.ordercancelled.presentation.OrderCancelledPresenter
import com.ixbevex.ordercancelled.ui.view.OrderCancelledMapView
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import errors.ErrorButtonType
import app.theme3.showErrorType
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.utils.extensions.getQuantityString
import extensions.isCourierCancellation
import extensions.isSurpriseCancellation
import extensions.peerName
import extensions.restaurantName
import app.card.setDebouncedClickListener
import app.card.setTextOrHide
import app.card.viewBoundValue
import app.card.viewLifecycleProperty
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import maps.PolylineDecoder
import moxy.ktx.moxyPresenter
import app.route.AppScreen
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreui.model.OrderUiItem
import app.order5.CancelledBy
import app.order5.OrderKind
import app.analytics.events.ServiceType
import app.order5.isCreatedByUser
import app.order5.isNotCreatedByUser
import orders.toServiceKind
import routing.toRoute
import screens.OrderScreen
import strings.R as StringsR
import app.support.SupportChannels
import com.ixbevex.toyou.android.app.presentation.ordernotification.orderwithalert.OrderCancelledView

class OrderCancelledFragment : BaseFragment(), OrderCancelledView {

    companion object {
        /**
         * Stores the args under the Args class's qualified name, the same key ArgsDelegate reads
         * back, so the two must change together; Bundle(1) only sets the initial capacity for this
         * single entry.
         */
        fun newInstance(args: OrderCancelledFeature.Args): OrderCancelledFragment {
            return OrderCancelledFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(OrderCancelledFeature.Args::class.qualifiedName, args)
                }
            }
        }
    }

    override val layoutRes: Int = R.layout.fragment_order_cancelled

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var paymentMethodConverter: PaymentMethodConverter

    @Inject
    lateinit var receiptHelperFactory: ReceiptHelperFactory

    @Inject
    lateinit var soundPlayer: SoundPlayer

    @Inject
    lateinit var appScreen: AppScreen

    @Inject
    lateinit var notificationManager: NotificationManager

    /**
     * Read through ArgsDelegate on each access rather than cached, so each use parses the Bundle
     * again and throws if the arguments are missing.
     */
    private val args: OrderCancelledFeature.Args by ArgsDelegate

    private lateinit var supportDelegate: ContactSupportBinder

    /**
     * Keeping the component in a ViewModel lets it survive configuration changes. The factory
     * ignores modelClass and always returns createViewModel(), so the unchecked cast only holds
     * for OrderCancelledComponent.
     */
    private val viewModel: OrderCancelledComponent by viewModels(
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return createViewModel() as T
                }
            }
        }
    )

    /**
     * The presenter is built by the ViewModel-held component, so creating it also creates the
     * ViewModel if that has not happened yet.
     */
    private val presenter by moxyPresenter { createPresenter() }

    private fun createPresenter(): OrderCancelledPresenter {
        return viewModel.createPresenter()
    }

    private val actionDelayer: ActionDelayer by viewLifecycleProperty()

    /**
     * Binds against requireView(), so the binding is only usable between view creation and
     * onDestroyView; touching it outside that window throws.
     */
    private val binding: FragmentOrderCancelledBinding by viewBoundValue {
        FragmentOrderCancelledBinding.bind(requireView())
    }

    /**
     * Combines the order id from the arguments with dependencies found on the parent fragment or
     * the activity.
     */
    private fun createViewModel(): OrderCancelledComponent {
        val factory = requireParentComponentFactory()
        return factory.parentComponentFactory(args.orderId, parentComponent())
    }

    // Dependencies come from the parent fragment first, then from the activity
    private fun parentComponent(): OrderCancelledFeature.Dependencies {
        // Both lookups use safe casts, so a provider whose component has the wrong type falls
        // through to the next one. If neither source fits, a plain Exception naming this fragment
        // class is thrown.
        return (parentFragment as? ComponentProvider)?.component as? OrderCancelledFeature.Dependencies
            ?: (activity as? ComponentProvider)?.component as? OrderCancelledFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${this::class.java.name}")
    }

    private fun requireParentComponentFactory(): OrderCancelledComponent.Factory {
        return OrderCancelledInjector.create()
    }

    @Suppress("LongParameterList")
    override fun showContent(
        orderUiItem: OrderUiItem,
        currentUserId: String,
        comment: String?,
        reasons: List<DeclineReason>?,
        selectedReasonId: String?,
        reasonMaxLength: Int?,
        isConfirmEnabled: Boolean
    ) {
        // Unchecked cast: a non-Order value in orderUiItem throws ClassCastException here before
        // anything is bound.
        val order = (orderUiItem.order as Order)
        val isCancelable = isCancelable(order, currentUserId)
        val isCreatedByUser = order.isCreatedByUser(currentUserId)
        // Only false for a surprise order created by someone else. For example, if a peer created
        // a surprise order, displayReal is false, and the destinations view is told not to show
        // real data.
        val displayReal = isCreatedByUser || !order.isSurprise
        binding.apply {
            headerView.bindOrder(
                order,
                currentUserId,
                OrderHeaderView.HeaderMode.FULL,
                OrderScreen.ORDER_CANCELLED,
                notificationManager
            )

            // A null or empty list hides the reasons view. The !! below holds because the null
            // case takes the else branch. The listeners are registered again on every showContent
            // call.
            if (reasons.isNullOrEmpty().not()) {
                orderCancelledCancellationReasonsView.setReasons(reasons!!, reasonMaxLength, selectedReasonId)

                orderCancelledCancellationReasonsView.setOnReasonSelectedListener { reasonIndex ->
                    onReasonSelected(reasonIndex = reasonIndex)
                }

                orderCancelledCancellationReasonsView.setOnDeclineReasonCommentChangedListener { comment ->
                    onDeclineCommentChanged(comment)
                }

                orderCancelledCancellationReasonsView.visibility = View.VISIBLE
            } else {
                orderCancelledCancellationReasonsView.visibility = View.GONE
            }
            messageText.apply {
                // Shows the plural item count, but only for orders that isCancelable accepts.
                text = getQuantityString(StringsR.plurals.order_items_count, order.totalItemCount)
                visibility = if (isCancelable) View.VISIBLE else View.GONE
            }


            destinationsView.bind(orderUiItem, currentUserId, displayReal)

            costView.apply {
                bindOrder(
                    order,
                    uiLocalizator,
                    paymentMethodConverter,
                    receiptHelperFactory.create(requireContext())
                )
                // The cost block and the first delimiter share the same rule: they are visible
                // only to the order's creator.
                visibility = if (order.isCreatedByUser(currentUserId)) View.VISIBLE else View.GONE
            }
            delimeter1.visibility =
                if (order.isCreatedByUser(currentUserId)) View.VISIBLE else View.GONE


            orderCancelledCommentView.apply {
                setCommentText(comment)
                visibility =
                    if (comment.isNullOrBlank().not()) View.VISIBLE else View.GONE
            }

            // The support text and the phone number binding are both limited to orders cancelled
            // by neither OWNER nor PEER, and supportDelegate must already exist from
            // onViewCreated.
            contactSupportTextView.visibility = if (order.isNeitherOwnerNorPeer()) View.VISIBLE else View.GONE


            if (order.isNeitherOwnerNorPeer()) {
                supportDelegate.bindPhoneNumber(order.supportPhoneNumber)
            }


            orderCancelledDriverView.apply {
                order.driver()?.let { driver ->
                    bindDriver(
                        driver,
                        OrderDriverView.DriverViewMode.WITHOUT_BUTTONS,
                        uiLocalizator
                    )
                }
                // Without a driver the view is hidden and bindDriver is skipped, so earlier driver
                // data stays bound but is not shown.
                visibility = if (order.driver() != null) View.VISIBLE else View.GONE
            }

            footerText.text = getStatusText(order, currentUserId)

            setCancelReasonState(order)
            setupTaxiMap(order)
            // This must run before delimeter2 is computed below, because that step reads the
            // products view's visibility.
            showProducts(order, currentUserId)

            confirmButton.setDebouncedClickListener {
                onConfirmClick(this, it)
            }

            // The second delimiter is shown when no section below it is visible
            delimeter2.visibility = when {
                // When displayReal is false, the delimiter is always shown, whatever the other
                // sections look like.
                displayReal -> {
                    when {
                        orderCancelledCommentView.visibility != View.VISIBLE &&
                            orderCancelledDriverView.visibility != View.VISIBLE &&
                            orderCancelledProductsView.visibility != View.VISIBLE -> {
                            View.VISIBLE
                        }

                        else -> View.GONE
                    }
                }

                else -> View.VISIBLE
            }

            // Re-enables the reasons view and sets the confirm button from the presenter's flag,
            // which undoes the disabling done in onConfirmClick.
            showContent(isConfirmEnabled)
        }
    }

    /**
     * Regular orders can be cancelled unless they are a surprise created by someone else; courier
     * orders only when they have custom items; every other kind returns false. For example, a
     * regular surprise order from a peer gives false.
     */
    private fun isCancelable(
        order: Order,
        currentUserId: String
    ): Boolean {
        return when {
            order.isRegularOrder -> {
                when {
                    order.isCreatedByUser(currentUserId) -> true

                    order.isSurprise -> false

                    else -> true
                }
            }

            order.isCourierOrder -> {
                order.customOrderItems.isNullOrEmpty().not()
            }

            else -> false
        }
    }

    private fun Order.isNeitherOwnerNorPeer(): Boolean {
        return cancelledBy() != CancelledBy.OWNER && cancelledBy() != CancelledBy.PEER
    }

    private fun showContent(isEnabled: Boolean) {
        binding.apply {
            orderCancelledContent.visibility = View.VISIBLE
            orderCancelledErrorView.visibility = View.GONE
            orderCancelledProgress.visibility = View.GONE
            orderCancelledCancellationReasonsView.isEnabled = true
            confirmButton.isEnabled = isEnabled
        }
    }

    private fun setCancelReasonState(order: Order) {
        binding.apply {
            // The image and the text are shown or hidden together, depending on whether a
            // cancellation reason exists.
            if (order.cancelledReason.isNullOrEmpty().not()) {
                reasonCancelledImageView.visibility = View.VISIBLE
                reasonCancelledTextView.setTextOrHide(order.cancelledReason)
            } else {
                reasonCancelledImageView.visibility = View.GONE
                reasonCancelledTextView.visibility = View.GONE
            }
        }
    }

    private fun setupTaxiMap(order: Order) {
        binding.mapView.apply {
            // Only taxi orders set the map visible and request it; for other services the map
            // keeps whatever visibility it already had. The first lambda draws the route once the
            // map is ready, and taps go to the presenter.
            if (order.serviceType == ServiceType.SERVICE_TAXI) {
                visibility = View.VISIBLE
                getMapAsync({ showRouteOnMap(this, order) }, presenter::onMapClicked)
            }
        }
    }

    private fun showRouteOnMap(
        map: OrderCancelledMapView,
        order: Order
    ) {
        // Each link in the chain may be null, and then null points are passed. The pickup and
        // drop-off locations can be null in the same way, so setRoute receives whatever parts are
        // present.
        val decodedPoints = order.route()?.overviewPolyline()?.encodedPath()?.let { PolylineDecoder.decode(it) }

        map.setRoute(
            decodedPoints,
            order.pickUp()?.address()?.location(),
            order.dropOff()?.address()?.location()
        )
    }

    private fun showProducts(
        order: Order,
        currentUserId: String
    ) {
        with(binding) {
            // The products are hidden for DRIVER-kind orders, for orders with neither catalog nor
            // custom items, and for surprise orders created by someone else. For example, a
            // surprise food order from a peer is hidden even though it has items.
            val isCourier = order.toServiceKind() == OrderKind.DRIVER
            val hasNoItems = order.catalogOrderItems.isNullOrEmpty() && order.customOrderItems.isNullOrEmpty()
            val displayOther = order.isNotCreatedByUser(currentUserId) && order.isSurprise
            if (isCourier || hasNoItems || displayOther) {
                orderCancelledProductsView.visibility = View.GONE
            } else {
                orderCancelledProductsView.bindOrder(
                    order,
                    currentUserId,
                    OrderDetailedProductsView.DisplayMode.OVERVIEW,
                    uiLocalizator,
                    presenter::onProductImageClicked,
                    presenter::onCustomItemImageClicked,
                    presenter::onProductClicked
                )
            }
        }
    }

    private fun getStatusText(order: Order, currentUserId: String): String {
        val restaurantName = order.restaurantName(currentUserId, resources)
        val peerName = order.peerName(uiLocalizator, resources)
        // The surprise check comes before the courier check, so an order matching both gets the
        // surprise text. restaurantName is only used in the last branch.
        return when {
            order.isSurpriseCancellation() -> getString(StringsR.string.order_cancelled_surprise_text, peerName)

            order.isCourierCancellation() -> getString(StringsR.string.order_cancelled_courier_text, peerName)

            else -> {
                getString(StringsR.string.order_cancelled_text, peerName, restaurantName)
            }
        }
    }

    private fun showErrorView() {
        binding.apply {
            orderCancelledContent.visibility = View.GONE
            orderCancelledProgress.visibility = View.GONE
            orderCancelledErrorView.visibility = View.VISIBLE
            orderCancelledErrorView.showErrorType()
        }
    }

    private fun onConfirmClick(binding: FragmentOrderCancelledBinding, view: View) {
        with(binding) {
            // Both controls are disabled before cancelOrder so that repeated taps cannot send more
            // than one request. showFinish turns the button back on, and showContent turns both
            // back on.
            confirmButton.isEnabled = false
            orderCancelledCancellationReasonsView.isEnabled = false
        }
        presenter.cancelOrder()
    }

    private fun onReasonSelected(reasonIndex: Int) {
        presenter.setSelectedReasonIndex(reasonIndex)
    }

    private fun onDeclineCommentChanged(comment: String) {
        presenter.setComment(comment)
    }

    override suspend fun check() = appScreen.toRoute()

    override fun showMediaViewer(
        mediaItems: List<MediaItem>,
        isShowComment: Boolean
    ) {
        childFragmentManager.showMediaViewer(mediaItems, isShowComment)
    }

    override fun showEmptyState() {
        // Both error states are posted through actionDelayer rather than applied at once. This one
        // shows the typed error, and showRetry shows a network error. Both use the same error
        // view, whose retry button calls presenter.retryLoad.
        actionDelayer.post { showErrorView() }
    }

    override fun showRetry() {
        actionDelayer.post { showRetryableError() }
    }

    private fun showRetryableError() {
        binding.apply {
            orderCancelledContent.visibility = View.GONE
            orderCancelledProgress.visibility = View.GONE
            orderCancelledErrorView.visibility = View.VISIBLE
            orderCancelledErrorView.showNetworkError()
        }
    }

    /**
     * Shows only the progress indicator while the content and error views stay hidden.
     */
    override fun showComplete() {
        binding.apply {
            orderCancelledContent.visibility = View.GONE
            orderCancelledErrorView.visibility = View.GONE
            orderCancelledProgress.visibility = View.VISIBLE
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is the first access to viewModel here, so it builds the component through the
        // factory and binds it to this fragment before the base onCreate runs.
        viewModel.bind(this)
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on the first creation, so the sound plays once and not
        // again after recreation.
        if (savedInstanceState == null && args.shouldPlaySound) {
            soundPlayer.playDefaultSound()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // mapCreate receives the state that onSaveInstanceState stored through mapSaveState.
            mapView.mapCreate(savedInstanceState)
            // Created here because it needs the view; showContent and showSupportDialog read this
            // lateinit field, so calling them earlier throws.
            supportDelegate = ContactSupportBinder(
                contactSupportTextView,
                resourceManager,
                presenter::onContactSupportClick,
                presenter::onCallPhoneNumberClick,
                presenter::onChatSupportClick
            )
            orderCancelledErrorView.setOnRetry(ErrorButtonType.TRY_AGAIN) {
                presenter.retryLoad()
            }
        }
    }

    override fun showFinish() {
        binding.apply {
            confirmButton.isEnabled = true
        }
    }

    override fun onDestroyView() {
        // Each lifecycle callback passes the event on to the map view before calling the base
        // implementation.
        binding.mapView.mapDestroy()
        super.onDestroyView()
    }

    override fun onStart() {
        binding.mapView.mapStart()
        super.onStart()
    }

    override fun onResume() {
        binding.mapView.mapResume()
        super.onResume()
    }

    override fun onPause() {
        binding.mapView.mapPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.mapStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Looks the map up through the nullable view instead of the binding, so nothing is saved
        // when no view exists, rather than throwing.
        view?.findViewById<OrderCancelledMapView>(R.id.mapView)?.mapSaveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun showSupportDialog(supportChannels: SupportChannels) {
        supportDelegate.showSupportChannels(requireContext(), supportChannels)
    }

    /**
     * A single stateless object reads the same key that newInstance writes. It throws when there
     * are no arguments, and the !! throws when the key is missing or holds another type.
     */
    private object ArgsDelegate : ReadOnlyProperty<Fragment, OrderCancelledFeature.Args> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): OrderCancelledFeature.Args {
            val bundle = thisRef.requireArguments()
            val key = OrderCancelledFeature.Args::class.qualifiedName!!
            return BundleCompat.getParcelable(bundle, key, OrderCancelledFeature.Args::class.java)!!
        }
    }
}
