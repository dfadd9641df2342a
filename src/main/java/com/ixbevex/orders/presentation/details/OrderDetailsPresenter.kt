package com.ixbevex.orders.presentation.details

import analytics5.AnalyticsManager
import analyticsevents.trackOrderDetailsViewed
import analyticsevents.trackReorderClicked
import app.analytics5.DeliveryType
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartSource
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.orders.presentation.history.HistoryListItem
import contact.Contact
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import com.ixbevex.coreui.ui.ErrorHandler
import app.imaging.PolygonUtils
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import app.provider4.NavigationSourceCache
import com.ixbevex.toyou.android.model.client.order.OrderKind
import com.ixbevex.chat.domain.entity.content.ServiceKind
import ordermodel.findCustomerContact
import ordermodel.findDropoffContact
import ordermodel.findPickupContact
import ordermodel.toServiceKind
import ordernavigation.OrderNavigation.Action
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import app.route.AppScreen
import app.route.ScreenRoute
import com.ixbevex.core.model.interactor.session.SessionInteractor
import timber.log.Timber
import vibration.VibrationService
import app.orders.view.OrderView
import java.util.Optional
import java.util.concurrent.CancellationException
import kotlin.jvm.optionals.getOrNull

@InjectViewState
class OrderDetailsPresenter(
    private val order: Order,
    private val sessionInteractor: SessionInteractor,
    private val cartModificationInteractorFactory: CartModificationInteractorFactory,
    private val contactInteractor: ContactInteractor,
    private val errorHandler: ErrorHandler,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val crashTracker: CrashTracker,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val navigationSourceCache: NavigationSourceCache,
    private val appScreen: AppScreen,
    private val vibrationService: VibrationService
) : RxMvpPresenter<OrderView>() {

    /**
     * Created on first use so it is bound to presenterScope; NONE skips locking, so it must only
     * be touched from one thread.
     */
    private val cartModificationInteractor by lazy(LazyThreadSafetyMode.NONE) {
        cartModificationInteractorFactory.create(presenterScope)
    }

    override fun attachView(view: OrderView) {
        super.attachView(view)
        payNowManager.onViewAttached()
    }

    override fun detachView(view: OrderView) {
        super.detachView(view)
        payNowManager.onViewDetached()
    }

    fun loadOrderDetails() {
        AnalyticsManager.trackOrderDetailsViewed(
            order.orderId,
            order.orderKind,
            order.status
        )

        // The order is shown at once with no contacts, then shown again by loadContacts once
        // contacts arrive.
        payNowService.load()
        showOrderItem(order, listOf())
        payNowManager.refresh()
        loadContacts()
    }

    fun onPrimaryActionClick() {
        coordinator.execute(Action.Back())
    }

    fun showMediaItems(mediaItems: List<*>) {
        viewState.showMediaViewer(mediaItems, true)
    }

    fun onOrderEditClick() {
        coordinator.execute(Action.OpenOrder(order))
    }

    override fun onFirstViewAttach() {
        // Leaves the order id in crash reports so later failures on this screen can be tied to an
        // order.
        crashTracker.warn("Order details, id = ${order.orderId}")
        loadOrderDetails()
    }

    fun addItemsToCart() {
        AnalyticsManager.trackReorderClicked(
            AppScreen.REGULAR_HISTORY_ORDERS_DETAILS,
            DeliveryType.Delivery
        )
        vibrationService.vibrate()

        // A null or empty product list returns before the coroutine, so the button is never
        // disabled and nothing is added.
        val catalogProducts = order.catalogOrderItems?.takeIf(List<*>::isNotEmpty) ?: return

        presenterScope.launch {
            // Disabled while the cart update runs so repeated taps cannot start parallel updates;
            // re-enabled in both outcomes.
            viewState.setIsOrderAgainButtonEnabled(false)

            // Cancellation is propagated; any other failure goes to the error handler.
            val result = try {
                cartModificationInteractor.updateItems(
                    catalogProducts,
                    CartSource.KnownCartSource.ORDER_DETAILS
                )
                Result.success(Unit)
            } catch (e: CancellationException) {
                // Rethrown so leaving the scope still cancels the coroutine instead of being
                // reported as an error.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            result.exceptionOrNull().let { error ->
                when (error) {
                    // Navigation happens only when every item was added without error.
                    null -> coordinator.execute(Action.Retry())
                    else -> errorHandler.handle(error)
                }
            }

            viewState.setIsOrderAgainButtonEnabled(true)
        }
    }

    /**
     * The receipt button needs a pickup order that is not a driver service and has a non-blank
     * receipt image; a null image counts as blank.
     */
    fun HistoryListItem.OrderItem.isNoteVisible(): Boolean =
        isPickupOrder && this.order.toServiceKind() != ServiceKind.DRIVER &&
                this.order.receiptImage.orEmpty().isNotBlank()

    /**
     * Called once with no contacts and again on each contact list emission; each call adds a
     * disposable that lives until the presenter clears them.
     */
    private fun showOrderItem(order: Order, contacts: List<Contact>) {
        val disposable = sessionInteractor.getUserId()
            .P()
            .E(Optional.empty())
            .G { optionalUserId ->
                val orderItem = HistoryListItem.OrderItem(
                    order,
                    optionalUserId.getOrNull(),
                    findDropoffContact(order, contacts),
                    findPickupContact(order, contacts),
                    findCustomerContact(order, contacts)
                )

                viewState.setReceiptButtonVisibility(orderItem.isNoteVisible())
                // Reordering is offered only for pickup orders owned by the session user.
                viewState.setOrderAgainButtonVisibility(orderItem.isPickupOrder && orderItem.isOrderOwnedByUser)
                viewState.showOrderDetails(orderItem)

                // Only taxi orders get a map; a missing route, polyline or address passes null for
                // that part.
                if (order.orderKind == OrderKind.SERVICE_TAXI) {
                    val route = order.route
                    val polyline = route?.overviewPolyline?.encodedPath
                    val points = polyline?.let { PolygonUtils.decodePolyline(it) }
                    val leavePoint = order.pickUp?.address?.location
                    val arrivePoint = order.dropOff?.address?.location

                    viewState.showMap(points, leavePoint, arrivePoint)
                }
            }
        addDisposable(disposable)
    }

    private fun loadContacts() {
        val disposable = contactInteractor.observeContacts()
            .x0 {
                // A contact error is logged and treated as an empty list, so the order still shows
                // without contacts.
                Timber.e(it)
                emptyList<Contact>()
            }
            .y()
            .N0 { contactList -> showOrderItem(order, contactList) }
        addDisposable(disposable)
    }

    fun onProductClick(productItem: CatalogProductItem) {
        val product = productItem.product ?: return
        navigationSourceCache.put(
            ScreenRoute.Named(appScreen),
            ScreenRoute.Named(AppScreen.PRODUCT_DETAILS)
        )
        coordinator.execute(Action.OpenProduct(product, order.orderId))
    }

    fun showOrderMediaItems(mediaItems: List<*>) {
        viewState.showMediaViewer(mediaItems, false)
    }

    fun showNote() {
        order.receiptImage?.let(viewState::showReceipt)
    }
}
