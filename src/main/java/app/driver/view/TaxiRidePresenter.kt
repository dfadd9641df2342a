/*
 * Drives a single taxi order screen: it obtains the order, draws it on the map with pickup and
 * drop-off markers, ETAs, route, driver and fare, and keeps it current from order-status
 * notifications and live driver messages. Loading starts in showSettings, which takes the
 * preloaded order or fetches it by id, and both paths wait for a map-ready signal that onMapLoaded
 * and subscribeToWelleLor send while no order is bound. Once handleOrderUpdate has set the
 * lateinit taxiOrder, those same calls set up map focus and driver subscriptions, and later
 * refreshes go through bindOrder. User actions such as cancelling, sharing the ETA, chatting,
 * calling or changing payment read taxiOrder and the shared ETA and driver fields. Every
 * subscription is collected in disposables2 and released in onDestroy.
 */
package app.driver.view

import com.ixbevex.analytics.Analytics
import analyticsevents.ShareEtaFailureReason
import analyticsevents.logChatWithDriverOpened
import analyticsevents.logOrderCancelled
import analyticsevents.logOrderDetailsShown
import analyticsevents.logShareEta
import analyticsevents.logShareEtaUnavailable
import analyticsevents.logSupportChatOpened
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.meta.AppInfo
import app.chat.autosave.ChatInternalInteractor
import chatlaunch.getOrCreateChat
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.driver.Driver
import com.ixbevex.coreentity.entity.driver.DriverLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderHistoryItem
import com.ixbevex.coreentity.entity.order.OrderPayment
import com.ixbevex.coreentity.entity.order.OrderPlace
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.corestomp.entity.StompCurrentDriverRoute
import com.ixbevex.corestomp.entity.StompDriverInfo
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.common.view.PaymentViewState
import com.ixbevex.toyou.android.ui.screens.FeatureActivity
import app.ui.DateFormatter
import conversation.ConversationTarget
import app.autosave.SupportTopic
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import app.dialer.DialerIntents
import dialogs.confirmDialog
import dialogs.infoDialog
import directions.dropOffDuration
import directions.pickupDuration
import dispatchers.CoroutineDispatcherProvider
import java.io.Serializable
import java.math.BigDecimal
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.ixbevex.core.model.data.locale.LocaleManager
import app.map.model.LatLng2
import app.action2.Destination
import app.push4.AppNotification
import com.ixbevex.coreentity.entity.order.CancellationStatus
import app.order5.CancelledBy
import app.orders.OrdersTabStatus
import orders.OrderService
import app.order5.OrderStatus2
import app.orders.MediaModel
import app.order5.OrdersTabData
import orderstate.isInProgress
import orderstate.isNew
import orderui.OrderStates
import orderui.createMapFocus
import orderui.formatCostLabel
import orderui.formatCostWithDiscount
import orderui.toMapPoint
import payment.PaymentMethod
import app.checkout.model2.PaymentOptions
import com.ixbevex.analytics.events.PaymentType
import paymentcard.toCreditCard
import resources.R
import routemapping.toMapRoute
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import app.presenters2.TaxiOrderFragment
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor
import util.time.TimeFormatter
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import versioncheck.isUpdateRequired

/**
 * When order is non-null, it is shown without a first server load. orderId is still used for
 * notifications, the support topic and the server fetch. returnToMain decides whether showSplash
 * opens the orders tab or just finishes the activity.
 */
class TaxiRidePresenter(
    private val orderId: String,
    private val order: Order?,
    private val returnToMain: Boolean,
) : TaxiOrderFragment<TaxiRideView>(), TaxiRideContract {

    @Inject override lateinit var coroutineDispatcherProvider: CoroutineDispatcherProvider
    @Inject lateinit var uiLocalizator: DateFormatter
    @Inject lateinit var localeManager: LocaleManager
    @Inject lateinit var context: Context
    @Inject
    lateinit var chatInternalInteractor: ChatInternalInteractor
    @Inject lateinit var appUpdateInteractor: AppUpdateInteractor
    @Inject lateinit var mobileSettingsInteractor: MobileSettingsInteractor

    @Inject lateinit var appInfo: AppInfo
    /**
     * Set only by bindOrder and handleOrderUpdate. Many methods check isInitialized and return
     * early. Methods without that check, such as shareEta and applyDriverRoute, throw if they run
     * before the first binding, as any lateinit read does.
     */
    private lateinit var taxiOrder: Order

    /**
     * Clicked flag of the previous onPaymentSelected call. It is null until the first call, so the
     * first call never counts as the same selection.
     */
    private var lastSelectionFlag: Boolean? = null

    /**
     * Copied from each bound order and then moved by live location messages. Null means no driver
     * is known yet. That gates the free-drivers subscription and the first-location handling in
     * updateDriverLocation.
     */
    private var driver: Driver? = null

    @Inject
    lateinit var crashTracker: CrashTracker

    /**
     * Fixed-locale formatters, separate from uiLocalizator, used only to build the shared ETA
     * text.
     */
    @Inject
    @Named("en")
    lateinit var englishUiLocalizator: DateFormatter

    @Inject
    @Named("ar")
    lateinit var arabicUiLocalizator: DateFormatter

    /**
     * Holds every subscription this presenter starts, so onDestroy can end all of them with one
     * dispose.
     */
    private val disposables2 = io.reactivex.disposables.CompositeDisposable()

    // Fires when the map or operation area is ready before the order has been loaded.
    private val mapReadySubject = com.jakewharton.rxrelay2.PublishRelay.o1<Boolean>()
    /**
     * Starts as an empty Optional and holds the service type list once driverLoadCompletable has
     * run. resolveDriverSource reads it to decide whether a load is still needed.
     */
    private val driversSubject = com.jakewharton.rxrelay2.BehaviorRelay.p1<Optional<List<TaxiServiceType>>>(Optional.empty())

    /**
     * Spent by the first onMapLoaded call that runs after taxiOrder is set, so the map focus and
     * rebinding from there happen once.
     */
    private val mapLoadedFlag = AtomicBoolean(false)
    /**
     * Formatted ETA texts for the pickup and drop-off markers. bindOrder and onMapLoaded overwrite
     * them from order history, and applyDriverRoute overwrites them from live route durations.
     */
    private var pickUpEta: String? = null
    private var dropOffEta: String? = null

    @Inject
    lateinit var taxiInteractor: TaxiInteractor

    // Loads the taxi service types and caches them in driversSubject.
    private val driverLoadCompletable: io.reactivex.Completable =
        io.reactivex.Single.defer { taxiInteractor.getServiceTypes() }
            .map { list: List<TaxiServiceType> ->
                driversSubject.accept(Optional.of(list))
            }
            .M()
            .H0()
            .g0()

    /**
     * Whole minutes until drop-off, read only by shareEta. getStatusTime fills it only while it is
     * null. applyDriverRoute overwrites it, and onOriginPicked clears it so a new destination is
     * computed again.
     */
    private var etaMinutes: Long? = null


    /**
     * Shows the chosen method on the UI thread at once and, when the selection changed, sends it
     * to the server and rebinds the returned order. Example: the first call with card c1 and
     * clicked false has previousFlag null, so isSameSelection is false and the update is sent. A
     * repeat call with c1 as the order's card and clicked false skips it.
     */
    override fun onPaymentSelected(paymentMethod: PaymentMethod?, clicked: Boolean) {
        val currentId = paymentMethod?.toCreditCard()?.id

        val previousFlag = lastSelectionFlag
        val isSameSelection = previousFlag == clicked
        // Stored before the check below, so each call compares only with the call right before it.
        lastSelectionFlag = clicked

        if (paymentMethod != null) {
            // The server update is skipped only when both the card and the clicked flag are
            // unchanged since the last call; a method without a card is always sent.
            if (currentId == null || currentId != taxiOrder.payment.card?.cardId || !isSameSelection) {
                runOnUiThread {
                    // With clicked true, the view shows Balance instead of the chosen method,
                    // while the server still receives both the method and the flag.
                    viewState.showPaymentMethods(
                        PaymentViewState.Selected(if (clicked) PaymentMethod.Balance else paymentMethod)
                    )
                }
                val options = PaymentOptions(paymentMethod, clicked)
                orderInteractor
                    .updatePayment(taxiOrder.id, options)
                    .H(
                        { order -> bindOrder(order) },
                        { error -> analytics.handle(error) }
                    )
                    .addTo(disposables2)
                // Returning here keeps the fallback view update below from running after an update
                // was sent.
                return
            }
        }

        // Reached when paymentMethod is null or the update is skipped. The view then shows Balance
        // if clicked, else the card already stored on the order.
        runOnUiThread {
            viewState.showPaymentMethods(
                PaymentViewState.Selected(
                    if (clicked) {
                        PaymentMethod.Balance
                    } else {
                        PaymentMethod.CardPayment2.OrderCardPayment(taxiOrder.payment.card!!)
                    }
                )
            )
        }
    }

    /**
     * Serves both as a readiness signal and as the real subscription setup. Before the order is
     * loaded, it only signals mapReadySubject, which releases a waiting fetchOrderFromServer or
     * loadOrderDetails.
     */
    override fun subscribeToWelleLor() {
        if (!::taxiOrder.isInitialized) {
            mapReadySubject.accept(true)
            return
        }

        super.subscribeToWelleLor()

        // Both live sources are keyed by the order id and passed to whichever subscription the
        // order state selects below.
        val notificationSources = listOf(
            nearestDriversSubscription().orderDrivers(taxiOrder.id).g(Any::class.java),
            nearestDriversSubscription().driverRoute(taxiOrder.id).g(Any::class.java)
        )

        // A new order without a driver watches free drivers, and an in-progress order watches
        // nearest drivers. Any other state, such as a new order that already has a driver,
        // subscribes to neither.
        when {
            driver == null && taxiOrder.isNew() ->
                freeDriversSubscription(notificationSources)

            taxiOrder.isInProgress() ->
                subscribeToNearestDrivers(notificationSources)
        }

        // Fits the map to the order. When createMapFocus gives null, the bounds are not updated
        // and hideOverlay is not called.
        userIdProvider.getUserId().P().E(Optional.empty())
            .G { optionalUserId ->
                val focus = createMapFocus(taxiOrder, optionalUserId.getOrNull())
                if (focus != null) {
                    val (bounds, center) = focus
                    viewState.updateMapBounds(center, bounds)
                    viewState.hideOverlay()
                }
            }
            .addTo(disposables2)
    }


    /**
     * Sends the picked place as the new drop-off, then fetches the whole order again so the
     * binding reflects the server state.
     */
    override fun onOriginPicked(addressPlace: AddressPlace) {
        orderInteractor.changeDropOff(taxiOrder.id, addressPlace)
            .g(orderInteractor.getOrder(taxiOrder.id))
            .H(
                { order ->
                    dropOffEta = null
                    // Clearing etaMinutes lets getStatusTime take it again from the new history
                    // instead of keeping the old destination's value.
                    etaMinutes = null
                    // showAddress true also repositions the pickup marker and map bounds for the
                    // changed order.
                    bindOrder(order, true)
                },
                { error -> analytics.handle(error) }
            )
            .addTo(disposables2)
    }

    /**
     * Central redraw for order refreshes: markers, route, driver, fare and cancel button. Only a
     * call with showAddress true also refocuses the map.
     */
    private fun bindOrder(order: Order, showAddress: Boolean = false) {
        // Assigned first because isOrderActive inside getStatusTime and the drop-off branch of
        // showRoutePoints read taxiOrder rather than the parameter.
        taxiOrder = order

        // The loading indicator stays on for every status except AT_DROP_OFF and COMPLETED.
        viewState.showLoading(
            order.status != OrderStatus2.AT_DROP_OFF && order.status != OrderStatus2.COMPLETED
        )

        // These history-based values replace any ETAs set earlier by applyDriverRoute. With no
        // matching visible entry, a null history or an inactive order, they become null and the
        // markers show no ETA.
        pickUpEta = getStatusTime(order.history, OrderStatus2.AT_PICK_UP)
        dropOffEta = getStatusTime(order.history, OrderStatus2.AT_DROP_OFF)

        showRoutePoints(
            from = order.pickUp,
            pickupText = pickUpEta,
            to = order.dropOff,
            dropOffText = dropOffEta
        )

        // Without a route on the order, the drawn route is left as it is.
        order.route?.let { route ->
            val routes = listOf(route.toMapRoute())
            if (routes.isEmpty()) {
                viewState.clearRoute()
            } else {
                viewState.showRoute(routes)
            }
        }

        // Replaces the copy whose location updateDriverLocation kept changing with the driver from
        // the bound order.
        driver = order.driver
        showDriverInfo(order)
        showFareSection(order)
        viewState.showCancel(isOrderCancellable(order.status))

        // Ordinary refreshes stop here; only drop-off changes move the pickup marker and map.
        if (!showAddress)
            return

        userIdProvider.getUserId().P().E(Optional.empty())
            .G { optionalUserId ->
                val focus = createMapFocus(order, optionalUserId.getOrNull())
                if (focus != null) {
                    val (bounds, center) = focus
                    viewState.showPickupMarker(center, bounds)
                }
            }
            .addTo(disposables2)
    }


    override suspend fun shouldKeepAlive(): Boolean = false


    /**
     * With returnToMain, it opens the main screen on the active orders tab. Assigning
     * FLAG_ACTIVITY_CLEAR_TOP replaces the intent's flags and closes activities above an existing
     * main screen.
     */
    override fun showSplash() {
        if (returnToMain) {
            activity?.let { activity ->
                val intent = MainActivity.createIntent(
                    activity, Destination.Main.OpenOrders(OrdersTabData(OrdersTabStatus.ACTIVE, MediaModel.REGULAR)))
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(intent)
            }
        } else {
            activity?.finish()
        }
    }

    /**
     * Opens the destination picker with the current drop-off address as placeFrom and the pickup
     * coordinates as route. Either one is null when the order lacks that place.
     */
    override fun showHome() {
        if (!::taxiOrder.isInitialized) return

        val placeFrom = taxiOrder.dropOff?.address?.let { address ->
            AddressPlace(
                address.name,
                address.details,
                location = Location(address.location.latitude, address.location.longitude)
            )
        }

        val route = taxiOrder.pickUp?.address?.location
            ?.let {
                Location(it.latitude, it.longitude)
            }

        openDestinationPicker(placeFrom, route)
    }

    /**
     * Dials the order's own phone number and does nothing when the order has none. There is no
     * isInitialized guard here.
     */
    override fun showProfile() {
        val phone = taxiOrder.phone ?: return
        navigate(DialerIntents().createDialIntent(phone))
    }

    /**
     * Dials the assigned driver; it is a no-op while no driver is known.
     */
    override fun showHistory() {
        driver?.let { navigate(DialerIntents().createDialIntent(it.phone)) }
    }

    override fun openDriverChat() {
        // The driver is captured locally, so later updates of the field do not change which chat
        // is opened.
        val driver = driver ?: return
        // Reads the current update info once. A required update stops the chat from opening and
        // shows the update prompt instead.
        PB.c { appUpdateInteractor.observeUpdateInfo().map { it.versionInfo }.first() }
            .A(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .r { versionInfo: VersionInfo ->
                if (versionInfo.isUpdateRequired(appInfo)) {
                    // Both outcomes share one Pair type: true carries the VersionInfo and false
                    // carries the chat id. The handler casts the payload by this flag.
                    io.reactivex.Single.y<Pair<Boolean, Serializable>>(Pair(true, versionInfo))
                } else {
                    // The driver id is passed both as the chat key and as recipientId.
                    chatInternalInteractor.getOrCreateChat(driver.id, recipientId = driver.id)
                        .z<Pair<Boolean, Serializable>> { Pair(false, it) }
                }
            }
            .H(
                { (updateRequired, payload) ->
                    if (updateRequired) {
                        viewState.showUpdateRequired(payload as VersionInfo)
                    } else {
                        Analytics.logChatWithDriverOpened(OrderService.SERVICE_TAXI)
                        navigate(
                            FeatureActivity.createIntent(
                                activity,
                                FeatureActivity.Args.OpenConversation(ConversationTarget.Direct(payload as String))
                            )
                        )
                    }
                },
                { error -> analytics.handle(error) }
            )
            .addTo(disposables2)
    }

    /**
     * Uses the same focus as the initial map setup and shows the pickup marker again at the
     * order's bounds.
     */
    override fun recenterMap() {
        if (!::taxiOrder.isInitialized) return

        userIdProvider.getUserId().P().E(Optional.empty())
            .G { optionalUserId ->
                val focus = createMapFocus(taxiOrder, optionalUserId.getOrNull())
                if (focus != null) {
                    val (bounds, center) = focus
                    viewState.showPickupMarker(center, bounds)
                }
            }
            .addTo(disposables2)
    }

    /**
     * Entry point for loading. A preloaded order from the constructor is used directly; otherwise
     * the order is fetched by orderId.
     */
    override fun showSettings() {
        viewState.showLoadingDone()
        order?.let { loadOrderDetails(it) } ?: fetchOrderFromServer()
    }

    /**
     * The result handler runs handleOrderUpdate before subscribeToWelleLor and onMapLoaded. Both
     * then find taxiOrder set and do their full work instead of signalling readiness again.
     */
    private fun fetchOrderFromServer() {
        orderInteractor.getOrder(orderId)
            .M()
            .m1(mapReadySubject, ::Pair)
            .subscribe(
                { (order, _) ->
                    handleOrderUpdate(order)
                    subscribeToWelleLor()
                    onMapLoaded()
                },
                { throwable ->
                    viewState.hideOverlay()
                    // An IllegalStateException is only logged through Timber, and every other
                    // error goes to analytics. The overlay is hidden in both cases.
                    if (throwable is IllegalStateException) {
                        timber.log.Timber.e(throwable)
                    } else {
                        analytics.handle(throwable)
                    }
                }
            )
            .addTo(disposables2)
    }

    /**
     * Shows the support options, with cancellation offered only for statuses that
     * isOrderCancellable accepts.
     */
    override fun showNotifications() {
        if (!::taxiOrder.isInitialized) return
        mobileSettingsInteractor.getSupportChannels()
            .H(
                { supportChannels ->
                    viewState.showSupport(isOrderCancellable(taxiOrder.status), supportChannels)
                },
                { error -> analytics.handle(error) }
            )
            .addTo(disposables2)
    }

    /**
     * Works before the order is loaded, since the support topic is built from the constructor
     * orderId.
     */
    override fun showAddresses() {
        val topic = SupportTopic.Order(orderId)
        Analytics.logSupportChatOpened(OrderService.SERVICE_TAXI)
        navigate(
            FeatureActivity.createIntent(
                activity,
                FeatureActivity.Args.OpenConversation(ConversationTarget.Support(topic))
            )
        )
    }

    /**
     * Refetches the order. A finished order closes the screen; otherwise the view is rebound only
     * when the server copy differs from the bound one.
     */
    override fun showVehicle() {
        if (!::taxiOrder.isInitialized) return
        orderInteractor.getOrder(taxiOrder.id)
            .H(
                { latestOrder ->
                    if (OrderStates.isFinished(latestOrder)) {
                        activity?.finish()
                    } else {
                        onOrderChanged(taxiOrder, latestOrder)
                    }
                },
                { error -> analytics.handle(error) }
            )
            .addTo(disposables2)
    }

    override fun showDocuments() {
        viewState.showMoreOptions()
    }

    /**
     * Has three cases: no drop-off and no ETA, a drop-off without an ETA yet, or a known
     * etaMinutes. Any known etaMinutes reaches the share branch.
     */
    override fun shareEta() {
        if (taxiOrder.dropOff == null && etaMinutes == null) {
            Analytics.logShareEtaUnavailable(taxiOrder.id, ShareEtaFailureReason.NO_DROP_OFF_POINT)
            val dialog = infoDialog(activity, R.string.share_eta_unavailable_title, R.string.share_eta_no_drop_off)
            dialog.show(activity.supportFragmentManager, dialog.tag)
        } else if (taxiOrder.dropOff != null && etaMinutes == null) {
            Analytics.logShareEtaUnavailable(taxiOrder.id, ShareEtaFailureReason.NO_ETA_INFO_YET)
            val dialog = infoDialog(activity, R.string.share_eta_unavailable_title, R.string.share_eta_no_eta_yet)
            dialog.show(activity.supportFragmentManager, dialog.tag)
        } else {
            // The shared text carries the ETA in both English and Arabic.
            val text = resourceManager.getString(
                R.string.share_eta_text,
                englishUiLocalizator.formatDuration(etaMinutes!! * 60),
                arabicUiLocalizator.formatDuration(etaMinutes!! * 60)
            )
            // The text above multiplies etaMinutes by 60, reversing the division in
            // applyDriverRoute. A 930 total there becomes 15 minutes and is shared as 900.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            // Logged before the resolution check, so it is recorded even when no app can receive
            // the share.
            Analytics.logShareEta(taxiOrder.id)
            // When no activity accepts an ACTION_SEND with plain text, the error handler receives
            // an ActivityNotFoundException and no chooser opens.
            if (intent.resolveActivity(activity.packageManager) == null) {
                errorHandler.handle(ActivityNotFoundException())
            } else {
                navigate(Intent.createChooser(intent, resourceManager.getString(R.string.share_eta_chooser_title)))
            }
        }
    }

    // Returns the time of the first matching status entry; also remembers the drop-off ETA in minutes.
    private fun getStatusTime(history: List<OrderHistoryItem>?, status: OrderStatus2): String? {
        // Returns null for an inactive or unbound order or a null history. Entries with a null
        // visible count as visible. etaMinutes is taken from the first matching AT_DROP_OFF entry
        // only while it is still null, so an earlier value, including one from applyDriverRoute,
        // wins.
        return history
            .takeIf { isOrderActive() }
            ?.filter { it.status == status && it.date != null && it.visible != false }
            ?.map { item ->
                if (item.status == OrderStatus2.AT_DROP_OFF) {
                    etaMinutes = etaMinutes ?: TimeFormatter.minutesUntil(item.date!!)
                }
                item
            }
            ?.map { it.date }
            ?.firstOrNull()
            ?.let { TimeFormatter.formatInstant(it) }
    }

    /**
     * Null in gives null out; no zero is substituted for a missing price.
     */
    private fun formatAmount(value: BigDecimal?, localizator: DateFormatter): String? =
        value?.let { localizator.formatPrice(it) }

    /**
     * Offers cancellation unless the order has a cancellation record with a status other than
     * POSSIBLE. No record at all counts as cancellable.
     */
    override fun showHelp() {
        if (!::taxiOrder.isInitialized) return
        val cancellation = taxiOrder.cancellation

        if (cancellation != null && cancellation.status != CancellationStatus.POSSIBLE) {
            return
        }

        val activity = activity ?: return
        // A missing penalty counts as 0, which selects the message without a fee. Any other amount
        // is shown through its plain toString.
        val penaltyAmount = taxiOrder.cancellation?.penalty ?: 0

        val message = if (penaltyAmount == 0) {
            activity.getString(R.string.cancel_order_message)
        } else {
            activity.getString(R.string.cancel_order_fee_message, penaltyAmount.toString())
        }

        val title = getString(R.string.cancel_order_title)
        val dialog = confirmDialog(activity, title, message).apply {
            setOnConfirm {
                cancelOrderRequest()
            }
        }
        dialog.show(activity.supportFragmentManager, "tag_dialog")
    }

    /**
     * The cancellation event is logged whenever the request returns a result, whatever success is.
     * The screen closes only when success is true.
     */
    private fun cancelOrderRequest() {
        orderInteractor.cancelOrder(taxiOrder.id)
            .H(
                { success ->
                    val order = taxiOrder
                    Analytics.logOrderCancelled(
                        order.id,
                        order.source,
                        order.status,
                        CancelledBy.OWNER,
                        order.cancellationReason
                    )
                    if (success) {
                        activity?.finish()
                    }
                },
                { error -> analytics.handle(error) }
            )
            .addTo(disposables2)
    }

    override fun onCreate() {
        super.onCreate()
        // Injection must run before anything touches the lateinit fields, starting with
        // crashTracker on the next line.
        containerPresenter.inject(this)
        crashTracker.log("Taxi find ride, id = $orderId")

        val notifications = notificationManager.notifications()

        // Keeps only status-change tasks for this order, which makes the casts in the handler
        // below succeed.
        val subscription = notifications
            .M {
                it is AppNotification.UserTask &&
                        (it.task.data as? UserTaskData.OrderStatusChanged)?.orderId == orderId
            }
            .subscribe(
                { notification ->
                    val task = (notification as AppNotification.UserTask).task

                    val statusData = task.data as UserTaskData.OrderStatusChanged

                    // COMPLETED is ignored here, CANCELLED closes the screen, and every other
                    // status refetches the order. With no old order passed, that refetch always
                    // rebinds.
                    when (statusData.status) {

                        OrderStatus2.COMPLETED -> {}
                        OrderStatus2.CANCELLED -> activity.finish()
                        else -> fetchOrderById(statusData.orderId)
                    }
                },
                { error -> analytics.handle(error) }
            )

        subscription.addTo(disposables2)
    }

    /**
     * First full binding of an order. Unlike bindOrder, it also logs the details event and sets
     * the title, payment method and note. It decides the cancel button from the cancellation
     * record rather than from the status.
     */
    private fun handleOrderUpdate(order: Order) {
        Analytics.logOrderDetailsShown(order.id, order.source, order.status)
        viewState.showTitleUpdate()
        taxiOrder = order
        driver = order.driver
        showDriverInfo(order)
        val current = taxiOrder

        val method = toPaymentMethod(current.payment)
        // A card or brasaFen payment without its data maps to null, and then no payment method is
        // shown.
        if (method != null) {
            viewState.showPaymentMethods(PaymentViewState.Selected(method))
        }

        current.note?.let {
            viewState.showMessage(it)
        }

        showFareSection(order)

        val cancellation = order.cancellation
        val canCancel = cancellation == null ||
                cancellation.status == CancellationStatus.POSSIBLE

        viewState.showCancel(canCancel)
        viewState.showLoading(
            current.status != OrderStatus2.AT_DROP_OFF &&
                    current.status != OrderStatus2.COMPLETED
        )
    }


    /**
     * A balance that covers the total wins over the payment type. Example: type CASH with
     * coversTotal true gives Balance, while coversTotal false or null gives Cash.
     */
    private fun toPaymentMethod(orderPayment: OrderPayment): PaymentMethod? =
        when {
            orderPayment.balance.coversTotal == true -> PaymentMethod.Balance
            else -> when (orderPayment.type) {
                PaymentType.CASH -> PaymentMethod.Cash
                PaymentType.CREDIT_CARD -> orderPayment.card
                    ?.let(PaymentMethod.CardPayment2::OrderCardPayment)
                PaymentType.APPLE_PAY -> PaymentMethod.ApplePay
                PaymentType.TABBY -> PaymentMethod.Tabby
                PaymentType.TAMARA -> PaymentMethod.Tamara
                PaymentType.STC_PAY -> orderPayment.brasaFen
                    ?.let { PaymentMethod.BrasaFen(it) }
                PaymentType.UNKNOWN -> PaymentMethod.UnknownMethod
            }
        }

    /**
     * A null oldOrder makes onOrderChanged treat any fetched order as a change.
     */
    private fun fetchOrderById(orderId: String, oldOrder: Order? = null) {
        orderInteractor.getOrder(orderId)
            .H(
                { latestOrder -> onOrderChanged(oldOrder, latestOrder) },
                { error -> analytics.handle(error) }
            )
            .addTo(disposables2)
    }

    /**
     * Compares with equals, so an unchanged server copy causes no redraw.
     */
    private fun onOrderChanged(oldOrder: Order?, newOrder: Order) {
        if (oldOrder != newOrder) {
            bindOrder(newOrder)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Once disposed, the CompositeDisposable also disposes at once any subscription added to
        // it afterwards.
        disposables2.dispose()
    }


    /**
     * Without a driver, WAITING_FOR_PREAUTH_PAYMENT shows the finish state and every other status
     * shows the driver search. With a driver, its details are shown using the locale manager.
     */
    private fun showDriverInfo(order: Order) {
        when (val driver = order.driver) {
            null -> {
                val orderFinished =
                    order.status == OrderStatus2.WAITING_FOR_PREAUTH_PAYMENT

                if (orderFinished) {
                    viewState.showFinish()
                } else {
                    viewState.showDriverSearch()
                }
            }

            else -> {
                viewState.showDriver(driver, localeManager)
            }
        }
    }

    /**
     * Shows the per-service tariff, with start price and price per km each possibly null, together
     * with the label for the order total.
     */
    private fun showServiceInfo(serviceType: TaxiServiceType, order: Order) {
        val costLabel = formatCostLabel(order.cost.total, resourceManager, uiLocalizator)
        viewState.showDialog(
            formatAmount(serviceType.startPrice, uiLocalizator),
            formatAmount(serviceType.pricePerKm, uiLocalizator),
            costLabel,
        )
    }

    /**
     * Orders without a drop-off get the service tariff, which needs the service type list. Orders
     * with one show the fixed total.
     */
    private fun showFareSection(order: Order) {
        if (order.dropOff == null) {
            loadServiceType(order)
        } else {
            showFixedPrice(order)
        }
    }

    /**
     * The block runs on each mapReadySubject signal. After the first, taxiOrder is set, so
     * subscribeToWelleLor and onMapLoaded send no further signals. The final fetch passes the
     * preloaded order as old, so only a differing server copy rebinds the view.
     */
    private fun loadOrderDetails(order: Order) {
        mapReadySubject
            .subscribe(
                {
                    handleOrderUpdate(order)
                    this.subscribeToWelleLor()
                    onMapLoaded()

                    fetchOrderById(order.id, order)
                },
                { error ->
                    timber.log.Timber.e(error)
                }
            )
            .addTo(disposables2)
    }

    /**
     * The discount formatter yields the header and total text shown beside the currency and cost
     * label.
     */
    private fun showFixedPrice(order: Order) {
        val cost = order.cost.total

        val costLabel = formatCostLabel(cost, resourceManager, uiLocalizator)

        val (header, totalAmount) = formatCostWithDiscount(cost, resourceManager, uiLocalizator)

        viewState.showNotification(header, cost.currency, totalAmount, costLabel)
    }

    /**
     * defer makes the cache check run at subscription time, not when the chain is built. The
     * order's first service type picks the entry. An empty Optional or no matching id ends in an
     * error that goes to analytics.
     */
    private fun loadServiceType(order: Order) {
        io.reactivex.Observable.defer { resolveDriverSource() }.firstOrError()
            .map { it.get() }
            .map { serviceTypes: List<TaxiServiceType> ->
                serviceTypes.first { it.id == order.services?.get(0)?.type }
            }
            .subscribe(
                { showServiceInfo(it, order) },
                { analytics.handle(it) }
            )
            .addTo(disposables2)
    }

    // Uses the cached service types if present, otherwise loads them first.
    private fun resolveDriverSource(): io.reactivex.ObservableSource<Optional<List<TaxiServiceType>>> {
        val existing = driversSubject.q1()
        return if (existing != null && existing.isPresent) {
            driversSubject
        } else {
            driverLoadCompletable.andThen(driversSubject)
        }
    }

    override fun onMapLoaded() {
        // Once the order is loaded, the body runs only on the first call; later calls return at
        // once. Calls before that only signal map readiness and do not spend the flag.
        if (::taxiOrder.isInitialized && mapLoadedFlag.getAndSet(true)) return

        // With the order loaded, the map is focused on it and the order rebound. Before that, the
        // readiness signal releases a waiting load, which then calls this method again.
        if (::taxiOrder.isInitialized) {
            super.onMapLoaded()

            userIdProvider.getUserId().P().E(Optional.empty())
                .G { optionalUserId ->
                    val focus = createMapFocus(taxiOrder, optionalUserId.getOrNull())
                    if (focus != null) {
                        val (bounds, center) = focus
                        viewState.showPickupMarker(center, bounds)
                    }
                }
                .addTo(disposables2)

            pickUpEta = getStatusTime(taxiOrder.history, OrderStatus2.AT_PICK_UP)
            dropOffEta = getStatusTime(taxiOrder.history, OrderStatus2.AT_DROP_OFF)

            bindOrder(taxiOrder)
        } else {
            mapReadySubject.accept(true)
        }
    }

    /**
     * Type of the order's first service, or an empty fallback when there is no service or type. It
     * reads taxiOrder without a check.
     */
    override val serviceTitle: String
        get() = taxiOrder.services
            ?.firstOrNull()
            ?.type
            .orEmpty()

    /**
     * Routes live messages by type. Invited drivers update the count, driver locations move the
     * marker, and route messages update ETAs and the drawn route; anything else is ignored.
     */
    override fun onStompMessage(message: Any) = when (message) {
        is StompDriverInfo.InvitedDrivers -> viewState.showDriversCount(message.drivers)
        is StompDriverInfo.DriverLocation2 -> updateDriverLocation(message)
        is StompCurrentDriverRoute -> applyDriverRoute(message)
        else -> Unit
    }

    /**
     * Example: pickup 300 and drop-off 600 give a drop-off total of 900, so etaMinutes is 15 and
     * the drop-off text formats 900. A null pickup counts as 0 in the sum.
     */
    private fun applyDriverRoute(route: StompCurrentDriverRoute) {
        val directions = route.directions ?: return
        val legs = directions.routes ?: return
        val eta = legs.pickupDuration()
        // A null pickup duration clears the pickup text, while a null drop-off duration leaves the
        // previous drop-off ETA and etaMinutes untouched.
        pickUpEta = eta?.let(TimeFormatter::formatDuration)

        legs.dropOffDuration()
            ?.plus(eta ?: 0L)
            ?.also {
                etaMinutes = it / 60
                dropOffEta = TimeFormatter.formatDuration(it)
            }

        showRoutePoints(
            from = taxiOrder.pickUp,
            pickupText = pickUpEta,
            to = taxiOrder.dropOff,
            dropOffText = dropOffEta
        )

        // One map route per leg; with no legs, the drawn route is cleared.
        val routes = legs.map { it.toMapRoute() }
        if (routes.isEmpty()) {
            viewState.clearRoute()
        } else {
            viewState.showRoute(routes)
        }
    }

    /**
     * A location arriving while no driver is known is handled as a driver assignment: the free
     * drivers are cleared and the order is refetched. driver stays null until that fetch binds, so
     * each location before then repeats these calls.
     */
    private fun updateDriverLocation(info: StompDriverInfo.DriverLocation2) {
        if (driver == null) {
            viewState.showDrivers(emptyList())
            fetchOrderById(taxiOrder.id)
            onDriverAssigned()
        }
        // During the ride to drop-off, showMap(false) runs on every location update.
        if (taxiOrder.status == OrderStatus2.ON_THE_WAY_TO_DROP_OFF) {
            viewState?.showMap(false)
        }
        val location = info.location
        // Only an existing driver gets the new coordinates and bearing; the marker below moves in
        // either case.
        driver = driver?.copy(
            driverLocation = DriverLocation(location.latitude, location.longitude, location.bearing)
        )

        viewState.showDriverMarker(LatLng2(location.latitude, location.longitude), location.bearing)
    }

    /**
     * Each place is drawn only when it has an address. An empty or null ETA text falls back to the
     * plain icon.
     */
    private fun showRoutePoints(
        from: OrderPlace?,
        pickupText: String?,
        to: OrderPlace?,
        dropOffText: String?
    ) {
        from?.address?.location?.let { location ->
            val position = toMapPoint(location)

            if (!pickupText.isNullOrEmpty()) {
                viewState.showPickupWithEta(position, pickupText, R.drawable.ic_pickup_eta)
            } else {
                viewState.showPickup(position, R.drawable.ic_pickup)
            }
        }

        to?.address?.let { place ->
            viewState.showDropoffTitle(place.title, taxiOrder.status != OrderStatus2.WAITING_FOR_PREAUTH_PAYMENT)

            val position = toMapPoint(place.location)

            if (!dropOffText.isNullOrEmpty()) {
                viewState.showDropoffWithEta(position, dropOffText, R.drawable.ic_dropoff_eta)
            } else {
                viewState.showDropoff(position, R.drawable.ic_dropoff)
            }
        }
    }

    // Statuses in which the order can no longer be cancelled.
    private fun isOrderCancellable(status: OrderStatus2): Boolean =
        when (status) {
            OrderStatus2.CANCELLED,
            OrderStatus2.PAID,
            OrderStatus2.COMPLETED,
            OrderStatus2.AT_DROP_OFF,
            OrderStatus2.ON_THE_WAY_TO_DROP_OFF -> false
            else -> true
        }

    /**
     * False until an order is bound, which keeps getStatusTime from reading taxiOrder too early.
     */
    private fun isOrderActive(): Boolean =
        if (::taxiOrder.isInitialized) taxiOrder.isActive else false

    companion object
}
