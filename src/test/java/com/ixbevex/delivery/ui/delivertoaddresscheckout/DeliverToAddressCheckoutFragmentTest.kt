package com.ixbevex.delivery.ui.delivertoaddresscheckout

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.availability.TimeSlot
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
import com.ixbevex.coreentity.entity.order.AppliedPromoCodeInfo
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
import com.ixbevex.coreui.HostUi
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.throwingDependencies
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.delivery.R
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.delivery.entity.SubscriptionCompleted
import com.ixbevex.featuretoggles.FeatureTogglesManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalTime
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
 * The deliver-to-address checkout, opened from its Feature with the real presenter: it shows what the
 * nearest point of sale can deliver, and placing the order asks the server for a confirmation, then
 * creates the order from that point of sale, takes the ordered items out of the cart and reports the
 * order done; a previous order whose payment is still in progress stops it and leads to that order;
 * while the service forbids orders no confirmation is asked and nothing is created;
 * below the merchant's minimum basket the order cannot be placed and the amount still to add shows;
 * switched to the point of sale that has every item, the order takes the items the nearest one lacks;
 * a merchant that delivers only in time slots needs a free slot, which the next request carries; a promo
 * code goes with each request, a rejected one shows the server's reason and an applied one stays until removed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliverToAddressCheckoutFragmentTest {

    class Created(val useNearestPos: Boolean, val dropOff: AddressPlace, val paymentOptions: PaymentOptions)

    /** What the screen does not reach fails if called. */
    class HostActivity : FragmentActivity(), ComponentOwner,
        DeliverToAddressCheckoutFeature.Dependencies by throwingDependencies<DeliverToAddressCheckoutFeature.Dependencies>() {
        val actions = mutableListOf<DeliverToAddressCheckoutFeature.Action>()
        val created = mutableListOf<Created>()
        val removedFromCart = mutableListOf<String>()
        var createError: Throwable? = null
        var isOrderCreationAvailable = true
        var recs = recommendations
        /** The delivery time and promo code of each request for the points of sale. */
        val asked = mutableListOf<Pair<DeliveryTime?, String?>>()

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(com.ixbevex.toyou.android.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override val component: Any get() = this

        val ui by lazy { HostUi(this) }
        override val localeManager get() = ui.localeManager
        override val notificationManager get() = ui.notificationManager
        override val resourceManager get() = ui.resourceManager
        override val uiLocalizator get() = ui.uiLocalizator
        override val errorHandler get() = ui.errorHandler
        override val payNowService get() = ui.payNowService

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
        override val welleLorInteractor = object : WelleLorInteractor by throwing() {
            override fun getUserWelleLor() = Observable.just(NullableWrapper<com.ixbevex.coreentity.entity.locale.WelleLor>(null))
        }

        /** The nearest point of sale has the cart's item; creating the order answers with order-7. */
        override val deliveryInteractor = object : DeliveryInteractor by throwing() {
            override fun getPosRecommendations(
                merchantId: String, shoppingCart: ShoppingCart, deliveryTime: DeliveryTime?,
                dropOff: AddressPlace, paymentOptions: PaymentOptions, promoCode: String?,
            ): Single<PosRecommendations> {
                asked += deliveryTime to promoCode
                // A code the server does not know comes back with its error; FRIEND5 gives a referral bonus.
                val info = promoCode?.let { AppliedPromoCodeInfo(it, "promo.code.not.found".takeIf { _ -> it != "FRIEND5" }, BigDecimal("5.00"), null) }
                return Single.just(recs.copy(nearestPos = recs.nearestPos!!.copy(promoCodeInfo = info)))
            }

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
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override fun getShoppingCart(language: Language, isUseCache: Boolean): Single<ShoppingCart> =
                Single.just(ShoppingCart(listOf(cartItem), listOf(product), listOf(merchant)))

            override fun removeFromCart(itemIds: List<String>): Completable =
                Completable.fromAction { removedFromCart += itemIds }
        }
        override val mobileSettingsInteractor = object : MobileSettingsInteractor by throwing() {
            override fun getMobileSettings(): Single<MobileSettings> = Single.just(MobileSettings(
                false, OrderVideo("", ""), 0, 0, null, PaymentGateway.CHECKOUT, "", "", "", 0, false, false,
                false, 0, FeatureToggles(false, false, false, false), "", PayLaterSettings(emptyMap(), emptyMap()), null, null, null
            ))

            override fun getIsOrderCreationAvailableForTime(dateTime: java.time.LocalDateTime): Single<Boolean> =
                Single.just(isOrderCreationAvailable)
        }
        override val featureTogglesManager = object : FeatureTogglesManager by throwing() {
            override val featureToggles: Observable<FeatureToggles> =
                Observable.just(FeatureToggles(false, false, false, false))
        }
        override val deliverToAddressCheckoutFeatureCoordinator =
            object : FeatureCoordinator<DeliverToAddressCheckoutFeature.Action> {
                override fun execute(action: DeliverToAddressCheckoutFeature.Action) {
                    actions += action
                }
            }
    }

    private fun open(recs: PosRecommendations = recommendations): HostActivity {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.recs = recs
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DeliverToAddressCheckoutFeature.createFragment(deliveryMerchant, address, false))
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Taps place order, then the confirm button of the confirmation sheet. */
    private fun placeOrder(activity: HostActivity) {
        val root = activity.findViewById<View>(android.R.id.content)
        // Past the click throttle's window, which counts from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        root.findViewById<View>(R.id.placeOrderButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun placedOrderComesFromTheNearestPosAndLeavesTheCart() {
        val activity = open()

        placeOrder(activity)

        val created = activity.created.single()
        assertTrue(created.useNearestPos)
        assertEquals(place, created.dropOff)
        // The server's cash part became the chosen method.
        assertEquals(PaymentMethod.Cash, created.paymentOptions.paymentMethod)
        assertEquals(listOf("c1"), activity.removedFromCart)
        val done = activity.actions.single() as DeliverToAddressCheckoutFeature.Action.Done
        assertEquals("order-7", done.order.id)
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
        val activity = open(recommendations.copy(
            merchant = merchant.copy(minBasketCost = BigDecimal("40.00")),
            nearestPos = recommendations.nearestPos!!.copy(costToReachMinBasket = BigDecimal("15.00")),
        ))

        val placeOrder = activity.findViewById<View>(R.id.placeOrderView)
        assertFalse(placeOrder.findViewById<View>(R.id.placeOrderButton).isEnabled)
        assertTrue(placeOrder.findViewById<View>(R.id.warningView).isShown)
    }

    @Test
    fun aSlotsOnlyMerchantNeedsAnAvailableSlotWhichGoesToTheServer() {
        val later = LocalDate.now().plusDays(1)
        val full = TimeSlot("s1", later, LocalTime.of(10, 0), LocalTime.of(11, 0), false)
        val free = TimeSlot("s2", later, LocalTime.of(12, 0), LocalTime.of(13, 0), true)
        val activity = open(recommendations.copy(
            merchant = merchant.copy(timeSelectionOption = DeliveryTimeMode.TIME_SLOTS_ONLY),
            nearestPos = recommendations.nearestPos!!.copy(timeSlots = listOf(full, free)),
        ))
        val placeOrder = activity.findViewById<View>(R.id.placeOrderButton)
        assertFalse(placeOrder.isEnabled)

        tap(activity.findViewById(R.id.deliveryTimeView))
        // The sheet offers the first slot that is not full.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.selectButton))

        val slot = (activity.asked.last().first as DeliveryTime.Interval).timeSlot
        assertEquals("s2" to LocalTime.of(12, 0), slot.id to slot.startTime)
        assertTrue(placeOrder.isEnabled)
    }

    @Test
    fun aRejectedPromoCodeShowsTheServersReasonAnAppliedOneIsLockedUntilRemoved() {
        val activity = open()
        val promo = activity.findViewById<View>(R.id.promoCodeView)
        val field = promo.findViewById<EditText>(R.id.promoEditText)
        val button = promo.findViewById<View>(R.id.actionButton)

        field.setText("WRONG")
        tap(button)
        assertEquals("WRONG", activity.asked.last().second)
        assertTrue(promo.findViewById<View>(R.id.warningView).isShown)
        assertTrue(field.isEnabled)

        field.setText("FRIEND5")
        tap(button)
        assertEquals("FRIEND5", activity.asked.last().second)
        assertFalse(field.isEnabled)
        assertEquals(1, activity.ui.notifications.size)

        tap(button)
        assertEquals(null, activity.asked.last().second)
        assertTrue(field.isEnabled)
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

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    companion object {
        val place = AddressPlace(name = "Home", location = Location(24.7136, 46.6753))
        val address = DeliveryLocation.Defined.Selected(place)
        val deliveryMerchant = DeliveryMerchant("m1", null, false)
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
