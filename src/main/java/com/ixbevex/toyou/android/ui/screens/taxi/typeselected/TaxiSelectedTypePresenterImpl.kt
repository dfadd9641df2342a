/*
 * Drives the taxi checkout screen: it keeps the draft ride in the injected TaxiRequestData, asks
 * TaxiInteractor for a pre-order quote whenever pick-up, drop-off, type, time or payment changes,
 * and pushes the returned cost, payment and promo-code result to the view. onViewCreated loads the
 * first quote and the taxi types. Every later change goes through onRequestChanged, which starts a
 * cost request and, when a drop-off exists, a route request. A four-state promo-code machine
 * decides whether a code is sent with each quote and whether the ride button may place the order.
 * confirm creates the order and opens MainActivity on success.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.typeselected

import android.content.Context
import android.content.Intent

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.OrderCreationForbiddenSource
import com.ixbevex.analytics.events.OrderType
import com.ixbevex.analytics.events.trackClosedOrderCreationForbiddenNotification
import com.ixbevex.analytics.events.trackOrderCreationForbiddenNotificationShown
import com.ixbevex.analytics.events.trackTaxiOrderPlacedEvent
import com.ixbevex.analytics.events.trackPromoCodeAppliedEvent
import com.ixbevex.analytics.events.trackTaxiCheckoutViewedEvent
import com.ixbevex.analytics.events.trackTappedUponPaymentMethodsEvent
import com.ixbevex.analytics.events.trackCheckoutPaymentMethodChangedEvent
import com.ixbevex.analytics.events.trackTaxiComfortLevelChangedEvent
import com.ixbevex.analytics.events.trackTaxiPromoSelectedInfoEvent
import com.ixbevex.analytics.events.trackTaxiSelectedCarouselCardEvent
import com.ixbevex.analytics.events.getAnalyticsPaymentPart
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor
import com.ixbevex.core.utils.extensions.getPaymentKind
import com.ixbevex.core.utils.extensions.toPaymentMethod
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
import app.checkout.model2.AvailabilityReason
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.coreui.utils.PromoCodeValidation
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData
import com.ixbevex.toyou.android.model.client.order.cost.CostValue
import com.ixbevex.toyou.android.model.client.order.cost.getHumanReadableMaxAvailableDiscount
import com.ixbevex.toyou.android.model.client.order.cost.getTaxiHumanReadableTitleDiscount
import com.ixbevex.toyou.android.model.client.order.cost.toOld
import com.ixbevex.toyou.android.model.client.order.toOld
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.base.map.BaseMapView
import com.ixbevex.toyou.android.ui.dialog.DialogFactory
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.PaymentMethod
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.toNew
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiInfoFragment
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenterImpl
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.toyou.android.utils.toSubscription
import com.ixbevex.toyou.android.utils.toV1Single
import com.ixbevex.universalmap.entity.LatLng

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.joda.time.DateTime

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

/**
 * Holds one in-flight quote at a time in getOrderCostSubscription and one route request in
 * getRouteDisposable. All other RxJava 1 work goes into compositeSubscription, which is cleared in
 * onDestroy.
 */
class TaxiSelectedTypePresenterImpl : BaseTaxiPresenterImpl<TaxiSelectedTypeView>(), TaxiSelectedTypePresenter {

    companion object {
        /**
         * Fragment tag used when showing the scheduled-time dialog from confirm.
         */
        private const val DIALOG_TAG = "taxi_dialog_tag"
    }

    /**
     * Set from onViewCreated. When false, confirm rejects a scheduled time in the past, and the
     * order is opened without a driver request.
     */
    private var isRideNow: Boolean = true

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var mobileSettingsInteractor: MobileSettingsInteractor
    @Inject
    lateinit var taxiInteractor: TaxiInteractor
    @Inject
    lateinit var paymentInteractor: PaymentInteractor
    @Inject
    lateinit var uiLocalizator: UiLocalizator
    @Inject
    lateinit var localeManager: LocaleManager

    /**
     * Shared draft of the ride: pick-up, drop-off, selected type, payment, comment, route. The
     * presenter reads and writes it, and onBackClick clears it.
     */
    @Inject
    lateinit var taxiRequest: TaxiRequestData

    @Inject
    lateinit var noCashPaymentAlertManager: NoCashPaymentAlertManager

    /**
     * Starts as EDITING, so automatic recalculations send no promo code until the user presses
     * apply.
     */
    private var promoCodeState: PromoCodeState = PromoCodeState.EDITING
    /**
     * Code last sent or echoed back by the server. This differs from currentPromoCode, which is
     * the raw text as typed.
     */
    private var lastEnteredPromoCode: String? = null
    /**
     * Becomes true once the first pre-order in onViewCreated has finished, whether it succeeded or
     * failed. Until then, time and pick-up changes do not trigger recalculation.
     */
    private var isInitPickUp: Boolean = false

    /**
     * Filled only from the first emission of getTaxiServiceTypes. onChangeTaxiType indexes into
     * this cached list by carousel position.
     */
    private val taxiTypes: MutableList<TaxiServiceType> = mutableListOf()

    /**
     * Null means "now"; every request falls back to DateTime.now() in that case.
     */
    private var deliveryDate: DateTime? = null
    /**
     * Last pre-order received. It is the "old" side when tracking payment-method changes, and it
     * supplies the order total to the payment picker.
     */
    private var preOrder: PreOrder? = null
    private var currentPromoCode: String? = null

    /**
     * RxJava 2 handle for the route request. It is disposed before each new route request and in
     * onDestroy.
     */
    private var getRouteDisposable: Disposable? = null
    private val compositeSubscription: CompositeSubscription = CompositeSubscription()
    /**
     * Shared by requestCost and requestPromo. Each unsubscribes the previous one first, so only
     * the newest quote can update the view.
     */
    private var getOrderCostSubscription: Subscription? = null

    /**
     * Limits the referral-bonus notification to once per typed code. onPromoCodeChanged resets it.
     */
    private var isReferralBonusNotificationShowed: Boolean = false

    /**
     * Read fresh on every request, so changing taxiRequest.selectedType changes what later quotes
     * and the order send.
     */
    override val serviceType: String
        get() = taxiRequest.selectedType?.id.orEmpty()

    override fun onCreate() {
        super.onCreate()

        // Injection must run before the subscription below, whose callback reads the injected
        // taxiRequest.
        component.inject(this)
        // Only client-balance-change tasks pass the filter. Each one re-quotes the ride so
        // wallet-based payment parts reflect the new balance. The promo code is kept only if it is
        // not being edited.
        val notificationsSubscription = notificationManager.notifications
            .filter { it is Notification.Task &&
                    it.userTask.data is UserTaskData.ClientBalanceChanged}
            .subscribe({ onRequestChanged(takeIfNotEditing(lastEnteredPromoCode), false) },
                        { Timber.e(it) })
        // Converted to an RxJava 1 subscription so that clearing compositeSubscription in
        // onDestroy also stops it.
        notificationsSubscription.toSubscription().addTo(compositeSubscription)
    }

    override fun onDestroy() {
        super.onDestroy()
        getRouteDisposable?.dispose()
        // clear unsubscribes everything added so far while leaving the composite usable.
        compositeSubscription.clear()
    }

    override fun onViewCreated(rideNow: Boolean) {
        isRideNow = rideNow

        // A null payment marks the first visit with this draft. Only then is a baseline quote
        // fetched with default payment options and no promo code, to learn which payment methods
        // and cash are available.
        if (taxiRequest.payment == null) {

            // Requires taxiRequest.pickUp to be set before the view is created; the !! throws
            // otherwise.
            val subscription = taxiInteractor
                    .getPreOrder(
                            pickUpAddress = taxiRequest.pickUp!!,
                            dropOffAddress = taxiRequest.dropOff,
                            deliveryDate = (deliveryDate ?: DateTime.now()).millis,
                            serviceType = serviceType,
                            paymentOptions = PaymentOptions.DEFAULT,
                            promoCode = null
                    ).toV1Single()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Set on success and on failure alike, so later edits still recalculate
                        // even if this first quote failed.
                        isInitPickUp = true

                        Analytics.trackTaxiCheckoutViewedEvent(paymentParts = it.paymentParts)
                        preOrder = it
                        // Cash counts as available only for the exact AVAILABLE status; any other
                        // reason disables it.
                        taxiRequest.isCashAvailable = it.cashAvailability.availabilityStatus == AvailabilityReason.AVAILABLE
                        taxiRequest.paymentParts = it.paymentParts
                        // The stored payment skips the wallet (true), so it names the real card or
                        // cash method. Wallet use is kept separately in useToYouCredits.
                        taxiRequest.payment = it.paymentParts.toPaymentMethod(true)
                        taxiRequest.useToYouCredits = it.paymentParts.any { it is PaymentPart.Wallet }

                        // The displayed method does not skip the wallet (false), so a wallet part
                        // shows as wallet. Cash is shown when no part maps to a method.
                        view.showSelectedPayment(taxiRequest.isCashAvailable,
                                                 it.paymentParts.toPaymentMethod(false)
                                                         ?: PaymentMethod.createCashPayment(resourceManager))

                        // The no-cash alert is shown at most once, as tracked by
                        // noCashPaymentAlertManager, and only when cash is unavailable.
                        if (!taxiRequest.isCashAvailable && !noCashPaymentAlertManager.isNoCashPaymentAlertForCheckoutShown()) {
                            view.showNoCashPaymentMessage()
                            noCashPaymentAlertManager.setNoCashPaymentAlertForCheckoutShown()
                        }
                    }, {
                        isInitPickUp = true
                        uiErrorHandler.proceed(it)
                    })

            subscription.addTo(compositeSubscription)
        }

        taxiInteractor.getTaxiServiceTypes()
                .subscribe({ taxiTypes ->
                    if (this@TaxiSelectedTypePresenterImpl.taxiTypes.isEmpty()) {
                        this@TaxiSelectedTypePresenterImpl.taxiTypes.addAll(taxiTypes)
                    }

                    // indexOf returns -1 when no type is selected or the selected type is not in
                    // the cached list.
                    view.showTaxiTypes(taxiTypes, this@TaxiSelectedTypePresenterImpl.taxiTypes.indexOf(taxiRequest.selectedType))
                }, { uiErrorHandler.proceed(it) })
                .toSubscription()
                .addTo(compositeSubscription)

        // A drop-off restored with the draft is shown and re-quoted, but only when its address
        // parts join to a non-null string.
        taxiRequest.dropOff?.let { dropOff ->
            dropOff.joinAddressParts()?.let { address ->
                view.showDropOff(address)

                onRequestChanged(
                        promoCode = takeIfNotEditing(lastEnteredPromoCode),
                        forcePromoUpdate = false
                )
            }
        }

        taxiRequest.payment?.let { payment ->
            view.showSelectedPayment(isCashAvailable = taxiRequest.isCashAvailable, payment = payment)
        }

        // A scheduled ride has no meaningful ETA yet, so an unknown ETA is shown instead.
        if (!rideNow && activity != null) {
            view.showUnknownEta()
        }
    }

    // The pick-up is checked against the area once the area's boundaries have loaded (onMapReady).
    override fun onWelleLorLoaded() {
        // The confirm button stays disabled until the pick-up is resolved. A pick-up without an
        // address shows no address text.
        taxiRequest.pickUp?.let { pickUp ->
            view.disableConfirmButton()

            view.showPickUp(
                    address = if (pickUp.address == null) null else pickUp.joinAddressParts(),
                    isOutOfWelleLor = isOutOfWelleLor(LatLng(pickUp.location.lat, pickUp.location.lng))
            )
        }
    }

    override fun resolvePickUp(latLng: LatLng) {
        view.disableConfirmButton()

        // A point outside the area skips the base-class resolution and is shown immediately as out
        // of area with no address.
        if (isOutOfWelleLor(latLng)) {
            view.showPickUp(address = null, isOutOfWelleLor = true)
        } else {
            super.resolvePickUp(latLng)
        }
    }

    override fun onBackClick() {
        // Drops the whole draft from the shared TaxiRequestData before finishing the activity.
        taxiRequest.clear()
        activity?.finish()
    }

    override fun onMapReady() {
        super.onMapReady()

        // Centres the map on the pick-up if it has a location, otherwise on
        // taxiRequest.selectedLocation. If neither exists, the map is not moved.
        taxiRequest.pickUp?.location?.let { location ->
            (view as BaseMapView).moveToLocation(LatLng(location.lat, location.lng))
        } ?: taxiRequest.selectedLocation?.let { location ->
            (view as BaseMapView).moveToLocation(LatLng(location.lat, location.lng))
        }

        subscribeToNearestDrivers()
    }

    override fun onChangeTaxiType(position: Int) {
        // The position indexes the cached taxiTypes; a position outside that list throws.
        val type = taxiTypes[position]
        // The comfort-level event fires only on a real change. A re-quote happens even when the
        // same type is tapped again.
        if (taxiRequest.selectedType != type) {
            Analytics.trackTaxiComfortLevelChangedEvent(type.id, type.name)
        }
        taxiRequest.selectedType = type
        onRequestChanged(
                promoCode = takeIfNotEditing(lastEnteredPromoCode),
                forcePromoUpdate = false
        )
    }

    override fun onPickUpClick() {
        changePickUp(taxiRequest.pickUp)
    }

    override fun onDropOffClick() {
        changeDropOff(taxiRequest.dropOff, taxiRequest.pickUp?.location)
    }

    override fun onPaymentClick() {
        Analytics.trackTappedUponPaymentMethodsEvent(orderType = OrderType.TAXI)
        // totalPayment is null until a first pre-order has arrived.
        changePayment(
                totalPayment = preOrder?.costs?.orderTotal?.value,
                paymentMethod = taxiRequest.payment,
                isCashAvailable = taxiRequest.isCashAvailable,
                useToYouCredits = taxiRequest.useToYouCredits
        )
    }

    override fun onDateTimeChanged(dateTime: Long) {
        deliveryDate = DateTime(dateTime)
        // Before the first quote has finished, a new time is only stored, not quoted.
        if (isInitPickUp) onRequestChanged(takeIfNotEditing(lastEnteredPromoCode), false)
    }

    override fun onCommentChanged(comment: String) {
        // Stored trimmed; confirm sends an empty string when no comment is set.
        taxiRequest.comment = comment.trim()
    }

    override fun onRideClick() {
        // Order of checks matters. A rejected code blocks with a warning first. A typed code that
        // was never applied, or is still being checked, warns next. Only otherwise does the order
        // go straight to confirm. From either warning, onWarningOkClick still confirms.
        when {
            promoCodeState == PromoCodeState.ERROR -> {
                view.showWarningDialog(R.string.common_order_promo_invalid_warning_title,
                        R.string.common_order_promo_invalid_warning_message)
            }

            (promoCodeState == PromoCodeState.EDITING || promoCodeState == PromoCodeState.PROGRESS)
                    && !currentPromoCode.isNullOrBlank() -> {
                view.showWarningDialog(R.string.common_order_promo_not_applied_warning_title,
                        R.string.common_order_promo_not_applied_warning_message)
            }

            else -> {
                confirm()
            }
        }
    }

    override fun onPromoInfoClick(currentTypeCost: CostValue?) {
        Analytics.trackTaxiPromoSelectedInfoEvent()
        // Nothing opens when no type is selected.
        taxiRequest.selectedType?.let {
            // Adds TaxiInfoFragment over the content container with fade animations. It goes on
            // the back stack so Back removes it.
            activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(com.ixbevex.toyou.android.R.anim.fade_in,
                            com.ixbevex.toyou.android.R.anim.fade_out)
                    .add(com.bumptech.glide.R.id.content, TaxiInfoFragment.newInstance(it, currentTypeCost))
                    .addToBackStack(null)
                    .commit()
        }
    }

    override fun onTaxiTypeClick(taxiType: TaxiServiceType, currentTypeCost: CostValue?) {
        Analytics.trackTaxiSelectedCarouselCardEvent()
        // Same overlay as onPromoInfoClick, but for the tapped card's type rather than the
        // selected one.
        activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(com.ixbevex.toyou.android.R.anim.fade_in,
                        com.ixbevex.toyou.android.R.anim.fade_out)
                .add(com.bumptech.glide.R.id.content, TaxiInfoFragment.newInstance(taxiType, currentTypeCost))
                .addToBackStack(null)
                .commit()
    }

    override fun onPickUpChanged(point: LatLng?, addressPlace: AddressPlace?, isAddressPickerResult: Boolean) {
        // lastSelectedLocation changes only when an address is given, so a null address keeps the
        // previous location.
        addressPlace?.let {
            lastSelectedLocation = LatLng(it.location.lat, it.location.lng)
        }

        taxiRequest.pickUp = addressPlace

        // Null when no point is given. The "== true" checks below then treat the pick-up as inside
        // the area.
        val isOutOfWelleLor = point?.let { isOutOfWelleLor(it) }
        // For a result from the address picker, the view update and map move are queued through
        // addResumeTak rather than applied now. The move skips the map callback so it does not
        // trigger another resolve.
        if (isAddressPickerResult) {
            addResumeTak {
                lastSelectedLocation?.let {
                    view.showPickUp(address = addressPlace?.joinAddressParts(), isOutOfWelleLor = isOutOfWelleLor == true)
                    view.moveToLocationWithoutCallback(it)
                }
            }
        } else {
            view.showPickUp(address = addressPlace?.joinAddressParts(), isOutOfWelleLor = isOutOfWelleLor == true)
        }

        // Before the first quote has finished, a new pick-up is only stored and shown, not quoted.
        if (isInitPickUp) onRequestChanged(takeIfNotEditing(lastEnteredPromoCode), false)
    }

    override fun onDropOffChanged(addressPlace: AddressPlace) {
        taxiRequest.dropOff = addressPlace

        // Marker and label updates are queued through addResumeTak, while the request data and the
        // quote are updated right away.
        addResumeTak {
            view.showDropOff(addressPlace.joinAddressParts())

            view.showDropOffMarker(latLng = LatLng(addressPlace.location.lat, addressPlace.location.lng),
                                   icon = com.ixbevex.toyou.android.R.drawable.ic_taxi_pin_drop_off)
        }

        // Because a drop-off is now set, this re-quote also fetches the route.
        onRequestChanged(
                promoCode = takeIfNotEditing(lastEnteredPromoCode),
                forcePromoUpdate = false
        )
    }

    override fun onPaymentChanged(payment: PaymentMethod?, useToYouCredits: Boolean) {
        taxiRequest.useToYouCredits = useToYouCredits

        payment?.let {
            addResumeTak {
                // When credits are used, the wallet is displayed in place of the chosen method.
                view.showSelectedPayment(
                        isCashAvailable = taxiRequest.isCashAvailable,
                        payment = if (useToYouCredits) PaymentMethod.createWalletPayment(resourceManager) else it
                )
            }
        }

        // Stored even when null. The next quote's response overwrites it from the server's payment
        // parts.
        taxiRequest.payment = payment

        onRequestChanged(
                promoCode = takeIfNotEditing(lastEnteredPromoCode),
                forcePromoUpdate = false
        )
    }

    override fun onPresenterViewWillBeDestroyed() {
        // Only the quote is cancelled here; the route request and compositeSubscription live until
        // onDestroy.
        getOrderCostSubscription?.unsubscribe()
    }

    override fun onPromoCodeChanged(promoCode: String) {
        isReferralBonusNotificationShowed = false
        currentPromoCode = promoCode
        // Moving to EDITING makes takeIfNotEditing drop the code from automatic re-quotes until
        // apply is pressed.
        promoCodeState = PromoCodeState.EDITING
    }

    override fun onPromoCodeApplyClick(promoCode: String) {
        // forcePromoUpdate lets the code be sent even though the state is EDITING. For example,
        // typing "X1" and applying starts a quote with "X1" and moves the state to PROGRESS.
        onRequestChanged(
                promoCode = promoCode,
                forcePromoUpdate = true
        )
    }

    override fun onPromoCodeDeleteClick() {
        // With a null code, a state other than EDITING goes to PROGRESS. A response without promo
        // info then clears the field and returns to EDITING.
        onRequestChanged(
                promoCode = null,
                forcePromoUpdate = false
        )
    }

    override fun onWarningOkClick() {
        confirm()
    }

    override fun onOrderCreationIsForbiddenConfirmed() {
        Analytics.trackClosedOrderCreationForbiddenNotification(OrderCreationForbiddenSource.CHECKOUT)
    }


    override fun shouldReceiveLocationUpdate(): Boolean {
        return false
    }

    private fun confirm() {
        // A scheduled time already in the past fails the order locally, before any request is
        // made.
        if (!isRideNow &&
                deliveryDate != null &&
                deliveryDate!!.isBefore(DateTime.now())
        ) {
            DialogFactory.informationDialog(activity as Context,
                    com.ixbevex.android.apps.toyou.R.string.common_app_name,
                    R.string.taxi_scheduled_time_in_future)
                    .show(activity.supportFragmentManager, DIALOG_TAG)
            view.onOrderPlaceFailed()
            return
        }

        // Without a pick-up or payment, the method returns silently and shows no progress or
        // error.
        if (taxiRequest.pickUp == null || taxiRequest.payment == null) return

        val subscription = taxiInteractor.createOrder(
                pickUpAddress = taxiRequest.pickUp!!,
                dropOffAddress = taxiRequest.dropOff,
                deliveryDate = (deliveryDate ?: DateTime.now()).millis,
                serviceType = serviceType,
                paymentOptions = PaymentOptions(paymentMethod = taxiRequest.payment?.toNew(), isUseWalletBalance = taxiRequest.useToYouCredits),
                promoCode = if (promoCodeState == PromoCodeState.APPLIED) lastEnteredPromoCode else null,
                comment = taxiRequest.comment.orEmpty()
        ).flatMap {
            // When the order was paid by card, that card becomes the default before the order
            // result is passed on. A failure there fails the whole chain.
            val cardId = it.order.payment.card?.id
            if (cardId.isNullOrEmpty()) {
                Single.just(it)
            } else {
                paymentInteractor
                        .setDefaultCreditCard(cardId)
                        .andThen(Single.just(it))
            }
        }
                .doOnSubscribe {
                    view.showProgress(true)
                }
                .doOnTerminate { view.showProgress(false) }
                .subscribe({ (order, ordinal) ->
                    val deliveryTime = deliveryDate?.let {
                        val time = it.millis
                        DeliveryTime.Scheduled(time)
                    } ?: DeliveryTime.Now
                    Analytics.trackTaxiOrderPlacedEvent(
                            order = order,
                            isTheFirstOrder = ordinal == 1,
                            deliveryTime = deliveryTime
                    )

                    startActivity(
                            MainActivity.getStartIntentForTaxiOrder(
                                    context = activity as Context,
                                    order = order.toOld(localeManager.currency.code),
                                    withDriverRequest = isRideNow
                            ).apply {
                                // CLEAR_TOP removes activities above an existing MainActivity
                                // instance, so Back does not return to checkout.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            }
                    )

                }, {
                    view.showProgress(false)
                    // Only this server error type shows the forbidden screen and its analytics;
                    // every other error goes to uiErrorHandler.
                    if (it is ServerError && it.type == "order.creation.is.forbidden") {
                        view.showOrderCreationForbidden()
                        Analytics.trackOrderCreationForbiddenNotificationShown(OrderCreationForbiddenSource.CHECKOUT)
                    } else {
                        uiErrorHandler.proceed(it)
                    }
                    view.onOrderPlaceFailed()
                })
        subscription.toSubscription().addTo(compositeSubscription)
    }

    private fun takeIfNotEditing(promoCode: String?): String? {
        // Returns the code only outside EDITING. For example, with "ABC" in APPLIED it returns
        // "ABC"; in EDITING it returns null.
        return if (promoCodeState != PromoCodeState.EDITING) promoCode else null
    }

    private fun onRequestChanged(promoCode: String?, forcePromoUpdate: Boolean) {
        // Nothing is requested until a pick-up exists.
        taxiRequest.pickUp?.let { pickUp ->
            requestCost(pickUp, taxiRequest.dropOff, promoCode, forcePromoUpdate)

            // With a drop-off, the route is fetched alongside the cost. Without one, the promo
            // path below runs only when a code is pending or forced. It then takes over
            // getOrderCostSubscription from the cost request started above.
            taxiRequest.dropOff?.let {
                requestRoute(pickUp, it)
            } ?: run {
                if (promoCodeState != PromoCodeState.EDITING || forcePromoUpdate) {
                    requestPromo(pickUp, promoCode)
                }
            }
        }
    }

    private fun requestCost(pickUp: AddressPlace, dropOff: AddressPlace?, promoCode: String?, forcePromoUpdate: Boolean) {
        // Cancels any older quote so a slow earlier response cannot overwrite a newer one.
        getOrderCostSubscription?.unsubscribe()

        val priceEstimateRequest = taxiInteractor
                .getPreOrder(
                        pickUpAddress = pickUp,
                        dropOffAddress = dropOff,
                        deliveryDate = (deliveryDate ?: DateTime.now()).millis,
                        serviceType = serviceType,
                        paymentOptions = PaymentOptions(paymentMethod = taxiRequest.payment?.toNew(), isUseWalletBalance = taxiRequest.useToYouCredits),
                        promoCode = if (promoCode != null && PromoCodeValidation.isPromoCodeValid(promoCode)) promoCode else null
                )
                .doOnSuccess {
                    // Runs before the subscriber updates preOrder, so the comparison sees the
                    // previous quote as old.
                    trackPaymentMethodChangedEvent(preOrder, it)
                }
                .map {
                    ((if (promoCode == null) {
                        null
                    } else if (!PromoCodeValidation.isPromoCodeValid(promoCode)) {
                        it.replacePromoCode(promoCode)
                    } else {
                        it
                    }) ?: it)
                }

        getOrderCostSubscription = priceEstimateRequest.toV1Single()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    preOrder = it
                    taxiRequest.paymentParts = it.paymentParts
                    taxiRequest.payment = it.paymentParts.toPaymentMethod(true)
                    taxiRequest.useToYouCredits = it.paymentParts.any { it is PaymentPart.Wallet }
                    // Same split as the first quote: the stored payment skips the wallet, while
                    // the displayed one does not.
                    view.showSelectedPayment(taxiRequest.isCashAvailable, it.paymentParts.toPaymentMethod(false)
                            ?: PaymentMethod.createCashPayment(resourceManager))

                    processPromoCodeInfo(it)
                    view?.showEstimateCost(it.costs.orderTotal.toOld(), true)
                }, {
                    uiErrorHandler.proceed(it)
                    view.hideEstimateCost()

                    // A failed quote restores the requested code to the field, but only when a
                    // code was in play.
                    if (promoCodeState != PromoCodeState.EDITING) {
                        processPromoCodeRequestError(promoCode)
                    }
                })

        // Runs after subscribing. processPromoCodeInfo resets the field only while the state is
        // PROGRESS, so this step is what lets a response without promo info return the state to
        // EDITING.
        if (promoCodeState != PromoCodeState.EDITING || forcePromoUpdate) {
            view?.showPromoCodeProgress(promoCode ?: "")
            promoCodeState = PromoCodeState.PROGRESS
        }

        view?.showEstimateProgress()
    }

    /**
     * Quotes without a drop-off and for the current time, and always moves the promo state to
     * PROGRESS. It is used by onRequestChanged only when no drop-off is set.
     */
    private fun requestPromo(pickUp: AddressPlace, promoCode: String?) {
        getOrderCostSubscription?.unsubscribe()

        val priceEstimateRequest = taxiInteractor
                .getPreOrder(
                        pickUpAddress = pickUp,
                        dropOffAddress = null,
                        deliveryDate = DateTime.now().millis,
                        serviceType = serviceType,
                        paymentOptions = PaymentOptions(paymentMethod = taxiRequest.payment?.toNew(), isUseWalletBalance = taxiRequest.useToYouCredits),
                        promoCode = if (promoCode != null && PromoCodeValidation.isPromoCodeValid(promoCode)) promoCode else null
                )
                .map {
                    ((if (promoCode == null) {
                        null
                    } else if (!PromoCodeValidation.isPromoCodeValid(promoCode)) {
                        it.replacePromoCode(promoCode)
                    } else {
                        it
                    }) ?: it)
                }
                .doOnSuccess {
                    trackPaymentMethodChangedEvent(preOrder, it)
                }
                .subscribe({
                    preOrder = it

                    processPromoCodeInfo(it)
                    view?.showEstimateCost(it.costs.orderTotal.toOld(), false)
                }, {
                    uiErrorHandler.proceed(it)
                    processPromoCodeRequestError(promoCode)
                })

        // Stored in the shared field so the next requestCost or requestPromo cancels it.
        getOrderCostSubscription = priceEstimateRequest.toSubscription()

        view.showPromoCodeProgress(promoCode ?: "")
        promoCodeState = PromoCodeState.PROGRESS
    }

    private fun processPromoCodeInfo(orderCost: PreOrder) {
        val promoCodeInfo = orderCost.promoCodeInfo
        // A quote without promo info clears the code only if a check was in progress. That return
        // also skips the applied-code analytics event.
        if (promoCodeInfo == null) {
            if (promoCodeState == PromoCodeState.PROGRESS) {
                lastEnteredPromoCode = null
                view.setPromoCode(lastEnteredPromoCode)
                promoCodeState = PromoCodeState.EDITING
            }

            return
        }

        lastEnteredPromoCode = promoCodeInfo.code

        val error = promoCodeInfo.error
        // A server or local error shows the code as rejected. The state becomes ERROR, which makes
        // onRideClick warn before ordering.
        if (error != null) {
            view.showPromoCodeError(promoCodeInfo.code)
            uiErrorHandler.proceed(ServerError.Common(error))
            promoCodeState = PromoCodeState.ERROR
        } else {
            // A referral bonus takes priority for the title. Otherwise the discount title comes
            // from the order total.
            val title = promoCodeInfo.referralBonus?.let {
                resourceManager.getString(R.string.taxi_referral_bonus, uiLocalizator.formatPrice(it))
            } ?: orderCost.costs.orderTotal.toOld()
                    .getTaxiHumanReadableTitleDiscount(resourceManager, uiLocalizator)
            view.showPromoCodeApplied(
                    code = lastEnteredPromoCode!!,
                    discount = title,
                    showInfoIcon = orderCost.costs.orderTotal.toOld()
                            .getHumanReadableMaxAvailableDiscount(resourceManager, uiLocalizator) != null
            )

            // The flag is set even when there is no referral bonus, so a later bonus for the same
            // typed code is not announced.
            if (!isReferralBonusNotificationShowed) {
                isReferralBonusNotificationShowed = true

                promoCodeInfo.referralBonus?.let {
                    notificationManager.notify(
                            Notification.Text(
                                    title = resourceManager.getString(
                                            com.ixbevex.android.apps.toyou.R.string.common_bonus_will_be_charged_to_your_balance,
                                            uiLocalizator.formatPrice(it)),
                                    accentType = Notification.AccentType.DE_YORK
                            )
                    )
                }
            }

            promoCodeState = PromoCodeState.APPLIED
        }

        // Tracked for both accepted and rejected codes.
        Analytics.trackPromoCodeAppliedEvent(OrderType.TAXI, promoCodeInfo)
    }

    private fun processPromoCodeRequestError(promoCode: String?) {
        // Puts the requested code back into the field and returns to EDITING. Automatic re-quotes
        // then drop it until the user applies again.
        lastEnteredPromoCode = promoCode

        view.setPromoCode(lastEnteredPromoCode)
        promoCodeState = PromoCodeState.EDITING
    }

    private fun requestRoute(pickUp: AddressPlace, dropOff: AddressPlace) {
        getRouteDisposable?.dispose()

        // Converts each route point into the map's LatLng type before storing and drawing it.
        val routeObservable = geoInteractor.getRoute(pickUp.location, dropOff.location)
                .map { it.map { LatLng(it.lat, it.lng) } }

        getRouteDisposable = routeObservable.subscribe(
                {
                    taxiRequest.route = it
                    view?.showRoute(it)
                },
                {
                    uiErrorHandler.proceed(it)
                }
        )
    }

    private fun trackPaymentMethodChangedEvent(oldPreOrder: PreOrder?, newPreOrder: PreOrder) {
        // Both sides go through getAnalyticsPaymentPart. A null old quote counts as no method, so
        // the first non-null method fires the event.
        val oldPayment = oldPreOrder?.paymentParts?.getAnalyticsPaymentPart()?.toPaymentMethod()
        val newPayment = newPreOrder.paymentParts.getAnalyticsPaymentPart()?.toPaymentMethod()
        if (oldPayment != newPayment) {
            Analytics.trackCheckoutPaymentMethodChangedEvent(
                    orderType = OrderType.TAXI,
                    oldPaymentKind = oldPayment?.getPaymentKind(),
                    oldMobilePaymentKind = null,
                    newPaymentKind = newPayment?.getPaymentKind(),
                    newMobilePaymentKind = null)
        }
    }

    /**
     * Picks one method by priority: wallet (unless isSkipWallet), then the first card part, then
     * cash, else null. For example, parts [Wallet, Card] give wallet when isSkipWallet is false
     * and the card when it is true.
     */
    private fun List<PaymentPart>.toPaymentMethod(isSkipWallet: Boolean): PaymentMethod? {
        return when {
            any { it is PaymentPart.Wallet && !isSkipWallet } -> {
                PaymentMethod.createWalletPayment(resourceManager)
            }
            any { it is PaymentPart.Card } -> {
                PaymentMethod.createCardPayment(
                        resourceManager,
                        com.ixbevex.coreentity.entity.payment.PaymentMethod.Card.User(
                                first { it is PaymentPart.Card }.let { (it as PaymentPart.Card).card }
                        )
                )
            }
            any { it is PaymentPart.Cash } -> {
                PaymentMethod.createCashPayment(resourceManager)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Copies the quote with an error-marked promo info for the given code. This lets locally
     * rejected codes follow the same path as server-rejected ones in processPromoCodeInfo.
     */
    private fun PreOrder.replacePromoCode(promoCode: String): PreOrder {
        return this.copy(promoCodeInfo = AppliedPromoCodeInfo(
                code = promoCode,
                error = "promocode.not.exist",
                cashBackBonus = null,
                referralBonus = null
        ))
    }

    /**
     * EDITING: typed but not applied. PROGRESS: a quote carrying the code is in flight. ERROR:
     * rejected. APPLIED: accepted and sent with the order.
     */
    private enum class PromoCodeState {
        EDITING,
        PROGRESS,
        ERROR,
        APPLIED
    }
}
