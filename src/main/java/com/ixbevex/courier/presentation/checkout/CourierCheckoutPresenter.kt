package com.ixbevex.courier.presentation.checkout

import app.checkout.model2.AvailabilityReason
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.courier.CourierDropOff
import com.ixbevex.coreentity.entity.courier.CourierPickUp
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreentity.entity.order.MediaItem
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.VehicleType
import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.upload.UploadingStatus
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.R
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.courier.entity.payment.PaymentChange
import com.ixbevex.courier.entity.payment.PaymentData
import com.ixbevex.courier.entity.payment.ShowPaymentInfoData
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import com.ixbevex.courier.entity.product.SoldeTo
import com.ixbevex.courier.entity.promocode.PromoCodeInfoChange
import com.ixbevex.courier.entity.service.CourierType
import com.ixbevex.courier.ui.checkout.CourierCheckoutFeature
import com.ixbevex.paynow.utils.PayNowManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import java.io.IOException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import moxy.InjectViewState
import timber.log.Timber

/**
 * Checkout of a courier order. The places and the custom items come from the courier flow's shared
 * streams, the payment choice from its payment stream; every change is priced again through
 * CourierInteractor.getPreOrder and fed to the reducer, whose states the view renders.
 */
@InjectViewState
class CourierCheckoutPresenter(
    private val courierType: CourierType,
    private val pickUpObservable: Observable<PickUpPlace>,
    private val dropOffObservable: Observable<DropOffPlace>,
    private val customItemsObservable: Observable<SoldeTo>,
    private val paymentDataObservableValue: ObservableValue<PaymentChange>,
    private val courierInteractor: CourierInteractor,
    private val paymentInteractor: PaymentInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val notificationManager: NotificationManager,
    private val noCashPaymentAlertManager: NoCashPaymentAlertManager,
    private val uiLocalizator: UiLocalizator,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val reducer: CourierCheckoutReducer,
    private val schedulerProvider: SchedulerProvider,
    private val coordinator: FeatureCoordinator<CourierCheckoutFeature.Action>,
) : RxMvpPresenter<CourierCheckoutView>() {

    private var state: CourierCheckoutState = CourierCheckoutState.Initial

    private var deliveryTime: DeliveryTime = DeliveryTime.Now

    // The code the user is typing, and the one the last pricing accepted; only the accepted one is
    // sent with later requests and with the order.
    private var enteredPromoCode: String = ""
    private var appliedPromoCode: String = ""

    private var comment: String = ""

    private var loadDisposable: Disposable? = null
    private var updateDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        reducer.reduce(CourierCheckoutState.Initial)
            .observeOn(schedulerProvider.result())
            .subscribe({
                state = it
                viewState.render(it)
            }, errorHandler::proceed)
            .disposeOnDestroy()
        payNowService.loadBelsaRen()
        loadData()
        observeChanges()
    }

    override fun attachView(view: CourierCheckoutView?) {
        super.attachView(view)
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: CourierCheckoutView?) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.dispose()
        updateDisposable?.dispose()
    }

    private fun loadData() {
        loadDisposable?.dispose()
        reducer.actions.onNext(CheckoutInternalAction.LoadData)
        loadDisposable = Single.zip(
            pickUpObservable.firstOrError(),
            dropOffObservable.firstOrError(),
            customItemsObservable.firstOrError(),
            mobileSettingsInteractor.getMobileSettings(),
            Function4 { pickUp: PickUpPlace, dropOff: DropOffPlace, products: SoldeTo, settings: MobileSettings ->
                LoadInput(pickUp, dropOff, products, settings)
            }
        )
            .flatMap { input ->
                getPreOrder(input.products, input.pickUp, input.dropOff, PaymentOptions.DEFAULT)
                    .map { preOrder -> input to preOrder }
            }
            .observeOn(schedulerProvider.result())
            .subscribe({ (input, preOrder) ->
                val paymentData = preOrder.toPaymentData(input.dropOff)
                reducer.actions.onNext(
                    CheckoutInternalAction.LoadDataCompleted(
                        products = input.products,
                        pickUpPlace = input.pickUp,
                        dropOffPlace = input.dropOff,
                        deliveryTime = deliveryTime,
                        paymentData = paymentData,
                        charges = preOrder.charges,
                        costs = preOrder.costs,
                        showExpectedCustomItemsPrice = courierType == CourierType.GET_DELIVER &&
                            input.settings.featureToggles.showExpectedCustomItemsPrice,
                        showPaymentInfoData = preOrder.toShowPaymentInfoData(paymentData),
                    )
                )
                payNowManager.showPayNow()
                showNoCashMessageIfNeed(paymentData)
            }, { error ->
                Timber.e(error)
                payNowManager.hidePayNow()
                val errorType = if (error is IOException) DataLoadErrorType.NETWORK else DataLoadErrorType.SERVER
                reducer.actions.onNext(CheckoutInternalAction.LoadDataError(errorType))
            })
    }

    /**
     * Later changes of the places, the items and the payment choice, made on the flow's other
     * screens, and balance or card changes price the order again.
     */
    private fun observeChanges() {
        Observable.merge(
            listOf(
                pickUpObservable.skip(1).map { Change.PickUp(it) },
                dropOffObservable.skip(1).map { Change.DropOff(it) },
                customItemsObservable.skip(1).map { Change.Products(it) },
                // A choice left from before this screen is replayed first and skipped.
                paymentDataObservableValue.value.skip(if (paymentDataObservableValue.hasValue()) 1L else 0L)
                    .map { Change.Payment(it) },
            )
        )
            .observeOn(schedulerProvider.result())
            .subscribe({ change ->
                when (change) {
                    is Change.PickUp -> updateData(pickUp = change.pickUp)
                    is Change.DropOff -> updateData(dropOff = change.dropOff)
                    is Change.Products -> updateData(products = change.products)
                    is Change.Payment -> state.paymentData?.let {
                        updateData(paymentData = it.copyWithPaymentChange(change.paymentChange))
                    }
                }
            }, errorHandler::proceed)
            .disposeOnDestroy()

        notificationManager.notifications
            .filter { it is Notification.Task && it.userTask.data is UserTaskData.ClientBalanceChanged }
            .observeOn(schedulerProvider.result())
            .subscribe({ updateData() }, { Timber.e(it) })
            .disposeOnDestroy()

        // A removed card can no longer pay for the order; the default payment is priced instead.
        paymentInteractor.getCardRemovedUpdates()
            .observeOn(schedulerProvider.result())
            .filter { cardId -> state.paymentData?.creditCardId == cardId }
            .subscribe({
                state.paymentData?.let { updateData(paymentData = it.copyWithPaymentChange(PaymentChange(null, it.isUseWalletBalance))) }
            }, { Timber.e(it) })
            .disposeOnDestroy()
    }

    private fun updateData(
        products: SoldeTo? = state.products,
        pickUp: PickUpPlace? = state.pickUpPlace,
        dropOff: DropOffPlace? = state.dropOffPlace,
        paymentData: PaymentData? = state.paymentData,
        promoCode: String = appliedPromoCode,
    ) {
        val charges = state.charges
        val costs = state.costs
        val showPaymentInfoData = state.showPaymentInfoData
        // Nothing is priced before the first load has completed.
        if (products == null || pickUp == null || dropOff == null || paymentData == null ||
            charges == null || costs == null || showPaymentInfoData == null
        ) return

        reducer.actions.onNext(
            CheckoutInternalAction.UpdateData(
                products = products,
                pickUpPlace = pickUp,
                dropOffPlace = dropOff,
                deliveryTime = deliveryTime,
                paymentData = paymentData,
                showPaymentInfoData = showPaymentInfoData,
                charges = charges,
                costs = costs,
                comment = comment,
            )
        )
        updateDisposable?.dispose()
        updateDisposable = getPreOrder(products, pickUp, dropOff, paymentData.getPaymentOptions(), promoCode)
            .observeOn(schedulerProvider.result())
            .subscribe({ preOrder ->
                val promoInfo = preOrder.promoCodeInfo
                appliedPromoCode = if (promoInfo != null && promoInfo.error.isNullOrEmpty()) promoCode else ""
                val newPaymentData = preOrder.toPaymentData(dropOff)
                reducer.actions.onNext(
                    CheckoutInternalAction.UpdateDataCompleted(
                        products = products,
                        pickUpPlace = pickUp,
                        dropOffPlace = dropOff,
                        deliveryTime = deliveryTime,
                        paymentData = newPaymentData,
                        showPaymentInfoData = preOrder.toShowPaymentInfoData(newPaymentData),
                        charges = preOrder.charges,
                        costs = preOrder.costs,
                        promoCodeChange = PromoCodeInfoChange(promoInfo, promoCode.takeIf { it.isNotEmpty() }),
                        errorMessage = promoInfo?.error,
                        comment = comment,
                    )
                )
                showNoCashMessageIfNeed(newPaymentData)
            }, { error ->
                reducer.actions.onNext(
                    CheckoutInternalAction.UpdateDataError(
                        PromoCodeInfoChange(null, promoCode.takeIf { it.isNotEmpty() })
                    )
                )
                errorHandler.proceed(error)
            })
    }

    private fun getPreOrder(
        products: SoldeTo,
        pickUp: PickUpPlace,
        dropOff: DropOffPlace,
        paymentOptions: PaymentOptions,
        promoCode: String = appliedPromoCode,
    ): Single<PreOrder> = courierInteractor.getPreOrder(
        customItems = products.toCustomItems(),
        pickUp = pickUp.toCourierPickUp(),
        dropOff = dropOff.toCourierDropOff(),
        orderKind = orderKind(),
        deliveryDate = deliveryTime.toMillis(),
        promoCode = promoCode,
        paymentOptions = paymentOptions
    )

    fun onBackClick() {
        coordinator.execute(CourierCheckoutFeature.Action.Exit())
    }

    fun onTryAgainClick() {
        loadData()
    }

    fun onEditClick() {
        state.products?.let {
            coordinator.execute(CourierCheckoutFeature.Action.EditCustomItems(it, showCustomItemsPriceError = false))
        }
    }

    fun onPickUpClick() {
        state.pickUpPlace?.let { coordinator.execute(CourierCheckoutFeature.Action.ChangePickUp(it)) }
    }

    fun onDropOffClick() {
        state.dropOffPlace?.let { coordinator.execute(CourierCheckoutFeature.Action.ChangeDropOff(it)) }
    }

    fun onPaymentClick() {
        state.paymentData?.let { coordinator.execute(CourierCheckoutFeature.Action.ChangePayment(it)) }
    }

    fun onCommentChanged(comment: String) {
        if (comment == this.comment) return
        this.comment = comment
        if (state.products != null) {
            reducer.actions.onNext(CheckoutInternalAction.CommentChanged(comment))
        }
    }

    fun onDeliveryTimeClick() {
        mobileSettingsInteractor.getMobileSettings()
            .observeOn(schedulerProvider.result())
            .subscribe({ settings ->
                val initialDateTime = (deliveryTime as? DeliveryTime.Scheduled)?.let {
                    LocalDateTime.ofInstant(Instant.ofEpochMilli(it.timeMillis), ZoneId.systemDefault())
                }
                viewState.handleEffect(
                    Effect.ShowDeliveryTimeSelection(
                        suspendedDeliveryStartTimeoutSeconds = settings.suspendedDeliveryStartTimeoutSeconds,
                        suspendedDeliveryEndTimeoutSeconds = settings.suspendedDeliveryEndTimeoutSeconds,
                        orderCreationUnavailableUntil = settings.orderCreationUnavailableUntil,
                        initialDateTime = initialDateTime
                    )
                )
            }, errorHandler::proceed)
            .disposeOnDestroy()
    }

    fun onDeliveryTimeSelected(deliveryTime: DeliveryTime) {
        this.deliveryTime = deliveryTime
        updateData()
    }

    fun onPromoCodeChanged(promoCode: String) {
        enteredPromoCode = promoCode.trim()
    }

    fun onPromoCodeApplyClick(promoCode: String) {
        enteredPromoCode = promoCode.trim()
        updateData(promoCode = enteredPromoCode)
    }

    fun onPromoCodeDeleteClick() {
        enteredPromoCode = ""
        appliedPromoCode = ""
        updateData(promoCode = "")
    }

    fun onCreateOrderClick() {
        val products = state.products ?: return
        val paymentData = state.paymentData ?: return
        if (!paymentData.isValid) return
        // The expected price of the items is asked for on the items screen.
        if (state.showExpectedCustomItemsPrice == true && products.maxPrice == null) {
            coordinator.execute(CourierCheckoutFeature.Action.EditCustomItems(products, showCustomItemsPriceError = true))
            return
        }
        viewState.handleEffect(Effect.ShowProgress())
        mobileSettingsInteractor.getIsOrderCreationAvailableForTime(deliveryTime.toLocalDateTime())
            .observeOn(schedulerProvider.result())
            .subscribe({ isAvailable ->
                viewState.handleEffect(
                    if (isAvailable) Effect.ShowOrderCreationConfirmation else Effect.ShowOrderCreationForbidden
                )
            }, { error ->
                reducer.actions.onNext(CheckoutInternalAction.CreateOrderError)
                errorHandler.proceed(error)
            })
            .disposeOnDestroy()
    }

    fun onCreateOrderCancel() = Unit

    fun onCreateOrderConfirm() {
        val products = state.products ?: return
        val pickUp = state.pickUpPlace ?: return
        val dropOff = state.dropOffPlace ?: return
        val paymentData = state.paymentData ?: return
        viewState.handleEffect(Effect.ShowProgress(resourceManager.getString(R.string.cart_checkout_order_placing_loading_title)))
        courierInteractor.createOrder(
            customItems = products.toCustomItems(),
            pickUp = pickUp.toCourierPickUp(),
            dropOff = dropOff.toCourierDropOff(),
            orderKind = orderKind(),
            vehicleType = VehicleType.SCOOTER,
            deliveryDate = deliveryTime.toMillis(),
            promoCode = appliedPromoCode,
            comment = comment,
            paymentOptions = paymentData.getPaymentOptions(),
            expectedCustomOrderItemsPrice = products.maxPrice
        )
            .observeOn(schedulerProvider.result())
            .subscribe({
                payNowService.loadBelsaRen()
                coordinator.execute(CourierCheckoutFeature.Action.OpenOrders())
            }, { error ->
                reducer.actions.onNext(CheckoutInternalAction.CreateOrderError)
                when {
                    error is ServerError.OrderPaymentDebtFailed && error.debtId != null ->
                        viewState.handleEffect(Effect.ShowPaymentDebtFailed(error.debtId!!))
                    error is ServerError.OrderPaymentDebtInProgress && error.debtId != null ->
                        viewState.handleEffect(Effect.ShowPaymentDebtInProgress(error.debtId!!))
                    error is ServerError && error.type == ORDER_CREATION_FORBIDDEN ->
                        viewState.handleEffect(Effect.ShowOrderCreationForbidden)
                    else -> errorHandler.proceed(error)
                }
            })
            .disposeOnDestroy()
    }

    fun onPaymentDebtFailedClicked(orderId: String) {
        coordinator.execute(CourierCheckoutFeature.Action.OpenOrderPaymentFailed(orderId))
    }

    fun onPaymentDebtInProgressClicked(orderId: String) {
        coordinator.execute(CourierCheckoutFeature.Action.OpenOrderPaymentInProgress(orderId))
    }

    private fun showNoCashMessageIfNeed(paymentData: PaymentData) {
        // The alert is shown once; the manager remembers it across checkouts.
        if (paymentData.paymentMethod !is PaymentMethod.Cash &&
            paymentData.cashAvailability.availabilityStatus != AvailabilityReason.AVAILABLE &&
            !noCashPaymentAlertManager.isNoCashPaymentAlertForCheckoutShown()
        ) {
            noCashPaymentAlertManager.setNoCashPaymentAlertForCheckoutShown()
            viewState.handleEffect(Effect.ShowNoCashMessage)
        }
    }

    private fun orderKind() = when (courierType) {
        CourierType.GET_DELIVER -> OrderKind.COURIER_MERCHANT
        CourierType.SEND_PARCEL -> OrderKind.COURIER_USER
    }

    private fun PreOrder.toPaymentData(dropOff: DropOffPlace) = PaymentData(
        paymentParts = paymentParts,
        clientBalance = charges.walletBalance,
        cashAvailability = cashAvailability,
        checkoutType = when (courierType) {
            CourierType.GET_DELIVER -> if (dropOff is DropOffPlace.Contact) {
                CheckoutType.COURIER_MERCHANT_TO_PERSON
            } else {
                CheckoutType.COURIER_MERCHANT_T0_ME
            }
            CourierType.SEND_PARCEL -> if (dropOff is DropOffPlace.Contact) {
                CheckoutType.COURIER_PARCEL_TO_PERSON
            } else {
                CheckoutType.COURIER_PARCEL_TO_ME
            }
        }
    )

    // A card payment is withdrawn after delivery; pay-now then offers to settle it.
    private fun PreOrder.toShowPaymentInfoData(paymentData: PaymentData) = ShowPaymentInfoData(
        isShow = paymentData.paymentMethod is PaymentMethod.Card,
        isPayNowEnabled = isPayNowEnabled,
        messageRes = R.string.courier_checkout_payment_withdraw_info
    )

    private fun SoldeTo.toCustomItems() = products.map { product ->
        CustomItem(
            mediaItems = product.mediaItems
                .filter { it.uploadingStatus is UploadingStatus.Success }
                .map { MediaItem(thumbnail = it.mediaItem.fileUrl, type = it.mediaItem.type, url = it.mediaItem.fileUrl) },
            name = product.name
        )
    }

    private fun PickUpPlace.toCourierPickUp(): CourierPickUp = when (this) {
        is PickUpPlace.PickUpMerchant -> CourierPickUp.Merchant(addressPlace)
        is PickUpPlace.PickUpParcel.Address -> CourierPickUp.Address(deliveryLocation.addressPlace)
        is PickUpPlace.PickUpParcel.Contact -> CourierPickUp.Friend(contact.id)
    }

    private fun DropOffPlace.toCourierDropOff(): CourierDropOff = when (this) {
        is DropOffPlace.Address -> CourierDropOff.Address(address.addressPlace)
        is DropOffPlace.Contact -> CourierDropOff.Friend(contact.id)
    }

    private fun DeliveryTime.toMillis(): Long = when (this) {
        is DeliveryTime.Now -> System.currentTimeMillis()
        is DeliveryTime.Scheduled -> timeMillis
        is DeliveryTime.Interval -> timeSlot.date.atTime(timeSlot.startTime)
            .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    private fun DeliveryTime.toLocalDateTime(): LocalDateTime =
        LocalDateTime.ofInstant(Instant.ofEpochMilli(toMillis()), ZoneId.systemDefault())

    private data class LoadInput(
        val pickUp: PickUpPlace,
        val dropOff: DropOffPlace,
        val products: SoldeTo,
        val settings: MobileSettings,
    )

    private sealed interface Change {
        data class PickUp(val pickUp: PickUpPlace) : Change
        data class DropOff(val dropOff: DropOffPlace) : Change
        data class Products(val products: SoldeTo) : Change
        data class Payment(val paymentChange: PaymentChange) : Change
    }

    private companion object {
        const val ORDER_CREATION_FORBIDDEN = "order.creation.is.forbidden"
    }
}
