package com.ixbevex.paymentfailed.presentation.paymentfailed

import analytics5.AnalyticsManager
import cards.toCreditCard
import checkout.isSamePaymentMethod
import checkout.toPaymentMethod
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.PaymentFailedOrder
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreui.presentation.RxMvpPresenter
import app.screen.ScreenComponents
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import events.trackPaymentFailed
import events.trackPaymentFailedCancelTapped
import events.trackPaymentFailedEditTapped
import events.trackPaymentFailedProceedTapped
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import moxy.InjectViewState
import app.injection.paymentfailed.OrderBundle
import app.courier.di.PaymentFailedNavigation
import app.notification.fake.FakeNotifications
import com.ixbevex.coreentity.entity.order.CancellationStatus
import app.order5.ErrorMessage
import orders.findDropoffContact
import orders.findPickupContact
import payment.PaymentMethod
import app.checkout.model2.PaymentOptions
import app.tracking2.FullScreenNotificationShower
import app.resources.ResourceIds
import com.ixbevex.core.model.interactor.session.SessionInteractor
import schedule.TimeSlotProvider
import app.payment.state.PaymentFailedDto
import app.payment.state.PaymentFailedPayButtonState
import app.payment.state.SelectedPaymentMethod
import tasks.GeoLocationProvider
import app.order.view.OrderView
import app.order.view.PaymentMethodFactory

@InjectViewState
class PaymentFailedPresenter(
    private val orderId: String,
    private val contactInteractor: ScreenComponents,
    private val orderInteractor: OrderInteractor,
    private val sessionInteractor: SessionInteractor,
    private val paymentFailedOrderInteractor: PaymentFailedOrderInteractor,
    private val paymentMethodObservable: Observable<SelectedPaymentMethod>,
    private val taskNotificationService: GeoLocationProvider,
    private val resourceManager: StringResolver,
    private val errorHandler: ErrorHandler,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val paymentFailedContactButtonConverter: PaymentMethodFactory,
    private val fullScreenNotificationShower: FullScreenNotificationShower,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<OrderView>() {

    private var order: PaymentFailedOrder? = null
    private var items: List<*>? = null
    private var mobileSettings: MobileSettings? = null
    private var paymentMethod: PaymentMethod? = null
    private var shouldShow3Ds: Boolean = false

    fun retry() {
        loadData()
    }

    fun setOrder(order: PaymentFailedOrder?) {
        this.order = order
    }

    fun getOrder(): PaymentFailedOrder? = order

    private fun applyPaymentMethod(selected: SelectedPaymentMethod) {
        paymentMethod = selected.paymentMethod
        shouldShow3Ds = selected.useWallet
        viewState.showPaymentMethod(paymentMethod, shouldShow3Ds)
        updateViewState()
    }

    private fun subscribeToPaymentMethod() {
        addDisposable(
            paymentMethodObservable
                .subscribe(::updatePaymentMethod)
        )
    }

    private fun updateViewState() {
        val currentPaymentMethod = paymentMethod
        // A card counts only when it converts to a credit card. This is looser than
        // hasCardDetails, which also needs a card id, so the button can show while pay-now still
        // stops with an error.
        val hasDetailsPayButton = when (currentPaymentMethod) {
            is PaymentMethod.CardPayment -> currentPaymentMethod.toCreditCard() != null
            is PaymentMethod.Cash,
            is PaymentMethod.Tabby,
            is PaymentMethod.ApplePay,
            is PaymentMethod.Tamara,
            is PaymentMethod.BrasaFen -> true
            is PaymentMethod.Wallet,
            is PaymentMethod.UnknownMethod,
            null -> false
        }

        val orderPaymentMethod = order?.order?.payment?.toPaymentMethod()
        val payButtonText = when {
            currentPaymentMethod is PaymentMethod.Cash -> ResourceIds.cashPayButtonText
            // A non-cash method that differs from the one stored on the order gets the
            // changed-method label; cash always gets its own label, and no selection falls back to
            // retry.
            currentPaymentMethod != null && !currentPaymentMethod.isSamePaymentMethod(orderPaymentMethod) -> ResourceIds.changedMethodPayButtonText
            else -> ResourceIds.retryPayButtonText
        }

        val payButtonState = PaymentFailedPayButtonState(hasDetailsPayButton, payButtonText)
        val contactButton = paymentFailedContactButtonConverter.create(
            mobileSettings = mobileSettings,
            order = order,
            currentPaymentMethod = currentPaymentMethod,
        )
        viewState.showButtons(payButtonState, contactButton)
    }

    fun loadData() {
        viewState.showContent()
        val orderObservable = paymentFailedOrderInteractor.getPaymentFailedOrder(orderId)
        // Contacts failing to load must not fail the screen; an empty list lets the zip go on and
        // contacts are then simply not found.
        val contactObservable = contactInteractor.screenModel.firstOrError()
            .onErrorReturnItem(emptyList())

        // All three sources must succeed together; any error from the order or settings source
        // goes to showError and no partial data is applied.
        addDisposable(
            Single.zip(
                orderObservable,
                contactObservable,
                mobileSettingsInteractor.getMorningSlot(),
                ::PaymentFailedDto,
            ).subscribe({ state ->
                onDataLoaded(state)
            }, { error ->
                showError(error)
            })
        )
    }

    private fun hasCardDetails(): Boolean {
        return when (val currentPaymentMethod = paymentMethod) {
            is PaymentMethod.ApplePay,
            is PaymentMethod.Wallet,
            is PaymentMethod.UnknownMethod,
            null -> false
            is PaymentMethod.CardPayment -> currentPaymentMethod.toCreditCard()?.id != null
            is PaymentMethod.Cash, is PaymentMethod.Tabby, is PaymentMethod.Tamara, is PaymentMethod.BrasaFen -> true
        }
    }

    private fun isInstallmentPayment(): Boolean {
        // This when lists every failure reason, so adding a reason forces a choice here between
        // switching the method on the server and switching it locally.
        return when (order?.failedReason) {
            ErrorMessage.TABBY_NOT_APPROVED,
            ErrorMessage.TABBY_LOW_ORDER_AMOUNT,
            ErrorMessage.TABBY_HIGH_ORDER_AMOUNT,
            ErrorMessage.TABBY_OVERDUE_PAYMENTS,
            ErrorMessage.TAMARA_LOW_ORDER_AMOUNT,
            ErrorMessage.TAMARA_HIGH_ORDER_AMOUNT,
            ErrorMessage.TAMARA_NOT_APPROVED,
            -> true

            null,
            ErrorMessage.STC_PAY_INVALID_PHONE_NUMBER,
            ErrorMessage.STC_PAY_INSUFFICIENT_FUNDS,
            -> false
        }
    }

    fun updatePaymentMethod(paymentMethod: SelectedPaymentMethod) {
        // For Tabby and Tamara failures the new method must first be saved on the server; the
        // local order and view change only after that call succeeds, so a failed call keeps the
        // old method shown.
        if (isInstallmentPayment()) {
            addDisposable(
                paymentFailedOrderInteractor.changePaymentMethod(
                    orderId,
                    PaymentOptions(paymentMethod.paymentMethod, paymentMethod.useWallet),
                )
                    .doOnSubscribe { viewState.showProgress(true) }
                    .doFinally { viewState.showProgress(false) }
                    .subscribe({ paymentInfo ->
                        order = order?.let {
                            // Only paymentInfo is replaced; a null order stays null and the rest
                            // of the loaded order is kept.
                            it.copy(order = it.order.copy(paymentInfo = paymentInfo))
                        }
                        applyPaymentMethod(paymentMethod)
                    }, {
                        errorHandler.handle(it)
                    })
            )
            return
        }

        applyPaymentMethod(paymentMethod)
    }

    fun onBackClicked() {
        coordinator.execute(PaymentFailedNavigation.PaymentFailedAction.DismissPaymentAction())
    }

    fun onOrderDetailsClicked() {
        order?.order?.let { AnalyticsManager.trackPaymentFailedCancelTapped(it) }
        viewState.showCancelOrderDialog()
    }

    /**
     * The subscription is made before loading so a selection emitted early is not missed; the load
     * then overwrites it with the order's method.
     */
    override fun onFirstViewAttach() {
        subscribeToPaymentMethod()
        loadData()
    }

    fun onPayClicked() {
        order?.order?.let { AnalyticsManager.trackPaymentFailedEditTapped(it) }
        coordinator.execute(
            PaymentFailedNavigation.PaymentFailedAction.RetryPaymentAction(
                paymentMethod = paymentMethod,
                shouldShow3Ds = shouldShow3Ds,
                orderId = orderId,
            ),
        )
    }

    fun showMediaItems(mediaItems: List<*>) {
        viewState.showMediaViewer(mediaItems, allowActions = true)
    }

    /**
     * Cancelling only leaves the screen after the server confirms; on error the user stays here.
     */
    fun onCancelOrder() {
        addDisposable(
            orderInteractor.cancelOrder(orderId)
                .ignoreElement()
                .subscribe({
                    navigateToHome()
                }, {
                    errorHandler.handle(it)
                })
        )
    }

    private fun navigateToHome() {
        coordinator.execute(PaymentFailedNavigation.PaymentFailedAction.DismissPaymentAction())
    }

    fun onDataLoaded(paymentFailedDto: PaymentFailedDto) {
        val loadedOrder = paymentFailedDto.failedOrder
        val loadedContacts = paymentFailedDto.contacts
        val loadedMobileSettings = paymentFailedDto.mobileSettings
        order = loadedOrder
        items = loadedContacts
        mobileSettings = loadedMobileSettings
        val actualOrder = loadedOrder.order
        paymentMethod = actualOrder.payment.toPaymentMethod()
        // A null useWallet counts as false.
        shouldShow3Ds = actualOrder.payment.charges.useWallet == true

        // Only NO_CANCELLATION disables cancelling; a missing cancellation state leaves the option
        // as it was.
        actualOrder.cancellation?.state?.let {
            when (it) {
                CancellationStatus.NO_CANCELLATION -> viewState.disableCancelOrder()
                else -> Unit
            }
        }

        viewState.showErrorMessage(loadedOrder.failedReason)
        AnalyticsManager.trackPaymentFailed(loadedOrder)

        val dropoffContact = actualOrder.findDropoffContact(loadedContacts)
        val pickupContact = actualOrder.findPickupContact(loadedContacts)
        val details = OrderBundle(actualOrder, pickupContact, dropoffContact, null)
        // If no user id can be read, an empty string is used so the content text is still shown.
        addDisposable(
            sessionInteractor.getUserId()
                .firstOrError()
                .onErrorReturnItem(Optional.empty())
                .subscribe { optionalUserId ->
                    viewState.showContentText(details, optionalUserId.getOrNull().orEmpty())
                }
        )

        // The method loaded from the order replaces any earlier selection, so retry or reload
        // discards a choice the user made before.
        viewState.showPaymentMethod(paymentMethod, shouldShow3Ds)
        updateViewState()
    }

    fun onPayNowClicked() {
        order?.order?.orderKind?.let { AnalyticsManager.trackPaymentFailedProceedTapped(it) }
        // Wallet, ApplePay, unknown or absent methods, and cards whose credit card has no id, stop
        // here with an error before any retry request is made.
        if (!hasCardDetails()) {
            errorHandler.handle(Throwable(resourceManager.getString2(ResourceIds.cardDetailsMissingError)))
            return
        }

        addDisposable(
            orderInteractor.retryPayment(
                orderId,
                PaymentOptions(paymentMethod, shouldShow3Ds),
            )
                .flatMap { order ->
                    // With 3DS the result depends on whether the order id is in the returned set
                    if (order.paymentInfo.isPayNowWith3DS()) {
                        // The 3DS branch passes only when the retried order's id is among the ids
                        // from getOrderIds(); otherwise success means a preauthorization was
                        // attached.
                        orderInteractor.getOrderIds()
                            .map { orders -> order.orderId in orders }
                    } else {
                        Single.just(order.preauthPayment != null)
                    }
                }
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe({ isShow3Ds ->
                    handle3DsResult(isShow3Ds)
                }, {
                    errorHandler.handle(it)
                })
        )
    }

    /**
     * A fake notification is published only on success, but the full-screen payment-failed
     * notification is always dismissed and the screen closed, even when the result is false.
     */
    private fun handle3DsResult(success: Boolean) {
        if (success) {
            taskNotificationService.publish(FakeNotifications.createFakeNotification(orderId))
        }
        fullScreenNotificationShower.dismiss(orderId, UserTaskData.PaymentFailed::class.java)
        coordinator.execute(PaymentFailedNavigation.PaymentFailedAction.DismissPaymentAction())
    }

    /**
     * Network failures and server errors get their own screens; anything else goes to the shared
     * error handler.
     */
    private fun showError(throwable: Throwable) {
        when (throwable) {
            is IOException -> viewState.showContentDetails()
            is ServerError -> viewState.showContentError()
            else -> errorHandler.handle(throwable)
        }
    }
}
