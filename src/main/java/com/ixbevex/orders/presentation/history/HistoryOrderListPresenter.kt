package com.ixbevex.orders.presentation.history

import app.analytics.events.OrderAnalyticsEvents
import app.cart2.CartModificationInteractorFactory
import app.cart2.CartSource
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.order.OrdersHistoryItem
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.orders.presentation.history.HistoryListItem.LoadNextPageItem
import com.ixbevex.orders.presentation.history.HistoryListItem.LoadState
import com.ixbevex.orders.presentation.history.HistoryListItem.OrderItem
import contact.Contact
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.analytics5.DeliveryType
import com.ixbevex.coreui.ui.ErrorHandler
import app.wallet.view.ContentView
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import app.orders.di.OrderHistoryModule
import ordercontacts.findCustomerContact
import ordercontacts.findDropoffContact
import ordercontacts.findPickupContact
import orderevents.OrderIdentity
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import app.route.AppScreen
import com.ixbevex.core.model.interactor.session.SessionInteractor
import analytics5.AnalyticsManager
import vibration.VibrationService

@InjectViewState
class HistoryOrderListPresenter(
    private val orderInteractor: OrderInteractor,
    private val sessionInteractor: SessionInteractor,
    private val contactInteractor: ContactInteractor,
    private val cartModificationInteractorFactory: CartModificationInteractorFactory,
    private val errorHandler: ErrorHandler,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val rateOrderCompletedEventsFlow: Flow<OrderIdentity>,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val vibrationService: VibrationService
) : RxMvpPresenter<ContentView>() {

    /**
     * Zero-based page index passed to loadOrdersPage.
     */
    private var page: Int = 0
    internal val items = mutableListOf<HistoryListItem>()
    /**
     * Created on first use inside presenterScope, so cart updates are cancelled along with the
     * presenter.
     */
    private val cartInteractor by lazy(LazyThreadSafetyMode.NONE) {
        cartModificationInteractorFactory.create(presenterScope)
    }

    override fun onFirstViewAttach() {
        loadInitialData()
    }

    override fun attachView(view: ContentView?) {
        super.attachView(view)
        payNowManager.onViewAttached()
    }

    override fun detachView(view: ContentView?) {
        super.detachView(view)
        payNowManager.onViewDetached()
    }

    fun loadInitialData() {
        viewState.showFullScreenProgress()
        payNowService.refresh()
        loadOrders()
        refreshContactInfo()
        observeRateCompletedEvents()
    }

    private fun observeRateCompletedEvents() {
        // Started on every loadInitialData call, so each call adds one more collector.
        presenterScope.launch {
            rateOrderCompletedEventsFlow.collect(OrderUpdateCollector(this@HistoryOrderListPresenter))
        }
    }

    private fun refreshContactInfo() {
        contactInteractor.observeContacts()
            .K0(1)
            .y()
            .O0(
                { contactList ->
                    val updatedItems = mutableMapOf<Int, OrderItem>()
                    // Indexes count OrderItems only, while writes go to items; they match only
                    // while no non-order item precedes an order, since the footer is always last.
                    val orders = items.filterIsInstance<OrderItem>()
                    for ((index, order) in orders.withIndex()) {
                        val dropOffContact = order.order.findDropoffContact(contactList)
                        val pickUpContact = order.order.findPickupContact(contactList)
                        val customerContact = order.order.findCustomerContact(contactList)
                        updatedItems[index] = order.copy(
                            dropOffContact = dropOffContact,
                            pickUpContact = pickUpContact,
                            orderCreatorContact = customerContact
                        )
                    }

                    updatedItems.forEach { (index, item) ->
                        items[index] = item
                    }

                    viewState.showContent(items)
                },
                ErrorIgnorer
            ).apply(::addDisposable)
    }

    private fun loadOrders() {
        orderInteractor
            .loadOrdersPage(page, 20)
            .T(contactInteractor.observeContacts().P().E(emptyList()), OrdersContactsCombiner)
            .H({ pair: Pair<List<OrdersHistoryItem>, List<Contact>> -> onOrdersLoaded(pair) }, { e: Throwable -> handleLoadError(e) })
            .apply(::addDisposable)
    }

    private fun onOrdersLoaded(pair: Pair<List<OrdersHistoryItem>, List<Contact>>) {
        val (orders, contacts) = pair
        replaceOrders(orders, contacts)
        payNowManager.onOrdersDisplayed()
    }

    private fun handleLoadError(e: Throwable) {
        // A failure on the first page replaces the whole screen; later pages only mark the footer
        // as failed, so loaded orders stay visible.
        if (page == 0) {
            showLoadError(e)
            payNowManager.onOrdersLoadFailed()
        } else {
            updateFooterStatus(LoadState.ERROR)
            errorHandler.handle(e)
        }
    }

    private fun showLoadError(e: Throwable) {
        when (e) {
            is IOException -> viewState.showRetry()
            is ServerError -> viewState.showError()
            else -> errorHandler.handle(e)
        }
    }

    private fun findFooter(list: List<HistoryListItem>): LoadNextPageItem? {
        return list.lastOrNull() as? LoadNextPageItem
    }

    /**
     * Replaces the last item (the page footer) with the loaded orders and appends a new footer when the page is full.
     */
    private fun replaceOrders(
        orders: List<OrdersHistoryItem>,
        contacts: List<Contact>
    ) {
        val newItems = orders.map {
            val order = it.order
            OrderItem(
                order = order,
                currentUsername = sessionInteractor.currentUserId(),
                dropOffContact = order.findDropoffContact(contacts),
                pickUpContact = order.findPickupContact(contacts),
                orderCreatorContact = order.findCustomerContact(contacts),
                requiresRating = it.requiresRating
            )
        }
        // Drops the footer left by the previous page. On refresh the list is empty and this does
        // nothing.
        items.removeLastOrNull()
        items.addAll(newItems)
        // A page is 20 orders, as requested in loadOrders; a short page means no more pages, so no
        // footer is added.
        if (orders.size >= 20) {
            // a full page means a next page may exist
            items.add(LoadNextPageItem(LoadState.READY))
        }
        // Empty only when the first page returned no orders.
        if (items.isEmpty()) {
            viewState.showEmpty()
        } else {
            viewState.showContent(items)
        }
    }

    private fun updateFooterStatus(state: LoadState) {
        // Without a footer there is no pending page, so nothing changes and nothing is shown.
        items.remove(findFooter(items) ?: return)
        items.add(LoadNextPageItem(state = state))
        viewState.showContent(items)
    }

    fun openHelp() {
        coordinator.execute(OrderHistoryModule.OrderHistoryAction.RefreshAction())
    }

    fun loadNextPage() {
        // Page advances only from READY; after an ERROR footer, the same page number is requested
        // again as a retry.
        val paginationItemState = findFooter(items)?.state
        if (paginationItemState == LoadState.READY) {
            page++
        }
        updateFooterStatus(LoadState.PROGRESS)
        loadOrders()
    }

    fun addOrderToCart(orderItem: OrderItem) {
        OrderAnalyticsEvents.trackReorderTapped(AnalyticsManager, AppScreen.REGULAR_HISTORY_ORDERS_LIST, DeliveryType.Delivery)

        vibrationService.vibrate()

        val items = orderItem.order.parseOrderItems()
        // Orders with no parseable items do nothing beyond the analytics and vibration above.
        if (items.isNullOrEmpty()) return
        presenterScope.launch {
            try {
                cartInteractor.updateItems(items, CartSource.KnownCartSource.ORDER_HISTORY)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorHandler.handle(e)
                return@launch
            }
            // Skipped after a failure because the handler returns early.
            coordinator.execute(OrderHistoryModule.OrderHistoryAction.BackAction())
        }
    }

    fun openOrderDetails(orderItem: OrderItem) {
        coordinator.execute(OrderHistoryModule.OrderHistoryAction.OpenOrderAction(orderItem.order))
    }

    fun refreshOrders() {
        // Starts again from the first page; the cleared list has no footer for replaceOrders to
        // remove.
        page = 0
        items.clear()
        payNowService.refresh()
        loadOrders()
    }

    fun openTracking(orderItem: OrderItem) {
        OrderAnalyticsEvents.trackOrderHistoryRateTapped(AnalyticsManager)
        coordinator.execute(OrderHistoryModule.OrderHistoryAction.TrackOrderAction(orderItem.order.orderId))
    }

    fun onSwipeRefresh() {
        viewState.showFullScreenProgress()
        refreshOrders()
    }
}
