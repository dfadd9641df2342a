/*
 * Drives a screen for an order whose payment failed: it loads the order with the user's contacts,
 * shows its details and failure reason, and lets the user pick another payment method, retry
 * payment, cancel the order or contact Tabby. The fields order, paymentMethod and shouldShow3Ds
 * are shared by all handlers. They are first filled by onDataLoaded and then overwritten by each
 * selection from paymentMethodObservable. updateViewState recomputes the pay button from them.
 * onPayClicked sends the current values to the server, and navigation always goes through
 * coordinator actions.
 */
package com.ixbevex.paymentfailed.presentation.paymentfailed

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackPaymentFailedScreenShownEvent
import com.ixbevex.core.model.data.service.TaskNotificationService
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.contact.Contact
import media.MediaType
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.order.CancellationStatus
import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreentity.entity.order.PaymentFailedOrder
import com.ixbevex.coreentity.entity.order.PaymentFailedReason
import com.ixbevex.coreentity.entity.order.getDropOffContact
import com.ixbevex.coreentity.entity.order.getPickUpContact
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.paymentfailed.entity.PaymentFailedPayButtonState
import com.ixbevex.paymentfailed.entity.SelectedPaymentMethod
import com.ixbevex.paymentfailed.ui.paymentfailed.OrderUiItemImpl
import com.ixbevex.paymentfailed.ui.paymentfailed.PaymentFailedInternalFeature
import com.ixbevex.paymentfailed.utils.getCreditCard
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.IOException
import java.util.Optional
import kotlin.jvm.optionals.getOrNull
import moxy.InjectViewState
import app.resources.ResourceIds

/**
 * Every request is made for the single orderId given at construction, and every subscription is
 * registered with addDisposable.
 */
@InjectViewState
class PaymentFailedPresenter(
    private val orderId: String,
    private val contactInteractor: ContactInteractor,
    private val tabbyInteractor: TabbyInteractor,
    private val orderInteractor: OrderInteractor,
    private val sessionInteractor: SessionInteractor,
    private val paymentFailedOrderInteractor: PaymentFailedOrderInteractor,
    private val paymentMethodObservable: Observable<SelectedPaymentMethod>,
    private val taskNotificationService: TaskNotificationService,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<PaymentFailedInternalFeature.Action>,
) : RxMvpPresenter<PaymentFailedView>() {

    /**
     * Replaced by onDataLoaded, by setOrder and by a successful forecast in updatePaymentMethod.
     * It stays null until the first load completes.
     */
    private var order: PaymentFailedOrder? = null
    private var items: List<Contact>? = null
    /**
     * Starts as the order's own payment method and is then overwritten by each selection. It is
     * sent with changePayment.
     */
    private var paymentMethod: PaymentMethod? = null
    /**
     * Despite its name, this holds the wallet-use flag: isUseWallet from a selection or
     * isUseWalletBalance from the loaded order.
     */
    private var shouldShow3Ds: Boolean = false

    /**
     * Reloads everything, so a locally selected method is replaced by the one stored on the order.
     */
    fun onRetryClicked() {
        loadData()
    }

    /**
     * Only the field changes; the buttons are not recomputed until updateViewState next runs.
     */
    fun setOrder(order: PaymentFailedOrder?) {
        this.order = order
    }

    fun getOrder(): PaymentFailedOrder? = order

    /**
     * Both fields must be set before updateViewState, because it reads them to choose the button
     * state.
     */
    private fun applyPaymentMethod(selected: SelectedPaymentMethod) {
        paymentMethod = selected.paymentMethod
        shouldShow3Ds = selected.isUseWallet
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
        // Example: a Card whose getCreditCard() is null, a Wallet, or no method at all gives
        // false. Cash, Tabby and Mobile give true.
        val hasDetailsPayButton = when (currentPaymentMethod) {
            is PaymentMethod.Card -> currentPaymentMethod.getCreditCard() != null
            is PaymentMethod.Cash,
            is PaymentMethod.Tabby,
            is PaymentMethod.Mobile -> true
            is PaymentMethod.Wallet,
            null -> false
        }

        // Null until an order is loaded. In that case any non-cash selection counts as changed.
        val orderPaymentMethod = order?.order?.payment?.toPaymentMethod()
        // Example: the order was paid with card id A. Choosing card B gives the changed-method
        // text, choosing card A again gives the retry text, and Cash always gives the cash text.
        val payButtonText = when {
            currentPaymentMethod is PaymentMethod.Cash -> ResourceIds.cashPayButtonText
            currentPaymentMethod != null && !currentPaymentMethod.isSamePaymentMethod(orderPaymentMethod) -> ResourceIds.changedMethodPayButtonText
            else -> ResourceIds.retryPayButtonText
        }

        val payButtonState = PaymentFailedPayButtonState(hasDetailsPayButton, payButtonText)
        // Contacting Tabby is offered only for a Tabby failure while Tabby is still the method.
        val isContactTabbyVisible = order?.failedReason != null && currentPaymentMethod is PaymentMethod.Tabby
        viewState.showButtons(payButtonState, isContactTabbyVisible)
    }

    // Cards are the same when their ids match; other methods when they are the same kind.
    private fun PaymentMethod.isSamePaymentMethod(other: PaymentMethod?): Boolean =
        if (this is PaymentMethod.Card && other is PaymentMethod.Card) id == other.id else this == other

    /**
     * A contacts failure, or an empty stream, becomes an empty list, so only the order request can
     * fail the load. Each call adds a new subscription without disposing an earlier one.
     */
    fun loadData() {
        viewState.showLoading()
        val orderObservable = paymentFailedOrderInteractor.getPaymentFailedOrder(orderId)
        val contactObservable = contactInteractor.getContacts().firstOrError()
            .onErrorReturnItem(emptyList())

        // Both sources must succeed together; any error from the order source goes to showError
        // and no partial data is applied.
        addDisposable(
            Single.zip(
                orderObservable,
                contactObservable,
                BiFunction { failedOrder: PaymentFailedOrder, contacts: List<Contact> -> failedOrder to contacts },
            ).subscribe({ (failedOrder, contacts) ->
                onDataLoaded(failedOrder, contacts)
            }, { error ->
                showError(error)
            })
        )
    }

    /**
     * This is stricter than hasDetailsPayButton: a Card needs a credit card with a non-null id. So
     * the button can be shown while the tap still stops with the missing-details error.
     */
    private fun hasCardDetails(): Boolean {
        return when (val currentPaymentMethod = paymentMethod) {
            is PaymentMethod.Wallet,
            null -> false
            is PaymentMethod.Card -> currentPaymentMethod.getCreditCard()?.id != null
            is PaymentMethod.Cash, is PaymentMethod.Tabby, is PaymentMethod.Mobile -> true
        }
    }

    /**
     * Because this when is an expression, these four reasons plus null cover every case, so any
     * non-null failedReason counts as an installment failure.
     */
    private fun isInstallmentPayment(): Boolean {
        return when (order?.failedReason) {
            PaymentFailedReason.TABBY_NOT_APPROVED,
            PaymentFailedReason.TABBY_LOW_ORDER_AMOUNT,
            PaymentFailedReason.TABBY_HIGH_ORDER_AMOUNT,
            PaymentFailedReason.TABBY_OVERDUE_PAYMENTS,
            -> true

            null,
            -> false
        }
    }

    fun updatePaymentMethod(paymentMethod: SelectedPaymentMethod) {
        // For Tabby failures the new method is first checked on the server; the
        // local order and view change only after that call succeeds, so a failed call keeps the
        // old method shown.
        if (isInstallmentPayment()) {
            // The progress indicator is shown on subscribe and hidden on both success and error by
            // doFinally.
            addDisposable(
                paymentFailedOrderInteractor.getPaymentFailedOrderPaymentInfoForecast(
                    orderId,
                    PaymentOptions(paymentMethod.paymentMethod, paymentMethod.isUseWallet),
                )
                    .doOnSubscribe { viewState.showProgress(true) }
                    .doFinally { viewState.showProgress(false) }
                    .subscribe({ paymentInfo ->
                        order = order?.let {
                            // If no order is loaded yet, order stays null and only the method is
                            // applied.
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

    fun onBackPressed() {
        // Emits the same Exit action that follows a successful cancellation.
        coordinator.execute(PaymentFailedInternalFeature.Action.Exit())
    }

    fun onCancelOrderClicked() {
        // Nothing is cancelled here; the request is sent only from onOrderCancellationConfirmed.
        viewState.showCancelOrderDialog()
    }

    /**
     * Passes the current method and wallet flag along with the order id.
     */
    fun onChangePaymentClicked() {
        coordinator.execute(
            PaymentFailedInternalFeature.Action.ChangePaymentMethod(
                paymentMethod = paymentMethod,
                isUseWallet = shouldShow3Ds,
                orderId = orderId,
            ),
        )
    }

    /**
     * The contact URL is fetched on every tap; a failure is reported and ends this attempt.
     */
    fun onContactTabbyClicked() {
        addDisposable(
            tabbyInteractor.getTabbyContactUrl()
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe({ url ->
                    coordinator.execute(PaymentFailedInternalFeature.Action.ContactTabby(url))
                }, {
                    errorHandler.handle(it)
                })
        )
    }

    /**
     * The selection stream is subscribed before loading. A selection that arrives before the order
     * is loaded skips the Tabby check, because failedReason reads as null, and it is later
     * overwritten by onDataLoaded.
     */
    override fun onFirstViewAttach() {
        subscribeToPaymentMethod()
        loadData()
    }

    fun onCustomItemImageClicked(customItem: CustomItem) {
        // The order's media items are carried over to the viewer's media item type field by field.
        val mediaItems = customItem.mediaItems.map {
            // MediaType.valueOf throws IllegalArgumentException if the type's name has no matching
            // constant.
            MediaItem(it.thumbnail, it.url, MediaType.valueOf(it.type.name))
        }
        viewState.showMediaViewer(mediaItems, canSaveItems = true)
    }

    fun onOrderCancellationConfirmed() {
        // The cancel response is discarded by ignoreElement. Only success or failure matters:
        // success exits the screen, and failure goes to errorHandler and leaves the screen open.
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
        coordinator.execute(PaymentFailedInternalFeature.Action.Exit())
    }

    /**
     * The fields are set before any view call, so updateViewState at the end sees the freshly
     * loaded order and method.
     */
    fun onDataLoaded(loadedOrder: PaymentFailedOrder, loadedContacts: List<Contact>) {
        order = loadedOrder
        items = loadedContacts
        val actualOrder = loadedOrder.order
        paymentMethod = actualOrder.payment.toPaymentMethod()
        // A null useWalletBalance counts as false.
        shouldShow3Ds = actualOrder.payment.charges.isUseWalletBalance == true

        // Only NO_CANCELLATION disables cancelling. A null cancellation or state, or any other
        // status, leaves it as it was.
        actualOrder.cancellation?.state?.let {
            when (it) {
                CancellationStatus.NO_CANCELLATION -> viewState.disableCancelOrder()
                else -> Unit
            }
        }

        viewState.showErrorMessage(loadedOrder.failedReason)
        Analytics.trackPaymentFailedScreenShownEvent(loadedOrder)

        // Both contacts are resolved from the list loaded with the order, which may be empty if
        // contacts failed to load.
        val dropoffContact = actualOrder.getDropOffContact(loadedContacts)
        val pickupContact = actualOrder.getPickUpContact(loadedContacts)
        val details = OrderUiItemImpl(actualOrder, dropoffContact, pickupContact, null)
        // If no user id can be read, an empty string is used so the order is still shown.
        addDisposable(
            sessionInteractor.getUserId()
                .firstOrError()
                .onErrorReturnItem(Optional.empty())
                .subscribe { optionalUserId ->
                    viewState.showOrder(details, optionalUserId.getOrNull().orEmpty())
                }
        )

        // These run synchronously, while showOrder waits for the user id, so the method and
        // buttons may appear before the order details.
        viewState.showPaymentMethod(paymentMethod, shouldShow3Ds)
        updateViewState()
    }

    fun onPayClicked() {
        // Wallet, absent methods, and cards whose credit card has no id, stop
        // here with an error before any payment request is made.
        if (!hasCardDetails()) {
            errorHandler.handle(Throwable(resourceManager.getString(ResourceIds.cardDetailsMissingError)))
            return
        }

        // The current paymentMethod and wallet flag are sent as they are. On success the Complete
        // action is emitted, and on failure the screen stays with an error reported.
        addDisposable(
            orderInteractor.changePayment(
                orderId,
                PaymentOptions(paymentMethod, shouldShow3Ds),
            )
                .doOnSubscribe { viewState.showProgress(true) }
                .doFinally { viewState.showProgress(false) }
                .subscribe({
                    // The flow that hosts this screen decides what follows the payment.
                    coordinator.execute(PaymentFailedInternalFeature.Action.Complete(orderId))
                }, {
                    errorHandler.handle(it)
                })
        )
    }

    /**
     * Only load failures come here. Network and server errors get dedicated screen states, and all
     * other errors go to the general errorHandler.
     */
    private fun showError(throwable: Throwable) {
        when (throwable) {
            is IOException -> viewState.showNetworkError()
            is ServerError -> viewState.showServerError()
            else -> errorHandler.handle(throwable)
        }
    }
}
