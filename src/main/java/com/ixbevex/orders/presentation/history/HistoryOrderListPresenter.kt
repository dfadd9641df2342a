/*
 * Drives a paged list of finished orders. loadOrders fetches page `page` zipped with one contact
 * snapshot, and replaceOrders swaps the trailing footer for the new OrderItems plus a new footer
 * when the page was full. The footer's state gates pagination: onLoadPage advances `page` only
 * from READY, marks the footer PROGRESS and loads again. Errors on page 0 become full-screen
 * states, while later errors turn the footer to ERROR. refreshOrders cancels the pending load,
 * resets `page` and `items`, and starts over; refreshContactInfo patches contacts into items
 * already shown.
 */
package com.ixbevex.orders.presentation.history

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackHistoryOrderViewedEvent
import com.ixbevex.analytics.events.trackSelectedOrderAgainEvent
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderPage
import com.ixbevex.coreentity.entity.order.getDropOffContact
import com.ixbevex.coreentity.entity.order.getPickUpContact
import com.ixbevex.coreentity.entity.contact.findByUserId
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.orders.presentation.history.OrderListItem.LoadNextPageItem
import com.ixbevex.orders.presentation.history.OrderListItem.LoadNextPageState
import com.ixbevex.orders.presentation.history.OrderListItem.OrderItem
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.orders.ui.history.HistoryOrderListFeature
import java.io.IOException
import io.reactivex.functions.BiFunction
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import app.route.AppScreen
import com.ixbevex.core.model.interactor.session.SessionInteractor

@InjectViewState
class HistoryOrderListPresenter(
    private val orderInteractor: OrderInteractor,
    private val sessionInteractor: SessionInteractor,
    private val contactInteractor: ContactInteractor,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val errorHandler: ErrorHandler,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val coordinator: FeatureCoordinator<HistoryOrderListFeature.Action>
) : RxMvpPresenter<OrderListView>() {

    /**
     * Zero-based page index passed to getFinishedOrdersFor.
     */
    private var page: Int = 0
    /**
     * Shown list: OrderItems in load order, with at most one LoadNextPageItem footer, and that
     * footer only at the end.
     */
    internal val items = mutableListOf<OrderListItem>()
    /**
     * Kept apart from addDisposable so refreshOrders can cancel just the current page load.
     */
    private var loadDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        loadInitialData()
    }

    override fun attachView(view: OrderListView?) {
        super.attachView(view)
        // Pay-now analytics are on only while a view is attached; detachView turns them off again.
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: OrderListView?) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    fun loadInitialData() {
        viewState.showFullScreenProgress()
        payNowService.loadBelsaRen()
        loadOrders()
        refreshContactInfo()
    }

    /**
     * Runs alongside loadOrders and patches whatever OrderItems are in items when the first
     * contact list arrives; orders loaded later get contacts from the zip in loadOrders instead.
     * Errors are dropped by ErrorIgnorer.
     */
    private fun refreshContactInfo() {
        contactInteractor.getContacts()
            .take(1)
            .subscribe(
                { contactList ->
                    val updatedItems = mutableMapOf<Int, OrderItem>()
                    val orders = items.filterIsInstance<OrderItem>()
                    // An item's index among OrderItems equals its position in items because the
                    // footer can only be last; e.g. 20 orders plus a footer gives indices 0..19,
                    // and the footer at 20 is left untouched.
                    for ((index, order) in orders.withIndex()) {
                        val dropOffContact = order.order.getDropOffContact(contactList)
                        val pickUpContact = order.order.getPickUpContact(contactList)
                        val customerContact = contactList.findByUserId(order.order.creator.id)
                        updatedItems[index] = order.copy(
                            dropOffContact = dropOffContact,
                            pickUpContact = pickUpContact,
                            orderCreatorContact = customerContact
                        )
                    }

                    updatedItems.forEach { (index, item) ->
                        items[index] = item
                    }

                    viewState.showItems(items.toList())
                },
                ErrorIgnorer
            ).apply(::addDisposable)
    }

    private fun loadOrders() {
        // Contacts are taken once, and an empty or failed contact stream yields an empty list, so
        // only the order request can fail the zip.
        orderInteractor
            .getFinishedOrdersFor(page)
            .zipWith(contactInteractor.getContacts().first(emptyList()).onErrorReturnItem(emptyList()), BiFunction { orderPage: OrderPage, contacts: List<Contact> -> orderPage to contacts })
            .subscribe({ pair: Pair<OrderPage, List<Contact>> -> onOrdersLoaded(pair) }, { e: Throwable -> handleLoadError(e) })
            .also { loadDisposable = it }
            .apply(::addDisposable)
    }

    private fun onOrdersLoaded(pair: Pair<OrderPage, List<Contact>>) {
        val (orderPage, contacts) = pair
        replaceOrders(orderPage, contacts)
        payNowManager.showPayNow()
    }

    /**
     * page still holds the index of the failed request. At 0 nothing is shown yet, so the whole
     * screen shows the error and pay-now is hidden. Otherwise the list stays and its footer
     * switches to ERROR, so onLoadPage can retry.
     */
    private fun handleLoadError(e: Throwable) {
        if (page == 0) {
            showLoadError(e)
            payNowManager.hidePayNow()
        } else {
            updateFooterStatus(LoadNextPageState.ERROR)
            errorHandler.handle(e)
        }
    }

    /**
     * Network and server failures get their own screens; any other error goes to errorHandler with
     * no full-screen state set.
     */
    private fun showLoadError(e: Throwable) {
        when (e) {
            is IOException -> viewState.showNetworkError()
            is ServerError -> viewState.showServerError()
            else -> errorHandler.handle(e)
        }
    }

    /**
     * Null when the list is empty or the last page was short, which is what stops onLoadPage and
     * updateFooterStatus.
     */
    private fun findFooter(list: List<OrderListItem>): LoadNextPageItem? {
        return list.lastOrNull() as? LoadNextPageItem
    }

    /**
     * Replaces the last item (the page footer) with the loaded orders and appends a new footer when the page is full.
     */
    private fun replaceOrders(
        orderPage: OrderPage,
        contacts: List<Contact>
    ) {
        val currentUserId = sessionInteractor.getUserIdValue()
        val newItems = orderPage.orders.map { order ->
            OrderItem(
                order = order,
                sessionUserId = currentUserId,
                dropOffContact = order.getDropOffContact(contacts),
                pickUpContact = order.getPickUpContact(contacts),
                orderCreatorContact = contacts.findByUserId(order.creator.id)
            )
        }
        // On page 0 the list is empty and nothing is removed; on later pages this drops the footer
        // that onLoadPage left in PROGRESS.
        items.removeLastOrNull()
        items.addAll(newItems)
        // A page is 20 orders, as the interactor requests them; a short page means no more pages,
        // so no footer is added.
        if (orderPage.orders.size >= 20) {
            // a full page means a next page may exist
            items.add(LoadNextPageItem(LoadNextPageState.READY))
        }
        // Example: page 0 with 20 orders gives 20 items plus a READY footer; page 1 with 7 orders
        // then gives 27 items and no footer. A first page of 0 orders leaves items empty and shows
        // the no-orders state.
        if (items.isEmpty()) {
            viewState.showNoOrdersState()
        } else {
            viewState.showItems(items.toList())
        }
    }

    private fun updateFooterStatus(state: LoadNextPageState) {
        // With no footer, no page is pending, so the state change is skipped and the view is not
        // updated.
        items.remove(findFooter(items) ?: return)
        items.add(LoadNextPageItem(state = state))
        viewState.showItems(items.toList())
    }

    fun onBackClicked() {
        coordinator.execute(HistoryOrderListFeature.Action.Exit())
    }

    fun onLoadPage() {
        // Page advances only from READY; after an ERROR footer, the same page number is requested
        // again as a retry. A footer already in PROGRESS means the page is on its way.
        val paginationItemState = findFooter(items)?.state ?: return
        if (paginationItemState == LoadNextPageState.PROGRESS) return
        if (paginationItemState == LoadNextPageState.READY) {
            page++
        }
        // Switching to PROGRESS first makes repeated calls return early until this load ends.
        updateFooterStatus(LoadNextPageState.PROGRESS)
        loadOrders()
    }

    fun onOrderAgainClick(orderItem: OrderItem) {
        Analytics.trackSelectedOrderAgainEvent(AppScreen.REGULAR_HISTORY_ORDERS_LIST)

        shoppingCartInteractor.addOrderProductsToCart(orderItem.order)
            .subscribe(
                // Opens the delivery flow once the order's products are in the cart.
                { coordinator.execute(HistoryOrderListFeature.Action.OpenDelivery()) },
                { errorHandler.handle(it) }
            ).apply(::addDisposable)
    }

    fun onOrderItemClick(orderItem: OrderItem) {
        val order: Order = orderItem.order
        Analytics.trackHistoryOrderViewedEvent(order.id, order.kind, order.status)
        coordinator.execute(HistoryOrderListFeature.Action.OpenOrderDetails(order))
    }

    fun onReloadAfterError() {
        viewState.showFullScreenProgress()
        refreshOrders()
    }

    private fun refreshOrders() {
        // Disposing the pending load keeps a stale page from being appended after items is
        // cleared; resetting page to 0 makes any error full-screen again. Contacts come only from
        // the zip in loadOrders here.
        loadDisposable?.dispose()
        page = 0
        items.clear()
        payNowService.loadBelsaRen()
        loadOrders()
    }

    /**
     * Same reset as onReloadAfterError, but the view is not switched to full-screen progress.
     */
    fun onOrdersRefresh() {
        refreshOrders()
    }
}
