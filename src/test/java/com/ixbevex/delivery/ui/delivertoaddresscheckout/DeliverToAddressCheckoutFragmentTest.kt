package com.ixbevex.delivery.ui.delivertoaddresscheckout

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.EditText
import app.catalog.model.DeliveryTimeMode
import app.catalog.model.HomeSection
import app.checkout.model2.PaymentGateway
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.Eta
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryTime
import com.ixbevex.coreentity.entity.delivery.OrderItemAvailabilityKind
import com.ixbevex.coreentity.entity.delivery.PointOfSales
import com.ixbevex.coreentity.entity.delivery.PosItem
import com.ixbevex.coreentity.entity.delivery.PosRecommendation
import com.ixbevex.coreentity.entity.delivery.PosRecommendations
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.CostDisplayType
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.DeliveryAddress
import com.ixbevex.coreentity.entity.order.DeliveryEta
import com.ixbevex.coreentity.entity.order.OrderConfirmation
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.order.OrderVideo
import com.ixbevex.coreentity.entity.order.testOrder
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.settings.FeatureToggles
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.settings.PayLaterSettings
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.togglesOff
import com.ixbevex.delivery.R
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.entity.SubscriptionCompleted
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import com.ixbevex.coreimpl.BackendStandInCheckoutTest
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.waitFor
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.get
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.post
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.signIn
import com.ixbevex.coreimpl.BackendStandInCheckoutTest.Companion.standInComponent
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.TimeZone
import app.availability.SlotSelection
import app.availability.TimeSlot
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import app.catalog.model.nextDeliveryTime
import com.ixbevex.coreentity.entity.catalog.Schedule
import com.ixbevex.coreentity.entity.catalog.WeekSchedule
import com.ixbevex.coreentity.entity.catalog.WorkSchedule
import java.time.LocalTime
import org.junit.Before
import org.junit.BeforeClass
import java.util.Locale
import java.util.concurrent.TimeUnit
import media.ProductAvailability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The deliver-to-address checkout, opened from its Feature with the real presenter. With fakes where the stand-in has
 * no such case: a previous order whose payment is still in progress stops it and leads to that order; while the
 * service forbids orders no confirmation is asked and nothing is created; switched to the point of sale that has
 * every item, the order takes the items the nearest one lacks; a closed merchant's next delivery, which its closed
 * notice names, is its next opening in its own time zone.
 * Against the backend stand-in (stubs/backend, the app's own interactors set to it): below the merchant's minimum
 * basket the order cannot be placed; a merchant that delivers only in time slots needs a free slot, and the order,
 * paid by the server's cash part, goes in the first one the server has room in and leaves the cart; a rejected promo
 * code shows the server's reason and an applied one stays until removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeliverToAddressCheckoutFragmentTest.StandInApp::class)
class DeliverToAddressCheckoutFragmentTest {

    /** The application as the app's views see it, holding the app's component set to the stand-in. */
    class StandInApp : android.app.Application(), ComponentOwner {
        override val component: Any get() = appComponent
    }

    class Created(val useNearestPos: Boolean, val dropOff: AddressPlace, val paymentOptions: PaymentOptions)

    /** What the screen does not reach fails if called. */
    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot),
        DeliverToAddressCheckoutFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<DeliverToAddressCheckoutFeature.Action>()
        val created = mutableListOf<Created>()
        val removedFromCart = mutableListOf<String>()
        var createError: Throwable? = null
        var isOrderCreationAvailable = true
        var recs = recommendations

        override val deviceLocale: Locale = Locale.ENGLISH
        override val deliveryLocationStateModel = StateModel<DeliveryLocation.Defined>()
        override val paymentMethodObservableValue = ObservableValue<Pair<PaymentMethod?, Boolean>>()
        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val subscriptionCompletedObservable: Observable<SubscriptionCompleted> = Observable.never()
        override val noCashPaymentAlertManager = NoCashPaymentAlertManager(throwing())
        override val deliveryDistanceInteractor = object : DeliveryDistanceInteractor by throwing() {
            override fun isLocationFarFromDelivery(deliveryLocation: DeliveryLocation.Defined): Single<Boolean> =
                Single.just(false)
        }
        private val fakeAreas = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor() = Observable.just(NullableWrapper<com.ixbevex.coreentity.entity.locale.WelleLor>(null))
        }

        /** The nearest point of sale has the cart's item; creating the order answers with order-7. */
        private val fakeDelivery = object : DeliveryInteractor by throwing() {
            override fun getPosRecommendations(
                merchantId: String, shoppingCart: ShoppingCart, deliveryTime: DeliveryTime?,
                dropOff: AddressPlace, paymentOptions: PaymentOptions, promoCode: String?,
            ): Single<PosRecommendations> = Single.just(recs)

            override fun confirmDeliverToMeOrder(
                posRecommendations: PosRecommendations, deliveryTime: DeliveryTime?, useNearestPos: Boolean,
                paymentOptions: PaymentOptions, dropOff: AddressPlace,
            ): Single<OrderConfirmation> = Single.just(
                OrderConfirmation(DeliveryEta(maximumTime = 1_800_003_600, minimumTime = 1_800_001_800), null, Eta(1200, 1800))
            )

            override fun createDeliverToMeOrder(
                posRecommendations: PosRecommendations, note: String?, deliveryTime: DeliveryTime?,
                useNearestPos: Boolean, paymentOptions: PaymentOptions, dropOff: AddressPlace,
            ): Single<CreateOrderResult> {
                created += Created(useNearestPos, dropOff, paymentOptions)
                return createError?.let { Single.error(it) } ?: Single.just(CreateOrderResult(testOrder("order-7"), 1))
            }
        }
        private val fakeCart = object : ShoppingCartInteractor by throwing() {
            override fun getShoppingCart(language: Language, isUseCache: Boolean): Single<ShoppingCart> =
                Single.just(ShoppingCart(listOf(cartItem), listOf(product), listOf(merchant)))

            override fun removeFromCart(itemIds: List<String>): Completable =
                Completable.fromAction { removedFromCart += itemIds }
        }
        private val fakeSettings = object : MobileSettingsInteractor by throwing() {
            override fun getMobileSettings(): Single<MobileSettings> = Single.just(MobileSettings(
                false, OrderVideo("", ""), 0, 0, null, PaymentGateway.CHECKOUT, "", "", "", 0, false, false,
                false, 0, FeatureToggles(false, false, false, false), "", PayLaterSettings(emptyMap(), emptyMap()), null, null, null
            ))

            override fun getIsOrderCreationAvailableForTime(dateTime: java.time.LocalDateTime): Single<Boolean> =
                Single.just(isOrderCreationAvailable)
        }
        override val welleLorInteractor get() = if (onStandIn) appComponent.welleLorInteractor else fakeAreas
        override val deliveryInteractor get() = if (onStandIn) appComponent.deliveryInteractor else fakeDelivery
        override val shoppingCartInteractor get() = if (onStandIn) appComponent.shoppingCartInteractor else fakeCart
        override val mobileSettingsInteractor get() = if (onStandIn) appComponent.mobileSettingsInteractor else fakeSettings
        override val featureTogglesManager = togglesOff()
        override val deliverToAddressCheckoutFeatureCoordinator =
            object : FeatureCoordinator<DeliverToAddressCheckoutFeature.Action> {
                override fun execute(action: DeliverToAddressCheckoutFeature.Action) {
                    actions += action
                }
            }
    }

    @Before
    fun fakes() {
        onStandIn = false
    }

    private fun open(recs: PosRecommendations = recommendations, merchantId: String = "m1"): HostActivity {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.recs = recs
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DeliverToAddressCheckoutFeature.createFragment(DeliveryMerchant(merchantId, null, false), address, false))
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A new user of the stand-in signed in, in Riyadh, with only [count] of [productId] in the cart; the checkout of its merchant. */
    private fun openOnStandIn(phone: String, merchantId: String, productId: String, count: Int, before: () -> Unit = {}): HostActivity {
        onStandIn = true
        token = signIn(appComponent, phone, ",\"firstName\":\"Sara\"")
        appComponent.welleLorInteractor.run { setUserWelleLor(getWelleLorById("riyadh").await()).await() }
        appComponent.shoppingCartInteractor.run {
            deleteShoppingCart().await()
            addToCart(appComponent.catalogInteractor.getProduct(productId, Language.EN).await(), count).await()
        }
        before()
        return open(merchantId = merchantId).also {
            waitFor("the checkout") { it.findViewById<View>(R.id.availableCheckoutView).isShown }
        }
    }

    /** The app's interactors answer on the main thread: the looper runs while they work. */
    private fun <T : Any> Single<T>.await(): T = test().also { t -> waitFor("an answer") { t.valueCount() + t.errorCount() > 0 } }.assertNoErrors().values().single()
    private fun Completable.await() { test().also { t -> waitFor("done") { t.isTerminated } }.assertComplete() }

    /** Taps place order, then the confirm button of the confirmation sheet; the delivery time the sheet showed. */
    private fun placeOrder(activity: HostActivity): String {
        val root = activity.findViewById<View>(android.R.id.content)
        // Past the click throttle's window, which counts from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        root.findViewById<View>(R.id.placeOrderButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<View>(R.id.confirmButton) != null } == true }
        val time = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.deliveryTimeValue).text.toString()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return time
    }

    @Test
    fun paymentInProgressOfAPreviousOrderLeadsToThatOrder() {
        val activity = open()
        activity.createError = ServerError.OrderPaymentDebtInProgress("order.payment.debt.in.progress", "order-3")

        placeOrder(activity)

        // Nothing left the cart; the sheet about the previous payment opens that order.
        assertTrue(activity.removedFromCart.isEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val action = activity.actions.single() as DeliverToAddressCheckoutFeature.Action.OpenOrderPaymentInProgress
        assertEquals("order-3", action.orderId)
    }

    @Test
    fun belowTheMinimumBasketTheOrderCannotBePlaced() {
        // 8.00 of fries against Burger Yard's minimum basket of 20.00
        val activity = openOnStandIn("+966500004001", "m-burger", "p-fries", 1)

        val placeOrder = activity.findViewById<View>(R.id.placeOrderView)
        assertFalse(placeOrder.findViewById<View>(R.id.placeOrderButton).isEnabled)
        assertTrue(placeOrder.findViewById<View>(R.id.warningView).isShown)
    }

    @Test
    fun aSlotsOnlyMerchantsOrderGoesInTheFirstSlotTheServerHasRoomIn() {
        // The grocer takes one order a slot: this one fills tomorrow's first (10:00).
        val tomorrow = LocalDate.now().plusDays(1)
        val activity = openOnStandIn("+966500004002", "m-grocer", "p-milk", 5) {
            post("delivery/v1/orders", """{"orderKind":"M2ME_REGULAR","catalogOrderItems":[{"productId":"p-milk"}],"deliveryTimeSlot":{"id":"m-grocer-$tomorrow-10:00"}}""", token)
        }
        val placeOrder = activity.findViewById<View>(R.id.placeOrderButton)
        assertFalse(placeOrder.isEnabled)

        tap(activity.findViewById(R.id.deliveryTimeView))
        waitFor("the time sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.selectButton))
        waitFor("a slot") { placeOrder.isEnabled }
        // the confirmation shows the slot chosen, tomorrow 11:00 to 12:00
        val slot = activity.getString(com.ixbevex.coreui.R.string.cart_checkout_delivery_interval_with_date, activity.ui.uiLocalizator.formatDayOfYearShortMonth(tomorrow),
            activity.ui.uiLocalizator.formatTime(LocalTime.of(11, 0)), activity.ui.uiLocalizator.formatTime(LocalTime.of(12, 0)))
        assertEquals(slot, placeOrder(activity))
        waitFor("the order") { activity.actions.isNotEmpty() }

        val id = (activity.actions.single() as DeliverToAddressCheckoutFeature.Action.Done).order.id
        val order = get("delivery/v1/orders/$id", token)
        assertTrue(order.contains(""""deliveryTimeSlot":{"id":"m-grocer-$tomorrow-11:00""""))
        // paid as the server's cash part says, and the milk left the cart
        assertTrue(order.contains(""""paymentKind":"CASH""""))
        val cart = appComponent.shoppingCartInteractor.cartItems.test()
        waitFor("the cart emptied") { cart.values().lastOrNull()?.isEmpty() == true }
    }

    @Test
    fun aRejectedPromoCodeShowsTheServersReasonAnAppliedOneIsLockedUntilRemoved() {
        val activity = openOnStandIn("+966500004003", "m-burger", "p-classic", 1)
        val promo = activity.findViewById<View>(R.id.promoCodeView)
        val field = promo.findViewById<EditText>(R.id.promoEditText)
        val button = promo.findViewById<View>(R.id.actionButton)

        field.setText("WRONG")
        tap(button)
        waitFor("the server's reason") { promo.findViewById<View>(R.id.warningView).isShown }
        assertTrue(field.isEnabled)

        field.setText("FRIEND5")
        tap(button)
        waitFor("the code applied") { !field.isEnabled }
        assertEquals(1, activity.ui.notifications.size)

        tap(button)
        waitFor("the code removed") { field.isEnabled }
    }

    @Test
    fun whileTheServiceForbidsOrdersTheConfirmationIsNotAskedAndNothingIsCreated() {
        val activity = open()
        activity.isOrderCreationAvailable = false

        tap(activity.findViewById(R.id.placeOrderButton))

        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        assertTrue(sheet.findViewById<View>(android.R.id.content).hasText(R.string.orders_high_demand_blocking_title))
        assertTrue(activity.created.isEmpty())
    }

    private fun View.hasText(res: Int): Boolean = ArrayList<View>().also { findViewsWithText(it, context.getString(res), View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    @Test
    fun switchedToThePosThatHasEverythingTheOrderTakesTheItemsTheNearestLacks() {
        val muffin = CartItem("c2", "p2", 1, null, emptySet(), 0L, "m1")
        val activity = open(recommendations.copy(
            items = recommendations.items + PosItem(OrderItemAvailabilityKind.AVAILABLE_MAX_POS_ONLY, muffin, product.copy(id = "p2")),
            maximumAvailabilityPos = recommendations.nearestPos!!.copy(pos = recommendations.nearestPos!!.pos.copy(id = "pos-2")),
        ))

        tap(activity.findViewById(R.id.block1AddFromAnotherPlaceSwitch))
        placeOrder(activity)

        assertFalse(activity.created.single().useNearestPos)
        assertEquals(listOf("c1", "c2"), activity.removedFromCart)
    }

    @Test
    fun aClosedMerchantsNextDeliveryIsItsNextOpeningInItsOwnZone() {
        // The closed notice's time: the phone keeps UTC, the merchant Riyadh (UTC+3) and opens at
        // 09:00 every day. Monday 07:00 UTC is 10:00 in Riyadh, past that day's opening, so the next
        // one is Tuesday 09:00 Riyadh, 06:00 UTC.
        val deviceZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val day = listOf(Schedule("09:00", "23:00"))
            val opensAtNine = merchant.copy(workSchedule = WorkSchedule(null, null, WeekSchedule(day, day, day, day, day, day, day)))
            val monday = LocalDateTime.of(2025, 6, 2, 7, 0).toInstant(ZoneOffset.UTC).toEpochMilli()

            assertEquals(LocalDateTime.of(2025, 6, 3, 6, 0),
                opensAtNine.nextDeliveryTime(SlotSelection.Timestamped(monday), "Asia/Riyadh"))
        } finally {
            TimeZone.setDefault(deviceZone)
        }
    }

    @Test
    fun aChosenSlotSurvivesBeingSavedAndRestored() {
        val slot = TimeSlot("s1", LocalDate.of(2025, 6, 3), LocalTime.of(9, 0), LocalTime.of(10, 0), true)
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(SlotSelection.SlotChosen(slot)) } }

        val restored = ObjectInputStream(bytes.toByteArray().inputStream()).readObject() as SlotSelection.SlotChosen
        assertEquals(slot, restored.timeSlot)
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    companion object {
        private var token = ""
        private var onStandIn = false
        /** The app's component with its network set to the stand-in. */
        private val appComponent by lazy { standInComponent() }

        @BeforeClass
        @JvmStatic
        fun startStandIn() = BackendStandInCheckoutTest.startStandIn()

        val place = AddressPlace(name = "Home", location = Location(24.7136, 46.6753))
        val address = DeliveryLocation.Defined.Selected(place)
        val merchant = Merchant(
            id = "m1", name = "Bakery", description = null, image = null, rating = null,
            contains = HomeSection.PRODUCTS, workSchedule = null, imageBackground = null, isEnabled = true,
            promotionsList = null, promotionMark = null, eta = null,
            timeSelectionOption = DeliveryTimeMode.TIME_SLOTS_AND_NOW, estimatedDeliveryFee = null,
            distanceMeters = null, minBasketCost = null, isShowAlsalor = false, alsalorDeliveryIntervals = null,
            subscriptionDetails = null, merchantType = null, loyaltyRewardInfo = null,
        )
        val product = Product(
            "p1", "Latte", "m1", emptyList(), ProductAvailability.AVAILABLE, null, null, null, null, null,
            null, BigDecimal("12.50"), null, null, null, null, false, null, null, null
        )
        val cartItem = CartItem("c1", "p1", 2, null, emptySet(), 0L, "m1")
        private val total = CostValue(null, CostDisplayType.REGULAR, BigDecimal("25.00"))
        val recommendations = PosRecommendations(
            items = listOf(PosItem(OrderItemAvailabilityKind.AVAILABLE, cartItem, product)),
            merchant = merchant,
            nearestPos = PosRecommendation(
                charges = Charges(null, null, null, total, false, total),
                costs = OrderCosts(null, null, null, null, total, null, false, BigDecimal.ZERO),
                eta = null,
                paymentParts = listOf(PaymentPart.Cash(BigDecimal("25.00"))),
                cashAvailability = null,
                pos = PointOfSales("pos-1", "Olaya", null,
                    DeliveryAddress(null, null, "Olaya Street 7", null, Location(24.7, 46.7), null, null),
                    null, null, null),
                promoCodeInfo = null, costToReachMinBasket = null, timeSlots = null, is3dsRequired = false,
                isPayNowEnabled = false, paymentContext = null,
            ),
            maximumAvailabilityPos = null,
            subscriptionBanner = null,
            timeSlotAvailabilityTimeSpanSeconds = null,
            isTabbyBannerEnabled = false,
        )
    }
}
