package com.ixbevex.delivery.presentation.delivertomecheckout

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.entity.paynow.PosData
import com.ixbevex.analytics.events.DeliveryAddressSource
import com.ixbevex.analytics.events.OrderCreationForbiddenSource
import com.ixbevex.analytics.events.OrderType
import com.ixbevex.analytics.events.TabbyBannerSource
import com.ixbevex.analytics.events.getAnalyticsAdditionalPaymentKind
import com.ixbevex.analytics.events.trackCheckoutFarLocationNotificationShownEvent
import com.ixbevex.analytics.events.trackCheckoutForceCreditCardShownForCapForCashEvent
import com.ixbevex.analytics.events.trackCheckoutForceCreditCardShownForNegativeBalanceEvent
import com.ixbevex.analytics.events.trackCheckoutInformationForCheckoutRetrievedFromTheBeEvent
import com.ixbevex.analytics.events.trackCheckoutPaymentMethodChangedEvent
import com.ixbevex.analytics.events.trackCheckoutTappedUponToggleButtonToChangePosEvent
import com.ixbevex.analytics.events.trackClosedOrderCreationForbiddenNotification
import com.ixbevex.analytics.events.trackDeliveryOrderPlacedEvent
import com.ixbevex.analytics.events.trackDeliveryToMeCheckoutViewedEvent
import com.ixbevex.analytics.events.trackOrderConfirmationCancelledEvent
import com.ixbevex.analytics.events.trackOrderConfirmationConfirmedEvent
import com.ixbevex.analytics.events.trackOrderConfirmationShownEvent
import com.ixbevex.analytics.events.trackOrderCreationForbiddenNotificationShown
import com.ixbevex.analytics.events.trackPromoCodeAppliedEvent
import com.ixbevex.analytics.events.trackSubscriptionBannerShownEvent
import com.ixbevex.analytics.events.trackTabbyBannerShownEvent
import com.ixbevex.analytics.events.trackTabbyTappedUponBannerEvent
import com.ixbevex.analytics.events.trackTappedUponDeliveryAddress
import com.ixbevex.analytics.events.trackTappedUponPaymentMethodsEvent
import com.ixbevex.analytics.events.trackTappedUponSubscriptionsBanner
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.core.utils.extensions.toShownPaymentMethod
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.cart.calculateBasketCost
import com.ixbevex.coreentity.entity.catalog.TimeSelectionOption
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.delivery.OrderItemAvailabilityKind
import com.ixbevex.coreentity.entity.delivery.PosRecommendation
import com.ixbevex.coreentity.entity.delivery.PosRecommendations
import com.ixbevex.coreentity.entity.delivery.TimeSlot
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import com.ixbevex.coreentity.entity.order.DeliveryEta
import com.ixbevex.coreentity.entity.order.OrderConfirmation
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
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.entity.promoCodeStatus
import com.ixbevex.delivery.entity.SubscriptionCompleted
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFeature
import com.ixbevex.delivery.ui.utils.CheckoutItemsHelper
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderCheckoutInfo
import com.ixbevex.paymentmethodstopup.entity.PaymentWithTopUpOrderParams
import com.ixbevex.paynow.utils.PayNowManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import timber.log.Timber
import java.io.IOException
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Checkout of a merchant's cart delivered to an address of the user. It loads the points of sale
 * the merchant can serve the cart from (nearest and maximum-availability), shows the one the user
 * picked, and reloads when the address, the delivery time, the payment choice, the promo code or a
 * bought subscription changes. Placing an order asks the server for a confirmation (ETA and
 * demand rate) first, then creates the order once the user confirms.
 */
@InjectViewState
class DeliverToAddressCheckoutPresenter(
    private val deliveryMerchant: DeliveryMerchant,
    private val localeManager: LocaleManager,
    private var deliveryLocation: DeliveryLocation.Defined,
    private val isAddressSelectedAutomatically: Boolean,
    private val subscriptionCompletedObservable: Observable<SubscriptionCompleted>,
    private val deliveryLocationStateModel: StateModel<DeliveryLocation.Defined>,
    private val deliveryTimeStateModel: StateModel<DeliveryTime>,
    private val paymentMethodObservableValue: ObservableValue<Pair<PaymentMethod?, Boolean>>,
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val deliveryInteractor: DeliveryInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val deliveryDistanceInteractor: DeliveryDistanceInteractor,
    private val noCashPaymentAlertManager: NoCashPaymentAlertManager,
    private val notificationManager: NotificationManager,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val uiLocalizator: UiLocalizator,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val featureTogglesManager: FeatureTogglesManager,
    private val coordinator: FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>
) : RxMvpPresenter<DeliverToAddressCheckoutView>() {

    private val merchantId: String
        get() = deliveryMerchant.merchantId

    private var deliveryTime: DeliveryTime = DeliveryTime.Now
    // Starts from the method the flow already holds, if any; each load fills in the method and
    // wallet flag the server chose.
    private var paymentOptions: PaymentOptions = paymentMethodObservableValue.get()
        ?.let { (method, isUseWallet) -> PaymentOptions(method, isUseWallet) }
        ?: PaymentOptions.DEFAULT
    // The code last applied by the user; while the field is being edited, reloads go out without
    // it.
    private var promoCode: String? = null
    private var isPromoCodeEditing: Boolean = false
    private var isBonusNotificationShown: Boolean = false
    private var useNearestPos: Boolean = true
    // The address given at start is the one chosen for the user; the label invites to change it
    // until the user picks another one.
    private var isLocationSelectedAutomatically: Boolean = isAddressSelectedAutomatically
    private var isCheckoutViewedTracked: Boolean = false
    private var isHighDemand: Boolean = false

    private var shoppingCart: ShoppingCart? = null
    // Null until the first load succeeds; the place-order, time and payment taps need it.
    private var posRecommendations: PosRecommendations? = null
    private var timeZone: String = ZoneId.systemDefault().id
    private var isSubscriptionsActive: Boolean = false
    private var loadDisposable: Disposable? = null
    private var isObservingChanges: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        payNowService.loadBelsaRen()
        loadCheckout()
        checkLocationFarFromDelivery()
    }

    override fun attachView(view: DeliverToAddressCheckoutView) {
        super.attachView(view)
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: DeliverToAddressCheckoutView) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.dispose()
    }

    /**
     * The cart, the user's operation area (for its time zone) and the feature toggles are read
     * before the points of sale, so all of them are set when the checkout renders.
     */
    private fun loadCheckout() {
        loadDisposable?.dispose()
        viewState.showLoading(true)
        loadDisposable = Single.zip(
            shoppingCartInteractor.getShoppingCart(localeManager.language),
            welleLorInteractor.getUserWelleLor().firstOrError(),
            featureTogglesManager.featureToggles.firstOrError()
        ) { cart, area, toggles -> Triple(cart, area, toggles) }
            .flatMap { (cart, area, toggles) ->
                requestPosRecommendations(cart, paymentOptions, activePromoCode())
                    .map { recommendations ->
                        shoppingCart = cart
                        area.value?.let { timeZone = it.timeZone }
                        isSubscriptionsActive = toggles.isSubscriptionsActive
                        recommendations
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ recommendations ->
                viewState.showLoading(false)
                trackCheckoutInformation(recommendations)
                applyPosRecommendations(recommendations)
                payNowManager.showPayNow()
                // Subscribed only after a successful load, because the observers read the cart and
                // the recommendations.
                if (!isObservingChanges) {
                    isObservingChanges = true
                    observeChanges()
                }
            }, {
                when (it) {
                    is ServerError -> viewState.showServerError()
                    is IOException -> viewState.showNetworkError()
                    else -> errorHandler.proceed(it)
                }
                payNowManager.hidePayNow()
            })
    }

    private fun requestPosRecommendations(
        cart: ShoppingCart,
        options: PaymentOptions,
        promo: String?
    ): Single<PosRecommendations> =
        deliveryInteractor.getPosRecommendations(
            merchantId = merchantId,
            shoppingCart = cart,
            deliveryTime = deliveryTime,
            dropOff = deliveryLocation.addressPlace,
            paymentOptions = options,
            promoCode = promo
        )

    /**
     * Reloads the recommendations for the current cart with the given options and promo code.
     * Errors go to the error handler and leave the last checkout on screen.
     */
    private fun reloadPosRecommendations(
        options: PaymentOptions = paymentOptions,
        promo: String? = activePromoCode(),
        onLoaded: (PosRecommendations) -> Unit = {}
    ) {
        val cart = shoppingCart ?: return
        viewState.showLoading(true)
        requestPosRecommendations(cart, options, promo)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.showLoading(false)
                trackPaymentMethodChange(posRecommendations, it)
                paymentOptions = options
                applyPosRecommendations(it)
                onLoaded(it)
            }, {
                viewState.showLoading(false)
                errorHandler.proceed(it)
            })
            .disposeOnDestroy()
    }

    private fun observeChanges() {
        // Reloads only when the method or wallet flag differs from what the checkout uses now.
        paymentMethodObservableValue.value
            .map { (method, isUseWallet) -> PaymentOptions(method, isUseWallet) }
            .filter { it != paymentOptions }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reloadPosRecommendations(options = it) }, { Timber.e(it) })
            .disposeOnDestroy()

        deliveryLocationStateModel.observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ location ->
                deliveryLocation = location
                isLocationSelectedAutomatically = false
                viewState.setupMapPosition(location.location)
                checkLocationFarFromDelivery()
                reloadPosRecommendations()
            }, { Timber.e(it) })
            .disposeOnDestroy()

        deliveryTimeStateModel.observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ time ->
                deliveryTime = time
                reloadPosRecommendations()
            }, { Timber.e(it) })
            .disposeOnDestroy()

        // A bought subscription changes the delivery fee, so the costs are asked again.
        subscriptionCompletedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reloadPosRecommendations() }, { Timber.e(it) })
            .disposeOnDestroy()
    }

    private fun checkLocationFarFromDelivery() {
        deliveryDistanceInteractor.isLocationFarFromDelivery(deliveryLocation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isFar ->
                viewState.showLocationFarFromDeliveryWarning(isFar)
                if (isFar) Analytics.trackCheckoutFarLocationNotificationShownEvent()
            }, { Timber.e(it) })
            .disposeOnDestroy()
    }

    private fun applyPosRecommendations(recommendations: PosRecommendations) {
        val isFirstLoad = posRecommendations == null
        posRecommendations = recommendations
        // When the chosen point of sale is missing, the other one is used.
        if (recommendations.getPosRecommendation(useNearestPos) == null) {
            useNearestPos = recommendations.nearestPos != null
        }
        val posRecommendation = recommendations.getPosRecommendation(useNearestPos)
        if (posRecommendation != null) {
            val walletPart = posRecommendation.paymentParts.firstOrNull { it is PaymentPart.Wallet }
            // The method the server charges besides the wallet becomes the selected one when the
            // user has not chosen any.
            paymentOptions = PaymentOptions(
                paymentMethod = paymentOptions.paymentMethod
                    ?: posRecommendation.paymentParts.firstOrNull { it !is PaymentPart.Wallet }?.toShownPaymentMethod(),
                isUseWalletBalance = posRecommendation.charges.isUseWalletBalance ?: (walletPart != null)
            )
        }
        if (isFirstLoad) {
            Analytics.trackSubscriptionBannerShownEvent(
                isShown = recommendations.subscriptionBanner != null && isSubscriptionsActive
            )
            if (recommendations.isTabbyBannerEnabled) {
                Analytics.trackTabbyBannerShownEvent(TabbyBannerSource.DELIVERY_CHECKOUT)
            }
        }
        renderViewState()
        posRecommendation?.let { showNoCashPaymentMessageIfNeeded(it) }
    }

    private fun renderViewState() {
        val recommendations = posRecommendations ?: return
        val posRecommendation = recommendations.getPosRecommendation(useNearestPos)
        val cashStatus = posRecommendation.cashAvailabilityStatus()
        val costToReachMinBasket = posRecommendation?.costToReachMinBasket
        val isMinBasketReached = costToReachMinBasket == null || costToReachMinBasket.signum() <= 0
        val isDeliveryTimeValid = isDeliveryTimeValid(recommendations)

        viewState.showCheckout(
            posRecommendations = recommendations,
            useNearestPos = useNearestPos,
            deliveryLocation = deliveryLocation,
            showChangeAddressLabel = isLocationSelectedAutomatically,
            deliveryTime = deliveryTime,
            // With no other method the wallet is what pays.
            paymentMethod = paymentOptions.paymentMethod
                ?: posRecommendation?.paymentParts?.firstOrNull { it is PaymentPart.Wallet }?.toShownPaymentMethod(),
            paymentParts = posRecommendation?.paymentParts,
            isUseWalletBalance = paymentOptions.isUseWalletBalance,
            // The order can be placed only with items to order, the minimum basket reached and a
            // delivery time that can still be served.
            isPlaceButtonEnabled = recommendations.getAvailableCartItems(useNearestPos).isNotEmpty() &&
                isMinBasketReached && isDeliveryTimeValid,
            timeZone = timeZone,
            maxAllowedCashPayment = posRecommendation?.cashAvailability?.maxAllowedCashPayment,
            isCashAvailable = cashStatus == CashAvailabilityStatus.AVAILABLE,
            isShowPayNowWarning = posRecommendation?.isPayNowEnabled ?: false,
            is3dsRequired = posRecommendation?.is3dsRequired ?: false,
            debt = posRecommendation?.charges?.debt,
            clientBalance = posRecommendation?.charges?.walletBalance,
            promoCodeStatus = promoCodeStatus(posRecommendation?.promoCodeInfo, errorHandler),
            subscriptionBanner = recommendations.subscriptionBanner.takeIf { isSubscriptionsActive },
            cashAvailabilityStatus = cashStatus,
            isShowTabbyBanner = recommendations.isTabbyBannerEnabled
        )

        if (!isDeliveryTimeValid) {
            viewState.showDeliveryTimeError(deliveryTime)
        }

        // The minimum basket hint appears only while the merchant has a minimum not yet reached.
        val minBasketCost = recommendations.merchant.minBasketCost
        if (minBasketCost != null && !isMinBasketReached) {
            viewState.showMinBasketCost(minBasketCost, costToReachMinBasket)
        } else {
            viewState.hideMinBasketCost()
        }
    }

    /**
     * Cash is available when the server says so or says nothing; reasons cash has no status for
     * count as temporarily disabled.
     */
    private fun PosRecommendation?.cashAvailabilityStatus(): CashAvailabilityStatus {
        val reason = this?.cashAvailability?.availabilityStatus ?: return CashAvailabilityStatus.AVAILABLE
        return CashAvailabilityStatus.values().firstOrNull { it.name == reason.name }
            ?: CashAvailabilityStatus.UNAVAILABLE_TEMPORARILY_DISABLED
    }

    /**
     * The no-cash alert is shown once, and the manager remembers it across checkouts.
     */
    private fun showNoCashPaymentMessageIfNeeded(posRecommendation: PosRecommendation) {
        val status = posRecommendation.cashAvailabilityStatus()
        if (status == CashAvailabilityStatus.AVAILABLE || noCashPaymentAlertManager.isNoCashPaymentAlertForCheckoutShown()) {
            return
        }
        viewState.showNoCashPaymentMessage()
        noCashPaymentAlertManager.setNoCashPaymentAlertForCheckoutShown()
        when (status) {
            CashAvailabilityStatus.UNAVAILABLE_DUE_CART_CAP -> Analytics.trackCheckoutForceCreditCardShownForCapForCashEvent()
            CashAvailabilityStatus.UNAVAILABLE_DUE_DEBT -> Analytics.trackCheckoutForceCreditCardShownForNegativeBalanceEvent()
            else -> Unit
        }
    }

    /**
     * Merchants that deliver only in time slots need a slot; a scheduled time must still be ahead
     * and a slot still available.
     */
    private fun isDeliveryTimeValid(recommendations: PosRecommendations): Boolean =
        when (val time = deliveryTime) {
            is DeliveryTime.Now -> recommendations.merchant.timeSelectionOption.name != TimeSelectionOption.TIME_SLOTS_ONLY.name
            is DeliveryTime.Scheduled -> time.timeMillis > System.currentTimeMillis()
            is DeliveryTime.Interval -> time.timeSlot.isAvailable
        }

    private fun activePromoCode(): String? = if (isPromoCodeEditing) null else promoCode

    private fun trackCheckoutInformation(recommendations: PosRecommendations) {
        val kinds = recommendations.items.map { it.availability }.toSet()
        Analytics.trackCheckoutInformationForCheckoutRetrievedFromTheBeEvent(
            merchantId = recommendations.merchant.id,
            merchantName = recommendations.merchant.name,
            posQuantity = recommendations.posQuantity(),
            isAvailableItemsPresent = OrderItemAvailabilityKind.AVAILABLE in kinds,
            isCompletelyUnavailableItemsPresent = OrderItemAvailabilityKind.UNAVAILABLE in kinds,
            isTemporaryUnavailableItemsPresent = OrderItemAvailabilityKind.UNAVAILABLE_TEMPORARILY in kinds,
            isUnavailableByScheduleItemsPresent = OrderItemAvailabilityKind.UNAVAILABLE_BY_SCHEDULE in kinds,
            isUnavailableItemsInNearestPosPresent = OrderItemAvailabilityKind.AVAILABLE_MAX_POS_ONLY in kinds,
            isItemsChangedByMerchantSinceAddedToCartPresent = OrderItemAvailabilityKind.ERROR in kinds
        )
    }

    private fun PosRecommendations.posQuantity(): Int = listOfNotNull(nearestPos, maximumAvailabilityPos).size

    private fun trackPaymentMethodChange(old: PosRecommendations?, new: PosRecommendations) {
        // Compares only the primary payment part of the chosen point of sale.
        val oldKind = old?.getPosRecommendation(useNearestPos)?.paymentParts?.getAnalyticsAdditionalPaymentKind()
        val newKind = new.getPosRecommendation(useNearestPos)?.paymentParts?.getAnalyticsAdditionalPaymentKind()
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
     * Called by the view once a checkout is on screen; the first one is reported with the item
     * sections it shows.
     */
    fun onCheckoutShowed(itemsState: List<CheckoutItemsHelper.State>) {
        if (isCheckoutViewedTracked) return
        val recommendations = posRecommendations ?: return
        val posRecommendation = recommendations.getPosRecommendation(useNearestPos) ?: return
        isCheckoutViewedTracked = true
        val unavailable = itemsState.filterIsInstance<CheckoutItemsHelper.State.Unavailable>().firstOrNull()
        val items = recommendations.items
        Analytics.trackDeliveryToMeCheckoutViewedEvent(
            itemsPrice = shoppingCart?.calculateBasketCost(merchantId) ?: BigDecimal.ZERO,
            catalogueItemsCount = items.size,
            totalCount = items.sumOf { it.cartItem.count },
            paymentParts = posRecommendation.paymentParts,
            appliedSubscriptionInfo = posRecommendation.costs.deliveryFee?.discount?.subscription,
            isAvailableItemsSectionShown = itemsState.any { it is CheckoutItemsHelper.State.Available },
            isUnavailableItemsSectionShown = unavailable?.unavailableItems?.isNotEmpty() ?: false,
            isUnavailableByScheduleItemsSectionShown = unavailable?.scheduleUnavailableItems?.isNotEmpty() ?: false,
            isUnavailableItemsInNearestPosSectionShown = itemsState.any { it is CheckoutItemsHelper.State.AnotherPos },
            isItemsChangedByMerchantSinceAddedShown = unavailable?.changedItems?.isNotEmpty() ?: false
        )
    }

    fun onMapLoaded() {
        viewState.setupMapPosition(deliveryLocation.location)
    }

    fun onBackClicked() {
        coordinator.execute(DeliverToAddressCheckoutFeature.Action.Exit())
    }

    fun onTryAgainClicked() {
        loadCheckout()
        payNowService.loadBelsaRen()
    }

    fun onDeliveryAddressClicked() {
        Analytics.trackTappedUponDeliveryAddress(deliveryLocation, DeliveryAddressSource.CHECKOUT_DELIVERY)
        coordinator.execute(DeliverToAddressCheckoutFeature.Action.ChangeDeliveryAddress(deliveryLocation))
    }

    /**
     * Opens the picker that fits the merchant: an exact time or the slots of the chosen point of
     * sale. The choice comes back through the delivery time state model.
     */
    fun onDeliveryTimeClicked() {
        val recommendations = posRecommendations ?: return
        val timeSelectionOption = TimeSelectionOption.valueOf(recommendations.merchant.timeSelectionOption.name)
        mobileSettingsInteractor.getMobileSettings()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ settings ->
                viewState.showTimePicker(
                    timeSelectionOption = timeSelectionOption,
                    suspendedDeliveryStartTimeoutSeconds = settings.suspendedDeliveryStartTimeoutSeconds,
                    suspendedDeliveryEndTimeoutSeconds = settings.suspendedDeliveryEndTimeoutSeconds,
                    orderCreationUnavailableUntil = settings.orderCreationUnavailableUntil,
                    // The recommendation carries the slots in the request's own, field-for-field
                    // equal, type.
                    timeSlots = recommendations.getPosRecommendation(useNearestPos)?.timeSlots?.map {
                        TimeSlot(it.id, it.date, it.startTime, it.endTime, it.isAvailable)
                    },
                    timeSlotAvailabilityTimeSpanSeconds = recommendations.timeSlotAvailabilityTimeSpanSeconds,
                    initialValue = deliveryTime,
                    isOrderCreationAvailable = settings.isOrderCreationAvailable
                )
            }, { errorHandler.proceed(it) })
            .disposeOnDestroy()
    }

    /**
     * Both points of sale come in one answer, so switching only shows the other one.
     */
    fun onPosChanged(isNearestPos: Boolean) {
        val recommendations = posRecommendations ?: return
        if (useNearestPos == isNearestPos) return
        useNearestPos = isNearestPos
        Analytics.trackCheckoutTappedUponToggleButtonToChangePosEvent(
            merchantId = recommendations.merchant.id,
            merchantName = recommendations.merchant.name,
            isNearestPos = isNearestPos
        )
        renderViewState()
    }

    /**
     * The current method and wallet flag go to the picker, with the basket and total of this
     * checkout.
     */
    fun onPaymentMethodClicked() {
        val posRecommendation = posRecommendations?.getPosRecommendation(useNearestPos) ?: return
        Analytics.trackTappedUponPaymentMethodsEvent(orderType = OrderType.DELIVERY)
        coordinator.execute(
            DeliverToAddressCheckoutFeature.Action.ChangePaymentMethod(
                DeliverToAddressCheckoutFeature.PaymentParams(
                    oldPaymentMethod = paymentOptions.paymentMethod,
                    isUseWallet = paymentOptions.isUseWalletBalance,
                    orderParams = PaymentWithTopUpOrderParams.Checkout(
                        PaymentWithTopUpOrderCheckoutInfo(
                            checkoutType = CheckoutType.MERCHANT_TO_ME_REGULAR,
                            basketCost = shoppingCart?.calculateBasketCost(merchantId),
                            merchantId = merchantId,
                            totalPayment = posRecommendation.costs.orderTotal.value
                        )
                    )
                )
            )
        )
    }

    fun onSubscriptionClicked() {
        posRecommendations?.subscriptionBanner?.let {
            Analytics.trackTappedUponSubscriptionsBanner(title = it.title, message = it.marketingMessage)
        }
        coordinator.execute(DeliverToAddressCheckoutFeature.Action.OpenSubscription(merchantId))
    }

    fun onTabbyBannerClicked() {
        Analytics.trackTabbyTappedUponBannerEvent(TabbyBannerSource.DELIVERY_CHECKOUT)
        coordinator.execute(DeliverToAddressCheckoutFeature.Action.OpenTabbyScreen())
    }

    fun onPromoCodeChanged() {
        isPromoCodeEditing = true
        isBonusNotificationShown = false
    }

    fun onPromoCodeApplyClicked(promoCode: String) {
        this.promoCode = promoCode
        isPromoCodeEditing = false
        reloadPosRecommendations(promo = promoCode) { recommendations ->
            recommendations.getPosRecommendation(useNearestPos)?.promoCodeInfo?.let { onPromoCodeApplied(it) }
        }
    }

    fun onPromoCodeDeleteClicked() {
        promoCode = null
        isPromoCodeEditing = false
        isBonusNotificationShown = false
        reloadPosRecommendations(promo = null)
    }

    private fun onPromoCodeApplied(info: AppliedPromoCodeInfo) {
        Analytics.trackPromoCodeAppliedEvent(OrderType.DELIVERY, info)
        // The bonus notice appears once, and only for an applied promo.
        if (info.error == null && !isBonusNotificationShown) {
            isBonusNotificationShown = true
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
     * A delivery time that can no longer be served is shown as an error. Otherwise the server is
     * asked for the ETA and the demand rate of this order, which the confirmation shows; a high
     * rate gets the high-demand confirmation.
     */
    fun onPlaceOrderClicked() {
        val recommendations = posRecommendations ?: return
        if (!isDeliveryTimeValid(recommendations)) {
            viewState.showDeliveryTimeError(deliveryTime)
            return
        }
        viewState.showProgress(isShow = true, isShowText = false)
        mobileSettingsInteractor.getIsOrderCreationAvailableForTime(LocalDateTime.now())
            .flatMap { isAvailable ->
                if (isAvailable) {
                    deliveryInteractor.confirmDeliverToMeOrder(
                        posRecommendations = recommendations,
                        deliveryTime = deliveryTime,
                        useNearestPos = useNearestPos,
                        paymentOptions = paymentOptions,
                        dropOff = deliveryLocation.addressPlace
                    )
                } else {
                    Single.just(NO_CONFIRMATION)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ confirmation ->
                viewState.showProgress(isShow = false, isShowText = false)
                if (confirmation === NO_CONFIRMATION) {
                    showOrderCreationForbidden()
                } else {
                    showConfirmation(recommendations, confirmation)
                }
            }, { error ->
                viewState.showProgress(isShow = false, isShowText = false)
                handleOrderError(error)
            })
            .disposeOnDestroy()
    }

    private fun showConfirmation(recommendations: PosRecommendations, confirmation: OrderConfirmation) {
        val zoneId = ZoneId.of(timeZone)
        val eta = confirmation.deliveryEta()
        val etaForNow = confirmation.etaForNow
        val rate = confirmation.etaMultiplier
        isHighDemand = rate != null && rate > 1f && etaForNow != null
        if (isHighDemand && rate != null && etaForNow != null) {
            Analytics.trackOrderConfirmationShownEvent(OrderKind.M2ME_REGULAR, rate)
            viewState.showHighDemandMessage(etaForNow, eta, zoneId, rate)
        } else {
            val totalPrice = recommendations.getPosRecommendation(useNearestPos)?.costs?.orderTotal ?: return
            Analytics.trackOrderConfirmationShownEvent(OrderKind.M2ME_REGULAR)
            viewState.showConfirmationMessage(etaForNow, eta, zoneId, totalPrice)
        }
    }

    /**
     * The ETA of a slot or a suspended order is given as times; an order for now has only its
     * minutes from now, which are turned into times here.
     */
    private fun OrderConfirmation.deliveryEta(): DeliveryEta {
        etaForTimeSlotsAndSuspendedOrders?.let { return it }
        val nowSeconds = System.currentTimeMillis() / 1000
        val scheduledSeconds = (deliveryTime as? DeliveryTime.Scheduled)?.timeMillis?.div(1000)
        val base = scheduledSeconds ?: nowSeconds
        return DeliveryEta(
            maximumTime = base + (etaForNow?.max ?: 0L),
            minimumTime = base + (etaForNow?.min ?: 0L)
        )
    }

    private fun showOrderCreationForbidden() {
        viewState.showOrderCreationForbiddenMessage()
        Analytics.trackOrderCreationForbiddenNotificationShown(OrderCreationForbiddenSource.CHECKOUT)
    }

    fun onOrderCancelled() {
        Analytics.trackOrderConfirmationCancelledEvent(
            orderKind = OrderKind.M2ME_REGULAR,
            totalPrice = posRecommendations?.getPosRecommendation(useNearestPos)?.costs?.orderTotal,
            currency = localeManager.currency.code
        )
    }

    fun onOrderCreationForbiddenConfirmed() {
        Analytics.trackClosedOrderCreationForbiddenNotification(OrderCreationForbiddenSource.CHECKOUT)
    }

    fun onPaymentDebtInProgressClicked(orderId: String) {
        coordinator.execute(DeliverToAddressCheckoutFeature.Action.OpenOrderPaymentInProgress(orderId))
    }

    fun onPaymentDebtFailedClicked(orderId: String) {
        coordinator.execute(DeliverToAddressCheckoutFeature.Action.OpenOrderPaymentFailed(orderId))
    }

    /**
     * Creates the order from the chosen point of sale. The ordered items leave the cart, and a
     * card that paid becomes the default one, only after the server has returned the created
     * order.
     */
    fun onOrderConfirmed(comment: String?) {
        val recommendations = posRecommendations ?: return
        val posRecommendation = recommendations.getPosRecommendation(useNearestPos)
        Analytics.trackOrderConfirmationConfirmedEvent(
            orderKind = OrderKind.M2ME_REGULAR,
            totalPrice = posRecommendation?.costs?.orderTotal,
            currency = localeManager.currency.code
        )
        val orderedItemIds = recommendations.getAvailableCartItems(useNearestPos).map { it.id }
        val orderedDeliveryTime = deliveryTime
        val isNearestPos = useNearestPos
        deliveryInteractor.createDeliverToMeOrder(
            posRecommendations = recommendations,
            note = comment?.trim()?.takeIf { it.isNotEmpty() },
            deliveryTime = orderedDeliveryTime,
            useNearestPos = isNearestPos,
            paymentOptions = paymentOptions,
            dropOff = deliveryLocation.addressPlace
        ).flatMap { result ->
            val cardId = result.order.payment.card?.id
            val setDefaultCard = if (cardId.isNullOrEmpty()) {
                Completable.complete()
            } else {
                paymentInteractor.setDefaultCreditCard(cardId)
            }
            shoppingCartInteractor.removeFromCart(orderedItemIds)
                .andThen(setDefaultCard)
                .andThen(Single.just(result))
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress(isShow = true, isShowText = true) }
            .subscribe({ (order, ordinal) ->
                viewState.showProgress(isShow = false, isShowText = true)
                Analytics.trackDeliveryOrderPlacedEvent(
                    order = order,
                    currency = localeManager.currency.code,
                    isHighDemand = isHighDemand,
                    isHasDebt = posRecommendation?.charges?.isDebtZero == false,
                    deliveryTime = orderedDeliveryTime,
                    posData = PosData(isNearestPos = isNearestPos, posQuantity = recommendations.posQuantity()),
                    isTheFirstOrder = ordinal == 1
                )
                coordinator.execute(DeliverToAddressCheckoutFeature.Action.Done(order))
            }, { error ->
                viewState.showProgress(isShow = false, isShowText = true)
                handleOrderError(error)
            })
            .disposeOnDestroy()
    }

    private fun handleOrderError(error: Throwable) {
        when {
            error is ServerError.MinBasketCost -> {
                errorHandler.proceed(error)
                viewState.showMinBasketCost(error.minBasketCost, error.costToReachMinBasket)
            }
            error is ServerError.OrderPaymentDebtInProgress && error.debtId != null ->
                viewState.showPaymentDebtInProgress(error.debtId!!)
            error is ServerError.OrderPaymentDebtFailed && error.debtId != null ->
                viewState.showPaymentDebtFailed(error.debtId!!)
            error is ServerError && error.type == "order.creation.is.forbidden" ->
                showOrderCreationForbidden()
            else -> errorHandler.proceed(error)
        }
    }

    private companion object {
        // Marks an answer of the settings that forbids creating orders now.
        val NO_CONFIRMATION = OrderConfirmation(null, null, null)
    }
}
