/*
 * Runs the payment confirmation screen for a single order, through a Moxy view state and a
 * coordinator. On first attach it loads the order with its contacts and shows it. It stores the
 * payment gateway and pushes the order into a relay, which onMapReady reads to draw a taxi route.
 * onProceedClick either completes the card payment with a CVV or reopens a saved 3DS URL. Payment
 * results that arrive through paymentResultObservable lead to checkPaymentStatus. Both payment
 * paths read paymentGateway, so they need the order load to have succeeded first. Every
 * subscription goes into one CompositeDisposable, which is disposed in onDestroy.
 */
package com.ixbevex.toyou.android.app.presentation.ordernotification.paymentrequire

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackPaymentConfirmationClosedEvent
import com.ixbevex.analytics.events.trackPaymentConfirmationProceededEvent
import com.ixbevex.analytics.events.trackPaymentConfirmationShownEvent
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.exception.CardValidationException
import com.ixbevex.coreentity.entity.exception.UnknownLormeRixException
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.getDropOffContact
import com.ixbevex.coreentity.entity.order.getPickUpContact
import com.ixbevex.coreentity.entity.payment.CardPaymentResult
import com.ixbevex.coreentity.utils.extensions.onErrorLogAndComplete
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager
import com.ixbevex.toyou.android.app.ui.ordernotification.OrderNotificationCoordinator
import com.ixbevex.toyou.android.app.ui.ordernotification.common.OrderUiItemImpl
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderKind
import com.ixbevex.toyou.android.model.client.order.PaymentGateway
import com.ixbevex.coreentity.entity.payment.PaymentGateway as CorePaymentGateway
import com.ixbevex.toyou.android.model.client.order.toNew
import com.ixbevex.toyou.android.model.client.order.toOld
import com.ixbevex.toyou.android.ui.base.mvp.moxy.BasePresenter
import com.ixbevex.toyou.android.ui.screens.orderexecution.isOwnerOrder
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.universalmap.model.utils.PolyUtil
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import moxy.InjectViewState
import java.util.Optional
import javax.inject.Inject
import com.ixbevex.coreentity.entity.order.Order as CoreOrder

@InjectViewState
class PaymentRequirePresenter @Inject constructor(
        private val orderId: String,
        private val resourceManager: ResourceManager,
        private val contactInteractor: ContactInteractor,
        private val orderInteractor: OrderInteractor,
        private val paymentInteractor: PaymentInteractor,
        private val appSessionInteractor: AppSessionInteractor,
        private val mobileSettingsInteractor: MobileSettingsInteractor,
        private val errorHandler: ErrorHandler,
        private val notificationManager: NotificationManager,
        private val fullScreenNotificationManager: FullScreenNotificationManager,
        private val payNowService: PayNowService,
        private val localeManager: LocaleManager,
        private val paymentResultObservable: Observable<Optional<String>>,
        private val coordinator: OrderNotificationCoordinator
) : BasePresenter<PaymentRequireView>() {

    /**
     * Set only after the order loads successfully, and reading it earlier throws. Its name is
     * mapped to the core enum with valueOf, so both enums must share constant names.
     */
    private lateinit var paymentGateway: PaymentGateway

    // Keeps the loaded order so the map can be drawn whenever it becomes ready
    private var orderRelay: BehaviorRelay<Order> = BehaviorRelay.create()

    /**
     * Once set, later proceed clicks reopen this URL instead of calling completeCardPayment again.
     * Nothing in this class resets it.
     */
    private var url3ds: String? = null

    /**
     * Holds every subscription this presenter makes and is disposed once, in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Kept so that the next onMapReady call can remove the previous relay subscription from the
     * composite.
     */
    private var mapDisposable: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        Analytics.trackPaymentConfirmationShownEvent(orderId)
        // The zip succeeds only if both sources succeed. A contacts failure becomes an empty list,
        // so only an order failure reaches the error branch. Only the first contacts emission is
        // used.
        orderInteractor.getOrder(orderId)
                .zipWith(contactInteractor.getContacts().firstOrError().onErrorReturn { listOf() },
                        BiFunction<CoreOrder, List<Contact>, Pair<CoreOrder, List<Contact>>> { order, contacts -> Pair(order, contacts) })
                .subscribe({ (order, contacts) ->
                    val oldOrder = order.toOld(localeManager.currency.code)
                    // Requires the loaded order to carry a preauthorization with a gateway set.
                    paymentGateway = oldOrder.paymentPreauthorization!!.paymentGateway!!
                    val dropOffContact = order.getDropOffContact(contacts)
                    val pickUpContact = order.getPickUpContact(contacts)
                    val uiItem = OrderUiItemImpl(oldOrder, dropOffContact, pickUpContact, null)
                    val isOwnerOrder = oldOrder.isOwnerOrder(appSessionInteractor.sessionUserIdValue)
                    viewState.showOrder(uiItem, isOwnerOrder)
                    viewState.hideLoading()
                    // Emitted last, so the map draws only after the order is shown. The relay
                    // replays this value to a map that becomes ready later.
                    orderRelay.accept(oldOrder)
                }, {
                    // Loading is hidden on failure too, so the screen does not stay in its loading
                    // state.
                    viewState.hideLoading()
                    errorHandler.proceed(it)
                })
                .addTo(compositeDisposable)

        // Each emission reports a returned payment flow. An empty Optional becomes a null
        // checkoutId. Controls stay disabled until the status check fails and re-enables them.
        paymentResultObservable.subscribe({
            viewState.disableProceedPaymentControls()
            checkPaymentStatus(checkoutId = it.orElse(null))
        }, { errorHandler.proceed(it) })
                .addTo(compositeDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    fun onMapReady() {
        // The previous subscription is replaced each time the map reports ready, and it redraws on
        // every order emitted.
        mapDisposable?.let { compositeDisposable.remove(it) }
        // Only SERVICE_TAXI orders redraw the map. If any link in the route chain is null, a null
        // polyline is passed and the map is still invalidated.
        orderRelay.subscribe({ order ->
            if (order.kind == OrderKind.SERVICE_TAXI) {
                val polyline = order.route?.overviewPolyline?.encodedPath?.let { PolyUtil.decode(it) }
                val how = order.pickUp?.address?.geoPoint
                val where = order.dropOff?.address?.geoPoint
                viewState.invalidateMap(polyline, how, where)
            }
        }, {
            // errors are ignored
        }).also { mapDisposable = it }.addTo(compositeDisposable)
    }

    fun onBackClick() {
        Analytics.trackPaymentConfirmationClosedEvent(orderId)
        // Confirms the PaymentRequired task for this order, as the success paths do, before
        // leaving.
        fullScreenNotificationManager.notificationConfirmed(orderId, UserTaskData.PaymentRequired::class.java)
        coordinator.exit()
    }

    fun onContactSupportClick() {
        // For example, chat enabled with call disabled opens chat directly. Every other
        // combination, including both disabled, shows the dialog.
        mobileSettingsInteractor.getSupportChannels()
                .subscribe({ supportChannels ->
                    if (supportChannels.isChatSupportEnabled && !supportChannels.isCallSupportEnabled) {
                        onChatSupportClick()
                    } else {
                        viewState.showSupportDialog(supportChannels)
                    }
                }, { errorHandler.proceed(it) })
                .addTo(compositeDisposable)

    }

    fun onChatSupportClick() {
        coordinator.openChatSupport()
    }

    fun onCallPhoneNumberClick(phone: String) {
        coordinator.openPhoneCall(phone)
    }

    /**
     * The button stays disabled and loading stays shown until one of the subscribe branches runs.
     * Every branch hides loading again.
     */
    fun onProceedClick(cvv: String) {
        Analytics.trackPaymentConfirmationProceededEvent(orderId)
        viewState.disableProceedPaymentButton()
        viewState.showLoading()
        // Deferred so that url3ds is read at subscribe time, not when the chain is built.
        Single.defer {
            val saved3dsUrl = url3ds
            if (saved3dsUrl == null) {
                // Completed and InProgress both exit. An Error result is rethrown as a plain
                // Throwable, so the error branch shows the unknown-error text for it.
                paymentInteractor.completeCardPayment(orderId, CorePaymentGateway.valueOf(paymentGateway.name), cvv)
                        .map { paymentResult ->
                            when (paymentResult) {
                                is CardPaymentResult.Completed,
                                is CardPaymentResult.InProgress -> ExitResult
                                is CardPaymentResult.Require3ds -> OpenUrlResult(paymentResult.url)
                                is CardPaymentResult.Error -> throw Throwable(paymentResult.error)
                            }
                        }
            } else {
                // Skips the backend call and reopens the saved URL.
                Single.just<ActionResult>(OpenUrlResult(saved3dsUrl))
            }
        }
                .zipWith(mobileSettingsInteractor.getShow3dsAsInAppScreen(),
                        BiFunction<ActionResult, Boolean, Pair<ActionResult, Boolean>> { actionResult, show3dsInApp -> Pair(actionResult, show3dsInApp) })
                .flatMap { result ->
                    if (result.first is OpenUrlResult) {
                        // The action result was zipped with the in-app 3DS flag. Only URL results
                        // refresh BelsaRen first. A failed refresh is logged and completes, so the
                        // URL still opens.
                        payNowService.refreshBelsaRen()
                                .onErrorLogAndComplete()
                                .andThen(Single.just(result))
                    } else {
                        Single.just(result)
                    }
                }
                .subscribe({
                    // show3dsInApp, from getShow3dsAsInAppScreen, tells the coordinator whether to
                    // open the page in the app.
                    val (actionResult, show3dsInApp) = it
                    when (actionResult) {
                        is OpenUrlResult -> {
                            // Remembered, and the button is re-enabled, so the user can press
                            // proceed again and return to the same page.
                            url3ds = actionResult.url
                            coordinator.openUrl(actionResult.url, show3dsInApp)
                            viewState.enableProceedPaymentButton()
                        }
                        is ExitResult -> {
                            fullScreenNotificationManager.notificationConfirmed(orderId, UserTaskData.PaymentRequired::class.java)
                            // Passes null because no payment result is fetched on this path,
                            // unlike checkPaymentStatus.
                            coordinator.paymentDone(null)
                        }
                    }
                    viewState.hideLoading()
                }, {
                    // Only a CVV error has its own message; LormeRix errors and all others fall
                    // back to generic text.
                    val errorMessage = when (it) {
                        is CardValidationException.CardCvv -> {
                            resourceManager.getString(R.string.more_payment_card_editor_cvc_code_not_valid_error)
                        }
                        is UnknownLormeRixException -> {
                            resourceManager.getString(R.string.common_error_something_wrong)
                        }
                        else -> {
                            resourceManager.getString(R.string.common_error_unknown_error)
                        }
                    }
                    // The user sees the error as a notification. The alert view and button are
                    // then re-enabled for another try.
                    notificationManager.notify(Notification.Error(errorMessage))
                    viewState.enableAlertInfoView()
                    viewState.enableProceedPaymentButton()
                    viewState.hideLoading()
                }).addTo(compositeDisposable)
    }

    fun checkPaymentStatus(checkoutId: String?) {
        // checkoutId may be null when the payment result carried no value.
        paymentInteractor.getCardPaymentResult(orderId, CorePaymentGateway.valueOf(paymentGateway.name), checkoutId)
                .subscribe({
                    // On success the task is confirmed and the fetched result is handed to the
                    // coordinator. On failure the controls disabled by the result observer are
                    // re-enabled.
                    fullScreenNotificationManager.notificationConfirmed(orderId, UserTaskData.PaymentRequired::class.java)
                    coordinator.paymentDone(it)
                }, {
                    viewState.enableAlertInfoView()
                    viewState.enableProceedPaymentButton()
                    errorHandler.proceed(it)
                }).addTo(compositeDisposable)
    }
}
