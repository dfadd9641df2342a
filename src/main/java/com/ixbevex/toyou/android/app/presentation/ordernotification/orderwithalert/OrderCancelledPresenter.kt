/*
 * Runs the screen for a cancelled order and lets the user acknowledge the cancellation. On first
 * attach it loads the order together with the user's contacts, converts it, sends products, costs
 * and order details to the view, and stores the order in a behavior relay. The map, map-click,
 * confirmation and support actions all subscribe to that relay, so they act on the loaded order
 * even when triggered before loading finishes. Confirming calls the server, records analytics,
 * marks the full-screen notification as confirmed and leaves the screen. Every subscription goes
 * into one composite that is disposed when the presenter is destroyed.
 */
package com.ixbevex.toyou.android.app.presentation.ordernotification.orderwithalert

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackOrderCancellationConfirmationShownEvent
import com.ixbevex.analytics.events.trackOrderCancellationConfirmedEvent
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.utils.extensions.requiredOptions
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.getDropOffContact
import com.ixbevex.coreentity.entity.order.getPickUpContact
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager
import com.ixbevex.toyou.android.app.ui.ordernotification.common.OnMapReadyListener
import com.ixbevex.toyou.android.app.ui.ordernotification.common.OrderUiItemImpl
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderGroup
import com.ixbevex.toyou.android.model.client.order.OrderKind
import com.ixbevex.toyou.android.model.client.order.getAnalyticsCancellationReason
import com.ixbevex.toyou.android.model.client.order.orderitems.product.Product
import com.ixbevex.toyou.android.model.client.order.orderitems.product.toNew
import com.ixbevex.toyou.android.model.client.order.toOld
import com.ixbevex.toyou.android.ui.base.mvp.moxy.BasePresenter
import com.ixbevex.toyou.android.ui.screens.orderexecution.getOrderGroup
import com.ixbevex.toyou.android.ui.screens.orderexecution.isCancelled
import com.ixbevex.toyou.android.ui.screens.orderexecution.isOwnerOrder
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.universalmap.model.utils.PolyUtil
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.InjectViewState
import ru.terrakok.cicerone.Router

/**
 * The orderId passed in names the one order this presenter loads, confirms and reports in
 * analytics.
 */
@InjectViewState
class OrderCancelledPresenter @Inject constructor(
    private val orderId: String,
    private val router: Router,
    private val errorHandler: ErrorHandler,
    private val appSessionInteractor: AppSessionInteractor,
    private val contactInteractor: ContactInteractor,
    private val orderInteractor: OrderInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val fullScreenNotificationManager: FullScreenNotificationManager,
    private val localeManager: LocaleManager
) : BasePresenter<OrderCancelledView>(), OnMapReadyListener {

    /**
     * Collects every subscription the presenter opens; it is disposed once, in onDestroy, before
     * super.onDestroy runs.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Subscription of the current confirmation; while it is non-null and not disposed,
     * onConfirmClick ignores further taps.
     */
    private var confirmDisposable: Disposable? = null

    /**
     * Latest relay subscription made by onMapReady, kept so the next call can remove it from the
     * composite.
     */
    private var mapDisposable: Disposable? = null

    /**
     * Holds the latest loaded order; as a BehaviorRelay it replays that order to each new
     * subscriber and never completes or errors, so subscribers added before loading wait until
     * requestOrder publishes it.
     */
    private var orderRelay: BehaviorRelay<Order> = BehaviorRelay.create()

    /**
     * Loads the order once per presenter, on the first attach; views that attach later get the
     * queued view commands instead.
     */
    override fun onFirstViewAttach() {
        requestOrder()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Combines the order request with the first contacts emission, so the success branch runs only
     * when both have produced a value.
     */
    private fun requestOrder() {
        orderInteractor.getOrder(orderId)
            .zipWith(
                contactInteractor.getContacts()
                    .firstOrError()
                    .onErrorReturnItem(emptyList())
            ) { order, contacts ->
                order to contacts
            }
            .subscribe(
                { (serverOrder, contact) ->
                    val order = serverOrder.toOld(localeManager.currency.code)
                    // A cancelled order passes no credit card to the view; any other order passes
                    // its payment card.
                    val orderCreditCard = when {
                        order.isCancelled() -> null
                        else -> order.payment.creditCard
                    }
                    // Products and costs go to the view before the order is published to the relay
                    // and before showOrder.
                    resolveCosts(order)
                    orderRelay.accept(order)
                    // Only taxi orders get a map; its route is drawn once onMapReady subscribes to
                    // the relay.
                    if (order.kind == OrderKind.SERVICE_TAXI) viewState.showMap()
                    val dropOffContact = serverOrder.getDropOffContact(contact)
                    val pickUpContact = serverOrder.getPickUpContact(contact)
                    val orderUiItem = OrderUiItemImpl(
                        order = order,
                        dropOffContact = dropOffContact,
                        pickupContact = pickUpContact
                    )
                    // The receipt flag is always true on this screen.
                    viewState.showOrder(orderUiItem, true, orderCreditCard)
                    // The confirmation-shown event is tracked only when the server order carries a
                    // cancel reason.
                    serverOrder.cancelReason?.let { cancelReason ->
                        Analytics.trackOrderCancellationConfirmationShownEvent(
                            orderId,
                            cancelReason,
                            order.getAnalyticsCancellationReason()
                        )
                    }
                },
                {
                    errorHandler.proceed(it)
                }
            ).addTo(compositeDisposable)
    }

    override fun onMapReady() {
        // Each call replaces the previous relay subscription, which lives until the composite is
        // disposed.
        mapDisposable?.let { compositeDisposable.remove(it) }
        orderRelay.subscribe(
            { order ->
                if (order.kind == OrderKind.SERVICE_TAXI) {
                    // If the route, its overview polyline or its encoded path is missing,
                    // routePoints is null; missing pick-up or drop-off addresses likewise give
                    // null points, and invalidateMap receives these nulls as they are.
                    val routePoints = order.route?.overviewPolyline?.encodedPath?.let { PolyUtil.decode(it) }
                    val pickUpGeoPoint = order.pickUp?.address?.geoPoint
                    val dropOffGeoPoint = order.dropOff?.address?.geoPoint
                    viewState.invalidateMap(routePoints, pickUpGeoPoint, dropOffGeoPoint)
                }
            },
            {
                errorHandler.proceed(it)
            }
        ).also { mapDisposable = it }.addTo(compositeDisposable)
    }

    override fun onMapClick() {
        // Navigates to the map screen with the latest order, or waits until the order is loaded.
        orderRelay.subscribe(
            { order ->
                router.navigateTo("map_with_pins_screen", order)
            },
            {
                errorHandler.proceed(it)
            }
        ).addTo(compositeDisposable)
    }

    /**
     * Converts the clicked product and opens its details screen with its id and its required
     * options.
     */
    fun onCatalogItemClick(item: Product) {
        val product = item.toNew()
        router.navigateTo(
            "product_details_screen",
            CatalogFeature.Args.ProductDetails(
                product.id,
                options = product.requiredOptions
            )
        )
    }

    fun onConfirmClick() {
        // Only one confirmation runs at a time, and it takes the first order the relay gives.
        if (confirmDisposable?.isDisposed == false) return
        // take(1) ends the stream after one order, so the subscription terminates after success or
        // failure and a later tap can try again.
        orderRelay
            .take(1)
            .flatMapSingle { order ->
                orderInteractor
                    .confirmCancelledOrder(orderId = order.id)
                    .andThen(Single.just(order))
            }
            .subscribe(
                { order ->
                    Analytics.trackOrderCancellationConfirmedEvent(
                        orderId = order.id,
                        orderKind = order.kind.toNew()
                    )
                    // Marks this order's OrderCancelled notification as confirmed before the
                    // screen exits.
                    fullScreenNotificationManager.notificationConfirmed(order.id, UserTaskData.OrderCancelled::class.java)
                    router.exit()
                },
                {
                    errorHandler.proceed(it)
                    // On failure the screen stays open and the view is told to show its error
                    // state.
                    viewState.onErrorShow()
                }
            ).also { confirmDisposable = it }.addTo(compositeDisposable)
    }

    fun onContactSupportClick() {
        // Pairs the loaded order with the support channels and waits until both are available
        // before deciding what to show.
        orderRelay
            .zipWith(
                mobileSettingsInteractor.getSupportChannels().toObservable()
            ) { order, supportChannels ->
                order to supportChannels
            }
            .subscribe(
                { (order, channels) ->
                    if (channels.isChatSupportEnabled && !channels.isCallSupportEnabled) {
                        onChatSupportClick()
                    } else {
                        viewState.showSupportDialog(order, channels)
                    }
                },
                {
                    errorHandler.proceed(it)
                }
            )
            .addTo(compositeDisposable)
    }

    fun onChatSupportClick() {
        // Opens support chat with the current session's support conversation id.
        router.navigateTo("contact_support_chat_screen", appSessionInteractor.supportConversationIdValue)
    }

    fun onCallPhoneNumberClick(phone: String) {
        router.navigateTo("contact_support_phone_call_screen", phone)
    }

    /**
     * Prices show only to the order's owner; products show when the order group is not DRIVER and
     * the user owns the order or it is not a surprise, so a non-owner sees no products for a
     * surprise order.
     */
    private fun resolveCosts(order: Order) {
        viewState.addOrderProducts(
            order = order,
            isPriceVisible = order.isOwnerOrder(appSessionInteractor.sessionUserIdValue),
            isProductsVisible = (order.getOrderGroup()
                    != OrderGroup.DRIVER) && (order.isOwnerOrder(appSessionInteractor.sessionUserIdValue) || !order.surprise)
        )
    }

    /**
     * Leaves the screen without confirming the cancellation.
     */
    fun onCloseButtonClick() {
        router.exit()
    }
}
