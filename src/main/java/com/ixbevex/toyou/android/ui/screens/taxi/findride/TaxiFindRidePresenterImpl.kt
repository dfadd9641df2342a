/*
 * Drives the taxi order progress screen: it loads one order, waits until the map reports
 * readiness, and then renders the driver, payment, cost, pickup and drop-off pins, routes and
 * ETAs. Later updates arrive from order-status notifications, stomp messages and user actions, and
 * each of these mostly ends in handleOrder redrawing from a fresh Order. The loaded order, the
 * driver, the formatted ETAs, the shareable drop-off minutes and the wallet choice are mutable
 * fields shared by all handlers. Many handlers return early until taxiOrder is set. RxJava 1 and
 * RxJava 2 subscriptions are collected in separate containers, and onDestroy releases both.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.findride

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackMessageToDriverSelectedEvent
import com.ixbevex.analytics.events.trackMessageToSupportSelectedEvent
import com.ixbevex.analytics.events.trackOrderCancelledEvent
import com.ixbevex.analytics.events.trackOrderProgressViewedEvent
import com.ixbevex.analytics.events.trackShareEtaFailedEvent
import com.ixbevex.analytics.events.trackShareEtaSelectedEvent
import com.ixbevex.analytics.events.ShareEtaFailedReason
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.chat.ConversationKind
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.Order as CoreOrder
import com.ixbevex.coreentity.entity.order.OrderCancelReason
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderStatus
import com.ixbevex.coreentity.entity.payment.PaymentMethod.Card as CoreRegisteredCard
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.corestomp.entity.StompCurrentDriverRoute
import com.ixbevex.corestomp.entity.StompDriverInfo
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.toyou.android.app.ui.chat.conversation.ChatConversationFlowActivity
import com.ixbevex.toyou.android.controller.platformcomponenthelpers.AndroidPlatformExternalAppIntentFactory
import com.ixbevex.toyou.android.model.client.order.CancellationStatus
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderStatus as ClientOrderStatus
import com.ixbevex.toyou.android.model.client.order.calculateMapBounds
import com.ixbevex.toyou.android.model.client.order.toOld
import com.ixbevex.toyou.android.model.client.order.toNew
import com.ixbevex.toyou.android.model.client.order.OrderUtils
import com.ixbevex.toyou.android.model.client.order.cost.getTaxiFormattedCostAndDiscountedCost
import com.ixbevex.toyou.android.model.client.order.cost.getTaxiHumanReadableTitleLimitedDiscount
import com.ixbevex.toyou.android.model.client.order.cost.toNew
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.driver.DriverLocation
import com.ixbevex.toyou.android.model.client.order.orderhistoryitem.OrderHistoryItem
import com.ixbevex.toyou.android.model.client.order.orderpayment.PaymentKind
import com.ixbevex.toyou.android.model.client.order.orderplace.OrderPlace
import com.ixbevex.toyou.android.model.client.route.DirectionsRoute
import com.ixbevex.toyou.android.model.client.route.toOld
import com.ixbevex.toyou.android.ui.common.utils.DateTimeUtils
import com.ixbevex.toyou.android.ui.common.utils.EtaUtils
import com.ixbevex.toyou.android.ui.dialog.DialogFactory
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.PaymentMethod
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.toNew
import com.ixbevex.toyou.android.ui.screens.orderexecution.isShowAssignedDriver
import com.ixbevex.toyou.android.ui.screens.orderexecution.isShowNearestDrivers
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenterImpl
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.toyou.android.utils.toSubscription
import com.ixbevex.toyou.android.utils.toV1Single
import com.ixbevex.toyou.android.utils.toV2Observable
import com.ixbevex.universalmap.entity.LatLng
import com.jakewharton.rxrelay.PublishRelay
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

import java.io.Serializable
import java.math.BigDecimal
import java.util.Optional

import javax.inject.Inject
import javax.inject.Named

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class TaxiFindRidePresenterImpl(private val orderId: String) : BaseTaxiPresenterImpl<TaxiFindRideView>(), TaxiFindRidePresenter {
    companion object {
        /**
         * Fragment-manager tag under which the cancel-confirmation dialog is shown.
         */
        private const val TAG_DIALOG = "tag_dialog"
    }

    /**
     * Holds RxJava 1 subscriptions, and RxJava 2 disposables converted with toSubscription; the
     * other container holds native RxJava 2 disposables, and onDestroy releases both.
     */
    private val compositeSubscription = CompositeSubscription()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Passed to every calculateMapBounds call when bounds are computed for the map.
     */
    @Inject
    lateinit var context: Context

    /**
     * This English localizator and the Arabic one below both format the same ETA, so the shared
     * text carries it in both languages.
     */
    @Inject
    @field:Named("EnglishUiLocalizator")
    lateinit var englishUiLocalizator: UiLocalizator

    @Inject
    @field:Named("ArabicUiLocalizator")
    lateinit var arabicUiLocalizator: UiLocalizator

    /**
     * Default localizator, used for all cost and tariff formatting on screen.
     */
    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var taxiInteractor: TaxiInteractor

    @Inject
    lateinit var mobileSettingsInteractor: MobileSettingsInteractor

    @Inject
    lateinit var appInfo: AppInfo

    @Inject
    lateinit var appUpdateInteractor: AppUpdateInteractor

    @Inject
    lateinit var chatInteractor: ChatInteractor

    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Receives true when a map callback arrives before the order is loaded; onViewCreated zips it
     * with the order fetch. A PublishRelay keeps no values, so only emissions made after that
     * subscription are paired.
     */
    private val mapInitializedRelay = PublishRelay.create<Boolean>()

    /**
     * Cache of taxi service types, empty until the first fetch succeeds; once filled,
     * requestTaxiType reads it without a network call.
     */
    private val taxiTariffesRelay = BehaviorRelay.createDefault(Optional.empty<List<TaxiServiceType>>())

    /**
     * Deferred fetch that stores the result in the relay. share lets concurrent callers reuse one
     * in-flight request, and ignoreElements turns the result into a completion signal. After it
     * completes, a new subscriber triggers a new fetch.
     */
    private val taxiTariffesRefreshCompletable = Single.defer { taxiInteractor.getTaxiServiceTypes() }
            .map { taxiTariffesRelay.accept(Optional.of(it)) }
            .toObservable()
            .share()
            .ignoreElements()

    /**
     * Falls back to an empty string when the order has no service items; reading it before
     * taxiOrder is assigned throws, because the property is lateinit.
     */
    override val serviceType: String
        get() = taxiOrder.serviceOrderItems.firstOrNull()?.id ?: ""

    /**
     * Assigned first in the private onViewCreated and replaced by each non-null order in
     * handleOrder; most handlers check isInitialized before using it.
     */
    private lateinit var taxiOrder: Order
    /**
     * Stays null until a driver is assigned; onDriverAccepted treats null as "no driver yet" when
     * a location message arrives.
     */
    private var taxiDriver: Driver? = null
    /**
     * Formatted ETA strings; handleOrder refills them only when null, so a value taken from a
     * route wins over one from order history.
     */
    private var pickUpEta: String? = null
    private var dropOffEta: String? = null
    /**
     * Minutes to drop-off, used only by share-ETA; set from routes or from the history's
     * AT_DROP_OFF estimate.
     */
    private var shareDropOffEta: Int? = null
    /**
     * The wallet choice from the last payment change; null until the user changes payment, and it
     * then overrides the order's own wallet flag.
     */
    private var useToYouCredits: Boolean? = null

    override fun onCreate() {
        super.onCreate()
        // Injection must run before the notification stream below or any injected field is used.
        component.inject(this)

        notificationManager.notifications
                .filter { it is Notification.Task && (it.userTask.data as? UserTaskData.OrderStatusChanged)?.orderId == orderId }
                .subscribe({
                    // Both casts hold because the filter above already matched this type and this
                    // order id.
                    val statusChanged = (it as Notification.Task).userTask.data as UserTaskData.OrderStatusChanged
                    // A completed status needs no refresh, a cancelled one closes the screen, and
                    // every other status reloads the order to redraw.
                    when (statusChanged.orderStatus) {
                        OrderStatus.COMPLETED -> Unit
                        OrderStatus.CANCELLED -> activity.finish()
                        else -> requestOrder(statusChanged.orderId)
                    }
                }, { uiErrorHandler.proceed(it) })
                .addTo(compositeDisposable)
    }

    override fun onViewCreated() {
        // Waits until both the order is loaded and the map is initialized
        orderInteractor.getOrder(orderId).toObservable()
                .zipWith(mapInitializedRelay.toV2Observable(),
                        BiFunction { order: CoreOrder, _: Boolean ->
                            order
                        })
                .subscribe(
                        {
                            // The map callbacks were consumed by the relay while the order was
                            // loading, so they are replayed here now that taxiOrder is set.
                            onViewCreated(it.toOld(localeManager.currency.code))
                            onMapReady()
                            onMapLoaded()

                        },
                        {
                            // An IllegalStateException is only logged; every other error goes to
                            // the UI error handler.
                            if (it is IllegalStateException) {
                                Timber.e(it)
                            } else uiErrorHandler.proceed(it)
                        }
                )
                .addTo(compositeDisposable)

    }

    /**
     * First full render of a loaded order; it stores the order and driver that the later handlers
     * rely on.
     */
    private fun onViewCreated(order: Order) {
        Analytics.trackOrderProgressViewedEvent(
                order.id,
                order.kind.toNew(),
                order.status.toNew()
        )
        view.showContent()
        this.taxiOrder = order

        if (order.driver == null) {
            view.showFindingDriver()
        } else {
            order.driver?.let {
                view.showAcceptedDriver(it, localeManager)
            }
            this.taxiDriver = order.driver
        }

        when {
            // The wallet flag is checked first, so a wallet-funded order shows the wallet whatever
            // its payment kind is.
            taxiOrder.payment.charges.isUseWalletBalance -> {
                view.showSelectedPayment(PaymentMethod.createWalletPayment(resourceManager))
            }

            taxiOrder.payment.paymentKind == PaymentKind.CASH -> {
                view.showSelectedPayment(PaymentMethod.createCashPayment(resourceManager))
            }

            taxiOrder.payment.paymentKind == PaymentKind.CREDIT_CARD -> {
                // A card payment is shown only while the activity is attached and the order has a
                // card; otherwise nothing is shown.
                if (activity != null && taxiOrder.payment.creditCard != null) {
                    view.showSelectedPayment(
                            PaymentMethod.createCardPayment(
                                    resourceManager,
                                    CoreRegisteredCard.Order(taxiOrder.payment.creditCard!!)
                            )
                    )
                }
            }

            taxiOrder.payment.paymentKind == PaymentKind.MOBILE_PAYMENT -> {
                view.showSelectedPayment(PaymentMethod.createMobilePayment(resourceManager))
            }
        }

        if (taxiOrder.comment != null) {
            view.showComment(taxiOrder.comment!!)
        }

        processCost(order)

        // Initial cancel visibility comes from cancellation info (allowed when absent or
        // POSSIBLE); handleOrder later uses the order status instead.
        val canCancel = order.cancellation == null ||
                order.cancellation?.state == CancellationStatus.POSSIBLE
        view.showCancel(canCancel)
        // Sharing the ETA is disabled once the order is at drop-off or completed.
        view.changeShareStatus(taxiOrder.status != ClientOrderStatus.AT_DROP_OFF
                && taxiOrder.status != ClientOrderStatus.COMPLETED)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeSubscription.unsubscribe()
        compositeDisposable.dispose()
    }

    override fun shouldReceiveLocationUpdate(): Boolean {
        return false
    }

    /**
     * Before the order loads there is nothing to check; afterwards the order is re-fetched and the
     * screen closes if OrderUtils reports it closed.
     */
    override fun checkIfOrderCompleted() {
        if (::taxiOrder.isInitialized) {
            orderInteractor.getOrder(taxiOrder.id)
                    .subscribe({ coreOrder ->
                        if (OrderUtils.isClosed(coreOrder.toOld(localeManager.currency.code))) {
                            activity?.finish()
                        }
                    }, { uiErrorHandler.proceed(it) })
                    .addTo(compositeDisposable)
        }
    }

    /**
     * Once loaded, subscribes to stomp driver data and fits the camera; before that, it only
     * signals the relay so that onViewCreated can continue.
     */
    override fun onMapReady() {
        if (::taxiOrder.isInitialized) {
            super.onMapReady()
            // Both streams are cast to Any so that they fit in one list for the subscription
            // helpers.
            val subscriptions = listOf(
                    stompService.subscribeToCurrentDriverRoute(taxiOrder.id).cast(Any::class.java),
                    stompService.subscribeToStompDriverInfo(taxiOrder.id).cast(Any::class.java)
            )

            // Nearby free drivers are shown only while no driver is assigned and the order allows
            // it; otherwise assigned-driver updates start when allowed. If neither check passes,
            // nothing is subscribed.
            if (taxiDriver == null && taxiOrder.isShowNearestDrivers()) {
                subscribeToNearestDrivers(subscriptions)
            } else if (taxiOrder.isShowAssignedDriver()) {
                initStomp(subscriptions)
            }

            // Sets the camera without animation; onMapLoaded animates to the same bounds later.
            taxiOrder.calculateMapBounds(context = context,
                    userId = appSessionInteractor.sessionUserIdValue
            )?.let { (bounds, center) ->
                view.initBoundsOrCenter(center, bounds)
            }
        } else {
            mapInitializedRelay.call(true)
        }
    }

    override fun onMapLoaded() {
        if (::taxiOrder.isInitialized) {
            super.onMapLoaded()

            val mapBounds = taxiOrder.calculateMapBounds(context = context,
                    userId = appSessionInteractor.sessionUserIdValue
            )

            if (mapBounds != null) {
                val (bounds, center) = mapBounds
                view.animateToBoundsOrCenter(center, bounds)
            }

            // ETAs are recomputed from history here, before handleOrder, which would otherwise
            // keep any earlier non-null values.
            pickUpEta = extractEtaFromOrder(taxiOrder.history, ClientOrderStatus.AT_PICK_UP)
            dropOffEta = extractEtaFromOrder(taxiOrder.history, ClientOrderStatus.AT_DROP_OFF)
            handleOrder(taxiOrder)
        } else {
            mapInitializedRelay.call(true)
        }
    }

    /**
     * Routes stomp messages by type; any other message type is ignored.
     */
    override fun onMessageReceived(message: Any) {
        when {
            message is StompDriverInfo.InvitedDrivers -> {
                view.showInvitedDriversCount(message.driversCount)
            }

            message is StompDriverInfo.DriverLocation -> {
                onDriverAccepted(message)
            }

            message is StompCurrentDriverRoute -> {
                onCurrentRouteChanged(message)
            }
        }
    }

    override fun onCenterClick() {
        if (::taxiOrder.isInitialized) {
            taxiOrder.calculateMapBounds(context = context,
                    userId = appSessionInteractor.sessionUserIdValue
            )?.let { (bounds, center) ->
                view.animateToBoundsOrCenter(center, bounds)
            }
        }
    }

    override fun onBackClick() {
        activity?.finish()
    }

    /**
     * Turns the current drop-off and pickup into the shapes changeDropOff takes; either argument
     * is null when that place has no address.
     */
    override fun onDropOffClick() {
        if (::taxiOrder.isInitialized) {
            changeDropOff(
                    taxiOrder.dropOff?.address?.let {
                        AddressPlace(
                                name = it.placeName,
                                address = it.formattedAddress,
                                location = Location(lat = it.geoPoint.latitude, lng = it.geoPoint.longitude)
                        )
                    },
                    taxiOrder.pickUp?.address?.let {
                        it.geoPoint?.let {
                            Location(lat = it.latitude, lng = it.longitude)
                        }
                    }
            )
        }
    }

    override fun onDropOffChanged(addressPlace: AddressPlace) {
        // Saves the new drop-off and then re-fetches, so the redraw uses the server's updated
        // order and history.
        orderInteractor.putOrderDropOff(taxiOrder.id, addressPlace)
                .andThen(orderInteractor.getOrder(taxiOrder.id))
                .subscribe({ coreOrder ->
                    this.dropOffEta = null
                    // Clearing the ETAs makes handleOrder derive them again for the new
                    // destination; the share minutes are cleared so they are not taken from the
                    // old route.
                    this.shareDropOffEta = null
                    // Passing true animates the camera to the bounds of the new drop-off.
                    handleOrder(coreOrder.toOld(localeManager.currency.code), true)
                }, { uiErrorHandler.proceed(it) })
                .addTo(compositeDisposable)
    }

    override fun onPaymentClick() {
        if (::taxiOrder.isInitialized) {
            // The payment picker opens only for card orders that carry a card; other payment kinds
            // ignore the click.
            if (taxiOrder.payment.paymentKind == PaymentKind.CREDIT_CARD) {
                taxiOrder.payment.creditCard?.let {
                    val paymentMethod = PaymentMethod.createCardPayment(resourceManager, CoreRegisteredCard.Order(it))
                    // The user's last wallet choice takes precedence over the flag stored on the
                    // order.
                    val isUseWalletBalance = useToYouCredits ?: taxiOrder.payment.charges.isUseWalletBalance
                    changePayment(taxiOrder.costs.orderTotal.value, paymentMethod, false,
                            isUseWalletBalance, taxiOrder.id)
                }
            }
        }
    }

    override fun onPaymentChanged(payment: PaymentMethod?, useToYouCredits: Boolean) {
        val cardId = payment?.creditCard?.id
        // Compared before the field is overwritten. The first call always counts as a change,
        // because the field starts as null.
        val isUseWalletBalanceChanged = this.useToYouCredits != useToYouCredits
        this.useToYouCredits = useToYouCredits
        // The server is updated only when a card was picked and either the card or the wallet
        // choice differs. Example: same card, wallet changed from false to true → changePayment
        // runs; same card, wallet unchanged → only the view is redrawn.
        if (cardId != null && (cardId != taxiOrder.payment.creditCard?.id || isUseWalletBalanceChanged)) {
            // The view update is queued through addResumeTak, and the wallet label replaces the
            // card whenever credits are used.
            addResumeTak {
                view.showSelectedPayment(
                        if (useToYouCredits) PaymentMethod.createWalletPayment(resourceManager)
                        else payment
                )
            }
            // payment is non-null here because cardId was read from it.
            orderInteractor.changePayment(taxiOrder.id, PaymentOptions(payment.toNew(), useToYouCredits))
                    .subscribe(
                            {
                                handleOrder(it.toOld(localeManager.currency.code))
                            },
                            { uiErrorHandler.proceed(it) }
                    )
                    .addTo(compositeDisposable)
        } else {
            // With nothing to send, the view shows either the wallet or the order's existing card,
            // which is assumed to be present.
            addResumeTak {
                view.showSelectedPayment(
                        if (useToYouCredits) PaymentMethod.createWalletPayment(resourceManager)
                        else PaymentMethod.createCardPayment(resourceManager, CoreRegisteredCard.Order(taxiOrder.payment.creditCard!!))
                )
            }
        }
    }

    /**
     * Despite the name, this path asks for confirmation and cancels the order, using the same
     * cancellation rule as the initial render.
     */
    override fun onCompleteClick() {
        val canCancel = ::taxiOrder.isInitialized && (taxiOrder.cancellation == null ||
                taxiOrder.cancellation?.state == CancellationStatus.POSSIBLE)
        if (canCancel) {
            activity?.let { activity ->
                val cancelFreePeriod = taxiOrder.cancellation?.freePeriodSec ?: 0
                val message = if (cancelFreePeriod == 0) {
                    activity.getString(R.string.common_order_cancellation_fee_warning)
                } else {
                    activity.getString(R.string.orders_general_progress_cancel_confirmation, cancelFreePeriod.toString())
                }
                val dialog = DialogFactory.confirmDialog(activity, getString(R.string.common_order_cancel_confirmation), message)
                dialog.setOnPositiveClickListener {
                    // On confirmation, the cancel is sent; a success is tracked in analytics, and
                    // the screen closes only when the call returns true.
                    orderInteractor.cancelOrder(taxiOrder.id)
                            .subscribe({
                                Analytics.trackOrderCancelledEvent(
                                        orderId = taxiOrder.id,
                                        orderKind = taxiOrder.kind.toNew(),
                                        status = taxiOrder.status.toNew(),
                                        orderCancelReason = OrderCancelReason.OWNER,
                                        promoCode = taxiOrder.promoCodeInfo?.toNew()
                                )
                                if (it) this@TaxiFindRidePresenterImpl.activity?.finish()
                            }, { uiErrorHandler.proceed(it) })
                            .addTo(compositeDisposable)
                }
                dialog.show(activity.supportFragmentManager, TAG_DIALOG)
            }
        }
    }

    override fun onContactClick() {
        view.showDriverContacts()
    }

    override fun onMenuClick() {
        if (!::taxiOrder.isInitialized) return
        // Support channels are fetched first, then the action menu is shown with cancel allowed by
        // status.
        mobileSettingsInteractor.getSupportChannels()
                .subscribe({ view.showOrderActions(taxiOrder.status.canCancelled(), it) }, { uiErrorHandler.proceed(it) })
                .toSubscription()
                .addTo(compositeSubscription)
    }

    override fun onShareEtaClick() {
        // Without a drop-off and without known minutes there is nothing to share, so a failure is
        // tracked and a dialog explains why.
        if (taxiOrder.dropOff == null && shareDropOffEta == null) {
            Analytics.trackShareEtaFailedEvent(taxiOrder.id, ShareEtaFailedReason.NO_DROP_OFF_POINT)
            val noDropOffDialog = DialogFactory.informationDialog(activity,
                    R.string.common_alert_title, com.ixbevex.coreui.R.string.taxi_progress_share_eta_no_dropoff)
            noDropOffDialog.show(activity.supportFragmentManager, noDropOffDialog.tag)
        } else if (taxiOrder.dropOff != null && shareDropOffEta == null) {
            Analytics.trackShareEtaFailedEvent(taxiOrder.id, ShareEtaFailedReason.NO_ETA_INFO_YET)
            val noInfoDialog = DialogFactory.informationDialog(activity,
                    R.string.common_alert_title, com.ixbevex.coreui.R.string.taxi_progress_share_eta_no_info_yet)
            noInfoDialog.show(activity.supportFragmentManager, noInfoDialog.tag)
        } else {
            // Stored minutes are converted to seconds for the formatters. Example: 12 minutes →
            // 720 seconds, formatted once in English and once in Arabic.
            val message = resourceManager.getString(
                    com.ixbevex.coreui.R.string.taxi_progress_share_eta,
                    englishUiLocalizator.formatEstimatedTime(
                            shareDropOffEta!! * 60L),
                    arabicUiLocalizator.formatEstimatedTime(
                            shareDropOffEta!! * 60L)
            )
            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, message)
            }

            Analytics.trackShareEtaSelectedEvent(taxiOrder.id)

            // When no app can receive plain-text shares, the error goes to the error handler and
            // no chooser is opened.
            if (intent.resolveActivity(activity.packageManager) == null) {
                errorHandler.proceed(ActivityNotFoundException())
            } else {
                startActivity(
                        Intent.createChooser(
                                intent,
                                resourceManager.getString(com.ixbevex.coreui.R.string.common_chat_and_contact_selector_title_eta)
                        )
                )
            }
        }
    }

    override fun onSupportCallClick() {
        // Calling support does nothing when the order has no support number.
        val supportPhone = taxiOrder.supportPhoneNumber
        if (supportPhone != null) {
            val intent = AndroidPlatformExternalAppIntentFactory().createPhoneCallIntent(supportPhone)
            startActivity(intent)
        }
    }

    override fun onSupportChatClick() {
        Analytics.trackMessageToSupportSelectedEvent(OrderKind.SERVICE_TAXI)
        startActivity(ChatConversationFlowActivity.getStartIntent(activity, ConversationKind.SupportConversation()))
    }

    override fun onDriverCallClick() {
        // Only possible once a driver is known.
        taxiDriver?.let {
            startActivity(AndroidPlatformExternalAppIntentFactory().createPhoneCallIntent(it.phoneNumber))
        }
    }

    override fun onDriverChatClick() {
        val driver = taxiDriver ?: return

        // If the required chat version is newer than this app, an update prompt is shown;
        // otherwise a peer-to-peer conversation with the driver is created. The flag is paired
        // with either a VersionInfo or the conversation result, as Serializable, so that one
        // Single carries both outcomes.
        appUpdateInteractor.chatUpdateInfo.flatMap {
            if (it.isNewerThan(appInfo.applicationVersion)) {
                Single.just(Pair(true, it as Serializable))
            } else {
                chatInteractor
                        .createPeerToPeerConversation(driver.id, emptyMap(), driver.id)
                        .map { Pair(false, it as Serializable) }
            }
        }.toV1Single()
                .subscribe({
                    // The flag selects how the second value is cast back: VersionInfo for the
                    // prompt, or a String conversation id for the chat screen.
                    if (it.first) {
                        view.showChatUpdateRequired(it.second as VersionInfo)
                    } else {
                        Analytics.trackMessageToDriverSelectedEvent(OrderKind.SERVICE_TAXI)
                        startActivity(
                                ChatConversationFlowActivity.getStartIntent(
                                        activity, ConversationKind.Conversation(it.second as String)
                                )
                        )
                    }
                }, { uiErrorHandler.proceed(it) })
                .addTo(compositeSubscription)
    }

    /**
     * A location message while no driver is stored means a driver has just accepted. Free-driver
     * markers are cleared, the order is reloaded and the nearest-driver feed stops.
     */
    private fun onDriverAccepted(message: StompDriverInfo.DriverLocation) {
        if (taxiDriver == null) {
            view.updateFreeDriversMarkers(emptyList())
            requestOrder(taxiOrder.id)
            unSubscribeNearestDrivers()
        }

        val coordinates = message.location
        // The copy yields null while no driver is stored, whereas the marker below is drawn from
        // the message in every case.
        taxiDriver = taxiDriver?.copy(location = DriverLocation(coordinates.lat, coordinates.lon, coordinates.heading))
        view.showDriverMarker(LatLng(coordinates.lat, coordinates.lon), coordinates.heading.toFloat())
    }

    private fun onCurrentRouteChanged(routeMessage: StompCurrentDriverRoute) {
        // A message without directions leaves the pins, ETAs and route unchanged.
        val routes = routeMessage.directions?.routes?.map { it.toOld() }

        if (routes != null) {
            this.pickUpEta = extractPickUpEtaFromRoute(routes)
            this.dropOffEta = extractDropOffEtaFromRoute(routes)
            preparePinsWithEta(taxiOrder.pickUp, this.pickUpEta, taxiOrder.dropOff, this.dropOffEta)
            // An empty route list clears the drawn route instead of showing nothing new.
            val polylines = routes.map { it.createPolyline() }.toList()
            if (polylines.isEmpty()) {
                view.clearRoute()
            } else {
                view.showRoutes(polylines)
            }
        }
    }

    /**
     * Draws the pickup and drop-off pins; a null or empty ETA selects the plain pin, otherwise the
     * pin icon with the time label.
     */
    private fun preparePinsWithEta(pickUp: OrderPlace?,
                                   pickUpEta: String? = null,
                                   dropOff: OrderPlace?,
                                   dropOffEta: String? = null) {
        pickUp?.address?.geoPoint?.let {
            if (pickUpEta == null || pickUpEta.isEmpty()) {
                view.showPickUpMarker(it, com.ixbevex.toyou.android.R.drawable.ic_taxi_pin_pick_up)
            } else {
                view.showPickUpMarker(it, pickUpEta, com.ixbevex.toyou.android.R.drawable.ic_taxi_pin_pick_up_time)
            }
        }

        dropOff?.address?.let { address ->
            val dropOffAddress = address.descriptionWithPlaceAndApartment
            // The drop-off text is updated whenever the drop-off has an address, whether or not an
            // ETA exists.
            view.showDropOff(dropOffAddress)
            if (dropOffEta == null || dropOffEta.isEmpty()) {
                view.showDropOffMarker(address.geoPoint, com.ixbevex.toyou.android.R.drawable.ic_taxi_pin_drop_off)
            } else {
                view.showDropOffMarker(address.geoPoint, dropOffEta, com.ixbevex.toyou.android.R.drawable.ic_taxi_pin_drop_off_time)
            }
        }
    }

    private fun requestOrder(id: String) {
        orderInteractor.getOrder(id).subscribe(
                { coreOrder -> handleOrder(coreOrder.toOld(localeManager.currency.code)) },
                { uiErrorHandler.proceed(it) }
        )
                .addTo(compositeDisposable)
    }

    /**
     * Central redraw for a fresh order: share state, ETA pins, stored route, driver card, cost and
     * cancel button. A null order changes nothing on screen and keeps the previous taxiOrder.
     */
    private fun handleOrder(order: Order?, animateBoundsToCenter: Boolean = false) {
        order?.let {
            view.changeShareStatus(it.status != ClientOrderStatus.AT_DROP_OFF &&
                    it.status != ClientOrderStatus.COMPLETED)
            // Existing ETAs are kept, so history only fills in gaps left by routes.
            pickUpEta = pickUpEta ?: extractEtaFromOrder(it.history, ClientOrderStatus.AT_PICK_UP)
            dropOffEta = dropOffEta ?: extractEtaFromOrder(it.history, ClientOrderStatus.AT_DROP_OFF)
            preparePinsWithEta(it.pickUp, pickUpEta, it.dropOff, dropOffEta)
            it.route?.let { route ->
                val polylines = listOf(route.createPolyline())

                if (polylines.isEmpty()) {
                    view.clearRoute()
                } else {
                    view.showRoutes(polylines)
                }
            }

            order.driver?.let {
                view.showAcceptedDriver(it, localeManager)
            }

            // Replaced even with null, which makes onDriverAccepted treat the next location
            // message as a new acceptance.
            this.taxiDriver = order.driver

            processCost(order)
            // Here cancel visibility follows the order status rather than the cancellation info.
            view.showCancel(order.status.canCancelled())

            if (animateBoundsToCenter) {
                it.calculateMapBounds(context = context,
                        userId = appSessionInteractor.sessionUserIdValue
                )?.let { (bounds, center) ->
                    view.animateToBoundsOrCenter(center, bounds)
                }
            }
        }

        // Assigned last, so the calls above still see the previous order while the new one is
        // drawn.
        taxiOrder = order ?: taxiOrder
    }

    private fun requestTaxiType(order: Order) {
        // Uses cached tariffs when present; otherwise it waits for the shared fetch and then reads
        // the now-filled relay.
        Observable.defer {
            if (taxiTariffesRelay.value != null && taxiTariffesRelay.value!!.isPresent) {
                taxiTariffesRelay
            } else {
                taxiTariffesRefreshCompletable.andThen(taxiTariffesRelay)
            }
        }
                .firstOrError()
                .map { it.get() }
                .map { types -> types.first { type -> type.id == order.serviceOrderItems[0].id } }
                .subscribe(
                        { showTariff(it, order) },
                        { uiErrorHandler.proceed(it) }
                )
                .toSubscription()
                .addTo(compositeSubscription)
    }

    /**
     * Without a drop-off there is no fare estimate, so the tariff rates are shown instead.
     */
    private fun processCost(order: Order) {
        if (order.dropOff == null) {
            requestTaxiType(order)
        } else {
            showEstimation(order)
        }
    }

    private fun showEstimation(order: Order) {
        val coremodelCosts = order.costs?.orderTotal
        val taxiCostOrderTotalTotal = coremodelCosts?.getTaxiHumanReadableTitleLimitedDiscount(resourceManager, uiLocalizator)
        // A null total becomes an empty string, while the discounted value and the title stay
        // nullable.
        val (totalWithCurrency, discountTotalWithCurrency) = coremodelCosts.getTaxiFormattedCostAndDiscountedCost(resourceManager, uiLocalizator)
        view.showEstimateCost(totalWithCurrency.orEmpty(), coremodelCosts?.displayType, discountTotalWithCurrency, taxiCostOrderTotalTotal)
    }

    private fun showTariff(taxiType: TaxiServiceType, order: Order) {
        val coremodelCosts = order.costs
        val taxiCostOrderTotalTotal = coremodelCosts?.orderTotal.getTaxiHumanReadableTitleLimitedDiscount(resourceManager, uiLocalizator)
        // Either fee may be null, and it then reaches the view as null rather than as formatted
        // text.
        val minDeliveryFee = taxiType.minimalDeliveryFee.formatOrNull(uiLocalizator)
        val ratePerKm = taxiType.ratePerKm.formatOrNull(uiLocalizator)
        view.showTariff(minDeliveryFee, ratePerKm, taxiCostOrderTotalTotal)
    }

    /**
     * Cancelling is disallowed once the order is finished, paid or cancelled, or heading to or at
     * drop-off.
     */
    private fun ClientOrderStatus.canCancelled(): Boolean = when (this) {
        ClientOrderStatus.CANCELLED,
        ClientOrderStatus.PAID,
        ClientOrderStatus.COMPLETED,
        ClientOrderStatus.AT_DROP_OFF,
        ClientOrderStatus.ON_THE_WAY_TO_DROP_OFF -> false
        else -> true
    }

    private fun BigDecimal?.formatOrNull(format: UiLocalizator): String? {
        return this?.let { format.formatPrice(this) }
    }

    private fun extractPickUpEtaFromRoute(routes: List<DirectionsRoute>): String? {
        val pickUpEtaSec = EtaUtils.extractPickUpEtaFromRouteSec(routes)
        return if (pickUpEtaSec == null) null else EtaUtils.formatEta(pickUpEtaSec)
    }

    private fun extractDropOffEtaFromRoute(routes: List<DirectionsRoute>): String? {
        // The drop-off ETA counts from now, so the pickup time is added. Example: pickup 300 s
        // plus drop-off 900 s → 1200 s, and share minutes become 20. Integer division truncates,
        // so 1250 s also gives 20.
        var dropOffEtaSec = EtaUtils.extractDropOffEtaFromRouteSec(routes) ?: return null
        dropOffEtaSec += EtaUtils.extractPickUpEtaFromRouteSec(routes) ?: 0

        // Writes the share minutes as a side effect. An early null return leaves the previous
        // value in place.
        shareDropOffEta = dropOffEtaSec / 60
        return EtaUtils.formatEta(dropOffEtaSec)
    }

    private fun extractEtaFromOrder(items: List<OrderHistoryItem>, status: com.ixbevex.toyou.android.model.client.order.OrderStatus): String? {
        // Keeps entries with this status that have an estimate and whose future flag is true or
        // null; the first one found is formatted.
        return items.filter { it.status == status }
                .filter { it.estimatedDate != null && it.future != false }
                .map {
                    if (it.status == com.ixbevex.toyou.android.model.client.order.OrderStatus.AT_DROP_OFF) {
                        // For drop-off entries, share minutes are seeded from the estimate only if
                        // no route has set them yet.
                        if (shareDropOffEta == null) {
                            shareDropOffEta = DateTimeUtils.getPeriodMinutes(it.estimatedDate!!)
                        }
                    }
                    it
                }
                .map { it.estimatedDate }
                .firstOrNull()
                ?.let { DateTimeUtils.formatEstimatedTime(it) }
    }
}
