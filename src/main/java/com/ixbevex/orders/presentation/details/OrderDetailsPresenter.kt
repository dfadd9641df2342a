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
import moxy.InjectViewState
import app.order5.toServiceKind
import com.ixbevex.orders.ui.details.OrderDetailsFeature
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import app.route.AppScreen
import com.ixbevex.core.model.interactor.session.SessionInteractor
import timber.log.Timber
import java.util.Optional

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
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: OrderDetailsView) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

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
        val mediaItems = productItem.product?.mediaItems?.takeIf { it.isNotEmpty() } ?: return
        viewState.showMediaViewer(mediaItems, true)
    }

    fun onMapClicked() {
        coordinator.execute(OrderDetailsFeature.Action.OpenMap(order))
    }

    override fun onFirstViewAttach() {
        Timber.d("Order details, id = ${order.id}")
        loadOrderDetails()
    }

    fun onOrderAgainClicked() {
        Analytics.trackSelectedOrderAgainEvent(AppScreen.REGULAR_HISTORY_ORDERS_DETAILS)

        // Orders without catalog products have nothing to put in the cart.
        if (order.catalogItems.isNullOrEmpty()) return

        viewState.setIsOrderAgainButtonEnabled(false)
        shoppingCartInteractor.addOrderProductsToCart(order)
            .subscribe({
                viewState.setIsOrderAgainButtonEnabled(true)
                coordinator.execute(OrderDetailsFeature.Action.OpenDelivery())
            }, { error ->
                errorHandler.handle(error)
                viewState.setIsOrderAgainButtonEnabled(true)
            })
            .disposeOnDestroy()
    }

    /**
     * The receipt button needs a delivery order that is not a driver service and has a non-blank
     * receipt image; a null image counts as blank.
     */
    private fun OrderListItem.OrderItem.isReceiptVisible(): Boolean =
        isDelivery && this.order.toServiceKind() != OrderGroup.DRIVER &&
                this.order.receiptImage.orEmpty().isNotBlank()

    /**
     * Called once with no contacts and again on each contact list emission; each call adds a
     * disposable that lives until the presenter clears them.
     */
    private fun showOrderItem(order: Order, contacts: List<Contact>) {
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

                viewState.setReceiptButtonVisibility(orderItem.isReceiptVisible())
                viewState.setOrderAgainButtonVisibility(orderItem.isDelivery && orderItem.isMyOrder)
                viewState.showOrderDetails(orderItem)

                if (order.isServiceTaxi) {
                    val route = order.route
                    val polyline = route?.overviewPolyline?.encodedPath
                    val points = polyline?.let { PolyUtil.decode(it) }
                    val leavePoint = order.pickUp?.address?.location
                    val arrivePoint = order.dropOff?.address?.location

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
        val product = productItem.product ?: return
        coordinator.execute(OrderDetailsFeature.Action.OpenProduct(product))
    }

    fun onCustomItemImageClicked(customItem: CustomItem) {
        // Custom item media carry the order entity's type; the viewer takes the common one of the
        // same name.
        val mediaItems = customItem.mediaItems.map {
            MediaItem(it.thumbnail, it.url, MediaType.valueOf(it.type.name))
        }
        viewState.showMediaViewer(mediaItems, false)
    }

    fun onReceiptClicked() {
        order.receiptImage?.let(viewState::showReceipt)
    }
}
