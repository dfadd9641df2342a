package com.ixbevex.delivery.ui.delivertofriendcheckout

import android.os.Looper
import android.view.View
import app.catalog.model.DeliveryTimeMode
import app.catalog.model.HomeSection
import app.checkout.model2.AvailabilityReason
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.presentation.StateModel
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.contact.ContactUser
import com.ixbevex.coreentity.entity.delivery.PreOrder
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.order.Charges
import com.ixbevex.coreentity.entity.order.CostDisplayType
import com.ixbevex.coreentity.entity.order.CostValue
import com.ixbevex.coreentity.entity.order.CreateOrderResult
import com.ixbevex.coreentity.entity.order.OrderCosts
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.PlaceKind
import com.ixbevex.coreentity.entity.order.testOrder
import com.ixbevex.coreentity.entity.payment.CashAvailability
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.resetClickThrottle
import com.ixbevex.coreui.throwing
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.UiHostActivity
import com.ixbevex.coreui.UiSlot
import com.ixbevex.coreui.togglesOff
import com.ixbevex.delivery.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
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
 * The deliver-to-a-friend checkout, opened from its Feature with the real presenter: placing the
 * order sends the friend only this merchant's items of a cart that holds another merchant's too,
 * takes just those items out of the cart and reports the order done; a contact picked again on the
 * way becomes the order's recipient; a server that finds the basket below the minimum keeps the cart and
 * shows the minimum.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliverToContactCheckoutFragmentTest {

    class Created(val friendUserId: String, val cartItems: List<CartItem>, val paymentOptions: PaymentOptions, val isSurprise: Boolean)

    class HostActivity(slot: UiSlot = UiSlot()) : UiHostActivity(slot),
        DeliverToContactCheckoutFeature.Dependencies by slot.dependencies() {
        val actions = mutableListOf<DeliverToContactCheckoutFeature.Action>()
        val created = mutableListOf<Created>()
        val removedFromCart = mutableListOf<String>()
        var createError: Throwable? = null

        override val contactStateModel = StateModel<String>()
        override val paymentMethodObservableValue = ObservableValue<Pair<PaymentMethod?, Boolean>>()
        override val keyboardStatusRelay = KeyboardStatusRelay()
        override val contactInteractor = object : ContactInteractor by throwing() {
            override fun getContacts(): Observable<List<Contact>> = Observable.just(listOf(friend, sister))
        }

        /** The server prices the cart in cash; creating the order answers with order-7. */
        override val deliveryInteractor = object : DeliveryInteractor by throwing() {
            override fun getPreOrder(
                merchantId: String, shoppingCart: ShoppingCart, paymentOptions: PaymentOptions, promoCode: String?,
            ): Single<PreOrder> = Single.just(preOrder)

            override fun createDeliverToFriendOrder(
                merchantId: String, friendUserId: String, cartItems: List<CartItem>, promoCode: String?,
                note: String?, paymentOptions: PaymentOptions, isSurprise: Boolean,
            ): Single<CreateOrderResult> {
                created += Created(friendUserId, cartItems, paymentOptions, isSurprise)
                createError?.let { return Single.error(it) }
                return Single.just(
                    CreateOrderResult(testOrder("order-7", kind = OrderKind.M2P_REGULAR, dropOff = PlaceKind.USER_ID), 1)
                )
            }
        }
        override val shoppingCartInteractor = object : ShoppingCartInteractor by throwing() {
            override fun getShoppingCart(language: Language, isUseCache: Boolean): Single<ShoppingCart> =
                Single.just(ShoppingCart(listOf(latteItem, teaItem), listOf(latte, tea), listOf(bakery, teaShop)))

            override fun removeFromCart(itemIds: List<String>): Completable =
                Completable.fromAction { removedFromCart += itemIds }
        }
        override val mobileSettingsInteractor = object : MobileSettingsInteractor by throwing() {
            override fun getIsOrderCreationAvailableForTime(dateTime: java.time.LocalDateTime): Single<Boolean> =
                Single.just(true)
        }
        override val featureTogglesManager = togglesOff()
        override val deliverToContactCheckoutFeatureCoordinator =
            object : FeatureCoordinator<DeliverToContactCheckoutFeature.Action> {
                override fun execute(action: DeliverToContactCheckoutFeature.Action) {
                    actions += action
                }
            }
    }

    private fun open(): HostActivity {
        resetClickThrottle()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DeliverToContactCheckoutFeature.createFragment(bakery, "u-friend"))
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Taps place order, then the confirm button of the confirmation sheet. */
    private fun placeOrder(activity: HostActivity) {
        // Past the click throttle's window, which counts from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        activity.findViewById<View>(R.id.placeOrderButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun orderGoesToTheFriendWithThisMerchantsItemsOnly() {
        val activity = open()

        placeOrder(activity)

        val created = activity.created.single()
        assertEquals("u-friend", created.friendUserId)
        assertEquals(listOf(latteItem), created.cartItems)
        // The server's cash part became the chosen method.
        assertEquals(PaymentMethod.Cash, created.paymentOptions.paymentMethod)
        assertFalse(created.isSurprise)
        assertEquals(listOf("c1"), activity.removedFromCart)
        val done = activity.actions.single() as DeliverToContactCheckoutFeature.Action.Done
        assertEquals("order-7", done.order.id)
    }

    @Test
    fun friendChosenAgainReceivesTheOrder() {
        val activity = open()

        // As the flow does when the user picks another contact.
        activity.contactStateModel.accept("u-sister")
        shadowOf(Looper.getMainLooper()).idle()
        placeOrder(activity)

        assertEquals("u-sister", activity.created.single().friendUserId)
    }

    @Test
    fun belowTheMinimumBasketAtTheServerTheCartStaysAndTheMinimumShows() {
        val activity = open()
        activity.createError = ServerError.MinBasketCost("order.min.basket.cost", BigDecimal("40.00"), BigDecimal("15.00"))

        placeOrder(activity)

        assertTrue(activity.removedFromCart.isEmpty())
        assertTrue(activity.actions.isEmpty())
        val placeOrder = activity.findViewById<View>(R.id.placeOrderView)
        assertTrue(placeOrder.findViewById<View>(R.id.warningView).isShown)
    }

    companion object {
        val friend = Contact("k1", "Noura", null, listOf(ContactUser.Ixbevex("u-friend", "+966500000001")))
        val sister = Contact("k2", "Sara", null, listOf(ContactUser.Ixbevex("u-sister", "+966500000002")))
        private fun merchant(id: String, name: String) = Merchant(
            id = id, name = name, description = null, image = null, rating = null,
            contains = HomeSection.PRODUCTS, workSchedule = null, imageBackground = null, isEnabled = true,
            promotionsList = null, promotionMark = null, eta = null,
            timeSelectionOption = DeliveryTimeMode.TIME_SLOTS_AND_NOW, estimatedDeliveryFee = null,
            distanceMeters = null, minBasketCost = null, isShowAlsalor = false, alsalorDeliveryIntervals = null,
            subscriptionDetails = null, merchantType = null, loyaltyRewardInfo = null,
        )
        private fun product(id: String, name: String, merchantId: String) = Product(
            id, name, merchantId, emptyList(), ProductAvailability.AVAILABLE, null, null, null, null, null,
            null, BigDecimal("12.50"), null, null, null, null, false, null, null, null
        )
        val bakery = merchant("m1", "Bakery")
        val teaShop = merchant("m2", "Tea shop")
        val latte = product("p1", "Latte", "m1")
        val tea = product("p2", "Tea", "m2")
        val latteItem = CartItem("c1", "p1", 2, null, emptySet(), 0L, "m1")
        val teaItem = CartItem("c2", "p2", 1, null, emptySet(), 0L, "m2")
        private val total = CostValue(null, CostDisplayType.REGULAR, BigDecimal("25.00"))
        val preOrder = PreOrder(
            charges = Charges(null, null, null, total, false, total),
            costs = OrderCosts(null, null, null, null, total, null, false, BigDecimal.ZERO),
            cashAvailability = CashAvailability(AvailabilityReason.AVAILABLE, null),
            minBasketCost = null, promoCodeInfo = null,
            paymentParts = listOf(PaymentPart.Cash(BigDecimal("25.00"))),
            costToReachMinBasket = null, is3dsRequired = false, isPayNowEnabled = false, paymentContext = null,
            payLaterBannerTypes = emptyList(),
        )
    }
}
