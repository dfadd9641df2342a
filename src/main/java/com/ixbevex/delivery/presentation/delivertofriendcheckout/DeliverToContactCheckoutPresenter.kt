package com.ixbevex.delivery.presentation.delivertofriendcheckout

import analytics.AnalyticsScreen
import app.analytics.events.CheckoutAnalytics
import app.analytics.events.CheckoutType
import app.analytics.events.DeliveryTarget
import app.analytics.events.OrderAnalyticsEvents
import analytics.OrderType
import app.analytics.events.PayLaterEvents
import app.analytics.events.PromoCodeEvents
import analytics.mappers.ProductMapper
import android.content.Context
import app.data.cache.CacheStore
import app.cart2.CartContentsInteractor
import cartcost.CartEntryFactory
import app.checkout4.CheckoutTotals
import app.checkout4.PromoCodeStates
import app.base2.CheckoutCartItem
import app.base2.PromoCodeState
import app.order.view2.OrderView
import com.ixbevex.core.model.interactor.delivery.DeliveryToFriendCheckout
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.wallet.Subscription
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import contact.Contact
import contact.ContactIdentity
import app.screen.ScreenComponents
import contactstate.ContactStateModel
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.util3.DecimalUtils
import delivery.DeliveryToFriendInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import com.ixbevex.core.model.data.locale.LocaleManager
import moxy.InjectViewState
import moxy.presenterScope
import app.providers4.DeliverToContactCheckoutScreen
import app.push4.AppNotification
import app.offline.OfflineSyncSession
import app.checkout.util.OrderTaskNotifier
import app.checkout.util.ProductRecommendationFilter
import com.ixbevex.toyou.android.model.client.order.OrderKind
import app.core.args.PaymentPartsSummary
import com.ixbevex.paynow.utils.PayNowManager
import data.provider.InfoMessageFactory
import app.cart.availability.AvailabilityMessageMapper
import app.checkout.util2.PaymentMethodUtils
import app.checkout.util2.PaymentPartMapping
import app.payment3.PaymentMethodInfoMessageModel
import paymentmethod.DeliveryOrderType
import paymentmethod.PaymentAvailability
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import app.checkout.model2.PaymentOptions
import paynow.GeoLocationProvider
import com.ixbevex.core.model.data.service.PayNowService
import tags.NotificationSettingsSource
import schedulers.CoroutineDispatcherProvider
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.model.interactor.session.SessionInteractor
import schedule.TimeSlotProvider
import app.resources.ResourceIds
import app.api2.Fetcher
import timber.log.Timber
import app.checkout.model3.OrderParams
import app.checkout.model3.PaymentWithTopUpOrderCheckoutInfo
import analytics5.AnalyticsManager
import app.chat.state.ValueStream
import app.wallet.service.WalletTopUpService
import java.io.IOException
import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.Optional
import kotlin.properties.Delegates

/**
 * Presenter for checkout of a merchant delivery to a contact. It holds the latest checkout, a
 * payment summary built from it and the chosen contact, and reloads the checkout when payment
 * choice, balance, contact or checkout tasks change.
 */
@InjectViewState
class DeliverToContactCheckoutPresenter(
    private val merchantId: String,
    private var ixbevexUserId: String,
    private val localeManager: LocaleManager,
    private val paymentMethodObservableValue: ValueStream<Pair<PaymentMethod?, Boolean>>,
    private val contactStateModel: ContactStateModel,
    private val cartContentsInteractor: CartContentsInteractor,
    private val deliveryToFriendInteractor: DeliveryToFriendInteractor,
    private val paymentInteractor: WalletTopUpService,
    private val contactInteractor: ScreenComponents,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val walletSubscriptionInteractor: Fetcher,
    private val sessionInteractor: SessionInteractor,
    private val pushNotificationInteractor: NotificationSettingsSource,
    private val notificationManager: OfflineSyncSession,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val uiLocalizator: UiLocalizator,
    private val payNowService: PayNowService,
    private val taskNotificationService: GeoLocationProvider,
    private val payNowManager: PayNowManager,
    private val paymentPartsToPaymentMethodHeaderConverter: InfoMessageFactory,
    private val paymentMethodInfoMessageModelFactory: AvailabilityMessageMapper,
    private val payLaterBannerTypeToPayLaterBannerStateConverter: CacheStore,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val schedulerProvider: SchedulerProvider,
    private val coordinator: FeatureCoordinator<FeatureAction>
) : RxMvpPresenter<OrderView>() {

    // Set by removePromoCode. While true, no promo is sent with requests and the promo row renders
    // as Dismissed. A successful loadCheckoutWithPromo resets it.
    private var promoCodeCleared: Boolean = false
    private var walletEnabled: Boolean = false
    // Gates the cashback notice so it shows once per applied promo. Only removePromoCode resets
    // it.
    private var promoErrorShown: Boolean = false
    // Remembers whether balance was in use, so a queued notice can still pass the attachView
    // filter after balance is switched off.
    private var previousPaymentSelected: Boolean = false
    // Reading this before the first successful load throws IllegalStateException.
    internal var cartItems: List<CheckoutCartItem> by Delegates.notNull()
    // Assigned only by applyCheckoutState. Code that reads it, such as requestCheckout with
    // trackChange, must not run before the first load succeeds.
    lateinit var checkout: DeliveryToFriendCheckout
    private var contact: Contact by Delegates.notNull()
    private var attachSubscription: Disposable? = null
    // Rebuilt from checkout.paymentParts on every applyCheckoutState, so it always matches the
    // latest checkout.
    lateinit var paymentMethodHelper: PaymentPartsSummary
    // Note from the most recent checkout response, passed on when choosing a payment method.
    private var note: String? = null
    // Holds at most one pending notice. It is emptied once that notice is shown.
    private var paymentMethodSubject = ValueStream<Optional<AppNotification>>(Optional.empty())

    override fun attachView(view: OrderView) {
        super.attachView(view)
        payNowManager.onViewAttached()
        // A pending notice is shown only while one exists and balance is in use, now or before.
        // Otherwise it stays queued until those conditions hold.
        attachSubscription = Observable.combineLatest(
            paymentMethodSubject.observe(),
            paymentMethodObservableValue.observe(),
            BiFunction { notification: Optional<AppNotification>, payment: Pair<PaymentMethod?, Boolean> ->
                Pair(notification, payment)
            }
        )
            .filter { (notification, payment) ->
                notification.isPresent && (payment.second || previousPaymentSelected || paymentMethodHelper.isBalanceUsed())
            }
            .subscribe({ (notification, payment) ->
                notificationManager.show(notification.get())
                previousPaymentSelected = payment.second
                // Emptying the subject emits Optional.empty, which the filter drops, so each
                // notice is shown once.
                paymentMethodSubject.set(Optional.empty())
            }, { Timber.e(it) })
    }

    override fun detachView(view: OrderView) {
        super.detachView(view)
        payNowManager.onViewDetached()
        // The notice subscription lives only while a view is attached. A queued notice survives in
        // the subject and can show after the next attach.
        attachSubscription?.dispose()
    }

    private fun loadInitialData() {
        loadCheckout()
        observeBalanceTasks()
        observeUserTasks()
    }

    // Runs once per presenter, so re-attaching a view does not reload the checkout.
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.start()
        payNowManager.onCheckoutReady()
        loadInitialData()
    }

    fun applyPromoCode(promoCode: String) {
        loadCheckoutWithPromo(promoCode)
    }

    fun removePromoCode() {
        // No reload here. The next checkout request simply carries no promo.
        promoCodeCleared = true
        promoErrorShown = false
    }

    private fun loadCheckoutWithPromo(promo: String?) {
        viewState.showLoading(true)
        // Requires a loaded checkout, because isDeliveryPayable reads it.
        val s = requestCheckout(paymentMethodHelper.paymentOptions(isDeliveryPayable(checkout)), promo)
            .subscribe({
                // Any successful reload, including refreshCheckout with no promo, ends the cleared
                // state.
                promoCodeCleared = false
                viewState.showLoading(false)
                applyCheckoutState(it)
            }, { error ->
                errorHandler.handle(error)
                viewState.showLoading(false)
            })
        addDisposable(s)
    }

    private fun loadCheckout() {
        viewState.showScreenLoading(true)
        // The contact is resolved before the checkout, so contact is set before applyCheckoutState
        // renders.
        val e = findContactById(ixbevexUserId)
            .doOnSuccess { contact = it }
            .flatMap { requestCheckout(PaymentOptions.empty(), null, false) }
            .subscribe({
                cartItems = it.productItems.map { item -> CheckoutCartItem(item.cartItem, item.product) }
                val total = sumItemCosts(cartItems)
                val manager = AnalyticsManager
                val types = it.paymentParts
                val count = cartItems.size
                val quantity = CheckoutTotals.totalQuantity(cartItems)
                val id = merchantId
                val analyticsItems = cartItems.map { item -> ProductMapper.toAnalyticsItem(item.product) }
                // Falls back to the plain discount amount when no discountInfo is present.
                val amount = it.costs.discount?.discountInfo?.amount ?: it.costs.discount?.amount
                val fee = it.costs.discount?.amount
                val cost = it.appliedPromoCode?.cashBackBonus?.amount
                val value = it.costs.deliveryFee?.amount
                CheckoutAnalytics.trackCheckoutViewed(
                    manager,
                    total,
                    count,
                    quantity,
                    types,
                    id,
                    analyticsItems,
                    amount,
                    fee,
                    cost,
                    value
                )
                // Subscribed only after a successful load, because both observers read checkout
                // and paymentMethodHelper.
                observeBalanceChanges()
                observeContactChanges()
                viewState.showScreenLoading(false)
                applyCheckoutState(it)
                // This value matches the helper just built, so observeBalanceChanges' filter drops
                // it and no reload follows.
                paymentMethodObservableValue.set(
                    Pair(paymentMethodHelper.selectedMethod(), paymentMethodHelper.isBalanceUsed())
                )
                payNowManager.onCheckoutReady()
            }, {
                // Server errors map to item or generic messages, IOException to a network error,
                // and anything else goes to the error handler.
                if (it is ServerError) {
                    handleServerError(it)
                } else if (it is IOException) {
                    viewState.showNetworkError()
                } else {
                    errorHandler.handle(it)
                }
                payNowManager.onCheckoutFailed()
            })
        addDisposable(e)
    }

    private fun applyCheckoutState(checkout: DeliveryToFriendCheckout) {
        this.checkout = checkout
        paymentMethodHelper = PaymentPartsSummary(checkout.paymentParts)
        renderViewState()
    }

    private fun observeContactChanges() {
        // switchMap abandons a lookup that is still running when a newer id arrives. A failed
        // lookup is dropped without stopping the stream.
        val i = contactStateModel.selectedUserIds()
            .switchMap { id ->
                findContactById(id).toObservable().map { Pair(it, id) }.onErrorResumeWith(Observable.empty())
            }
            .filter { it.second != ixbevexUserId }
            .subscribe({
                contact = it.first
                // createOrder reads this id, so the order goes to the newly chosen contact.
                ixbevexUserId = it.second
                renderViewState()
            }, { Timber.e(it) })
        addDisposable(i)
    }

    fun observeBalanceChanges() {
        // Drops the first emission, then reloads only when the method or balance flag differs from
        // the current checkout.
        val i = paymentMethodObservableValue.observe()
            .skip(1)
            .filter { (method, useBalance) ->
                paymentMethodHelper.selectedMethod() != method || paymentMethodHelper.isBalanceUsed() != useBalance
            }
            .doOnNext { viewState.showLoading(true) }
            .switchMap { (method, useBalance) ->
                requestCheckout(PaymentOptions(method, isDeliveryPayable(checkout) || useBalance), getActivePromoCode())
                    .toObservable()
                    .doOnError { error ->
                        errorHandler.handle(error)
                        viewState.showLoading(false)
                    }
                    .onErrorResumeWith(Observable.empty())
            }
            .subscribe({
                applyCheckoutState(it)
                viewState.showLoading(false)
            }, {
                Timber.e(it)
                viewState.showLoading(false)
            })
        addDisposable(i)
    }

    // Reloads the checkout when the client's balance changes and queues a notice about it.
    private fun observeBalanceTasks() {
        val n = notificationManager.notifications()
            .filter { it is AppNotification.UserTask && it.task.data is UserTaskData.ClientBalanceChanged }
            .doOnNext { viewState.showBlockingProgress(true) }
            .switchMap {
                requestCheckout(paymentMethodHelper.paymentOptions(isDeliveryPayable(checkout)), getActivePromoCode())
                    .toObservable()
                    .doOnError { error ->
                        errorHandler.handle(error)
                        viewState.showBlockingProgress(false)
                    }
                    .onErrorResumeWith(Observable.empty())
            }
            .subscribe({
                viewState.showBlockingProgress(false)
                applyCheckoutState(it)
                val title = resourceManager.getString(ResourceIds.balanceChangedTitle)
                val message = resourceManager.getString(ResourceIds.balanceChangedMessage)
                // The notice is queued rather than shown, so attachView's filter decides when it
                // appears.
                paymentMethodSubject.set(
                    Optional.of(
                        AppNotification.TextNotification(
                            title,
                            message,
                            id = ResourceIds.balanceChangedTitle,
                            level = AppNotification.Level.ATTENTION
                        )
                    )
                )
            }, { error ->
                errorHandler.handle(error)
                viewState.showBlockingProgress(false)
            })
        addDisposable(n)
    }

    private fun getActivePromoCode(): String? {
        // After removePromoCode, reloads go out without the previously applied code.
        if (promoCodeCleared) return null
        return checkout.appliedPromoCode?.code
    }

    private fun sendDeliveryPaymentChange(old: DeliveryToFriendCheckout, newCheckout: DeliveryToFriendCheckout) {
        // Compares only the primary payment part. A missing part on either side counts as a change
        // when the other side has one.
        val oldMethod = CheckoutAnalytics.primaryPaymentPart(old.paymentParts)?.let { PaymentPartMapping.toPaymentMethod(it) }
        val newMethod = CheckoutAnalytics.primaryPaymentPart(newCheckout.paymentParts)?.let { PaymentPartMapping.toPaymentMethod(it) }
        if (oldMethod != newMethod) {
            CheckoutAnalytics.trackPaymentMethodChanged(
                AnalyticsManager,
                OrderType.DELIVERY,
                oldMethod?.let { PaymentMethodUtils.analyticsName(it) },
                newMethod?.let { PaymentMethodUtils.analyticsName(it) }
            )
        }
    }

    private fun observeUserTasks() {
        // A checkout-changed task triggers a full reload, including the contact lookup.
        val n = notificationManager.notifications()
            .filter { it is AppNotification.UserTask && it.task.data is UserTaskData.CheckoutChanged }
            .subscribe({ loadCheckout() }, { Timber.e(it) })
        addDisposable(n)
    }

    // When trackChange is set, a change of the payment method is reported to analytics.
    private fun requestCheckout(options: PaymentOptions, promo: String?, trackChange: Boolean = true): Single<DeliveryToFriendCheckout> {
        // The network call runs on the IO dispatcher.
        return rxSingle(coroutineDispatcherProvider.io()) {
            deliveryToFriendInteractor.getCheckout(merchantId, options, promo)
        }.doOnSuccess { result ->
            note = result.note
            // Reads this.checkout as the old value. It must run before applyCheckoutState replaces
            // it.
            if (trackChange) sendDeliveryPaymentChange(checkout, result)
        }
    }

    private fun getDeferredPaymentFlow(): Completable {
        // Deferred so the pending payment id is read when the chain reaches this step, after the
        // order exists, not when createOrder builds the chain.
        return Completable.defer { createDeferredPaymentFlow() }
    }

    private fun createDeferredPaymentFlow(): Completable {
        val paymentId = paymentMethodHelper.pendingPaymentId()
        if (paymentId != null) {
            return rxCompletable {
                paymentInteractor.confirmPayment(paymentId)
            }.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
        }
        // With no pending payment there is nothing to confirm.
        return Completable.complete()
    }

    private fun renderViewState() {
        // A null supportsBalancePayment counts as supported. Only an explicit false disables
        // top-up.
        val isTopUpEnabled = paymentMethodHelper.selectedMethod() != null &&
                checkout.merchant.supportsBalancePayment != false
        // Split payment is offered only for a user card or wallet, and only while charges do not
        // already cover the total.
        val canPayOrders = checkout.isSplitPaymentAvailable &&
                (paymentMethodHelper.selectedMethod() is PaymentMethod.CardPayment.UserCardPayment ||
                        paymentMethodHelper.selectedMethod() is PaymentMethod.Wallet) &&
                !checkout.charges.coversTotal

        val state = if (promoCodeCleared) {
            PromoCodeState.Dismissed
        } else {
            val info = checkout.appliedPromoCode
            val s = PromoCodeStates.from(info, errorHandler)
            // Fires on every render with a promo present, which includes each reload and contact
            // change.
            info?.let { promoCodeEvents(s, info) }
            s
        }

        val orders = checkout.payLaterBannerTypes
        val availability = checkout.paymentState.availability
        val merchant = checkout.merchant
        val items = cartItems
        val contactResult = contact
        val charges = checkout.charges
        val costs = checkout.costs
        val paymentParts = checkout.paymentParts
        val useBalance = paymentMethodHelper.isBalanceUsed()
        val banners = payLaterBannerTypeToPayLaterBannerStateConverter.convert(checkout.payLaterBannerTypes)
        val res = paymentPartsToPaymentMethodHeaderConverter.convert(checkout.paymentParts, checkout.charges.balance) { context ->
            buildPaymentInfoView(canPayOrders, availability, context)
        }

        viewState.showCheckout(merchant, items, contactResult, charges, costs, paymentParts, state, walletEnabled, isTopUpEnabled, availability, useBalance, banners, res)

        // The minimum basket hint appears only when both minBasketCost and basketCost are present.
        checkout.minBasketCost?.let { minCost ->
            checkout.basketCost?.let { cost ->
                viewState.showMinBasketCost(minCost, cost)
            } ?: viewState.hideMinBasketCost()
        } ?: viewState.hideMinBasketCost()

        if (orders.isNotEmpty()) {
            PayLaterEvents.trackBannersShown(AnalyticsManager, CheckoutType.DELIVERY_CHECKOUT, orders)
        }
    }

    private fun promoCodeEvents(state: PromoCodeState, info: AppliedPromoCodeInfo) {
        PromoCodeEvents.trackPromoCodeApplied(AnalyticsManager, OrderType.DELIVERY, info)
        // The cashback notice appears once, and only for an applied promo.
        if (state is PromoCodeState.Applied && !promoErrorShown) {
            promoErrorShown = true
            val notification = PromoCodeMessages.cashbackNotification(info, resourceManager, uiLocalizator)
            notification?.let { notificationManager.show(it) }
        }
    }

    private fun findContactById(id: String): Single<Contact> {
        // Takes one snapshot of contacts. first throws NoSuchElementException when no contact has
        // an IxbevexIdentity with that id, failing the Single.
        return contactInteractor.contacts().firstOrError().map { contacts ->
            contacts.first { c -> c.identities.any { it is ContactIdentity.IxbevexIdentity && it.userId == id } }
        }
    }

    private fun isDeliveryPayable(checkout: DeliveryToFriendCheckout): Boolean {
        // A missing balance means false. A balance of -5 or 0 gives true, while 10 gives false.
        val total = checkout.charges.balance ?: return false
        return DecimalUtils.isNegative(total) || DecimalUtils.isZero(total)
    }

    fun setWalletEnabled(flag: Boolean) {
        walletEnabled = flag
    }

    fun refreshCheckout() {
        loadCheckoutWithPromo(null)
    }

    fun createOrder(comment: String?) {
        OrderAnalyticsEvents.trackCreateOrderClicked(AnalyticsManager, OrderKind.M2P_REGULAR)
        viewState.showLoading(true)
        val orderSource = rxSingle(coroutineDispatcherProvider.io()) {
            // A promo that carries an error is not sent with the order.
            val promo = checkout.appliedPromoCode?.takeIf { it.error == null }?.code
            deliveryToFriendInteractor.createOrder(
                merchantId,
                ixbevexUserId,
                promo,
                comment,
                paymentMethodHelper.paymentOptions(),
                walletEnabled
            )
        }.flatMap { response ->
            val eligibleItems = cartItems
                .filter { ProductRecommendationFilter.isRecommended(it.cartItem.source) }
                .map { it.product.id }
            // The cart is cleared and any pending payment confirmed only after the server has
            // returned the created order.
            rxCompletable {
                cartContentsInteractor.clear(merchantId)
            }.andThen(getDeferredPaymentFlow())
                .andThen(Single.just(response to eligibleItems))
        }.flatMap { (result, items) ->
            val order = result.order
            val ordinal = result.ordinal
            mobileSettingsInteractor.settings()
                .map { settings -> OrderData(order, ordinal, settings, items) }
                .onErrorReturnItem(OrderData(order, ordinal, null, emptyList()))
        }

        // All three sources must succeed. An error from any of them runs the error branch.
        val s = Single.zip(
            orderSource,
            walletSubscriptionInteractor.subscription(),
            sessionInteractor.getUserId().firstOrError(),
            Function3 { data: OrderData, subscription: Optional<Subscription>, userId: Optional<String> ->
                Triple(data, subscription, userId)
            }
        ).subscribe({ (data, subscription, userId) ->
            val order = data.order
            val ordinal = data.ordinal
            val settings = data.settings
            val items = data.recommendedItems
            val rec = subscription.orElse(null)
            OrderAnalyticsEvents.trackOrderCreated(
                AnalyticsManager,
                userId.get(),
                order,
                localeManager.language,
                settings?.feedbackSettings != null,
                checkout.charges.coversTotal,
                rec,
                order.costs.hasAppliedSubscription,
                null,
                null,
                ordinal,
                DeliveryTarget.FRIEND,
                items,
                null,
                null,
                null
            )
            // Orders with a preauthorized payment skip the created message.
            if (order.preauthPayment == null) {
                notificationManager.show(
                    AppNotification.TextNotification(resourceManager.getString(ResourceIds.orderCreatedMessage))
                )
            }
            viewState.showLoading(false)
            // The push refresh runs in presenterScope without delaying navigation.
            presenterScope.launch {
                pushNotificationInteractor.refresh()
            }
            coordinator.execute(DeliverToContactCheckoutScreen.Action.OrderConfirmed())
            OrderTaskNotifier.onOrderCreated(taskNotificationService, order)
        }, { error ->
            viewState.showLoading(false)
            if (error is ServerError.MinBasketCost) {
                errorHandler.handle(error)
                viewState.showMinBasketCost(error.minBasketCost, error.basketCost)
            } else if (error is ServerError.OrderPaymentDebtFailed) {
                viewState.showDebtFailed(error.debt)
            } else if (error is ServerError.OrderPaymentDebtInProgress) {
                viewState.showDebtInProgress(error.debt)
            } else if (error is ServerError.Common && error.code == "order.creation.is.forbidden") {
                viewState.showOrderCreationForbidden()
                OrderAnalyticsEvents.trackOrderCreationForbidden(AnalyticsManager, AnalyticsScreen.CHECKOUT)
            } else if (error is ServerError && error.code == "payment.method.is.not.available") {
                notificationManager.show(
                    AppNotification.ColoredNotification(resourceManager.getString(ResourceIds.paymentMethodNotAvailable))
                )
                val options = paymentMethodHelper.paymentOptions(isDeliveryPayable(checkout))
                addDisposable(
                    requestCheckout(options, getActivePromoCode())
                        .subscribe({ applyCheckoutState(it) }, { errorHandler.handle(it) })
                )
            } else {
                errorHandler.handle(error)
            }
        })
        addDisposable(s)
    }

    fun checkPaymentAvailability() {
        OrderAnalyticsEvents.trackPlaceOrderClicked(AnalyticsManager, OrderKind.M2P_REGULAR)
        viewState.showBlockingProgress(true)
        // Availability is checked against the device's local time.
        val time = LocalDateTime.now()
        val d = mobileSettingsInteractor.isOrderCreationAvailable(time)
            .subscribe({ isAvailable ->
                viewState.showBlockingProgress(false)
                if (isAvailable) {
                    viewState.showOrderConfirmation()
                } else {
                    viewState.showOrderCreationForbidden()
                }
            }, {
                Timber.e(it)
                viewState.showBlockingProgress(false)
                // Only debt errors block confirmation. Any other failure still lets the user
                // confirm.
                when (it) {
                    is ServerError.OrderPaymentDebtFailed -> viewState.showDebtFailed(it.debt)
                    is ServerError.OrderPaymentDebtInProgress -> viewState.showDebtInProgress(it.debt)
                    else -> viewState.showOrderConfirmation()
                }
            })
        addDisposable(d)
    }

    fun retryLoadCheckout() {
        loadCheckout()
    }

    fun logCheckoutOpened() {
        OrderAnalyticsEvents.trackCheckoutOpened(AnalyticsManager, OrderKind.M2P_REGULAR)
    }

    fun logCheckoutCancelled() {
        OrderAnalyticsEvents.trackCheckoutCancelled(AnalyticsManager, AnalyticsScreen.CHECKOUT)
    }

    fun openPaymentMethods() {
        coordinator.execute(DeliverToContactCheckoutScreen.Action.Close())
    }

    fun openPaymentMethodsChooser() {
        coordinator.execute(DeliverToContactCheckoutScreen.Action.Close())
    }

    fun openPaymentHelp() {
        coordinator.execute(DeliverToContactCheckoutScreen.Action.Cancel())
    }

    fun openCartItems() {
        val orders = checkout.payLaterBannerTypes
        PayLaterEvents.trackBannersClicked(AnalyticsManager, CheckoutType.DELIVERY_CHECKOUT, orders)
        coordinator.execute(DeliverToContactCheckoutScreen.Action.ItemsSelected(orders.toList()))
    }

    fun openOrderDetails(orderId: String) {
        coordinator.execute(DeliverToContactCheckoutScreen.Action.OrderSelected(orderId))
    }

    fun openOrderTracking(orderId: String) {
        coordinator.execute(DeliverToContactCheckoutScreen.Action.OrderTracked(orderId))
    }

    private fun handleServerError(error: ServerError) {
        // These two codes mean items are unavailable. Every other server error shows a generic
        // error.
        when (error.code) {
            "order.items.no.more.available", "order.items.not.available.in.pos" -> viewState.showItemsUnavailable()
            else -> viewState.showError()
        }
    }

    private fun calculateTotal(): BigDecimal {
        // Starts from zero, so an empty cart totals 0.
        return cartItems.fold(BigDecimal.valueOf(0L)) { total, item ->
            total.add(CartEntryFactory.totalCost(item.product, item.cartItem.modifiers, item.cartItem.quantity))
        }
    }

    private fun sumItemCosts(items: List<CheckoutCartItem>): BigDecimal {
        return items
            .map { CartEntryFactory.totalCost(it.product, it.cartItem.modifiers, it.cartItem.quantity) }
            .reduce { total, cost -> total.add(cost) }
    }

    fun sendCheckoutEvent() {
        // Saved before leaving, so a notice queued meanwhile still passes the attachView filter.
        previousPaymentSelected = paymentMethodHelper.isBalanceUsed()
        // A top-up method takes precedence over the selected method.
        val methodTopUp = paymentMethodHelper.topUpMethod() ?: paymentMethodHelper.selectedMethod()
        val useBalance = paymentMethodHelper.isBalanceUsed()
        val checkoutInfo = PaymentWithTopUpOrderCheckoutInfo(
            DeliveryOrderType.MERCHANT_TO_PERSON_REGULAR,
            calculateTotal(),
            merchantId,
            checkout.costs.total.amount,
            note
        )
        coordinator.execute(
            DeliverToContactCheckoutScreen.Action.SelectPaymentMethod(
                methodTopUp,
                useBalance,
                OrderParams.CheckoutOrderParams(checkoutInfo)
            )
        )
        CheckoutAnalytics.trackPaymentMethodClicked(AnalyticsManager, OrderType.DELIVERY)
        OrderAnalyticsEvents.trackChangePaymentClicked(AnalyticsManager, OrderKind.M2P_REGULAR)
    }

    private fun buildPaymentInfoView(canPayOrders: Boolean, availability: PaymentAvailability?, context: Context): PaymentMethodInfoMessageModel {
        return paymentMethodInfoMessageModelFactory.create(
            context,
            BigDecimal(Int.MAX_VALUE),
            paymentMethodHelper.selectedMethod(),
            null,
            checkout.charges.balance,
            canPayOrders,
            checkout.paymentLimit,
            availability
        )
    }

    // Carries the order result, settings and recommended ids between createOrder steps.
    private data class OrderData(
        val order: Order,
        val ordinal: Int,
        val settings: MobileSettings?,
        val recommendedItems: List<String>
    )
}
