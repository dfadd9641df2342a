/*
 * Builds a taxi checkout from the shared TaxiRequestData, asks TaxiInteractor for a priced
 * pre-order and turns each response into payment, promo-code, pay-later and cost state on the
 * view. Address, service-type, payment, schedule-time and promo-code events from the view all
 * write into taxiRequest and then call refreshPreOrder or requestPreOrder, which replace any
 * pending pre-order call with a new one. checkoutState records how far the entered promo code has
 * got: requestPreOrder moves it to PROGRESS, and applyPromoInfo settles it to APPLIED, ERROR or
 * EDITING. Placing an order reads the same request, plus the promo code only in the APPLIED state,
 * then clears taxiRequest and opens a ride screen. Injection in onCreate has to run before any
 * injected field is used, and onDestroy releases every subscription.
 */
package app.order.cost

import analytics5.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import app.availability.SlotSelection
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.toyou.android.ui.common.view.PaymentSelection
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiSelectAddressActivity
import config.RemoteConfigProvider
import core.DialogController
import com.ixbevex.coreui.ui.UiLocalizator
import costformat.formatPromoDiscount
import costformat.formatPromoSavings
import app.crash.metadata.CrashReporter
import dialogs.createInfoDialog
import dispatchers.CoroutineDispatcherProvider
import com.ixbevex.core.model.utils.SchedulerProvider
import app.driver.view.TaxiFindRideFragment
import location.GeoLocationProvider
import app.map.model.LatLng2
import mappers.getPaymentType
import mappers.toPaymentMethod
import app.map3.MapView
import app.push4.AppNotification
import paylater.PayLaterInfoBottomSheet
import paylaterbanner.PayLaterBannerStateConverter
import app.checkout.model2.AvailabilityReason
import app.checkout.model2.InstallmentOption
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOptions
import res.R
import app.di8.ResourceProvider
import app.taxi.ridelater.TaxiRideLaterFragment
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor
import app.presenters2.TaxiOrderFragment
import com.ixbevex.toyou.android.controller.repository.taxi.TaxiRequestData
import app.taxi.TaxiTypeInfoFragment
import app.analytics.events.CheckoutType
import app.analytics.events.FlowName
import app.analytics.events.ServiceType
import trackers.findFirstNonWallet
import app.analytics.events.logPromoCodeApplied
import app.analytics.events.trackClosedOrdersCreationForbidden
import trackers.trackClosedOrdersDialogDismissed
import app.analytics.events.trackComfortLevelChanged
import app.analytics.events.trackDropOffLocationButtonTapped
import trackers.trackFirstOrderPlaced
import trackers.trackPayLaterBannerShown
import trackers.trackPaymentMethodChanged
import trackers.trackPaymentMethodFieldTapped
import trackers.trackPtOrderPlaced
import trackers.trackRideSelected
import app.analytics.events.trackTaxiCarouselCardSelected
import trackers.trackTaxiCheckout
import app.analytics.events.trackTaxiPromoInfoSelected
import uikit.R as UiKitR
import javax.inject.Inject

class TaxiCheckoutPresenter : TaxiOrderFragment<TaxiCheckoutView>(), TaxiCheckoutActions {

    @Inject
    override lateinit var coroutineDispatcherProvider: CoroutineDispatcherProvider

    override suspend fun isBannerVisible(): Boolean {
        return false
    }

    @Inject
    lateinit var taxiRequest: TaxiRequestData

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var taxiInteractor: TaxiInteractor

    @Inject
    lateinit var paymentInteractor: PaymentInteractor

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var payLaterBannerTypeToPayLaterBannerStateConverter: PayLaterBannerStateConverter

    @Inject
    lateinit var dialogController: DialogController

    @Inject
    lateinit var geoLocationProvider: GeoLocationProvider

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Sent with each pre-order and order request; it is the empty string when no service type is
     * set.
     */
    override val serviceTypeName: String
        get() {
            return taxiRequest.serviceType()?.id ?: ""
        }

    /**
     * When null, every request uses org.joda.time.b_2.z() instead. showCountdown sets it from a
     * timestamp.
     */
    private var selectedDateTime: org.joda.time.b_2? = null

    /**
     * The promo code the last pre-order reported or the last failed request carried.
     * promoCodeForRequest only passes it on outside the EDITING state.
     */
    private var appliedPromoCode: String? = null

    /**
     * Set by setTitle and read only by showRetry, which shows a "not applied" dialog instead of
     * submitting while it is non-blank and unconfirmed.
     */
    private var pendingPromoCode: String? = null

    /**
     * Makes the cashback banner show at most once per code that setTitle records.
     */
    private var cashBackNotified: Boolean = false

    private var preOrder: PreOrder? = null

    /**
     * Holds only the most recent pre-order request. Despite the name, cancelCreateOrder and a new
     * requestPreOrder dispose it, so stale responses are dropped.
     */
    private var createOrderDisposable: io.reactivex.disposables.Disposable? = null

    private  var routeDisposable: io.reactivex.disposables.Disposable? = null

    /**
     * Becomes true after the first loadPreOrder result, whether it succeeded or failed. Until
     * then, map clicks, schedule changes and drop-off changes do not trigger a refresh.
     */
    private var fareLoaded: Boolean = false

    /**
     * Holds the forceRefresh flag passed to initialize. When true, the schedule-time check is
     * skipped and TaxiFindRideFragment opens after ordering. When false, TaxiRideLaterFragment
     * opens.
     */
    private var isFirstLoad: Boolean = true

    /**
     * Transitions: EDITING goes to PROGRESS when a request carries or forces a promo code.
     * PROGRESS goes to APPLIED or ERROR when pre-order promo info arrives, or back to EDITING when
     * none does. setTitle and a failed request return it to EDITING.
     */
    private var checkoutState: CheckoutState = CheckoutState.EDITING

    private enum class CheckoutState {
        EDITING,
        PROGRESS,
        ERROR,
        APPLIED
    }

    /**
     * Filled only by the first service-type emission. showErrorCode indexes into it with a view
     * position.
     */
    private val serviceTypes: MutableList<TaxiServiceType> = mutableListOf()

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Used as the wallet flag when requestPreOrder gets no explicit PaymentOptions.
     * onPaymentSelected updates it.
     */
    private var walletEnabled: Boolean = true

    /**
     * Initial fare load with default payment options and no promo code. It returns early without a
     * pick-up.
     */
    private fun loadPreOrder() {
        val pickUp = taxiRequest.pickUp() ?: return
        val dropOff = taxiRequest.dropOff()
        val dateTime = selectedDateTime ?: org.joda.time.b_2.z()
        val obs = taxiInteractor.getPreOrder(
            pickUp,
            dropOff,
            dateTime.d(),
            serviceTypeName,
            PaymentOptions.defaultOptions(),
            null,
        )
            .doOnSubscribe { view().showPaymentSelection(PaymentSelection.Loading) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ loaded: PreOrder ->
                fareLoaded = true
                val methods = loaded.paymentParts
                val spend = loaded.costs.serviceCost
                // The analytics taxi cost prefers the discounted amount over the plain service
                // cost. For example, a service cost of 3000 with a discount of 2500 reports 2500.
                val cash = spend?.discount?.amount ?: spend?.amount
                val money = loaded.costs.bonusCost
                AnalyticsManager.trackTaxiCheckout(
                    paymentMethods = methods,
                    taxiCostMinor = cash,
                    cartCostMinor = spend?.amount,
                    cashbackAmountMinor = loaded.promoCodeInfo?.cashBackBonus?.amount,
                    bonusAmountMinor = money?.amount
                )
                applyPreOrder(loaded)
            }, { e: Throwable ->
                fareLoaded = true
                // Failure still sets fareLoaded (above), so later location and schedule changes
                // can trigger a new request.
                view().showPaymentSelection(PaymentSelection.Failed)
                errorHandler().handleError(e)
            })
        obs.addTo(disposables)
    }

    /**
     * The order of steps matters. preOrder is stored first because trackPreOrderChange compares
     * the next response against it, and recalculatePreOrder and finishView read it.
     */
    private fun applyPreOrder(preOrder: PreOrder) {
        this.preOrder = preOrder
        taxiRequest.setPaymentParts(preOrder.paymentParts)
        taxiRequest.setPaymentAvailable(preOrder.availability.status == AvailabilityReason.AVAILABLE)
        // The request keeps a method picked without the wallet branch. For parts [Wallet, Cash] it
        // stores Cash, while the view below shows Wallet.
        taxiRequest.setPaymentMethod(resolvePaymentSelection(preOrder.paymentParts, isNoDriver = true))
        taxiRequest.setWalletSelected(preOrder.paymentParts.any { it is PaymentPart.Wallet })
        val payment = resolvePaymentSelection(preOrder.paymentParts, isNoDriver = false)
        view().showPaymentSelection(buildSelection(payment, taxiRequest.cashAllowed()))
        applyPromoInfo(preOrder)
        applyPaymentMethods(preOrder.payLaterOptions)
    }

    /**
     * Re-requests the pre-order after a payment-status notification. If the last pre-order offered
     * TABBY, it asks with Tabby and no wallet; otherwise the request's own method and
     * walletEnabled are used.
     */
    private fun recalculatePreOrder() {
        val pickUp = taxiRequest.pickUp() ?: return
        val selection = taxiRequest.dropOff()
        val modifiedPromo = promoCodeForRequest(appliedPromoCode)
        val tabby = preOrder?.payLaterOptions?.contains(InstallmentOption.TABBY) == true
        requestPreOrder(
            pickUp,
            selection,
            modifiedPromo,
            false,
            if (tabby) PaymentOptions(PaymentMethod2.Tabby, false) else null,
        )
    }

    /**
     * Sets up the screen from whatever taxiRequest already holds. It requests a fresh default
     * pre-order only when no payment method has been chosen yet.
     */
    private  fun loadInitialState(forceRefresh: Boolean) {
        val rx_adrCoveragePoint = taxiRequest.dropOffUpdates()
        rx_adrCoveragePoint.subscribe({ opt ->
            view().setDropOffTitle(if (opt.orElse(null) != null) R.string.change_drop_off else R.string.add_drop_off)
        }, { error: Throwable ->
            timber.log.Timber.e(error)
        }).addTo(disposables)
        // The submit flow later reads this flag to choose the schedule check and the follow-up
        // screen.
        isFirstLoad = forceRefresh

        if (taxiRequest.paymentMethod() == null) {
            loadPreOrder()
        }
        // Later emissions still update the view, but they never add duplicates to serviceTypes.
        // indexOf yields -1 when the current type is not in the list.
        val serviceTypesDisposable = taxiInteractor.getServiceTypes().H({ items: List<TaxiServiceType> ->
            if (serviceTypes.isEmpty()) {
                serviceTypes.addAll(items)
            }
            view().showServiceTypes(items, serviceTypes.indexOf(taxiRequest.serviceType()))
        }, { error: Throwable ->
            errorHandler().handleError(error)
        })
        serviceTypesDisposable.addTo(disposables)
        val adrCoveragePoint2 = taxiRequest
        val pickup = adrCoveragePoint2.dropOff()
        if (pickup != null) {
            view().hideDropOffHint()
            // The title is passed only for places that have a placeId; otherwise null is shown
            // with the zone flag.
            view().showDropOffAddress(if (pickup.placeId != null) pickup.title else null, isDropoffAddressPointInPreOrderZone(
                LatLng2(
                pickup.location.latitude,
                pickup.location.longitude)))
        }
        val dropoff = adrCoveragePoint2.pickUp()
        if (dropoff != null) {
            view().showPickUpAddress(dropoff.title)
            view().showMarker(LatLng2(dropoff.location.latitude, dropoff.location.longitude), R.drawable.ic_pick_up_marker)
            // A stored pick-up means a pre-order can be priced right away. The promo code is
            // included only outside EDITING.
            refreshPreOrder(promoCodeForRequest(appliedPromoCode), false)
        }
        val pRequestSelection = adrCoveragePoint2.paymentMethod()
        if (pRequestSelection != null) {
            view().showPaymentSelection(buildSelection(pRequestSelection, adrCoveragePoint2.cashAllowed()))
        }
        // The schedule-time control appears only for a non-forced start with an attached activity.
        if (!forceRefresh && activity() != null) {
            view().showScheduleTime()
        }
    }

    /**
     * forceRefresh, or any state other than EDITING, makes requestPreOrder show promo progress and
     * enter PROGRESS. The route reloads only when both ends are set.
     */
    private  fun refreshPreOrder(promoCode: String?, forceRefresh: Boolean) {
        val obtainPickUp = taxiRequest.pickUp()
        if (obtainPickUp != null) {
            requestPreOrder(
                obtainPickUp,
                taxiRequest.dropOff(),
                promoCode,
                checkoutState != CheckoutState.EDITING || forceRefresh,
                null,
            )
            val dropoff = taxiRequest.dropOff()
            if (dropoff != null) {
                loadRoutePoints(obtainPickUp, dropoff)
            }
        }
    }

    /**
     * Only acts when getPreOrderLatLng returns a point. It then shows the given place as the
     * drop-off and centres the map there.
     */
    private fun showPickupMarker(info: AddressPlace?, isDropoff: Boolean) {
        getPreOrderLatLng()?.let {
            view().showDropOffAddress(info?.title, isDropoff)
            view().centerMapOn(it)
        }
    }

    /**
     * Draws the given place with the pick-up marker and title. onDropoffPicked stores that same
     * place as the request's pick-up.
     */
    private fun showDropOff(picked: AddressPlace) {
        view().showPickUpAddress(picked.title)
        view().showMarker(LatLng2(picked.location.latitude, picked.location.longitude), R.drawable.ic_pick_up_marker)
    }

    /**
     * Shows the pay-later info sheet for the offered installment options.
     */
    private  fun showServiceDialog(paymentParts: List<InstallmentOption>) {
        val bottomSheet = PayLaterInfoBottomSheet.newInstance(
            PayLaterInfoBottomSheet.Args(
                isTaxi = true,
                paymentParts = paymentParts.toList()
            )
        )
        bottomSheet.show(activity().supportFragmentManager, null)
    }

    /**
     * Settles checkoutState from the pre-order's promo info. A code with an error message becomes
     * ERROR; a code without one becomes APPLIED. A missing code resets to EDITING only while a
     * promo request is in progress.
     */
    private fun applyPromoInfo(preOrder: PreOrder) {
        val promoCode = preOrder.promoCodeInfo
        if (promoCode != null) {
            appliedPromoCode = promoCode.code
            val message = promoCode.errorMessage
            if (message != null) {
                view().showPromoCodeError(promoCode.code)
                errorHandler().handleError(ServerError.Common(message))
                checkoutState = CheckoutState.ERROR
            } else {
                val promoAmount = promoCode.cashBackAmount
                // Shows the cashback amount when there is one; otherwise it falls back to the
                // formatted discount of the total cost.
                val cachebackMessage = promoAmount?.let { amount ->
                    stringProvider().getString(R.string.promo_cashback_amount, uiLocalizator.formatMoney(amount))
                } ?: formatPromoDiscount(preOrder.costs.totalCost, stringProvider(), uiLocalizator)
                val hasSavings = formatPromoSavings(preOrder.costs.totalCost, stringProvider(), uiLocalizator) != null
                view().showPromoCodeApplied(appliedPromoCode!!, cachebackMessage, hasSavings)
                // The banner needs both the first success since setTitle and a non-null cashback
                // amount.
                if (!cashBackNotified) {
                    cashBackNotified = true
                    if (promoAmount != null) {
                        notificationManager.show(
                            AppNotification.BannerNotification(
                                stringProvider().getString(R.string.promo_cashback_applied, uiLocalizator.formatMoney(promoAmount)),
                                color = AppNotification.NotificationColor.DE_YORK
                            )
                        )
                    }
                }
                checkoutState = CheckoutState.APPLIED
            }
            // Logged for both failed and applied codes.
            AnalyticsManager.logPromoCodeApplied(ServiceType.TAXI, promoCode)
        } else if (checkoutState == CheckoutState.PROGRESS) {
            appliedPromoCode = null
            view().resetPromoCode(appliedPromoCode)
            checkoutState = CheckoutState.EDITING
        }
    }

    /**
     * Restores the promo field to the code that was sent and allows editing again after a failed
     * request.
     */
    private fun setPromoCodeState(promoCode: String?) {
        appliedPromoCode = promoCode
        view().resetPromoCode(promoCode)
        checkoutState = CheckoutState.EDITING
    }

    /**
     * Shared pre-order request. It shows loading, drops any pending request and, without explicit
     * options, sends the request's payment method with walletEnabled.
     */
    private  fun requestPreOrder(
        pickUp: AddressPlace,
        dropOff: AddressPlace?,
        promoCode: String?,
        forceProgress: Boolean,
        paymentOptions: PaymentOptions?
    ) {
        view().showPaymentSelection(PaymentSelection.Loading)
        // Without this dispose, an older response could arrive after a newer one and overwrite it.
        createOrderDisposable?.dispose()
        val dateTime = selectedDateTime ?: org.joda.time.b_2.z()
        createOrderDisposable = taxiInteractor.getPreOrder(
                pickUp,
                dropOff,
                dateTime.d(),
                serviceTypeName,
                paymentOptions ?: PaymentOptions(taxiRequest.paymentMethod(), walletEnabled),
                promoCode,
            )
            .doOnSuccess { order: PreOrder -> trackPreOrderChange(preOrder, order) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ order: PreOrder ->
                applyPreOrder(order)
                if (dropOff != null) {
                    view()?.showTotalCost(order.costs.totalCost, true)
                }
            }, { e: Throwable ->
                errorHandler().handleError(e)
                view().showPreOrderError()
                if (checkoutState != CheckoutState.EDITING) {
                    setPromoCodeState(promoCode)
                }
                view().showPaymentSelection(PaymentSelection.Failed)
            })
        // The state switch runs after subscribing, because the handlers above compare against
        // checkoutState only when a result arrives. For example, showMessage passes forceProgress
        // true, so an EDITING state moves to PROGRESS here.
        if (checkoutState != CheckoutState.EDITING || forceProgress) {
            view()?.showPromoCodeProgress(promoCode ?: "")
            checkoutState = CheckoutState.PROGRESS
        }
        if (dropOff != null) {
            view()?.showRouteLoading()
        }
    }

    /**
     * Holds a single route subscription. Each Location from the source list becomes a LatLng2,
     * which is stored on taxiRequest and passed to the view.
     */
    private  fun loadRoutePoints(from: AddressPlace, to: AddressPlace) {
        routeDisposable?.dispose()
        routeDisposable = io.reactivex.Single.just(emptyList<Location>())
            .z<List<LatLng2>> { list: List<Location> ->
                list.map { location ->
                    LatLng2(location.latitude, location.longitude)
                }
            }
            .H({ points: List<LatLng2> ->
                taxiRequest.setRoutePoints(points)
                view()?.showList(points)
            }, { e: Throwable ->
                errorHandler().handleError(e)
            })
    }

    /**
     * The banner state is always refreshed, including for an empty list. Analytics is sent only
     * when at least one option exists.
     */
    private  fun applyPaymentMethods(methods: List<InstallmentOption>) {
        view()?.showPayLaterBanner(payLaterBannerTypeToPayLaterBannerStateConverter.convert(methods))
        if (methods.isNotEmpty()) {
            AnalyticsManager.trackPayLaterBannerShown(CheckoutType.TAXI_CHECKOUT, methods)
        }
    }

    /**
     * Keeps the promo code out of requests while the user is still editing it.
     */
    private fun promoCodeForRequest(
        promoCode: String?,
    ): String? {
        return if (checkoutState == CheckoutState.EDITING) {
            null
        } else {
            promoCode
        }
    }

    /**
     * Picks one method by priority: wallet (only when isNoDriver is false), then the first card,
     * cash, Tabby, Tamara, or null. For example, [Cash, Card] yields the card.
     */
    private fun resolvePaymentSelection(
        paymentParts: List<PaymentPart>,
        isNoDriver: Boolean
    ): PaymentMethod2? {
        return when {
            paymentParts.any { it is PaymentPart.Wallet } && !isNoDriver -> {
                PaymentMethod2.Wallet
            }
            paymentParts.firstOrNull { it is PaymentPart.Card } != null -> {
                PaymentMethod2.CardPayment2.UserCardPayment((paymentParts.first { it is PaymentPart.Card } as PaymentPart.Card).card)
            }
            paymentParts.any { it is PaymentPart.Cash } -> {
                PaymentMethod2.Cash
            }
            paymentParts.any { it is PaymentPart.Tabby } -> {
                PaymentMethod2.Tabby
            }
            paymentParts.any { it is PaymentPart.Tamara } -> {
                PaymentMethod2.Tamara
            }
            else -> null
        }
    }

    /**
     * Cash shows as unavailable unless the flag allows it. For example, Cash with false gives
     * UnavailableSelection, while a card gives MethodSelection.
     */
    private fun buildSelection(
        selection: PaymentMethod2?,
        isNoDriver: Boolean
    ): PaymentSelection =
        if (selection != null && (isNoDriver || selection !is PaymentMethod2.Cash)) {
            PaymentSelection.MethodSelection(selection)
        } else {
            PaymentSelection.UnavailableSelection
        }

    /**
     * Compares the first non-wallet part of the previous and new pre-order. On the first load the
     * old value is null, so any non-wallet method counts as a change.
     */
    private  fun trackPreOrderChange(oldOrder: PreOrder?, newOrder: PreOrder) {
        val oldMethod = oldOrder?.paymentParts?.let { parts ->
            findFirstNonWallet(parts)?.let(::toPaymentMethod)
        }
        val newMethod = findFirstNonWallet(newOrder.paymentParts)?.let(::toPaymentMethod)
        if (oldMethod != newMethod) {
            AnalyticsManager.trackPaymentMethodChanged(
                serviceType = ServiceType.TAXI,
                oldMethodType = oldMethod?.let(::getPaymentType),
                newMethodType = newMethod?.let(::getPaymentType),
            )
        }
    }

    /**
     * Decides whether to submit. ERROR shows the promo error dialog. EDITING or PROGRESS with a
     * typed, unapplied code asks about it first. Everything else places the order.
     */
    override fun showRetry() {
        when {
            checkoutState == CheckoutState.ERROR -> view().showPromoCodeDialog(
                R.string.promo_error_title,
                R.string.promo_error_message
            )
            checkoutState == CheckoutState.EDITING || checkoutState == CheckoutState.PROGRESS -> {
                val promoCode = pendingPromoCode
                if (promoCode != null && !promoCode.isBlank()) {
                    view().showPromoCodeDialog(
                        R.string.promo_not_applied_title,
                        R.string.promo_not_applied_message
                    )
                } else {
                    submitOrder()
                }
            }
            else -> submitOrder()
        }
    }

    /**
     * A missing drop-off sends the user to the picker instead of ordering. Without a pick-up or
     * payment method, nothing happens.
     */
    private fun submitOrder() {
        if (taxiRequest.dropOff() == null) {
            AnalyticsManager.trackDropOffLocationButtonTapped()
            showConfirmation()
            return
        }
        val scheduledTime = selectedDateTime
        // This runs only for a non-forced start with a chosen time; when the j check against
        // b_2.z() holds, it shows the schedule-passed dialog and re-enables submit.
        if (!isFirstLoad && scheduledTime != null && scheduledTime.j(org.joda.time.b_2.z())) {
            createInfoDialog(activity(), R.string.schedule_time_passed_title, R.string.schedule_time_passed_message)
                .show(activity().supportFragmentManager, "taxi_dialog_tag")
            view().resetSubmitButton()
        } else {
            val pickup = taxiRequest.pickUp()
            val paymentSelection = taxiRequest.paymentMethod()
            if (pickup != null && paymentSelection != null) {
                val dropoff = taxiRequest.dropOff()
                val dateTime = selectedDateTime ?: org.joda.time.b_2.z()
                val sessionLabel = serviceTypeName
                val paymentOptions = PaymentOptions(
                    taxiRequest.paymentMethod(),
                    taxiRequest.isWalletSelected()
                )
                // Only a code the server has confirmed is sent with the order.
                val promoCode = if(checkoutState == CheckoutState.APPLIED){
                    appliedPromoCode
                } else {
                    null
                }
                val disc = taxiInteractor.createOrder(
                    pickup,
                    dropoff,
                    dateTime.d(),
                    sessionLabel,
                    paymentOptions,
                    promoCode,
                    taxiRequest.comment()
                )
                    .r { response ->
                        val bankCard = response.order.payment.creditCard
                        val orderId = bankCard?.transactionId
                        // A card order with a pending transaction is confirmed before the order result is passed on
                        if (orderId != null && orderId.isNotEmpty()) {
                            PB.c { paymentInteractor.confirmPayment(orderId) }
                                .E(schedulerProvider.io())
                                .x(schedulerProvider.ui())
                                .g(io.reactivex.Single.just(response))
                        } else {
                            io.reactivex.Single.just(response)
                        }
                    }
                    .T(
                        userProvider().getUserId().P().z { optionalUserId -> optionalUserId.orElse("") },
                        { (order, ordersCount), userId ->
                            Triple(order, ordersCount, userId)
                        }
                    )
                    .l {
                        view().setSubmitProgress(true)
                    }
                    .n {
                        view().setSubmitProgress(false)
                    }
                    .H({ (order, result, userId) ->
                        AnalyticsManager.trackPtOrderPlaced(
                            userId!!, order, result,
                            slotSelection = selectedDateTime?.let { SlotSelection.Timestamped(it.d()) } ?: SlotSelection.SlotNone,
                        )
                        // A result of 1 additionally triggers first-order analytics.
                        if (result == 1) {
                            val orderId = order.id
                            val hasPromo = order.promoCode != null
                            // Savings prefer the discount amount and fall back to the total. For
                            // example, a total of 4000 with a discount of 3500 gives 3500.
                            val bonus = order.costs.totalCost.discount?.amount ?: order.costs.totalCost.amount
                            AnalyticsManager.trackFirstOrderPlaced(
                                orderId,
                                hasPromo,
                                savingsMinor = bonus,
                                totalCostMinor = order.costs.totalCost.amount,
                            )
                        }
                        // The request is cleared before the next screen opens, so it starts empty.
                        val screen = if (isFirstLoad) {
                            TaxiFindRideFragment.newInstance(order, true)
                        } else {
                            TaxiRideLaterFragment.newInstance(order, true)
                        }
                        taxiRequest.clear()
                        openScreen(screen).start()
                    }, { e: Throwable ->
                        view().setSubmitProgress(false)
                        // Each of the two server codes has its own handling. An unavailable
                        // payment method reloads the default pre-order so the user can choose
                        // again.
                        if (e is ServerError && e.code == "order.creation.is.forbidden") {
                            view().showOrderCreationForbidden()
                            AnalyticsManager.trackClosedOrdersCreationForbidden(FlowName.CHECKOUT)
                        } else if (e is ServerError && e.code == "payment.method.is.not.available") {
                            notificationManager.show(
                                AppNotification.TextNotification(
                                    stringProvider().getString(R.string.payment_method_not_available)
                                )
                            )
                            loadPreOrder()
                        } else {
                            errorHandler().handleError(e)
                        }
                        // Runs for every failure branch, so the button can be pressed again.
                        view().resetSubmitButton()
                    })
                disc.addTo(disposables)
            }
        }
    }

    override fun showProgress() {
        refreshPreOrder(null, false)
    }

    /**
     * A point inside the pre-order zone only updates the drop-off label. Other points reach the
     * base handler once a fare has loaded or a drop-off exists.
     */
    override fun onMapClick(latLng: LatLng2) {
        view().hideDropOffHint()
        if (isDropoffAddressPointInPreOrderZone(latLng)) {
            view().showDropOffAddress(null, true)
        } else if (fareLoaded || taxiRequest.dropOff() != null) {
            super.onMapClick(latLng)
        }
    }

    override fun showEmptyState() {
        val snapshot = taxiRequest
        openAddressPicker(snapshot.pickUp(), snapshot.dropOff()?.location)
    }

    /**
     * Takes a carousel position, where the position must index serviceTypes. Analytics fires only
     * on an actual change, but the pre-order is refreshed either way.
     */
    override fun showErrorCode(position: Int) {
        val serviceType = serviceTypes[position]
        if (taxiRequest.serviceType() != serviceType) {
            AnalyticsManager.trackComfortLevelChanged(serviceType.id, serviceType.name)
        }
        taxiRequest.setServiceType(serviceType)
        refreshPreOrder(promoCodeForRequest(appliedPromoCode), false)
    }

    override fun dismissDialog() {
        AnalyticsManager.trackClosedOrdersDialogDismissed(FlowName.CHECKOUT)
    }

    override fun navigateBack() {
        taxiRequest.clear()
        activity()?.finish()
    }

    /**
     * Applies a typed promo code, forcing progress display and the PROGRESS state even from
     * EDITING.
     */
    override fun showMessage(promoCode: String) {
        refreshPreOrder(promoCode, true)
    }

    /**
     * Request code 1 stores the address as the drop-off and recentres the map; 2 routes to
     * onDropoffPicked. Both read the address from data, which must be non-null on RESULT_OK.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val addressPlace = TaxiSelectAddressActivity.extractAddress(data!!)
                    onPrimaryLocationChanged(addressPlace = addressPlace, current = LatLng2(addressPlace.location.latitude, addressPlace.location.longitude), resetCenter = true)
                }
            }
            2 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onDropoffPicked(TaxiSelectAddressActivity.extractAddress(data!!))
                }
            }
            else -> super.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showConfirmation() {
        openPickupAddressPicker(taxiRequest.dropOff(), taxiRequest.pickUp()?.location)
    }

    /**
     * Opens the payment summary with the current total, method, cash-allowed flag and wallet flag.
     */
    override fun finishView() {
        AnalyticsManager.trackPaymentMethodFieldTapped(ServiceType.TAXI)
        val method = taxiRequest.paymentMethod()
        val wasSwitchedToSingle = taxiRequest.cashAllowed()
        val wallet = taxiRequest.isWalletSelected()
        val pricedOnlyWithWallet = preOrder
        updateCheckoutSummary(
            paymentCost = pricedOnlyWithWallet?.costs?.totalCost?.amount,
            methodSelection = method,
            swapWithWallet = wasSwitchedToSingle,
            singleMethodOnly = wallet,
        )
    }

    /**
     * Records a new promo entry. Returning to EDITING keeps it out of requests until it is
     * applied, and the cashback banner may show again.
     */
    override fun setTitle(promoCode: String) {
        cashBackNotified = false
        pendingPromoCode = promoCode
        checkoutState = CheckoutState.EDITING
    }

    /**
     * Stores the choice on the request and in walletEnabled, then reprices with it.
     */
    override fun onPaymentSelected(paymentMethod: PaymentMethod2?, wallet: Boolean) {
        walletEnabled = wallet
        taxiRequest.setWalletSelected(wallet)
        taxiRequest.setPaymentMethod(paymentMethod)
        refreshPreOrder(promoCodeForRequest(appliedPromoCode), false)
    }

    /**
     * Stores the place as the request's drop-off and updates the current point. Repricing waits
     * until the first fare has loaded.
     */
    override fun onPrimaryLocationChanged(current: LatLng2?, addressPlace: AddressPlace?, resetCenter: Boolean) {
        taxiRequest.setDropOff(addressPlace?.also {
            setCurrentLatLng(LatLng2(it.location.latitude, it.location.longitude))
        })
        // Without a current point, the zone flag defaults to false.
        val isDropoff = current?.let { isDropoffAddressPointInPreOrderZone(it) } ?: false
        if (resetCenter) {
            // Posting defers the marker and centring until after the current call returns.
            post { showPickupMarker(addressPlace, isDropoff) }
        } else {
            view().showDropOffAddress(addressPlace?.title, isDropoff)
        }
        if (fareLoaded) {
            refreshPreOrder(promoCodeForRequest(appliedPromoCode), false)
        }
    }

    /**
     * Centres the camera on the pick-up, or on the current location when there is no pick-up. This
     * assumes the view is a MapView.
     */
    override fun subscribeToWelleLor() {
        super.subscribeToWelleLor()
        val obtainPickUp = taxiRequest.pickUp()
        val latLng = (obtainPickUp?.location ?: taxiRequest.currentLocation())
            ?.let { location ->
                LatLng2(location.latitude, location.longitude)
            }
        if (latLng != null) {
            (view() as MapView).moveCamera(latLng)
        }
        refreshMarkers()
    }

    /**
     * The picked place becomes the request's pick-up; the view update is posted and the fare is
     * repriced.
     */
    override fun onDropoffPicked(addressPlace: AddressPlace) {
        taxiRequest.setPickUp(addressPlace)
        post { showDropOff(addressPlace) }
        refreshPreOrder(promoCodeForRequest(appliedPromoCode), false)
    }

    /**
     * Tracks the selection and builds TaxiTypeInfoFragment for the given type and cost, for
     * UiKitR.id.container with slide animations.
     */
    override fun showServiceCost(taxiType: TaxiServiceType, carInfo: CostValue?) {
        AnalyticsManager.trackTaxiPromoInfoSelected()
        activity().supportFragmentManager.q()
            .x(UiKitR.anim.slide_in, UiKitR.anim.slide_out)
            .c(UiKitR.id.container, TaxiTypeInfoFragment.newInstance(taxiType, carInfo))
            .i(null)
            .j()
    }

    /**
     * Like showServiceCost, but it uses the request's current type and only tracks when no type is
     * set.
     */
    override fun showCost(carInfo: CostValue?) {
        AnalyticsManager.trackTaxiCarouselCardSelected()
        taxiRequest.serviceType()?.let { serviceType ->
            activity().supportFragmentManager.q()
                    .x(UiKitR.anim.slide_in, UiKitR.anim.slide_out)
                    .c(UiKitR.id.container, TaxiTypeInfoFragment.newInstance(serviceType, carInfo))
                    .i(null)
                    .j()
        }
    }

    override fun selectTamara() {
        onPaymentSelected(PaymentMethod2.Tamara, false)
    }

    override fun onCreateOrderClicked() {
        submitOrder()
    }

    /**
     * Injection must come right after super and before anything else, because every lateinit field
     * is read from here on.
     */
    override fun onCreate() {
        super.onCreate()
        getContainerPresenter().inject(this)
        // Only client-balance and payment-status user tasks pass the predicate. Payment status
        // reprices with the pay-later options; a balance change does a normal refresh.
        val subscription = notificationManager.observe()
            .M { m ->
                m is AppNotification.UserTaskNotification && m.userTask.data is UserTaskData.ClientBalanceChanged ||
                    m is AppNotification.UserTaskNotification && m.userTask.data is UserTaskData.PaymentStatusChanged
            }
            .subscribe({ notification ->
                if ((notification as AppNotification.UserTaskNotification).userTask.data is UserTaskData.PaymentStatusChanged) {
                    recalculatePreOrder()
                } else {
                    refreshPreOrder(promoCodeForRequest(appliedPromoCode), false)
                }
            }, { throwable: Throwable ->
                timber.log.Timber.e(throwable)
            })
        subscription.addTo(disposables)
    }

    /**
     * The two single-request disposables are held outside the composite, so they are released
     * separately.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        createOrderDisposable?.dispose()
        routeDisposable?.dispose()
    }

    /**
     * Stores the chosen time for later requests, repricing only after the first fare has loaded.
     */
    override fun showCountdown(timestamp: Long) {
        selectedDateTime = org.joda.time.b_2(timestamp)
        if (fareLoaded) {
            refreshPreOrder(promoCodeForRequest(appliedPromoCode), false)
        }
    }

    override fun cancelCreateOrder() {
        createOrderDisposable?.dispose()
    }

    override fun initialize(forceRefresh: Boolean) {
        loadInitialState(forceRefresh)
    }

    /**
     * Opens the pay-later info only when a pre-order with non-null options exists.
     */
    override fun showNoDriver() {
        val current = preOrder
        if (current != null) {
            val options = current.payLaterOptions
            if (options != null) {
                AnalyticsManager.trackRideSelected(CheckoutType.TAXI_CHECKOUT, options)
                showServiceDialog(options)
            }
        }
    }

    /**
     * Selects Tabby without the wallet and reprices.
     */
    override fun showCancelled() {
        onPaymentSelected(
            PaymentMethod2.Tabby,
            false
        )
    }

    /**
     * Stores the text as the order comment, trimmed at both ends.
     */
    override fun showError(comment: String) {
        taxiRequest.setComment(comment.trim())
    }
}
