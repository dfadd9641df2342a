/*
 * Drives the checkout screen for a merchant delivery sent to a contact, working with Moxy and
 * RxJava. On first attach it fetches the contact and the cart, requests a pre-order for them, and
 * renders the result. After the first successful load it subscribes to payment method changes,
 * contact changes and balance notifications; these reload the pre-order or re-render from the
 * shared fields preOrder, paymentOptions, promoCode and contact. Placing an order runs in a fixed
 * order: an availability check by time, a confirmation, order creation, removal of the ordered
 * items from the cart and an optional default card update. Navigation and sub-screens are handed
 * to the coordinator as actions.
 */
package com.ixbevex.delivery.presentation.delivertofriendcheckout

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.OrderCreationForbiddenSource
import com.ixbevex.analytics.events.OrderType
import com.ixbevex.analytics.events.getAnalyticsAdditionalPaymentKind
import com.ixbevex.analytics.events.trackCheckoutPaymentMethodChangedEvent
import com.ixbevex.analytics.events.trackClosedOrderCreationForbiddenNotification
import com.ixbevex.analytics.events.trackDeliveryOrderPlacedEvent
import com.ixbevex.analytics.events.trackDeliveryToContactCheckoutViewedEvent
import com.ixbevex.analytics.events.trackOrderConfirmationCancelledEvent
import com.ixbevex.analytics.events.trackOrderConfirmationConfirmedEvent
import com.ixbevex.analytics.events.trackOrderConfirmationShownEvent
import com.ixbevex.analytics.events.trackOrderCreationForbiddenNotificationShown
import com.ixbevex.analytics.events.trackPromoCodeAppliedEvent
import com.ixbevex.analytics.events.trackTappedUponPaymentMethodsEvent
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.core.utils.extensions.toShownPaymentMethod
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.cart.calculateBasketCost
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.findByUserId
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.payment.CashAvailabilityStatus
import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreui.R
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.delivery.entity.CheckoutCartItem
import com.ixbevex.delivery.entity.promoCodeStatus
import com.ixbevex.delivery.ui.delivertofriendcheckout.DeliverToContactCheckoutFeature
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderCheckoutInfo
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paynow.utils.PayNowManager
import app.checkout.model2.InstallmentOption
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import timber.log.Timber
import java.io.IOException
import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * Presenter for checkout of a merchant delivery to a contact. It holds the latest pre-order, the
 * merchant's cart items and the chosen contact, and reloads the pre-order when the payment choice,
 * the promo code or the client's balance changes.
 */
@InjectViewState
class DeliverToContactCheckoutPresenter(
    private val merchant: Merchant,
    private var ixbevexUserId: String,
    private val localeManager: LocaleManager,
    private val paymentMethodObservableValue: ObservableValue<Pair<PaymentMethod?, Boolean>>,
    private val contactStateModel: StateModel<String>,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val deliveryInteractor: DeliveryInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val contactInteractor: ContactInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val uiLocalizator: UiLocalizator,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val coordinator: FeatureCoordinator<DeliverToContactCheckoutFeature.Action>
) : RxMvpPresenter<DeliverToFriendCheckoutView>() {

    // The code last applied by the user, sent with every reload. Cleared by
    // onPromoCodeDeleteClicked.
    private var promoCode: String? = null
    // Gates the bonus notice so it shows once per applied promo. Editing the code resets it.
    private var isBonusNotificationShown: Boolean = false
    /**
     * Set only by onSurpriseChanged. It is read by the next render and by order creation, and is
     * never sent with pre-order requests.
     */
    private var isSurprise: Boolean = false
    // Starts from the method the flow already holds, if any; each pre-order fills in the method
    // and wallet flag the server chose.
    private var paymentOptions: PaymentOptions = paymentMethodObservableValue.get()
        ?.let { (method, isUseWallet) -> PaymentOptions(method, isUseWallet) }
        ?: PaymentOptions.DEFAULT
    /**
     * Set only by a successful loadCheckout. While it is null, reloadPreOrder does nothing.
     */
    private var shoppingCart: ShoppingCart? = null
    /**
     * The merchant's cart lines paired with their products. onOrderConfirmed orders exactly these
     * lines and later removes them from the cart.
     */
    private var cartItems: List<CheckoutCartItem> = emptyList()
    /**
     * The contact being rendered. Both loadCheckout and observeContactChanges replace it.
     */
    private var contact: Contact? = null
    // Null until the first load succeeds; the place-order and payment taps need it.
    private var preOrder: PreOrder? = null
    /**
     * Held apart from disposeOnDestroy so that a retry can cancel a load that is still running. It
     * is disposed by hand in onDestroy.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Keeps the three observers from being subscribed more than once when onTryAgainClicked runs
     * loadCheckout again.
     */
    private var isObservingChanges: Boolean = false

    /**
     * Moxy calls this once per presenter, not on each reattach, so the initial load is not
     * repeated on rotation.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs again on every retry; see onTryAgainClicked.
        payNowService.loadBelsaRen()
        loadCheckout()
    }

    /**
     * payNowManager analytics stay on only while a view is attached; detachView turns them off
     * again.
     */
    override fun attachView(view: DeliverToFriendCheckoutView) {
        super.attachView(view)
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: DeliverToFriendCheckoutView) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    /**
     * loadDisposable is the one subscription not registered with disposeOnDestroy, so it has to be
     * disposed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.dispose()
    }

    /**
     * The contact and the cart are resolved before the pre-order, so both are set before the
     * checkout renders.
     */
    private fun loadCheckout() {
        // Cancels an earlier load so its result cannot overwrite the state from this one.
        loadDisposable?.dispose()
        // The loading flag is cleared in both the success and the error branch.
        viewState.showLoading(true)
        // The zip fails as soon as either source fails. A missing contact therefore aborts the
        // whole load with NoSuchElementException, which reaches errorHandler.proceed through the
        // else branch. The pre-order uses the paymentOptions and promoCode held when the flatMap
        // runs.
        loadDisposable = Single.zip(
            findContactById(ixbevexUserId),
            shoppingCartInteractor.getShoppingCart(localeManager.language)
        ) { contact, cart -> contact to cart }
            .flatMap { (contact, cart) ->
                requestPreOrder(cart, paymentOptions, promoCode)
                    .map { Triple(contact, cart, it) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (contact, cart, preOrder) ->
                this.contact = contact
                // Both contact and cart are set before applyPreOrder renders, because
                // renderViewState returns early without a contact.
                shoppingCart = cart
                // A merchant line whose product is absent from cart.products is dropped. For
                // example, three lines with one unknown product yield two CheckoutCartItems.
                cartItems = cart.getCartItemsForMerchant(merchant.id).mapNotNull { item ->
                    cart.products.firstOrNull { it.id == item.productId }
                        ?.let { product -> CheckoutCartItem(item, product, null) }
                }
                // With two lines whose counts are 2 and 3, catalogueItemsCount is 2 and totalCount
                // is 5.
                Analytics.trackDeliveryToContactCheckoutViewedEvent(
                    itemsPrice = cart.calculateBasketCost(merchant.id),
                    catalogueItemsCount = cartItems.size,
                    totalCount = cartItems.sumOf { it.item.count },
                    paymentParts = preOrder.paymentParts
                )
                viewState.showLoading(false)
                // Stores the pre-order, merges its payment choice into paymentOptions and renders.
                applyPreOrder(preOrder)
                // payNowManager is shown after a successful load and hidden after a failed one.
                payNowManager.showPayNow()
                // Subscribed only after a successful load, because both observers read the cart
                // and the pre-order.
                if (!isObservingChanges) {
                    isObservingChanges = true
                    observePaymentMethodChanges()
                    observeContactChanges()
                    observeBalanceTasks()
                }
            }, {
                // A failed load leaves preOrder unchanged, so on the very first attempt the
                // place-order and payment taps stay inert.
                viewState.showLoading(false)
                when (it) {
                    is ServerError -> handleServerError(it)
                    is IOException -> viewState.showNetworkError()
                    else -> errorHandler.proceed(it)
                }
                // Runs after the error has been routed, whichever branch handled it.
                payNowManager.hidePayNow()
            })
    }

    /**
     * The single point where pre-orders are requested, shared by the initial load and every
     * reload.
     */
    private fun requestPreOrder(cart: ShoppingCart, options: PaymentOptions, promo: String?): Single<PreOrder> =
        deliveryInteractor.getPreOrder(merchant.id, cart, options, promo)

    /**
     * Reloads the pre-order for the current cart with the given options and promo code. Errors go
     * to the error handler and leave the last checkout on screen.
     */
    private fun reloadPreOrder(options: PaymentOptions, promo: String?, onLoaded: (PreOrder) -> Unit = {}) {
        // Returns without showing progress when no cart has loaded yet.
        val cart = shoppingCart ?: return
        viewState.showLoading(true)
        requestPreOrder(cart, options, promo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success and error branches both clear the loading indicator.
                viewState.showLoading(false)
                // Must run before applyPreOrder, while the preOrder field still holds the previous
                // pre-order to compare against.
                trackPaymentMethodChange(preOrder, it)
                // The options are stored only after a success. After a failed reload the checkout
                // keeps the old options, which observePaymentMethodChanges compares against.
                paymentOptions = options
                // Applying first means onLoaded callbacks see state that is already rendered.
                applyPreOrder(it)
                onLoaded(it)
            }, {
                viewState.showLoading(false)
                // Unlike loadCheckout, a reload error never switches to the network or server
                // error screens.
                errorHandler.proceed(it)
            })
            .disposeOnDestroy()
    }

    /**
     * This is the only place preOrder is assigned, so the payment taps and order confirmation
     * always use the latest successful response.
     */
    private fun applyPreOrder(preOrder: PreOrder) {
        this.preOrder = preOrder
        // For example, with no method chosen and parts [Wallet, Card], the card part becomes the
        // shown method. isUseWalletBalance then comes from charges, or is true when charges leaves
        // it null, because a wallet part is present.
        val walletPart = preOrder.paymentParts.firstOrNull { it is PaymentPart.Wallet }
        // The method the server charges besides the wallet becomes the selected one when the user
        // has not chosen any.
        paymentOptions = PaymentOptions(
            paymentMethod = paymentOptions.paymentMethod
                ?: preOrder.paymentParts.firstOrNull { it !is PaymentPart.Wallet }?.toShownPaymentMethod(),
            isUseWalletBalance = preOrder.charges.isUseWalletBalance ?: (walletPart != null)
        )
        // The server's wallet decision wins over the user's flag whenever charges supplies one.
        renderViewState()
    }

    /**
     * Returns silently until both the pre-order and the contact exist, so nothing renders
     * half-filled.
     */
    private fun renderViewState() {
        val preOrder = preOrder ?: return
        val contact = contact ?: return
        // For example, 5.00 still missing disables the place button, while 0 or a negative value
        // enables it.
        val costToReachMinBasket = preOrder.costToReachMinBasket
        // cashAvailabilityStatus is matched by enum name; a status name with no match in
        // CashAvailabilityStatus is passed as null. The installment banner shows only when TABBY
        // is among the pre-order's payLaterBannerTypes.
        viewState.showCheckout(
            merchant = merchant,
            cartItems = cartItems,
            friendContact = contact,
            charges = preOrder.charges,
            costs = preOrder.costs,
            // With no other method the wallet is what pays.
            paymentMethod = paymentOptions.paymentMethod
                ?: preOrder.paymentParts.firstOrNull { it is PaymentPart.Wallet }?.toShownPaymentMethod(),
            paymentParts = preOrder.paymentParts,
            promoCodeStatus = promoCodeStatus(preOrder.promoCodeInfo, errorHandler),
            isShowPayNowWarning = preOrder.isPayNowEnabled,
            is3dsRequired = preOrder.is3dsRequired,
            isUseWalletBalance = paymentOptions.isUseWalletBalance,
            clientBalance = preOrder.charges.walletBalance,
            isSurprise = isSurprise,
            // The order can be placed only once the minimum basket is reached.
            isPlaceButtonEnabled = costToReachMinBasket == null || costToReachMinBasket.signum() <= 0,
            cashAvailabilityStatus = CashAvailabilityStatus.values()
                .firstOrNull { it.name == preOrder.cashAvailability.availabilityStatus.name },
            isShowTabbyBanner = InstallmentOption.TABBY in preOrder.payLaterBannerTypes
        )

        // The minimum basket hint appears only when both minBasketCost and costToReachMinBasket
        // are present.
        val minBasketCost = preOrder.minBasketCost
        // Called on every render, so a hint from an earlier pre-order is hidden once the new one
        // lacks either value.
        if (minBasketCost != null && costToReachMinBasket != null) {
            viewState.showMinBasketCost(minBasketCost, costToReachMinBasket)
        } else {
            viewState.hideMinBasketCost()
        }
    }

    /**
     * The filter compares against paymentOptions at the moment of emission. After applyPreOrder
     * fills in the server's choice, an echo of that same choice does not trigger a second reload.
     */
    private fun observePaymentMethodChanges() {
        // Reloads only when the method or wallet flag differs from what the checkout uses now.
        paymentMethodObservableValue.value
            .map { (method, isUseWallet) -> PaymentOptions(method, isUseWallet) }
            .filter { it != paymentOptions }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reloadPreOrder(it, promoCode) }, { Timber.e(it) })
            .disposeOnDestroy()
    }

    // Reloads the checkout when the client's balance changes, since the wallet part depends on it.
    private fun observeBalanceTasks() {
        // Every matching notification reloads with the current options and promo code. Other
        // notifications are ignored.
        notificationManager.notifications
            .filter { it is Notification.Task && it.userTask.data is UserTaskData.ClientBalanceChanged }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reloadPreOrder(paymentOptions, promoCode) }, { Timber.e(it) })
            .disposeOnDestroy()
    }

    /**
     * Re-emissions of the current user id are filtered out. switchMap drops a lookup still in
     * flight when a newer id arrives. A lookup that fails, for example an id with no contact, is
     * swallowed, and the previous contact and id stay.
     */
    private fun observeContactChanges() {
        contactStateModel.observable
            .filter { it != ixbevexUserId }
            .switchMap { id ->
                findContactById(id).toObservable().map { it to id }.onErrorResumeNext(io.reactivex.Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (contact, id) ->
                this.contact = contact
                // The order goes to the newly chosen contact.
                ixbevexUserId = id
                // Only re-renders; the pre-order is not requested again for the new contact.
                renderViewState()
            }, { Timber.e(it) })
            .disposeOnDestroy()
    }

    /**
     * Takes one snapshot of the contacts; the Single fails with NoSuchElementException when no
     * contact has a user with that id.
     */
    private fun findContactById(id: String): Single<Contact> {
        // firstOrError also fails with NoSuchElementException when the contacts stream completes
        // without emitting.
        return contactInteractor.getContacts().firstOrError().map { contacts ->
            contacts.findByUserId(id) ?: throw NoSuchElementException("No contact with user $id")
        }
    }

    /**
     * The two listed type strings show the products-unavailable message; every other server error
     * type shows the generic server error.
     */
    private fun handleServerError(error: ServerError) {
        when (error.type) {
            "order.items.no.more.available", "order.items.not.available.in.pos" -> viewState.showProductsNotAvailableError()
            else -> viewState.showServerError()
        }
    }

    /**
     * Emits no event when there was no earlier pre-order, such as on a first reload after load, or
     * when both kinds match.
     */
    private fun trackPaymentMethodChange(old: PreOrder?, new: PreOrder) {
        // Compares only the primary payment part.
        val oldKind = old?.paymentParts?.getAnalyticsAdditionalPaymentKind()
        val newKind = new.paymentParts.getAnalyticsAdditionalPaymentKind()
        if (old != null && oldKind != newKind) {
            Analytics.trackCheckoutPaymentMethodChangedEvent(
                orderType = OrderType.DELIVERY,
                oldPaymentKind = oldKind,
                oldMobilePaymentKind = null,
                newPaymentKind = newKind,
                newMobilePaymentKind = null
            )
        }
    }

    /**
     * Shares the exit action with onBackToCartClicked.
     */
    fun onBackClicked() {
        coordinator.execute(DeliverToContactCheckoutFeature.Action.Exit())
    }

    fun onBackToCartClicked() {
        coordinator.execute(DeliverToContactCheckoutFeature.Action.Exit())
    }

    /**
     * The load restarts first, then loadBelsaRen runs as it does on first attach.
     */
    fun onTryAgainClicked() {
        loadCheckout()
        payNowService.loadBelsaRen()
    }

    fun onFriendClicked() {
        coordinator.execute(DeliverToContactCheckoutFeature.Action.ChangeContact())
    }

    /**
     * Navigation only; the banner's visibility comes from the pre-order in renderViewState.
     */
    fun onTabbyBannerClicked() {
        coordinator.execute(DeliverToContactCheckoutFeature.Action.OpenTabbyScreen())
    }

    /**
     * Neither re-renders nor reloads; the value is read later.
     */
    fun onSurpriseChanged(isChecked: Boolean) {
        isSurprise = isChecked
    }

    /**
     * The current method and wallet flag go to the picker, with the basket and total of this
     * checkout.
     */
    fun onPaymentMethodClicked() {
        // Ignored until a pre-order exists, since the total below comes from it.
        val preOrder = preOrder ?: return
        Analytics.trackTappedUponPaymentMethodsEvent(orderType = OrderType.DELIVERY)
        coordinator.execute(
            DeliverToContactCheckoutFeature.Action.ChangePaymentMethod(
                oldPaymentMethod = paymentOptions.paymentMethod,
                isUseWallet = paymentOptions.isUseWalletBalance,
                orderParams = PaymentWithTopUpOrderParams.Checkout(
                    PaymentWithTopUpOrderCheckoutInfo(
                        checkoutType = CheckoutType.MERCHANT_TO_PERSON_REGULAR,
                        basketCost = shoppingCart?.calculateBasketCost(merchant.id),
                        merchantId = merchant.id,
                        totalPayment = preOrder.costs.orderTotal.value
                    )
                )
            )
        )
    }

    /**
     * Lets the bonus notice appear again for the next applied code.
     */
    fun onPromoCodeChanged() {
        isBonusNotificationShown = false
    }

    /**
     * Stored before the request, so a failed reload still sends this code with later reloads. The
     * callback runs only on success and only when the pre-order carries promo info.
     */
    fun onPromoCodeApplyClicked(promoCode: String) {
        this.promoCode = promoCode
        reloadPreOrder(paymentOptions, promoCode) { preOrder ->
            preOrder.promoCodeInfo?.let { onPromoCodeApplied(it) }
        }
    }

    /**
     * The reload is sent without a promo, and the bonus gate is reopened.
     */
    fun onPromoCodeDeleteClicked() {
        promoCode = null
        isBonusNotificationShown = false
        reloadPreOrder(paymentOptions, null)
    }

    /**
     * The applied event is tracked on every result, including one that carries an error.
     */
    private fun onPromoCodeApplied(info: AppliedPromoCodeInfo) {
        Analytics.trackPromoCodeAppliedEvent(OrderType.DELIVERY, info)
        // The bonus notice appears once, and only for an applied promo.
        if (info.error == null && !isBonusNotificationShown) {
            // The gate closes even when referralBonus is null. A later success with a bonus then
            // shows nothing until the code is edited or deleted.
            isBonusNotificationShown = true
            // The notice is sent through notificationManager as a text notification with the
            // formatted bonus amount.
            info.referralBonus?.let {
                notificationManager.notify(
                    Notification.Text(
                        title = resourceManager.getString(
                            R.string.common_bonus_will_be_charged_to_your_balance,
                            uiLocalizator.formatPrice(it)
                        ),
                        accentType = Notification.AccentType.DE_YORK
                    )
                )
            }
        }
    }

    /**
     * Availability is checked against the device's local time. A failed check still lets the user
     * confirm.
     */
    fun onPlaceOrderClicked() {
        // Without a pre-order there is nothing to confirm, and no progress is shown.
        if (preOrder == null) return
        viewState.showConfirmationProgress(true)
        // The check uses the device clock at the moment of the tap.
        mobileSettingsInteractor.getIsOrderCreationAvailableForTime(LocalDateTime.now())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isAvailable ->
                viewState.showConfirmationProgress(false)
                // The result decides between the confirmation message and the forbidden message.
                if (isAvailable) {
                    showConfirmation()
                } else {
                    showOrderCreationForbidden()
                }
            }, {
                // The failure is logged, and the flow continues as if ordering were available.
                Timber.e(it)
                viewState.showConfirmationProgress(false)
                showConfirmation()
            })
            .disposeOnDestroy()
    }

    /**
     * Each time it is shown, the event is tracked with OrderKind.M2P_REGULAR.
     */
    private fun showConfirmation() {
        Analytics.trackOrderConfirmationShownEvent(OrderKind.M2P_REGULAR)
        viewState.showConfirmationMessage()
    }

    /**
     * Also reached from onOrderConfirmed when the server rejects creation with the forbidden type.
     */
    private fun showOrderCreationForbidden() {
        viewState.showOrderCreationForbiddenMessage()
        Analytics.trackOrderCreationForbiddenNotificationShown(OrderCreationForbiddenSource.CHECKOUT)
    }

    /**
     * The total is null when no pre-order has loaded.
     */
    fun onOrderCancelled() {
        Analytics.trackOrderConfirmationCancelledEvent(
            orderKind = OrderKind.M2P_REGULAR,
            totalPrice = preOrder?.costs?.orderTotal,
            currency = localeManager.currency.code
        )
    }

    /**
     * Tracks only; there is no navigation.
     */
    fun onOrderCreationForbiddenConfirmed() {
        Analytics.trackClosedOrderCreationForbiddenNotification(OrderCreationForbiddenSource.CHECKOUT)
    }

    /**
     * The debt id comes from the error handled in onOrderConfirmed.
     */
    fun onPaymentDebtInProgressClicked(orderId: String) {
        coordinator.execute(DeliverToContactCheckoutFeature.Action.OpenOrderPaymentInProgress(orderId))
    }

    fun onPaymentDebtFailedClicked(orderId: String) {
        coordinator.execute(DeliverToContactCheckoutFeature.Action.OpenOrderPaymentFailed(orderId))
    }

    /**
     * Creates the order for the merchant's cart items. A promo that carries an error is not sent.
     * The ordered items leave the cart, and a card that paid becomes the default one, only after
     * the server has returned the created order.
     */
    fun onOrderConfirmed(comment: String?) {
        // Confirmation is only reachable after a pre-order has loaded, and this guard enforces
        // that.
        val preOrder = preOrder ?: return
        Analytics.trackOrderConfirmationConfirmedEvent(
            orderKind = OrderKind.M2P_REGULAR,
            totalPrice = preOrder.costs.orderTotal,
            currency = localeManager.currency.code
        )
        // Only lines that were matched to products in loadCheckout are ordered and then removed.
        val items = cartItems.map { it.item }
        // The recipient is the current ixbevexUserId, which observeContactChanges may have
        // replaced. For the note, "  hi " becomes "hi", and a blank comment becomes null.
        deliveryInteractor.createDeliverToFriendOrder(
            merchantId = merchant.id,
            friendUserId = ixbevexUserId,
            cartItems = items,
            promoCode = preOrder.promoCodeInfo?.takeIf { it.error == null }?.code,
            note = comment?.trim()?.takeIf { it.isNotEmpty() },
            paymentOptions = paymentOptions,
            isSurprise = isSurprise
        ).flatMap { result ->
            val cardId = result.order.payment.card?.id
            // A null or empty card id skips setting a default card, for example on a wallet-only
            // payment.
            val setDefaultCard = if (cardId.isNullOrEmpty()) {
                Completable.complete()
            } else {
                paymentInteractor.setDefaultCreditCard(cardId)
            }
            // Cart removal runs first, then the card update, and only then is the created result
            // passed on.
            shoppingCartInteractor.removeFromCart(items.map { it.id })
                .andThen(setDefaultCard)
                .andThen(Single.just(result))
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress(true) }
            .subscribe({ (order, ordinal) ->
                viewState.showProgress(false)
                // isTheFirstOrder is true only when the result's ordinal is exactly 1.
                Analytics.trackDeliveryOrderPlacedEvent(
                    order = order,
                    currency = localeManager.currency.code,
                    isHighDemand = false,
                    isHasDebt = !preOrder.charges.isDebtZero,
                    isTheFirstOrder = ordinal == 1
                )
                // Hands the created order to the coordinator, which takes the flow on from the
                // checkout.
                coordinator.execute(DeliverToContactCheckoutFeature.Action.Done(order))
            }, { error ->
                viewState.showProgress(false)
                // Branches are checked in order. A debt error without a debtId falls through to
                // the later branches.
                when {
                    // Routes the error to the handler and also shows the server's minimum basket
                    // values.
                    error is ServerError.MinBasketCost -> {
                        errorHandler.proceed(error)
                        viewState.showMinBasketCost(error.minBasketCost, error.costToReachMinBasket)
                    }
                    // Opens the in-progress debt message with the server's debt id.
                    error is ServerError.OrderPaymentDebtInProgress && error.debtId != null ->
                        viewState.showPaymentDebtInProgress(error.debtId!!)
                    // Opens the failed-debt message with the server's debt id.
                    error is ServerError.OrderPaymentDebtFailed && error.debtId != null ->
                        viewState.showPaymentDebtFailed(error.debtId!!)
                    // Matched by type string, so any ServerError subtype carrying this type shows
                    // the forbidden message.
                    error is ServerError && error.type == "order.creation.is.forbidden" ->
                        showOrderCreationForbidden()
                    else -> errorHandler.proceed(error)
                }
            })
            .disposeOnDestroy()
    }
}
