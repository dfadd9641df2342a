/*
 * Drives the order details screen for one fixed Order. onFirstViewAttach logs the id and runs
 * loadOrderDetails, which renders the order at once with no contacts and then subscribes to
 * contacts. Each distinct contact list renders the order again through showOrderItem, which pairs
 * the order with the first session user id. Clicks turn into coordinator actions or media and
 * receipt views, and each Rx subscription is added to the presenter's disposables. PayNow
 * analytics run only between attachView and detachView.
 */
package com.ixbevex.orders.presentation.details

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackHistoryOrderViewedEvent
import com.ixbevex.analytics.events.trackSelectedOrderAgainEvent
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreentity.entity.MediaItem
import media.MediaType
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderGroup
import com.ixbevex.coreentity.entity.order.getDropOffContact
import com.ixbevex.coreentity.entity.order.getPickUpContact
import com.ixbevex.coreentity.entity.contact.findByUserId
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.orders.presentation.history.OrderListItem
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.universalmap.model.utils.PolyUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import moxy.presenterScope
import app.order5.toServiceKind
import com.ixbevex.orders.ui.details.OrderDetailsFeature
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import app.route.AppScreen
import com.ixbevex.core.model.interactor.session.SessionInteractor
import timber.log.Timber
import java.util.Optional
import java.util.concurrent.CancellationException

@InjectViewState
class OrderDetailsPresenter(
    private val order: Order,
    private val sessionInteractor: SessionInteractor,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val contactInteractor: ContactInteractor,
    private val errorHandler: ErrorHandler,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val coordinator: FeatureCoordinator<OrderDetailsFeature.Action>
) : RxMvpPresenter<OrderDetailsView>() {

    override fun attachView(view: OrderDetailsView) {
        super.attachView(view)
        // Enabled here and disabled in detachView, so it stays on only while a view is attached.
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: OrderDetailsView) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    /**
     * The first render gets an empty list, so the pick-up, drop-off and creator contacts are null
     * until loadContacts emits. Each call adds new subscriptions alongside any earlier ones.
     */
    fun loadOrderDetails() {
        Analytics.trackHistoryOrderViewedEvent(
            order.id,
            order.kind,
            order.status
        )

        payNowService.loadBelsaRen()
        showOrderItem(order, listOf())
        payNowManager.showPayNow()
        loadContacts()
    }

    fun onBackPressed() {
        coordinator.execute(OrderDetailsFeature.Action.Exit())
    }

    fun onProductImageClicked(productItem: CatalogProductItem) {
        // Returns without opening the viewer when the product is null or its media list is null or
        // empty.
        val mediaItems = productItem.product?.mediaItems?.takeIf { it.isNotEmpty() } ?: return
        viewState.showMediaViewer(mediaItems, true)
    }

    fun onMapClicked() {
        coordinator.execute(OrderDetailsFeature.Action.OpenMap(order))
    }

    override fun onFirstViewAttach() {
        // Leaves the order id in the log so later failures on this screen can be tied to an
        // order.
        Timber.w("Order details, id = ${order.id}")
        loadOrderDetails()
    }

    fun onOrderAgainClicked() {
        Analytics.trackSelectedOrderAgainEvent(AppScreen.REGULAR_HISTORY_ORDERS_DETAILS)

        // The analytics event is tracked first, so a tap on an order with null or empty
        // catalogItems still counts but adds nothing to the cart.
        order.catalogItems?.takeIf(List<*>::isNotEmpty) ?: return

        presenterScope.launch {
            // The button stays disabled while the cart call runs, so repeated taps cannot start
            // overlapping adds.
            viewState.setIsOrderAgainButtonEnabled(false)

            // Cancellation is propagated; any other failure goes to the error handler.
            val result = try {
                shoppingCartInteractor.addOrderProductsToCart(order).await()
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            // On success the delivery feature opens. On failure the error handler gets the error.
            // Either way the button is enabled again below, but a cancellation rethrown above
            // skips that step.
            result.exceptionOrNull().let { error ->
                when (error) {
                    null -> coordinator.execute(OrderDetailsFeature.Action.OpenDelivery())
                    else -> errorHandler.handle(error)
                }
            }

            viewState.setIsOrderAgainButtonEnabled(true)
        }
    }

    /**
     * The receipt button needs a delivery order that is not a driver service and has a non-blank
     * receipt image; a null image counts as blank.
     */
    fun OrderListItem.OrderItem.isNoteVisible(): Boolean =
        isDelivery && this.order.toServiceKind() != OrderGroup.DRIVER &&
                this.order.receiptImage.orEmpty().isNotBlank()

    private fun showOrderItem(order: Order, contacts: List<Contact>) {
        // first(Optional.empty()) takes only the first user id emitted. If the source completes
        // without one, it yields empty, and sessionUserId becomes null.
        val disposable = sessionInteractor.getUserId()
            .first(Optional.empty())
            .subscribe({ optionalUserId ->
                val orderItem = OrderListItem.OrderItem(
                    order = order,
                    sessionUserId = optionalUserId.orElse(null),
                    pickUpContact = order.getPickUpContact(contacts),
                    dropOffContact = order.getDropOffContact(contacts),
                    orderCreatorContact = contacts.findByUserId(order.creator.id)
                )

                viewState.setReceiptButtonVisibility(orderItem.isNoteVisible())
                // Reordering is offered only for delivery orders owned by the session user.
                viewState.setOrderAgainButtonVisibility(orderItem.isDelivery && orderItem.isMyOrder)
                viewState.showOrderDetails(orderItem)

                // Only taxi orders get a map, and only with their route and both addresses'
                // locations.
                if (order.isServiceTaxi) {
                    val route = order.route
                    val polyline = route?.overviewPolyline?.encodedPath
                    val points = polyline?.let { PolyUtil.decode(it) }
                    val leavePoint = order.pickUp?.address?.location
                    val arrivePoint = order.dropOff?.address?.location

                    // If the route, polyline or either location is missing, no map call is made,
                    // and the view keeps whatever map state it had.
                    if (points != null && leavePoint != null && arrivePoint != null) {
                        viewState.showMap(points, leavePoint, arrivePoint)
                    }
                }
            }, errorHandler::handle)
        addDisposable(disposable)
    }

    private fun loadContacts() {
        val disposable = contactInteractor.getContacts()
            .onErrorReturn {
                Timber.e(it)
                emptyList<Contact>()
            }
            .distinctUntilChanged()
            .subscribe { contactList -> showOrderItem(order, contactList) }
        addDisposable(disposable)
    }

    fun onProductClicked(productItem: CatalogProductItem) {
        // A catalog item without a product opens nothing.
        val product = productItem.product ?: return
        coordinator.execute(OrderDetailsFeature.Action.OpenProduct(product))
    }

    fun onCustomItemImageClicked(customItem: CustomItem) {
        // Custom item media carry the order entity's type; the viewer takes the common one of the
        // same name.
        val mediaItems = customItem.mediaItems.map {
            // valueOf throws IllegalArgumentException if MediaType has no constant with the same
            // name, and the exception escapes this click handler.
            MediaItem(it.thumbnail, it.url, MediaType.valueOf(it.type.name))
        }
        viewState.showMediaViewer(mediaItems, false)
    }

    fun onReceiptClicked() {
        // Does nothing when the order has no receipt image.
        order.receiptImage?.let(viewState::showReceipt)
    }
}
